/*
 * Stores three views of the brand list layout in final fields: a RecyclerView, a TextView and a
 * LinearLayout. The concrete subclass finds the views and passes them to the constructor, which
 * only keeps them. No included binding is registered.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_brand_list: the brand list, the letter side bar and the letter shown while
 * jumping.
 */
public abstract class FragmentBrandListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView brandListRecyclerView;

    @NonNull
    public final TextView indexText;

    @NonNull
    public final LinearLayout quickScrollBar;

    /**
     * The shown subclass passes a local field count of 0 on to ViewDataBinding, as it tracks no
     * observable fields.
     */
    protected FragmentBrandListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView brandListRecyclerView, TextView indexText, LinearLayout quickScrollBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandListRecyclerView = brandListRecyclerView;
        this.indexText = indexText;
        this.quickScrollBar = quickScrollBar;
    }
}
