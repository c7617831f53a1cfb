/*
 * Binds the cast detail layout. It maps the inflated view tree into an array, hands the typed
 * views to the ActivityCastDetailBinding base, and keeps the favorite star and count in step with
 * the cast variable. Changes are tracked in a bit mask under the instance lock: setCast and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the mask. It
 * then refreshes the two favorite views when the cast or everything is dirty. The included reply
 * layout has its own binding, which this one invalidates, asks about pending work, gives the
 * lifecycle owner and executes after its own views.
 */
package com.velsato.mianshuitong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.velsato.mianshuitong.BR;
import com.velsato.mianshuitong.R;
import com.velsato.mianshuitong.data.model.cast.Cast;
import com.velsato.mianshuitong.ui.widget.RelatedCastListView;
import com.velsato.mianshuitong.ui.widget.RelatedEventListView;
import com.velsato.mianshuitong.ui.widget.RelatedProductListView;

/**
 * cast drives the favorite star and the favorite count; everything else is set by
 * CastDetailActivity.
 */
public class ActivityCastDetailBindingImpl extends ActivityCastDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 0 root, 1 the scrolled LinearLayout holding the reply include (slot 2), 3-18 views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The three arrays pair by position: the include's layout name, its slot in the bindings
        // array, and the layout resource to inflate.
        sIncludes.setIncludes(1, new String[]{"view_product_reply"}, new int[]{2},
                new int[]{R.layout.view_product_reply});
        // Maps each view id to its slot in the array mapBindings fills, e.g. R.id.favorite to slot
        // 16, which the constructor casts to ImageButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.contentWebView, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.relatedContents, 8);
        sViewsWithIds.put(R.id.relatedEventListView, 9);
        sViewsWithIds.put(R.id.relatedCastListView, 10);
        sViewsWithIds.put(R.id.relatedProductListView, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.toolbarDivider, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.favorite, 16);
        sViewsWithIds.put(R.id.favoriteCount, 17);
        sViewsWithIds.put(R.id.copyClipboard, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * 0x1 cast, 0x2 invalidate-all.
     */
    private long mDirtyFlags = -1;

    public ActivityCastDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // 19 is the slot count: root, inner layout, reply include and 16 views with ids, numbered
        // 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityCastDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // picks its own slot. The 0 is the number of observed local fields, matching onFieldChange
        // ignoring every change.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[13]
                , (WebView) bindings[6]
                , (ImageButton) bindings[18]
                , (View) bindings[5]
                , (View) bindings[7]
                , (ImageButton) bindings[16]
                , (TextView) bindings[17]
                , (ImageView) bindings[12]
                , (ImageView) bindings[3]
                , (RelatedCastListView) bindings[10]
                , (LinearLayout) bindings[8]
                , (RelatedEventListView) bindings[9]
                , (RelatedProductListView) bindings[11]
                , (ViewProductReplyBinding) bindings[2]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[15]
                , (View) bindings[14]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag ties the root view back to this binding; invalidateAll then marks everything
        // dirty and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the invalidate-all bit; executeBindings tests
            // 0x3, so the favorite views are still refreshed.
            mDirtyFlags = 0x2L;
        }
        // The reply include is invalidated too, so it is refreshed by the same pass.
        replyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means work is pending here; otherwise the answer comes from the reply
            // include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return replyLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the cast id is taken; any other id returns false to show it was not applied.
        if (BR.cast == variableId) {
            setCast((Cast) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCast(@Nullable Cast cast) {
        // Stored before the bit is raised, so a bind that sees the bit also reads the new cast.
        this.mCast = cast;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's cast property are told of the change; requestRebind
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(BR.cast);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the reply binding follows the same lifecycle.
        replyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is read and zeroed under the lock, so a setCast arriving during the bind raises
        // a new bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers cast and invalidate-all; after only setCast the mask is 0x1, and 0x1 & 0x3 is
        // nonzero, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {
            Cast cast = mCast;
            boolean favoriteChecked = false;
            String favoriteCount = null;
            // With no cast the star shows btn_star_big_off and the count text is set to null.
            if (cast != null) {
                favoriteChecked = cast.isFavoriteChecked();
                favoriteCount = cast.getFavorite_count();
            }
            ImageViewBindingAdapter.setImageDrawable(this.favorite, getDrawableFromResource(this.favorite,
                    favoriteChecked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off));
            TextViewBindingAdapter.setText(this.favoriteCount, favoriteCount);
        }
        // The reply include runs its pending bindings after this binding's own, whether or not
        // anything here was dirty.
        executeBindingsOn(replyLayout);
    }
}
