/*
 * Declares the login screen binding, holding email and password EditTexts, login and sign-up
 * buttons and the nested title bar binding. The protected constructor stores each view and then
 * registers the title bar as a contained binding, so the title bar's rebinds run through this one.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMstLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText email;
    @NonNull
    public final Button login;
    @NonNull
    public final EditText pw;
    @NonNull
    public final Button signUp;
    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityMstLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText email, Button login, EditText pw, Button signUp,
            ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.login = login;
        this.pw = pw;
        this.signUp = signUp;
        this.titleBar = titleBar;
        // Must come after the field assignment, because it passes this.titleBar.
        setContainedBinding(this.titleBar);
    }
}
