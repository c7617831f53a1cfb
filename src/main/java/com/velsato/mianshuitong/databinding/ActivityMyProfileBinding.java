/*
 * Declares the profile screen binding. It holds a TextView for the email, which is not an EditText
 * as on the login and sign-up screens, editable nickname and phone fields, a profile ImageView, a
 * new-password button and the nested title bar binding. The protected constructor stores each view
 * and registers the title bar as a contained binding, so a subclass only maps and passes in the
 * views.
 */
package com.velsato.mianshuitong.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView email;
    @NonNull
    public final Button newPassword;
    @NonNull
    public final EditText nickname;
    @NonNull
    public final EditText phone;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final ViewTitleBarBinding titleBar;

    protected ActivityMyProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView email, Button newPassword, EditText nickname, EditText phone,
            ImageView profileImage, ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.newPassword = newPassword;
        this.nickname = nickname;
        this.phone = phone;
        this.profileImage = profileImage;
        this.titleBar = titleBar;
        // Must follow the assignment to titleBar, which it reads.
        setContainedBinding(this.titleBar);
    }
}
