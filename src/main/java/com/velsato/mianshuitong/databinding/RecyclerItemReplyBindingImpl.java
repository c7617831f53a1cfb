/*
 * Builds the reply row binding from a five-slot array filled by mapBindings and sends the four
 * views to the parent's fields. No variable is declared, so setVariable takes any id without
 * storing it and executeBindings only resets the dirty flag.
 */
package com.velsato.mianshuitong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

public class RecyclerItemReplyBindingImpl extends RecyclerItemReplyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot numbers pair with the constructor casts: profileImage 1, nickName 2, time 3,
        // comment 4, root 0; changing one side without the other casts the wrong view.
        sViewsWithIds.put(R.id.profileImage, 1);
        sViewsWithIds.put(R.id.nickName, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.comment, 4);
    }

    public RecyclerItemReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerItemReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: comment comes from slot 4
        // and profileImage from slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass is requested only after every field and the root tag are
        // set.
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
