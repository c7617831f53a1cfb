/*
 * Gives an event row's adapter non-null references to its image, title, date and tags view; the
 * tags view is a LinearLayout.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemEventBinding extends ViewDataBinding {
    @NonNull
    public final TextView eventDate;
    @NonNull
    public final TextView eventTitle;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout tags;

    /**
     * The parameters follow alphabetical field order, not layout order; the subclass reorders its
     * slots to match.
     */
    protected RecyclerItemEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView eventDate, TextView eventTitle, ImageView ivImage, LinearLayout tags) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventDate = eventDate;
        this.eventTitle = eventTitle;
        this.ivImage = ivImage;
        this.tags = tags;
    }
}
