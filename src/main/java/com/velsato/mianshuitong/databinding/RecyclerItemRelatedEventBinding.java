/*
 * Gives typed access to a related-event row's date text, image and title views, so callers set
 * them directly instead of looking them up by id. The concrete subclass finds these views and
 * passes them to the constructor, which keeps them in final fields.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemRelatedEventBinding extends ViewDataBinding {
    @NonNull
    public final TextView eventDate;
    @NonNull
    public final ImageView eventImage;
    @NonNull
    public final TextView tvTitle;

    protected RecyclerItemRelatedEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView eventDate, ImageView eventImage, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventDate = eventDate;
        this.eventImage = eventImage;
        this.tvTitle = tvTitle;
    }
}
