/*
 * Gives typed access to the twelve views of the home tab layout that callers fill or listen to;
 * the subclass resolves each one from its mapped slot and passes it in. The three included product
 * item bindings are not fields here.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for fragment_home_tab. productLayout holds three included view_home_product_item
 * layouts; their bindings are reached through DataBindingUtil.getBinding on its children.
 */
public abstract class FragmentHomeTabBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView brandGrid;

    @NonNull
    public final TextView cny;

    @NonNull
    public final LinearLayout featuredCastLayout;

    @NonNull
    public final TextView krw;

    @NonNull
    public final TextView moreBanner;

    @NonNull
    public final TextView moreBrand;

    @NonNull
    public final TextView moreCast;

    /**
     * Container of the included product items; the subclass maps it as slot 1.
     */
    @NonNull
    public final LinearLayout productLayout;

    @NonNull
    public final RadioGroup productTab;

    @NonNull
    public final TextView selectedBanner;

    @NonNull
    public final ViewPager topBanner;

    @NonNull
    public final TextView totalBanner;

    /**
     * Parameters follow the alphabetical order of the field names, not layout order; the subclass
     * passes each slot at its matching position, so a change to this list needs the same change
     * there.
     */
    protected FragmentHomeTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView brandGrid, TextView cny, LinearLayout featuredCastLayout, TextView krw, TextView moreBanner, TextView moreBrand, TextView moreCast, LinearLayout productLayout, RadioGroup productTab, TextView selectedBanner, ViewPager topBanner, TextView totalBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandGrid = brandGrid;
        this.cny = cny;
        this.featuredCastLayout = featuredCastLayout;
        this.krw = krw;
        this.moreBanner = moreBanner;
        this.moreBrand = moreBrand;
        this.moreCast = moreCast;
        this.productLayout = productLayout;
        this.productTab = productTab;
        this.selectedBanner = selectedBanner;
        this.topBanner = topBanner;
        this.totalBanner = totalBanner;
    }
}
