/*
 * Concrete binding for the login list layout. Its constructor locates the views by index, passes
 * them to the base class and schedules a first rebind. The binding has no variables of its own,
 * and its only observed state is the included title bar, tracked as local field 0. Pending work is
 * recorded in a dirty-flag long guarded by synchronizing on this: invalidateAll and title bar
 * changes set bits, and executeBindings clears them before running the title bar's bindings.
 * Invalidation and the lifecycle owner are forwarded to the title bar so both bindings stay in
 * step.
 */
package com.velsato.mianshuitong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velsato.mianshuitong.BR;
import com.velsato.mianshuitong.R;

public class ActivityDfsLoginListBindingImpl extends ActivityDfsLoginListBinding {

    /**
     * Describes the includes within a bindings array of 10 slots. The same count is passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] includes = new String[]{"view_title_bar"};
        int[] includedLayouts = new int[]{R.layout.view_title_bar};
        // The view at index 0, the root, holds the view_title_bar include, and that include's
        // binding is stored at index 1.
        sIncludes.setIncludes(0, includes, new int[]{1}, includedLayouts);
        // Maps view ids to indexes 2 through 9, and the constructor's casts read those same
        // indexes. For example, R.id.hdc lands at index 6 and becomes the base class's hdc.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lotte, 2);
        sViewsWithIds.put(R.id.lotteText, 3);
        sViewsWithIds.put(R.id.shilla, 4);
        sViewsWithIds.put(R.id.shillaText, 5);
        sViewsWithIds.put(R.id.hdc, 6);
        sViewsWithIds.put(R.id.hdcText, 7);
        sViewsWithIds.put(R.id.ssg, 8);
        sViewsWithIds.put(R.id.ssgText, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starting at -1L sets every bit, so the binding reports pending work even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityDfsLoginListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // mapBindings walks the root view and returns a 10-element array with one slot per index
        // set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityDfsLoginListBindingImpl(DataBindingComponent bindingComponent,
                                            View root,
                                            Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the title bar.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (ViewTitleBarBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than OR-ing them, leaving only the 0x2 full-rebind bit.
            // That bit is separate from the 0x1 bit set by title bar changes.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is asked outside the lock, after this binding's own flags turn out to be
        // clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar binding registered through setContainedBinding.
                return onChangeTitleBar((ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(ViewTitleBarBinding object, int fieldId) {
        // Only a BR._all change marks this binding dirty. Any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // run marks the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, this binding's only work is running the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to hold, this reports every id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
