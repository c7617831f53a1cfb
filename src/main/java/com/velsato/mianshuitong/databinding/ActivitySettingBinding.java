/*
 * Keeps final typed references to the settings layout's views: three text views, a logout button
 * and the included title-bar binding. A subclass supplies the views already found. The constructor
 * stores them and registers the title bar as a contained binding, so its rebind requests are
 * forwarded to this one.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView cachedSize;
    @NonNull
    public final Button logout;
    @NonNull
    public final TextView term;
    @NonNull
    public final ViewTitleBarBinding titleBar;
    @NonNull
    public final TextView version;

    protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView cachedSize, Button logout, TextView term, ViewTitleBarBinding titleBar,
            TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cachedSize = cachedSize;
        this.logout = logout;
        this.term = term;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.version = version;
    }
}
