/*
 * Gives a product row's adapter non-null access to its image and to three text views for brand,
 * name and price. The caller fills these views itself, because the subclass binds nothing into
 * them.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemProductBinding extends ViewDataBinding {
    @NonNull
    public final TextView productBrand;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView productPrice;

    /**
     * The parameters run brand, image, name, price; the subclass maps its slots 2, 1, 3, 4 onto
     * them.
     */
    protected RecyclerItemProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView productBrand, ImageView productImage, TextView productName, TextView productPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productBrand = productBrand;
        this.productImage = productImage;
        this.productName = productName;
        this.productPrice = productPrice;
    }
}
