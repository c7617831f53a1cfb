/*
 * Gives typed access to a reply row's comment, nick name, profile image and time views, plus a
 * static factory that inflates the reply layout into a new binding.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

public abstract class RecyclerItemReplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView time;

    protected RecyclerItemReplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView comment, TextView nickName, ImageView profileImage, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.nickName = nickName;
        this.profileImage = profileImage;
        this.time = time;
    }

    @NonNull
    public static RecyclerItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attaching, so the root is not added anywhere and its
        // layout attributes are not applied against a parent; the caller adds the root to a
        // container itself.
        return (RecyclerItemReplyBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_reply, null, false);
    }
}
