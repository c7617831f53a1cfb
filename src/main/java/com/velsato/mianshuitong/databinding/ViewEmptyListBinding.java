/*
 * Gives typed access to the empty-list view, whose root is a single TextView, and an inflate
 * factory that creates it unattached, leaving the caller to add it to a container.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

public abstract class ViewEmptyListBinding extends ViewDataBinding {
    /**
     * The same object as the root view, taken from slot 0.
     */
    @NonNull
    public final TextView text;

    protected ViewEmptyListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    @NonNull
    public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return (ViewEmptyListBinding) DataBindingUtil.inflate(inflater, R.layout.view_empty_list, null, false);
    }
}
