/*
 * Holds the discount row's value TextView and two bindable values, a name and a Float amount, that
 * the subclass renders. The getters return whatever was last set, or null before any setter has
 * run.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemDiscountBinding extends ViewDataBinding {
    @NonNull
    public final TextView valueText;

    @Bindable
    protected String mDiscountName;
    /**
     * A boxed Float, so null can mean unset; the subclass unboxes it safely when rendering.
     */
    @Bindable
    protected Float mDiscountValue;

    protected RecyclerItemDiscountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setDiscountName(@Nullable String discountName);

    @Nullable
    public String getDiscountName() {
        return mDiscountName;
    }

    /**
     * Implementations mark the value dirty and request a rebind, as the subclass does.
     */
    public abstract void setDiscountValue(@Nullable Float discountValue);

    @Nullable
    public Float getDiscountValue() {
        return mDiscountValue;
    }
}
