/*
 * Gives typed access to a banner page's background image, title and date views. It also adds a
 * static inflate that builds the binding from R.layout.viewpager_item_banner. The constructor
 * stores the views that ViewpagerItemBannerBindingImpl locates.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

public abstract class ViewpagerItemBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundIamge;
    @NonNull
    public final TextView bannerDate;
    @NonNull
    public final TextView bannerTitle;

    protected ViewpagerItemBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView backgroundIamge, TextView bannerDate, TextView bannerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundIamge = backgroundIamge;
        this.bannerDate = bannerDate;
        this.bannerTitle = bannerTitle;
    }

    @NonNull
    public static ViewpagerItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view is not added to root; root only supplies layout
        // parameters. The caller adds binding.root itself.
        return (ViewpagerItemBannerBinding) DataBindingUtil.inflate(inflater, R.layout.viewpager_item_banner, root, attachToRoot);
    }
}
