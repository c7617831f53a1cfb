/*
 * Binds the home tab layout. mapBindings walks the inflated tree into 16 slots, creating the three
 * product item bindings from the include table and finding the other views by id. The constructor
 * casts the slots into the base fields and keeps the item bindings as children. mDirtyFlags holds
 * one bit per child plus an invalidate-all bit, and invalidation, pending checks, the lifecycle
 * owner and binding passes are each forwarded to all three children, so they stay in step with
 * this binding.
 */
package com.velsato.mianshuitong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velsato.mianshuitong.BR;
import com.velsato.mianshuitong.R;

/**
 * Slot 0 is the NestedScrollView root, 1 productLayout (tagged binding_1 so its includes are
 * found), 2 to 4 the three product item bindings, 5 to 15 the other views with ids. The item
 * bindings have no ids, so they are kept here only as contained bindings.
 */
public class FragmentHomeTabBindingImpl extends FragmentHomeTabBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 16 is the slot total: root, productLayout, three includes and eleven views with ids (1 +
        // 1 + 3 + 11).
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Includes are registered under slot 1, productLayout, and land in slots 2, 3 and 4 in
        // layout order; the three arrays must keep the same length and order.
        sIncludes.setIncludes(1,
                new String[] {"view_home_product_item", "view_home_product_item", "view_home_product_item"},
                new int[] {2, 3, 4},
                new int[] {R.layout.view_home_product_item, R.layout.view_home_product_item, R.layout.view_home_product_item});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 15 must agree with the indexes the private constructor casts.
        sViewsWithIds.put(R.id.topBanner, 5);
        sViewsWithIds.put(R.id.selectedBanner, 6);
        sViewsWithIds.put(R.id.totalBanner, 7);
        sViewsWithIds.put(R.id.moreBanner, 8);
        sViewsWithIds.put(R.id.cny, 9);
        sViewsWithIds.put(R.id.krw, 10);
        sViewsWithIds.put(R.id.productTab, 11);
        sViewsWithIds.put(R.id.moreBrand, 12);
        sViewsWithIds.put(R.id.brandGrid, 13);
        sViewsWithIds.put(R.id.moreCast, 14);
        sViewsWithIds.put(R.id.featuredCastLayout, 15);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ViewHomeProductItemBinding mboundView2;
    @NonNull
    private final ViewHomeProductItemBinding mboundView3;
    @NonNull
    private final ViewHomeProductItemBinding mboundView4;
    /**
     * Bits 0x1, 0x2 and 0x4 mark item bindings 0, 1 and 2 as changed, and 0x8 means invalidate
     * all; -1 lasts only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one per item binding, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[13]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[1]
                , (RadioGroup) bindings[11]
                , (TextView) bindings[6]
                , (ViewPager) bindings[5]
                , (TextView) bindings[7]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ViewHomeProductItemBinding) bindings[2];
        // Links the item binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ViewHomeProductItemBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ViewHomeProductItemBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        // productLayout's tag was only needed to find the includes during mapping, so it is
        // cleared like the root's.
        this.productLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x8 bit is set; the item bits come from onFieldChange, and the children are
            // invalidated directly below.
            mDirtyFlags = 0x8L;
        }
        // Children are invalidated before requestRebind, so the pass it schedules finds them dirty
        // as well.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; any child with pending work still makes the
        // result true.
        return mboundView2.hasPendingBindings()
                || mboundView3.hasPendingBindings()
                || mboundView4.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down, so the item bindings follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the three item bindings.
        switch (localFieldId) {
            case 0:
            case 1:
            case 2:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        // For example, localFieldId 2 sets 1L << 2 = 0x4. A fieldId other than
                        // BR._all leaves the switch and returns false.
                        mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // during the pass sets fresh bits.
            mDirtyFlags = 0;
        }
        // Runs each item binding's pending work as part of this pass, in slot order 2, 3, 4.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
}
