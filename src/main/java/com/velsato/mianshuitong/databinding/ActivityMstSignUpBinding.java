/*
 * Declares the sign-up screen binding. It holds EditTexts for email, nickname, phone, password and
 * password confirmation, a sign-up button and the nested title bar binding. The protected
 * constructor assigns each field once and then registers the title bar as a child binding, so the
 * title bar rebinds together with this screen.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_mst_sign_up: the title bar, five input fields and the sign-up button.
 */
public abstract class ActivityMstSignUpBinding extends ViewDataBinding {
    @NonNull
    public final EditText email;

    @NonNull
    public final EditText nickname;

    @NonNull
    public final EditText phone;

    @NonNull
    public final EditText pw;

    @NonNull
    public final EditText pwConfirm;

    @NonNull
    public final Button signUp;

    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityMstSignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText email, EditText nickname, EditText phone, EditText pw, EditText pwConfirm, Button signUp, ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.nickname = nickname;
        this.phone = phone;
        this.pw = pw;
        this.pwConfirm = pwConfirm;
        this.signUp = signUp;
        this.titleBar = titleBar;
        // Runs after titleBar is assigned, because it passes that field.
        setContainedBinding(this.titleBar);
    }
}
