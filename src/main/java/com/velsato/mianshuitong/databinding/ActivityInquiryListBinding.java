/*
 * Declares the view binding for the inquiry list screen, holding its RecyclerView and the nested
 * title bar binding as final fields that a concrete subclass fills in after mapping the view tree.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityInquiryListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView inquiryRecyclerView;
    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityInquiryListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView inquiryRecyclerView, ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inquiryRecyclerView = inquiryRecyclerView;
        this.titleBar = titleBar;
        // Registers the title bar as a child binding, so a rebind it requests goes through this
        // binding.
        setContainedBinding(this.titleBar);
    }
}
