/*
 * Gives an adapter direct, non-null access to a brand thumbnail's ImageView, which is also the
 * row's root view.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemBrandThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;

    /**
     * Keeps the view as passed; _localFieldCount is the number of observed fields the base class
     * allots.
     */
    protected RecyclerItemBrandThumbnailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }
}
