/*
 * Stores six views of the default dialog layout in final fields and offers a static inflate
 * helper. inflate calls DataBindingUtil with a null parent and attachToParent false, so the
 * returned binding's root is detached and must be added by the caller. DataBindingUtil chooses the
 * concrete subclass, which finds the views and passes them in.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

/**
 * Binding for dialog_default: title, description, optional input and the two buttons with the
 * divider between them.
 */
public abstract class DialogDefaultBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View buttonDivider;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView ok;

    @NonNull
    public final EditText prompt;

    @NonNull
    public final TextView title;

    protected DialogDefaultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View buttonDivider, TextView cancel, TextView description, TextView ok, EditText prompt, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDivider = buttonDivider;
        this.cancel = cancel;
        this.description = description;
        this.ok = ok;
        this.prompt = prompt;
        this.title = title;
    }

    @NonNull
    public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<DialogDefaultBinding>inflate(inflater, R.layout.dialog_default, null, false);
    }
}
