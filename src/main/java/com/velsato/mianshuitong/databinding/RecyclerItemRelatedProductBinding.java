/*
 * Gives typed access to a related-product row's brand text, product image and product name views,
 * so callers set them directly instead of looking them up by id. The concrete subclass finds these
 * views and passes them in, and the fields are final.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemRelatedProductBinding extends ViewDataBinding {
    @NonNull
    public final TextView brand;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView productName;

    protected RecyclerItemRelatedProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView brand, ImageView productImage, TextView productName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brand = brand;
        this.productImage = productImage;
        this.productName = productName;
    }
}
