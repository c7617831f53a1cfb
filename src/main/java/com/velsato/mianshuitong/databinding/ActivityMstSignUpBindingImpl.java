/*
 * Maps the sign-up layout into eight slots and unpacks them into the parent fields. It reserves
 * one local field slot, so that a change reported for the included title bar can mark this binding
 * dirty. The dirty state is a bit set guarded by this object's lock. onFieldChange ORs in the
 * title bar bit, invalidateAll replaces everything with the full-refresh bit, and executeBindings
 * zeroes the set and then runs the child's bindings. Pending checks and the lifecycle owner are
 * forwarded to the title bar.
 */
package com.velsato.mianshuitong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velsato.mianshuitong.BR;
import com.velsato.mianshuitong.R;

/**
 * Slot 0 is the root, 1 the included title bar (local field 0), 2 to 7 the views with ids.
 */
public class ActivityMstSignUpBindingImpl extends ActivityMstSignUpBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: titleBar, 0x2: invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Sized to the eight slots that mapBindings fills below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"view_title_bar"},
                new int[] {1},
                new int[] {R.layout.view_title_bar});
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.pw, 3);
        sViewsWithIds.put(R.id.pwConfirm, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.phone, 6);
        // Slot order differs from the parent's parameter order: the constructor reads 2, 5, 6, 3,
        // 4, 7 to supply email, nickname, phone, pw, pwConfirm, signUp.
        sViewsWithIds.put(R.id.signUp, 7);
    }

    public ActivityMstSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMstSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local field 0, the id that onFieldChange tests.
        super(bindingComponent, root, 1
                , (EditText) bindings[2]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (Button) bindings[7]
                , (ViewTitleBarBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a title bar bit left earlier is replaced: 0x1 becomes
            // 0x2, not 0x3.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on local field 0 counts; any other pair returns
        // false and leaves the flags alone. Starting from 0x0, a match leaves 0x1, and
        // hasPendingBindings then reports true.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Both bits are cleared together; no code here reads them separately, so the title bar
            // bit only makes hasPendingBindings true until the next run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
