/*
 * Two non-null TextViews that the caller fills directly.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for recycler_item_notice: a notice's subject and date.
 */
public abstract class RecyclerItemNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;

    @NonNull
    public final TextView subject;

    /**
     * The parameter order is date, then subject; the subclass passes slot 2 and then slot 1 to
     * match.
     */
    protected RecyclerItemNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView date, TextView subject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.subject = subject;
    }
}
