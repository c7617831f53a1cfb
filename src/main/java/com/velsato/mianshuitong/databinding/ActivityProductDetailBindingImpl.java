/*
 * Binds the product detail layout and derives its two text views from the product variable.
 * mapBindings fills a 13-slot array from the tables below, and the constructor passes those slots
 * to the base class. setProduct and changes in the three included bindings set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings takes and clears the bits, sets
 * the brand and name text when the product or full-invalidate bit is present, then runs each
 * child's pending work.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.BR;

public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the inner LinearLayout, slots 2 and 3 brand and name. Slot 4
        // is the title bar included under the root, slots 5 and 6 the price compare and reply
        // layouts included under slot 1, and slots 7 to 12 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {4},
            new int[] {com.velsato.mianshuitong.R.layout.view_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"view_product_price_compare", "view_product_reply"},
            new int[] {5, 6},
            new int[] {com.velsato.mianshuitong.R.layout.view_product_price_compare,
                com.velsato.mianshuitong.R.layout.view_product_reply});
        sViewsWithIds = new android.util.SparseIntArray();
        // brand and name have no entry here; they are the views executeBindings writes to.
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.productImage, 7);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.usd, 8);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.lotteInvisibleWebView, 9);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.shillaInvisibleWebView, 10);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.ssgInvisibleWebView, 11);
        sViewsWithIds.put(com.velsato.mianshuitong.R.id.hdcInvisibleWebView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 is one per included binding. The view arguments follow the
        // base constructor's alphabetical order, so the slots arrive as 2, 5, 12, 9, 3, 7, 6, 10,
        // 11, 4, 8.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (com.velsato.mianshuitong.databinding.ViewProductPriceCompareBinding) bindings[5]
            , (im.delight.android.webview.AdvancedWebView) bindings[12]
            , (im.delight.android.webview.AdvancedWebView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.velsato.mianshuitong.databinding.ViewProductReplyBinding) bindings[6]
            , (im.delight.android.webview.AdvancedWebView) bindings[10]
            , (im.delight.android.webview.AdvancedWebView) bindings[11]
            , (com.velsato.mianshuitong.databinding.ViewTitleBarBinding) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.brand.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. Plain assignment drops other pending bits, but
                // 0x10 alone makes the next pass set both texts, and the children are invalidated
                // just below.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        dfsView.invalidateAll();
        replyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child checks run after the lock is released and stop at the first child with pending
        // work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (dfsView.hasPendingBindings()) {
            return true;
        }
        if (replyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than BR.product returns false.
            case BR.product :
                // The cast throws ClassCastException if variable is neither null nor a
                // ProductDetail.
                setProduct((com.velsato.mianshuitong.data.model.product.ProductDetail) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.velsato.mianshuitong.data.model.product.ProductDetail Product) {
        this.mProduct = Product;
        synchronized(this) {
            // 0x8 is the product bit; OR keeps any bits already pending.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property callbacks on this binding for product before the rebind is scheduled.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        dfsView.setLifecycleOwner(lifecycleOwner);
        replyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 follow the order in which the base constructor registers dfsView, replyLayout
        // and titleBar.
        switch (localFieldId) {
            case 0 :
                return onChangeDfsView((com.velsato.mianshuitong.databinding.ViewProductPriceCompareBinding) object, fieldId);
            case 1 :
                return onChangeReplyLayout((com.velsato.mianshuitong.databinding.ViewProductReplyBinding) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.velsato.mianshuitong.databinding.ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDfsView(com.velsato.mianshuitong.databinding.ViewProductPriceCompareBinding DfsView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only BR._all, a change of the whole included binding, marks it dirty.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReplyLayout(com.velsato.mianshuitong.databinding.ViewProductReplyBinding ReplyLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(com.velsato.mianshuitong.databinding.ViewTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsato.mianshuitong.data.model.product.ProductDetail product = mProduct;
        java.lang.String productName = null;
        java.lang.String productBrand = null;
        java.lang.String brandWithSpace = null;
        java.lang.String brandNames = null;
        java.lang.String brandText = null;
        java.lang.String productBrandEN = null;

        // 0x18 is the product bit 0x8 plus the full-invalidate bit 0x10. After setProduct the
        // flags hold 0x8, and 0x8 & 0x18 = 0x8, so the texts are recomputed. A title bar change
        // alone leaves 0x4, and 0x4 & 0x18 = 0, so the texts are kept and only the children
        // rebind.
        if ((dirtyFlags & 0x18L) != 0) {



                // With brand_name_cn "X" and brand_name_en "Y" the brand text becomes "X Y>". With
                // a null product all three strings stay null, so Java concatenation yields "null
                // null>" and name receives null.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.brand_name_cn
                    productBrand = product.getBrand_name_cn();
                    // read product.brand_name_en
                    productBrandEN = product.getBrand_name_en();
                }


                // read product.brand_name_cn + " "
                brandWithSpace = (productBrand) + (" ");
                // read (product.brand_name_cn + " ") + product.brand_name_en
                brandNames = (brandWithSpace) + (productBrandEN);
                // read ((product.brand_name_cn + " ") + product.brand_name_en) + ">"
                brandText = (brandNames) + (">");
        }
        // Same mask as above, so the text views are written exactly when the strings were
        // recomputed.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brand, brandText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, productName);
        }
        // The children run after this binding's own texts, each executing only its own pending
        // work.
        executeBindingsOn(titleBar);
        executeBindingsOn(dfsView);
        executeBindingsOn(replyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dfsView
        flag 1 (0x2L): replyLayout
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): product
        flag 4 (0x10L): null
    flag mapping end*/
}
