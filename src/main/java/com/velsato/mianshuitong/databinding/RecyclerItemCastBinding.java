/*
 * Exposes a cast row's image and title views and holds the Cast shown in it. The subclass stores
 * the Cast through setCast, and getCast reads it back.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.data.model.cast.Cast;

public abstract class RecyclerItemCastBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvTitle;

    /**
     * Marked bindable so it can be set by variable id through setVariable; it stays null until
     * setCast is called.
     */
    @Bindable
    protected Cast mCast;

    protected RecyclerItemCastBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations decide whether setting a cast also changes dirty flags or triggers a rebind.
     */
    public abstract void setCast(@Nullable Cast cast);

    @Nullable
    public Cast getCast() {
        return mCast;
    }
}
