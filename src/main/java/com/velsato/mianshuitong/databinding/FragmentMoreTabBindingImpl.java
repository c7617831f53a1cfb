/*
 * Builds the more tab binding over seven slots, with the profile header created from the include
 * table and the rows found by id. One local field watches the profile binding. Its change bit and
 * an invalidate-all bit make up mDirtyFlags. Invalidation, pending checks, the lifecycle owner and
 * binding passes are passed on to profile, so the header rebinds with this binding.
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

/**
 * Slot 0 is the root, 1 the included profile header (local field 0), 2 to 6 the entry rows.
 */
public class FragmentMoreTabBindingImpl extends FragmentMoreTabBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: profile, 0x2: invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // 7 slots: root, profile and five rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Includes listed under slot 0 are direct children of the root; the header goes into slot
        // 1.
        sIncludes.setIncludes(0,
                new String[] {"view_more_profile"},
                new int[] {1},
                new int[] {R.layout.view_more_profile});
        // Slots 2 to 6 must match the indexes the private constructor casts.
        sViewsWithIds.put(R.id.dfsLogin, 2);
        sViewsWithIds.put(R.id.notice, 3);
        sViewsWithIds.put(R.id.faq, 4);
        sViewsWithIds.put(R.id.inquiry, 5);
        sViewsWithIds.put(R.id.setting, 6);
    }

    public FragmentMoreTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMoreTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, id 0, is the profile binding checked in onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (ViewMoreProfileBinding) bindings[1]
                , (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit; the profile bit is set by onFieldChange.
            mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty state, so it is invalidated separately before the rebind
        // is requested.
        profile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; a header with pending work still makes it true.
        return profile.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) on field 0 marks profile dirty; any other
        // combination returns false.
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
            // Flags are cleared under the lock first, so a change during the pass sets new bits.
            mDirtyFlags = 0;
        }
        // Runs the header's pending work inside this pass.
        executeBindingsOn(profile);
    }
}
