/*
 * Concrete binding for the lotte login layout. Its constructor pulls 11 objects out of the
 * inflated hierarchy, passes the named views to the base class, clears the layout tags on the two
 * container views and schedules a first rebind. Its only observed state is the included title bar,
 * tracked as local field 0. A dirty-flag long, locked on this, records pending work: invalidateAll
 * sets 0x2, a title bar change sets 0x1, and executeBindings clears both before running the title
 * bar's bindings. The lifecycle owner and invalidation are both passed on to the title bar.
 */
package com.velsato.mianshuitong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velsato.mianshuitong.BR;
import com.velsato.mianshuitong.R;

import im.delight.android.webview.AdvancedWebView;

public class ActivityDfsLoginLotteBindingImpl extends ActivityDfsLoginLotteBinding {

    /**
     * Include metadata for a bindings array of 11 slots, which matches the count passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] includes = new String[]{"view_title_bar"};
        int[] includedLayouts = new int[]{R.layout.view_title_bar};
        // Here the include sits inside the view at index 1, the inner LinearLayout, not inside the
        // root. Its binding goes to index 2.
        sIncludes.setIncludes(1, includes, new int[]{2}, includedLayouts);
        // Maps view ids to indexes 3 through 10, and the constructor's casts read those same
        // indexes. For example, R.id.loginWebView lands at index 10 and is cast to
        // AdvancedWebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id, 6);
        sViewsWithIds.put(R.id.loginMethod, 3);
        sViewsWithIds.put(R.id.pw, 7);
        sViewsWithIds.put(R.id.lotteDfsLogin, 4);
        sViewsWithIds.put(R.id.login, 8);
        sViewsWithIds.put(R.id.lPointLogin, 5);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.loginWebView, 10);
    }

    /**
     * The LinearLayout at index 1 that contains the title bar include. It is kept only so its tag
     * can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work before its first
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityDfsLoginLotteBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // mapBindings returns an 11-element array: the root at index 0, the container at 1, the
        // title bar binding at 2 and the views with ids at 3 through 10.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityDfsLoginLotteBindingImpl(DataBindingComponent bindingComponent,
                                             View root,
                                             Object[] bindings) {
        // The 1 is the observed-field count, covering only the title bar.
        super(bindingComponent, root, 1
                , (EditText) bindings[6]
                , (RadioButton) bindings[5]
                , (Button) bindings[8]
                , (RadioGroup) bindings[3]
                , (AdvancedWebView) bindings[10]
                , (RadioButton) bindings[4]
                , (LinearLayout) bindings[9]
                , (EditText) bindings[7]
                , (ViewTitleBarBinding) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Both container views have their layout tags cleared once they have been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so bind on that view can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits with 0x2, the full-rebind marker, and then invalidates
            // the title bar too.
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
        // Pending work in the included title bar also counts as pending work for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the title bar observe lifecycle-aware data with the same
        // owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar binding.
                return onChangeTitleBar((ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(ViewTitleBarBinding object, int fieldId) {
        // Only a BR._all change sets bit 0x1 and returns true. Other field ids are ignored.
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
            // The flags are copied and cleared together under the lock, so updates made during the
            // run are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work here is delegated to the included title bar.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, this returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
