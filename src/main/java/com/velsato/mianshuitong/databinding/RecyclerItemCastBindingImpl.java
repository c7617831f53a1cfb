/*
 * Binds a cast row: mapBindings places the root LinearLayout in slot 0 and the image and title,
 * found by id, in slots 1 and 2. The cast arrives through setCast, or through setVariable with
 * BR.cast. It never touches the dirty flag, so after the first pass executeBindings has nothing
 * pending and writes nothing to the views.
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

import com.velsato.mianshuitong.BR;
import com.velsato.mianshuitong.R;
import com.velsato.mianshuitong.data.model.cast.Cast;

/**
 * The adapter sets the image and title itself, so cast is only stored, as event is in
 * ActivityEventDetailBindingImpl.
 */
public class RecyclerItemCastBindingImpl extends RecyclerItemCastBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 and 2; slot 0 stays for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public RecyclerItemCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, image and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerItemCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent constructor: the image comes from slot 1 and the title from
        // slot 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. setCast never changes the flags, so once the first
            // executeBindings has run, hasPendingBindings stays false even when a new cast
            // arrives.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.cast == variableId) {
            setCast((Cast) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCast(@Nullable Cast cast) {
        // Sets no flag and requests no rebind; null is stored as given.
        this.mCast = cast;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state only.
            mDirtyFlags = 0;
        }
    }
}
