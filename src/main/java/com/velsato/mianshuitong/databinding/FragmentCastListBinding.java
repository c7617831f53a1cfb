/*
 * Holds typed references to the two views of the cast list layout, so callers use fields instead
 * of looking views up; the subclass supplies the views from its mapped slots and keeps the binding
 * state.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for fragment_cast_list: a cast list under pull-to-refresh.
 */
public abstract class FragmentCastListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each view is stored once, in a final field marked non-null, so the subclass must pass views
     * it actually found in the inflated tree.
     */
    protected FragmentCastListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
