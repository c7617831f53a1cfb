/*
 * Base for the FAQ layout's binding, holding its RecyclerView and the included title-bar binding,
 * which setContainedBinding makes a child so its rebind requests go through this binding.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFaqBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView faqRecyclerView;
    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityFaqBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView faqRecyclerView, ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faqRecyclerView = faqRecyclerView;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }
}
