/*
 * Exposes the title bar's back button, close button and title text as final fields. BaseActivity
 * finds this binding on the view with id title_bar and wires both buttons to finish. It then sets
 * the title and the close button's visibility through these fields.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_title_bar: back button, centred title and the close button (gone until shown).
 */
public abstract class ViewTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton back;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final TextView title;

    protected ViewTitleBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton back, ImageButton close, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.close = close;
        this.title = title;
    }
}
