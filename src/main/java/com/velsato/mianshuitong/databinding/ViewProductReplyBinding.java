/*
 * Holds the two views of a product reply block, openReplyActivity and the replies container, as
 * final fields set by the constructor, so callers need no lookups. ViewProductReplyBindingImpl
 * supplies both views.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewProductReplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView openReplyActivity;
    @NonNull
    public final LinearLayout replies;

    protected ViewProductReplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView openReplyActivity, LinearLayout replies) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openReplyActivity = openReplyActivity;
        this.replies = replies;
    }
}
