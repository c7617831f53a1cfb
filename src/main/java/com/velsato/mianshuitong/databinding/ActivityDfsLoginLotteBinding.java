/*
 * Exposes typed references to the views of activity_dfs_login_lotte and offers static factories
 * that inflate or bind that layout. The views are two EditText fields, a RadioGroup with two
 * RadioButtons, a login Button, a progress LinearLayout, an AdvancedWebView and an included title
 * bar. A subclass constructor fills all the final fields once from the inflated hierarchy. The
 * static inflate and bind methods pass the layout id to DataBindingUtil, which creates that
 * subclass. The class declares no bound variables, so callers work with the views only through
 * these fields.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

import im.delight.android.webview.AdvancedWebView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ActivityDfsLoginLotteBinding extends ViewDataBinding {

    // Binding of the included title bar. The constructor registers it as a contained child of this
    // binding.
    @NonNull
    public final ViewTitleBarBinding titleBar;
    // This EditText and pw are the layout's two text inputs.
    @NonNull
    public final EditText id;
    @NonNull
    public final RadioButton lPointLogin;
    @NonNull
    public final Button login;
    // As a RadioGroup, it lets at most one of its two RadioButtons be checked at a time.
    @NonNull
    public final RadioGroup loginMethod;
    // A web view from the im.delight library, part of the same layout as the native inputs.
    @NonNull
    public final AdvancedWebView loginWebView;
    @NonNull
    public final RadioButton lotteDfsLogin;
    // A LinearLayout exposed under the name progress.
    @NonNull
    public final LinearLayout progress;
    @NonNull
    public final EditText pw;

    // The subclass passes entries of its bindings array in exactly this parameter order, so
    // reordering the parameters breaks its casts.
    protected ActivityDfsLoginLotteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           EditText id, RadioButton lPointLogin, Button login, RadioGroup loginMethod,
                                           AdvancedWebView loginWebView, RadioButton lotteDfsLogin,
                                           LinearLayout progress, EditText pw, ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.id = id;
        this.lPointLogin = lPointLogin;
        this.login = login;
        this.loginMethod = loginMethod;
        this.loginWebView = loginWebView;
        this.lotteDfsLogin = lotteDfsLogin;
        this.progress = progress;
        this.pw = pw;
        this.titleBar = titleBar;
        // Registers the title bar binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.titleBar);
    }

    @NonNull
    public static ActivityDfsLoginLotteBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Uses the default DataBindingComponent and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDfsLoginLotteBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable DataBindingComponent component) {
        // When attachToRoot is false, root only supplies layout params for the inflated view.
        return DataBindingUtil.<ActivityDfsLoginLotteBinding>inflate(inflater,  R.layout.activity_dfs_login_lotte, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDfsLoginLotteBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component for the variant that takes no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDfsLoginLotteBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent component) {
        // Inflates with a null parent and no attachment.
        return DataBindingUtil.<ActivityDfsLoginLotteBinding>inflate(inflater, R.layout.activity_dfs_login_lotte, null, false, component);
    }

    // Binds a view that is already inflated, using the default component.
    public static ActivityDfsLoginLotteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDfsLoginLotteBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent component) {
        // The base bind resolves the binding for this layout id, and the cast narrows it to this
        // type.
        return (ActivityDfsLoginLotteBinding) bind(component, view, R.layout.activity_dfs_login_lotte);
    }
}
