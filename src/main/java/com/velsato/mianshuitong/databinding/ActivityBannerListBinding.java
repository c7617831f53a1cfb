/*
 * Gives typed access to the two views of the banner-list layout, a RecyclerView and a close
 * ImageButton, and creates or attaches the binding through DataBindingUtil. The inflate overloads
 * without a component fall back to DataBindingUtil's default component, and the forms without a
 * parent inflate detached. bind wraps a view that is already inflated, looked up by the same
 * layout id.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsato.mianshuitong.R;

public abstract class ActivityBannerListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bannerRecyclerView;
    @NonNull
    public final ImageButton close;

    /**
     * The concrete subclass looks up each view and passes it in; this constructor only stores
     * them, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityBannerListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView bannerRecyclerView, ImageButton close) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerRecyclerView = bannerRecyclerView;
        this.close = close;
    }

    @NonNull
    public static ActivityBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil returns the binding class mapped to this layout
        // id.
        return (ActivityBannerListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_banner_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBannerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attach set to false gives a root that is not placed in any container.
        return (ActivityBannerListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_banner_list, null, false, component);
    }

    public static ActivityBannerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBannerListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from activity_banner_list, since the binding is found by that layout
        // id.
        return (ActivityBannerListBinding) bind(component, view, R.layout.activity_banner_list);
    }
}
