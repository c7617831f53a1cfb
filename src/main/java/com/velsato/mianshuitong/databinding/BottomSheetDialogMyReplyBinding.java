/*
 * Holds the two text views of a bottom sheet layout and offers a static inflate helper. inflate
 * goes through DataBindingUtil with no parent and without attaching, so the caller gets a detached
 * root view to place itself. The concrete subclass does the view lookup.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

/**
 * Binding for bottom_sheet_dialog_my_reply: the delete and cancel actions of the sheet shown on
 * the user's own reply.
 */
public abstract class BottomSheetDialogMyReplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView deleteReply;

    protected BottomSheetDialogMyReplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView deleteReply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.deleteReply = deleteReply;
    }

    @NonNull
    public static BottomSheetDialogMyReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Because no parent is passed, the root's XML layout parameters are not resolved against
        // any container at this point.
        return DataBindingUtil.<BottomSheetDialogMyReplyBinding>inflate(inflater, R.layout.bottom_sheet_dialog_my_reply, null, false);
    }
}
