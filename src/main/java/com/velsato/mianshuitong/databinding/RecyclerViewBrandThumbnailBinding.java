/*
 * Exposes the brand thumbnail layout, whose root is itself a RecyclerView, through one typed
 * field, plus a static inflate factory that builds the binding detached from any parent so the
 * caller must attach the root.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsato.mianshuitong.R;

public abstract class RecyclerViewBrandThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView brandThumbnailRecyclerView;

    protected RecyclerViewBrandThumbnailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView brandThumbnailRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandThumbnailRecyclerView = brandThumbnailRecyclerView;
    }

    @NonNull
    public static RecyclerViewBrandThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, layout attributes on the root RecyclerView are not
        // applied against a parent.
        return (RecyclerViewBrandThumbnailBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_view_brand_thumbnail, null, false);
    }
}
