/*
 * Base for the inquiry form layout's binding, exposing the content, email, name and phone fields,
 * the NiceSpinner for the inquiry type, the submit button and the included title-bar binding.
 * setContainedBinding makes the title bar a child, so a rebind it requests is forwarded to this
 * binding.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.angmarch.views.NiceSpinner;

public abstract class ActivityInquiryFormBinding extends ViewDataBinding {
    @NonNull
    public final EditText content;
    @NonNull
    public final EditText email;
    @NonNull
    public final NiceSpinner inquiryTypeSpinner;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText phone;
    @NonNull
    public final Button submit;
    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityInquiryFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText content, EditText email, NiceSpinner inquiryTypeSpinner, EditText name,
            EditText phone, Button submit, ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.email = email;
        this.inquiryTypeSpinner = inquiryTypeSpinner;
        this.name = name;
        this.phone = phone;
        this.submit = submit;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }
}
