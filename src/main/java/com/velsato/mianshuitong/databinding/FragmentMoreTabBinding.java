/*
 * Gives typed access to the more tab's five text rows and to the binding of its included profile
 * header, all resolved from slots by the subclass.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_more_tab: the included profile header and the entry rows.
 */
public abstract class FragmentMoreTabBinding extends ViewDataBinding {
    @NonNull
    public final TextView dfsLogin;

    @NonNull
    public final TextView faq;

    @NonNull
    public final TextView inquiry;

    @NonNull
    public final TextView notice;

    @NonNull
    public final ViewMoreProfileBinding profile;

    @NonNull
    public final TextView setting;

    /**
     * Parameters are alphabetical by field name; the subclass passes its slots in this order, not
     * in layout order.
     */
    protected FragmentMoreTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView dfsLogin, TextView faq, TextView inquiry, TextView notice, ViewMoreProfileBinding profile, TextView setting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dfsLogin = dfsLogin;
        this.faq = faq;
        this.inquiry = inquiry;
        this.notice = notice;
        this.profile = profile;
        // The profile binding becomes a child here in the base constructor, so it is already
        // linked before the subclass finishes and calls invalidateAll.
        setContainedBinding(this.profile);
        this.setting = setting;
    }
}
