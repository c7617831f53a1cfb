/*
 * Gives typed access to a home product item's brand text, image and name views; the concrete
 * subclass finds them and passes them in.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHomeProductItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView brand;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView name;

    protected ViewHomeProductItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView brand, ImageView ivImage, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brand = brand;
        this.ivImage = ivImage;
        this.name = name;
    }
}
