/*
 * Holds typed, non-null references to the three views a product navigation screen works with, so
 * callers reach them without looking them up. The concrete subclass resolves the views and hands
 * them to the protected constructor.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_product_navigation: second-category tabs on the left, the selected name
 * and its third categories on the right.
 */
public abstract class FragmentProductNavigationBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView secondCategoryName;

    @NonNull
    public final RecyclerView thirdCategories;

    /**
     * Stores each view exactly as passed; the subclass supplies them from its mapped view array,
     * and _localFieldCount tells the base class how many observable fields it must track.
     */
    protected FragmentProductNavigationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RadioGroup radioGroup, TextView secondCategoryName, RecyclerView thirdCategories) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.secondCategoryName = secondCategoryName;
        this.thirdCategories = thirdCategories;
    }
}
