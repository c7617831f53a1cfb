/*
 * Declares the product list screen binding: a brand banner ImageView, a category TabLayout, a
 * product ViewPager and the nested title bar binding. The protected constructor stores these as
 * non-null finals and registers the title bar as a contained binding, so only mapping and casting
 * are left to a concrete subclass.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityProductListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView brandBanner;
    @NonNull
    public final TabLayout categoryTabLayout;
    @NonNull
    public final ViewPager productViewPager;
    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityProductListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView brandBanner, TabLayout categoryTabLayout, ViewPager productViewPager,
            ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandBanner = brandBanner;
        this.categoryTabLayout = categoryTabLayout;
        this.productViewPager = productViewPager;
        this.titleBar = titleBar;
        // Must come after titleBar is assigned, because it passes that field.
        setContainedBinding(this.titleBar);
    }
}
