/*
 * Holds typed references to the reply layout's views: a text field, a list, a submit button, a
 * pull-to-refresh container and the included title-bar binding. A subclass finds these views and
 * passes them to the constructor, which stores each one in a final field.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityReplyBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button submit;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityReplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText editText, RecyclerView recyclerView, Button submit,
            SwipeRefreshLayout swipeRefreshLayout, ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.submit = submit;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
        // Registers the included title-bar binding as a child of this one, so the title bar's
        // rebind requests are forwarded to this binding.
        setContainedBinding(this.titleBar);
    }
}
