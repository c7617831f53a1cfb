/*
 * Looks up the dialog's root LinearLayout and its cancel and ok buttons with mapBindings into a
 * three-slot array. It then passes the buttons to the parent constructor in slot order 1 and 2.
 * One dirty bit, guarded by the instance lock, records whether a binding pass is pending.
 */
package com.velsato.mianshuitong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

/**
 * The layout declares no variables, so binding only resolves the views by id.
 */
public class DialogCheckPasswordBindingImpl extends DialogCheckPasswordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first, so hasPendingBindings reports true until the first pass clears
     * them.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Each id maps to the array slot its view will occupy; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.ok, 2);
    }

    public DialogCheckPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogCheckPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the bit and schedules a pass, which then only clears the bit.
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
            // Nothing is written to the views; the pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
