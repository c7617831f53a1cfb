/*
 * Declares the notice screen binding, holding three TextViews, a WebView and the nested title bar
 * binding as non-null finals. Its protected constructor assigns each field and registers the title
 * bar as a contained binding, so this binding's rebinds drive the child.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_notice: title bar, subject, date, and the content as text or as a WebView.
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    @NonNull
    public final WebView contentWebView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView subject;

    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView contentText, WebView contentWebView, TextView date, TextView subject, ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.contentWebView = contentWebView;
        this.date = date;
        this.subject = subject;
        this.titleBar = titleBar;
        // Runs after titleBar is assigned, because it passes that field.
        setContainedBinding(this.titleBar);
    }
}
