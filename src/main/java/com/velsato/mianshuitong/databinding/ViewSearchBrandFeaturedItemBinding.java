/*
 * The layout has no id-bearing child views, so there are no view fields. The constructor only
 * forwards the component, the root and the local field count to ViewDataBinding.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSearchBrandFeaturedItemBinding extends ViewDataBinding {
    protected ViewSearchBrandFeaturedItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
