/*
 * Holds the four views of one intro page as typed fields taken by the subclass from its mapped
 * slots; the binding sets no values, so callers fill the text, image and button themselves.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_intro: one walkthrough page, with the enter button hidden until the last.
 */
public abstract class FragmentIntroBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final Button enter;

    @NonNull
    public final ImageView introImage;

    @NonNull
    public final TextView title;

    /**
     * Parameter order is alphabetical by field name and differs from the slot order the subclass
     * reads.
     */
    protected FragmentIntroBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView description, Button enter, ImageView introImage, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.enter = enter;
        this.introImage = introImage;
        this.title = title;
    }
}
