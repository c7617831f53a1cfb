/*
 * Holds typed references to the views of the activity_dfs_login_list layout and offers static
 * factories that inflate or bind that layout. The layout's views are an included title bar and
 * four LinearLayout/TextView pairs. A subclass constructor fills every final field once, passing
 * in views already located in the inflated hierarchy. Each inflate and bind overload hands this
 * layout's resource id to DataBindingUtil, which builds the concrete binding and returns it
 * through this abstract type.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ActivityDfsLoginListBinding extends ViewDataBinding {

    // Binding of the included title bar layout. The constructor registers it as a contained
    // binding, so its state is tracked together with this one.
    @NonNull
    public final ViewTitleBarBinding titleBar;
    @NonNull
    public final LinearLayout hdc;
    @NonNull
    public final TextView hdcText;
    @NonNull
    public final LinearLayout lotte;
    @NonNull
    public final TextView lotteText;
    @NonNull
    public final LinearLayout shilla;
    @NonNull
    public final TextView shillaText;
    @NonNull
    public final LinearLayout ssg;
    @NonNull
    public final TextView ssgText;

    // The subclass supplies these views by casting entries of its bindings array, so the parameter
    // order here must match those casts exactly. _localFieldCount tells the base class how many
    // observed fields to track.
    protected ActivityDfsLoginListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout hdc, TextView hdcText, LinearLayout lotte, TextView lotteText,
                                          LinearLayout shilla, TextView shillaText, LinearLayout ssg, TextView ssgText,
                                          ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hdc = hdc;
        this.hdcText = hdcText;
        this.lotte = lotte;
        this.lotteText = lotteText;
        this.shilla = shilla;
        this.shillaText = shillaText;
        this.ssg = ssg;
        this.ssgText = ssgText;
        this.titleBar = titleBar;
        // This runs after the field is assigned because it needs the title bar's binding. It
        // registers that binding as a child, so the title bar's rebind requests are routed through
        // this binding.
        setContainedBinding(this.titleBar);
    }

    // Uses the default DataBindingComponent. root supplies layout params, and when attachToRoot is
    // true the inflated view is also added to it.
    @NonNull
    public static ActivityDfsLoginListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDfsLoginListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityDfsLoginListBinding>inflate(inflater,
                R.layout.activity_dfs_login_list, root, attachToRoot, component);
    }

    // Passes a null parent and false, so the inflated root is neither attached nor given layout
    // params from a container.
    @NonNull
    public static ActivityDfsLoginListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDfsLoginListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityDfsLoginListBinding>inflate(inflater,
                R.layout.activity_dfs_login_list, null, false, component);
    }

    // Wraps a view that is already inflated; the view should be the root of
    // activity_dfs_login_list.
    public static ActivityDfsLoginListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDfsLoginListBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent component) {
        // The base bind looks up the binding by this layout id, and the cast narrows the result to
        // this type.
        return (ActivityDfsLoginListBinding) bind(component, view, R.layout.activity_dfs_login_list);
    }
}
