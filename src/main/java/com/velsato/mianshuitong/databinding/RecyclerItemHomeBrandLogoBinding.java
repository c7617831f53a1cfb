/*
 * Exposes the brand logo ImageView, which is the whole row, as a non-null field for the adapter.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemHomeBrandLogoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;

    /**
     * Stores the view unchanged; the subclass passes its root.
     */
    protected RecyclerItemHomeBrandLogoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
    }
}
