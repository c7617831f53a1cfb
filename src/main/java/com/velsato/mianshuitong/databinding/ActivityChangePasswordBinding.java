/*
 * Base for the change-password layout's binding, exposing the email field, both password fields,
 * the submit button and the included title-bar binding. setContainedBinding registers the title
 * bar as this binding's child, so a rebind the title bar requests is forwarded here.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText pw1;
    @NonNull
    public final EditText pw2;
    @NonNull
    public final Button submit;
    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText email, EditText pw1, EditText pw2, Button submit,
            ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.pw1 = pw1;
        this.pw2 = pw2;
        this.submit = submit;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }
}
