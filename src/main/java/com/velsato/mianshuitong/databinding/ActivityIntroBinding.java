/*
 * Declares the intro screen binding, holding a ViewPager and a CircleIndicator as non-null finals
 * set once by the protected constructor; no included binding exists, so nothing is registered as a
 * child.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityIntroBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ViewPager viewpager;

    protected ActivityIntroBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CircleIndicator indicator, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewpager = viewpager;
    }
}
