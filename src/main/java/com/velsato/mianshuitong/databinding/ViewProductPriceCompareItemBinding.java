/*
 * Holds direct references to eight views of one row, so callers use fields instead of looking each
 * view up. The fields are final and are set once, by the constructor.
 * ViewProductPriceCompareItemBindingImpl finds the views and passes them in.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewProductPriceCompareItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView blurView;
    @NonNull
    public final TextView dfsLoginText;
    @NonNull
    public final TextView dfsName;
    @NonNull
    public final TextView dollar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView won;

    /**
     * _localFieldCount is the number of observable fields the base class tracks. The Impl passes
     * 0.
     */
    protected ViewProductPriceCompareItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView blurView, TextView dfsLoginText, TextView dfsName, TextView dollar, ImageView icon, LinearLayout priceLayout, ProgressBar progress, TextView won) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.dfsLoginText = dfsLoginText;
        this.dfsName = dfsName;
        this.dollar = dollar;
        this.icon = icon;
        this.priceLayout = priceLayout;
        this.progress = progress;
        this.won = won;
    }
}
