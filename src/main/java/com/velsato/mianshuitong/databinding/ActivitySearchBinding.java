/*
 * Keeps final typed references to the search layout's views: an edit field, an image button, a
 * cancel text, a tab strip and two frame containers. The constructor receives each view already
 * found by a subclass and only stores it. Unlike the reply and setting layouts, this layout has no
 * included binding to register.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageButton deleteText;
    @NonNull
    public final FrameLayout navigationFragmentContainer;
    @NonNull
    public final FrameLayout searchFragmentContainer;
    @NonNull
    public final EditText searchText;
    @NonNull
    public final TabLayout tabLayout;

    protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView cancel, ImageButton deleteText, FrameLayout navigationFragmentContainer,
            FrameLayout searchFragmentContainer, EditText searchText, TabLayout tabLayout) {
        // The shown subclass passes a local field count of 0 here, because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.deleteText = deleteText;
        this.navigationFragmentContainer = navigationFragmentContainer;
        this.searchFragmentContainer = searchFragmentContainer;
        this.searchText = searchText;
        this.tabLayout = tabLayout;
    }
}
