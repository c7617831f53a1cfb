/*
 * Exposes the search result list as a typed, non-null field, so a fragment can attach an adapter
 * without looking the view up.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_search_result: the result list is the whole layout.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the root view itself here, because the list is the layout's only view.
     */
    protected FragmentSearchResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
