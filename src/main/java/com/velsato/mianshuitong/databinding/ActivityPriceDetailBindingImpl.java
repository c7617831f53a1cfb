/*
 * Binds the price detail layout, which has eight views with ids, no included layouts and no
 * observed fields. mapBindings fills a nine-slot array: slot 0 is the root LinearLayout and slots
 * 1 to 8 hold the id views as listed in sViewsWithIds. The constructor passes these slots to the
 * base class. There is nothing to evaluate, so a binding pass only resets the flag that
 * invalidateAll set.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPriceDetailBindingImpl extends ActivityPriceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order, so the base constructor receives them reordered. For
        // example, discountRecyclerView is slot 5 but the fourth view argument.
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.benefits, 1);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.close, 2);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.dfsShopName, 3);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.productName, 4);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.discountRecyclerView, 5);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.finalPriceWon, 6);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.finalPriceDollar, 7);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.goWebPage, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPriceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPriceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange handles no id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it makes hasPendingBindings true until the next
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock makes hasPendingBindings report false after the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
