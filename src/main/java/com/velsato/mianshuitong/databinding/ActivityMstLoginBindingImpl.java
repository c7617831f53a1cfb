/*
 * Turns the inflated login layout into a six-slot array with mapBindings, then passes the views to
 * the parent in its parameter order rather than slot order. The root's tag is cleared and replaced
 * with this binding. invalidateAll marks a single dirty bit and requests a rebind. The included
 * title bar is kept in step: invalidating, checking pending work, setting the lifecycle owner and
 * executing bindings all forward to it.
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

import com.velsato.mianshuitong.R;

public class ActivityMstLoginBindingImpl extends ActivityMstLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: [0] root, [1] title bar include, [2] email, [3] pw, [4] login, [5] signUp.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{1},
                new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.pw, 3);
        sViewsWithIds.put(R.id.login, 4);
        sViewsWithIds.put(R.id.signUp, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityMstLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMstLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is email, login, pw, signUp, titleBar, so slot 4 is read before slot
        // 3 here; the count of 0 means no observable is tracked.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (Button) bindings[4]
                , (EditText) bindings[3]
                , (Button) bindings[5]
                , (ViewTitleBarBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Passes the invalidation on, so the included title bar is refreshed along with this
        // layout.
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
        // Falls through to the child's state when this binding is clean.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same owner, so both observe under one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock before running the title bar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
