/*
 * Gives typed access to a home cast item's description, image and title views, plus a static
 * factory that inflates that layout with no parent and returns the binding.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

public abstract class ViewHomeCastItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

    protected ViewHomeCastItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView description, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static ViewHomeCastItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created unattached, so layout attributes on it are not applied against a
        // parent; the caller adds it to a container.
        return (ViewHomeCastItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_home_cast_item, null, false);
    }
}
