/*
 * Keeps final typed references to a web view and the included title-bar binding of the term
 * layout. It also registers the title bar as a contained binding, so the title bar's rebind
 * requests pass through this one.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTermBinding extends ViewDataBinding {
    @NonNull
    public final ViewTitleBarBinding titleBar;
    @NonNull
    public final WebView webView;

    protected ActivityTermBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ViewTitleBarBinding titleBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.webView = webView;
    }
}
