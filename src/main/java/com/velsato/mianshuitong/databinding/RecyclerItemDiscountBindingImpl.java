/*
 * Renders a discount row from two variables. Each setter stores its value, sets its own dirty bit,
 * notifies property listeners and requests a rebind. When the rebind runs, executeBindings
 * snapshots and clears the flags under the lock, then updates only the views whose bit, or the
 * invalidate-all bit, is set. The name goes through the standard TextView adapter, and the value
 * through the app's Float text adapter.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsato.mianshuitong.BR;
import com.velsato.mianshuitong.util.BindingAdaptersKt;

/**
 * Slot 1 is the name text (tag binding_1, android:text="@{discountName}"), slot 2 the value text
 * (tag binding_2, android:text="@{discountValue}" through the Float adapter in BindingAdapters.kt).
 */
public class RecyclerItemDiscountBindingImpl extends RecyclerItemDiscountBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; all three slots come from the root and the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // 0x1 discountName, 0x2 discountValue, 0x4 invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public RecyclerItemDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, name text and value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerItemDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the value text is public; the name text stays private as mboundView1.
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Tags are cleared once mapping has used them to place the views.
        this.mboundView1.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, and both masks in executeBindings include it, so the first pass
            // writes both texts.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.discountName == variableId) {
            setDiscountName((String) variable);
        } else if (BR.discountValue == variableId) {
            setDiscountValue((Float) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDiscountName(@Nullable String discountName) {
        this.mDiscountName = discountName;
        // OR keeps the other pending bits, so calling both setters before one frame still updates
        // both views.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.discountName);
        // If a rebind is already pending, the base class does not schedule another one, so several
        // setter calls in one frame lead to a single executeBindings.
        super.requestRebind();
    }

    @Override
    public void setDiscountValue(@Nullable Float discountValue) {
        this.mDiscountValue = discountValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.discountValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing inside one lock means a setter racing with this call either
            // lands in this pass or marks the binding again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String discountName = mDiscountName;
        Float discountValue = mDiscountValue;
        // 0x5 is the name bit 0x1 plus the invalidate bit 0x4; for example, flags of 0x2 after
        // only setDiscountValue skip this branch.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, discountName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null discountValue into 0f, so an unset value is rendered as 0 by
            // the adapter.
            BindingAdaptersKt.setText(this.valueText, safeUnbox(discountValue));
        }
    }
}
