/*
 * Base for the DFS login layout's binding, exposing the id and pw fields, the login button, the
 * progress bar and the included title-bar binding. setContainedBinding registers the title bar as
 * a child, so a rebind it requests is forwarded to this binding.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDfsLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText id;
    @NonNull
    public final Button login;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final EditText pw;
    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityDfsLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText id, Button login, ProgressBar progress, EditText pw,
            ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.id = id;
        this.login = login;
        this.progress = progress;
        this.pw = pw;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }
}
