/*
 * Holds typed references to the tab strip and pager of the event tab layout, resolved by the
 * subclass from its mapped slots.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_event_tab: shop tabs over the pager of event lists.
 */
public abstract class FragmentEventTabBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores each view in a final non-null field; the subclass must pass views it found.
     */
    protected FragmentEventTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
