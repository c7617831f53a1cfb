/*
 * Wraps the product list layout, whose only view is a RecyclerView, as one final typed field that
 * the subclass fills from slot 0.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_product_list: the product list is the whole layout.
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView productRecyclerView;

    /**
     * Receives the root view itself, since the list is the whole layout.
     */
    protected FragmentProductListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView productRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productRecyclerView = productRecyclerView;
    }
}
