/*
 * Keeps the profile header in step with an AuthUser: setUserInfo, also reached through
 * setVariable, stores the user, sets the 0x1 flag and requests a rebind. executeBindings later
 * copies the user's name and email into the two text views. Flags are read and cleared under the
 * object's lock, so a set that lands during a pass waits for the next one.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsato.mianshuitong.BR;
import com.velsato.mianshuitong.R;
import com.velsato.mianshuitong.data.model.auth.AuthUser;

/**
 * name and email show userInfo's values; with no user both are empty and their hints show.
 */
public class ViewMoreProfileBindingImpl extends ViewMoreProfileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: userInfo, 0x2: invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.profileImage, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.email, 3);
    }

    public ViewMoreProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewMoreProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the invalidate-all bit 0x2, which the 0x3 mask in executeBindings also catches,
            // so the texts are set on the first pass even with no user.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.userInfo == variableId) {
            setUserInfo((AuthUser) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUserInfo(@Nullable AuthUser userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock: a setUserInfo call after this point sets 0x1
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthUser userInfo = mUserInfo;
        String userName = null;
        String userEmail = null;
        // 0x3 covers the userInfo bit and the invalidate-all bit: after construction the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, so both texts are written; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (userInfo != null) {
                userName = userInfo.getName();
                userEmail = userInfo.getEmail();
            }
            // The adapter skips setText when the new value's characters equal the current text.
            TextViewBindingAdapter.setText(this.name, userName);
            TextViewBindingAdapter.setText(this.email, userEmail);
        }
    }
}
