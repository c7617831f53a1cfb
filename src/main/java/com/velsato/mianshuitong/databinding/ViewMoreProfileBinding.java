/*
 * Declares a profile header binding with typed email, name and image views and a nullable userInfo
 * variable; the concrete subclass stores the user and copies its values into the views, while
 * getUserInfo returns whatever was last set.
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

import com.velsato.mianshuitong.data.model.auth.AuthUser;

/**
 * Binding for view_more_profile: avatar, plus name and email bound from the userInfo variable.
 */
public abstract class ViewMoreProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView email;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView profileImage;

    /**
     * Starts null; the concrete binding writes it in setUserInfo.
     */
    @Bindable
    protected AuthUser mUserInfo;

    protected ViewMoreProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView email, TextView name, ImageView profileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.name = name;
        this.profileImage = profileImage;
    }

    /**
     * The concrete binding stores the value and then requests a rebind.
     */
    public abstract void setUserInfo(@Nullable AuthUser userInfo);

    @Nullable
    public AuthUser getUserInfo() {
        return mUserInfo;
    }
}
