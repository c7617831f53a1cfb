/*
 * Concrete binding for the event detail layout. Its constructor pulls 17 objects out of the
 * hierarchy, hands the named views to the base class, clears the layout tags on the
 * CoordinatorLayout root and the AppBarLayout, and schedules a first rebind. setVariable routes
 * BR.event to setEvent, which only stores the reference. No view reads it in executeBindings, so
 * it causes no view updates here. The included title bar is the only observed field (local field
 * 0). Its changes set dirty bit 0x1, invalidateAll sets 0x4, and executeBindings clears the flags
 * and then runs the title bar's bindings.
 */
package com.velsato.mianshuitong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velsato.mianshuitong.BR;
import com.velsato.mianshuitong.R;
import com.velsato.mianshuitong.data.model.event.Event;
import com.velsato.mianshuitong.ui.widget.RelatedCastListView;
import com.velsato.mianshuitong.ui.widget.RelatedEventListView;
import com.velsato.mianshuitong.ui.widget.RelatedProductListView;

public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding {

    /**
     * Include metadata for a bindings array of 17 slots, the same count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        String[] includes = new String[]{"view_title_bar"};
        int[] includedLayouts = new int[]{R.layout.view_title_bar};
        // The title bar include sits inside the view at index 1, the AppBarLayout, and its binding
        // is stored at index 2.
        sIncludes.setIncludes(1, includes, new int[]{2}, includedLayouts);
        // Maps view ids to indexes 3 through 16, and the constructor's casts read those same
        // indexes. For example, R.id.contentWebView lands at index 7 and becomes the WebView
        // contentWebView, and R.id.bottom_menu at index 13 becomes bottomMenu.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.eventDate, 4);
        sViewsWithIds.put(R.id.eventTitle, 5);
        sViewsWithIds.put(R.id.tags, 6);
        sViewsWithIds.put(R.id.contentWebView, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.relatedContents, 9);
        sViewsWithIds.put(R.id.relatedCastView, 10);
        sViewsWithIds.put(R.id.relatedEventView, 11);
        sViewsWithIds.put(R.id.relatedProductListView, 12);
        sViewsWithIds.put(R.id.bottom_menu, 13);
        sViewsWithIds.put(R.id.reportEvent, 14);
        sViewsWithIds.put(R.id.copyClipboard, 15);
        sViewsWithIds.put(R.id.goOriginalWebPage, 16);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Kept only so its layout tag can be cleared once it has been found.
     */
    @NonNull
    private final AppBarLayout mboundView1;
    /**
     * Starting at -1 sets every bit, so pending work is reported before the first invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityEventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // mapBindings returns 17 objects: the root at index 0, the AppBarLayout at 1, the title
        // bar binding at 2 and the views with ids at 3 through 16.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityEventDetailBindingImpl(DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the title bar.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[13]
                , (WebView) bindings[7]
                , (Button) bindings[15]
                , (View) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (FloatingActionButton) bindings[16]
                , (ImageView) bindings[3]
                , (RelatedCastListView) bindings[10]
                , (LinearLayout) bindings[9]
                , (RelatedEventListView) bindings[11]
                , (RelatedProductListView) bindings[12]
                , (Button) bindings[14]
                , (LinearLayout) bindings[6]
                , (ViewTitleBarBinding) bindings[2]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        // The layout tags on both containers are cleared after they have been located.
        this.mboundView1.setTag(null);
        // Attaches this binding to the root, so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x4, the full-rebind bit here, which is distinct from the
            // title bar's 0x1.
            mDirtyFlags = 0x4L;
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
        // This binding has pending work if either its own flags are set or the title bar still has
        // pending bindings.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.event is the only id this binding accepts. Any other id leaves the binding unchanged.
        if (BR.event == variableId) {
            // Passing a value that is not an Event under BR.event throws ClassCastException.
            setEvent((Event) variable);
        }
        else {
            // Returning false tells the caller that this binding does not hold that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable Event event) {
        // This only assigns the field. It sets no dirty bit and requests no rebind, so views do
        // not refresh on this call.
        this.mEvent = event;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner as this binding.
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
        // Only a BR._all change sets bit 0x1 and returns true. Other field ids return false.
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
        // The flags are read and reset inside the lock, so updates that arrive during execution
        // mark the binding dirty again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included title bar's pending bindings. This binding has no expressions of its
        // own to evaluate.
        executeBindingsOn(titleBar);
    }
}
