/*
 * Declares the main screen binding, with a BottomNavigationView and a FrameLayout container stored
 * as non-null finals by the protected constructor, which a concrete subclass calls after mapping
 * the views.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout navigationFragmentContainer;

    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, FrameLayout navigationFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.navigationFragmentContainer = navigationFragmentContainer;
    }
}
