/*
 * Exposes the two buttons of the password-check dialog layout and a static inflate helper. inflate
 * builds the layout with no parent and without attaching it, so the caller must place the returned
 * root. The view lookup happens in the concrete subclass.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

/**
 * Binding for dialog_check_password: its two buttons.
 */
public abstract class DialogCheckPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button cancel;

    @NonNull
    public final Button ok;

    /**
     * Stores cancel and ok as passed; the subclass supplies them already found.
     */
    protected DialogCheckPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button cancel, Button ok) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.ok = ok;
    }

    @NonNull
    public static DialogCheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<DialogCheckPasswordBinding>inflate(inflater, R.layout.dialog_check_password, null, false);
    }
}
