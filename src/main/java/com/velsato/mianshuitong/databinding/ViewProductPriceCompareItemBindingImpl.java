/*
 * Finds the row's eight id-bearing views once and hands them to the base class. After that it
 * keeps only a dirty flag, because there are no bound variables or expressions. The static table
 * maps each view id to a slot of the array that mapBindings fills, and the private constructor
 * casts each slot to its field. invalidateAll marks the binding dirty and asks for a rebind;
 * executeBindings only clears the flag.
 */
package com.velsato.mianshuitong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

public class ViewProductPriceCompareItemBindingImpl extends ViewProductPriceCompareItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so the binding counts as pending even before the constructor's invalidateAll
     * sets it to 1. Only executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // Slot numbers must match the casts in the private constructor. For example, priceLayout
        // goes to slot 1 and progress to slot 8. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.priceLayout, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.dfsName, 3);
        sViewsWithIds.put(R.id.dollar, 4);
        sViewsWithIds.put(R.id.won, 5);
        sViewsWithIds.put(R.id.blurView, 6);
        sViewsWithIds.put(R.id.dfsLoginText, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    public ViewProductPriceCompareItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewProductPriceCompareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order. So blurView comes
        // from bindings[6] and won from bindings[5].
        super(bindingComponent, root, 0, (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[1], (ProgressBar) bindings[8], (TextView) bindings[5]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
