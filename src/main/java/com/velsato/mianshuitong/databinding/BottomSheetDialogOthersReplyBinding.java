/*
 * Holds the cancel and report text views of a bottom sheet layout and offers a static inflate
 * helper. inflate calls DataBindingUtil with a null parent and no attachment, so the returned
 * binding's root is detached and must be placed by the caller. DataBindingUtil picks the concrete
 * subclass that finds the views.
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
 * Binding for bottom_sheet_dialog_others_reply: the report and cancel actions of the sheet shown
 * on another user's reply.
 */
public abstract class BottomSheetDialogOthersReplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView reportReply;

    /**
     * Only stores the views; the subclass passes them in already cast.
     */
    protected BottomSheetDialogOthersReplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView reportReply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.reportReply = reportReply;
    }

    @NonNull
    public static BottomSheetDialogOthersReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<BottomSheetDialogOthersReplyBinding>inflate(inflater, R.layout.bottom_sheet_dialog_others_reply, null, false);
    }
}
