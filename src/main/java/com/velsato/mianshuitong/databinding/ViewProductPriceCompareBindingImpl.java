/*
 * Binds the price compare panel, whose four included item layouts become nested bindings. It holds
 * no data of its own and forwards invalidation, pending checks, lifecycle owner and execution to
 * the children, each forwarding method visiting lotteDfs, hdcDfs, shillaDfs, ssgDfs in that order.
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
 * The four shop rows are includes of view_product_price_compare_item directly under the root, in
 * slots 1 lotteDfs, 2 hdcDfs, 3 shillaDfs, 4 ssgDfs (the order they appear in the layout).
 */
public class ViewProductPriceCompareBindingImpl extends ViewProductPriceCompareBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 0x1 hdcDfs, 0x2 lotteDfs, 0x4 shillaDfs, 0x8 ssgDfs, 0x10 invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // 7 is the slot count: root 0, the includes 1 to 4, loginNotice 5 and inquiry 6; the same
        // number is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 says the includes sit under the root; entries at the same position in the three
        // arrays describe one include, so they must be edited together.
        sIncludes.setIncludes(0,
                new String[] {"view_product_price_compare_item", "view_product_price_compare_item",
                        "view_product_price_compare_item", "view_product_price_compare_item"},
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.view_product_price_compare_item, R.layout.view_product_price_compare_item,
                        R.layout.view_product_price_compare_item, R.layout.view_product_price_compare_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginNotice, 5);
        sViewsWithIds.put(R.id.inquiry, 6);
    }

    public ViewProductPriceCompareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewProductPriceCompareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one per included binding; the casts take hdcDfs from slot 2,
        // inquiry 6, loginNotice 5, lotteDfs 1, shillaDfs 3 and ssgDfs 4.
        super(bindingComponent, root, 4
                , (ViewProductPriceCompareItemBinding) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ViewProductPriceCompareItemBinding) bindings[1]
                , (ViewProductPriceCompareItemBinding) bindings[3]
                , (ViewProductPriceCompareItemBinding) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x10 bit, then invalidates every child so each rebinds its own views.
            mDirtyFlags = 0x10L;
        }
        lotteDfs.invalidateAll();
        hdcDfs.invalidateAll();
        shillaDfs.invalidateAll();
        ssgDfs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's flags are checked under its lock and the children outside it; any
            // child with pending work makes the panel pending even when its own flags are 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return lotteDfs.hasPendingBindings() || hdcDfs.hasPendingBindings()
                || shillaDfs.hasPendingBindings() || ssgDfs.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lotteDfs.setLifecycleOwner(lifecycleOwner);
        hdcDfs.setLifecycleOwner(lifecycleOwner);
        shillaDfs.setLifecycleOwner(lifecycleOwner);
        ssgDfs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes mark a bit, one per slot: localFieldId 2 gives 1L << 2 = 0x4;
        // any other field id changes nothing and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, after this binding's flags are cleared, instead
        // of leaving them for a later frame.
        executeBindingsOn(lotteDfs);
        executeBindingsOn(hdcDfs);
        executeBindingsOn(shillaDfs);
        executeBindingsOn(ssgDfs);
    }
}
