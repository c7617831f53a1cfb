/*
 * Declares the price compare panel binding: two text views plus four nested
 * ViewProductPriceCompareItemBinding rows that the constructor registers as contained bindings of
 * this one.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewProductPriceCompareBinding extends ViewDataBinding {
    @NonNull
    public final ViewProductPriceCompareItemBinding hdcDfs;
    @NonNull
    public final TextView inquiry;
    @NonNull
    public final TextView loginNotice;
    @NonNull
    public final ViewProductPriceCompareItemBinding lotteDfs;
    @NonNull
    public final ViewProductPriceCompareItemBinding shillaDfs;
    @NonNull
    public final ViewProductPriceCompareItemBinding ssgDfs;

    protected ViewProductPriceCompareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ViewProductPriceCompareItemBinding hdcDfs, TextView inquiry, TextView loginNotice, ViewProductPriceCompareItemBinding lotteDfs, ViewProductPriceCompareItemBinding shillaDfs, ViewProductPriceCompareItemBinding ssgDfs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hdcDfs = hdcDfs;
        // Registering a child makes this binding its container, so a rebind the child requests is
        // run through this one; each of the four includes gets the same call right after its field
        // is set.
        setContainedBinding(this.hdcDfs);
        this.inquiry = inquiry;
        this.loginNotice = loginNotice;
        this.lotteDfs = lotteDfs;
        setContainedBinding(this.lotteDfs);
        this.shillaDfs = shillaDfs;
        setContainedBinding(this.shillaDfs);
        this.ssgDfs = ssgDfs;
        setContainedBinding(this.ssgDfs);
    }
}
