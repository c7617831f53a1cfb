/*
 * Abstract binding for the cast-detail screen: it exposes each view of that layout as a typed
 * final field, holds the Cast shown there and declares setCast for a subclass to implement.
 * Instances come from the static inflate and bind methods, which go through DataBindingUtil with
 * the activity_cast_detail layout id; the overloads without a component use the default component.
 * The reply area is a nested ViewProductReplyBinding linked as a contained binding. Besides plain
 * widgets, the layout holds three related-item list views, for casts, events and products, and a
 * WebView for the content.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;
import com.velsato.mianshuitong.data.model.cast.Cast;
import com.velsato.mianshuitong.ui.widget.RelatedCastListView;
import com.velsato.mianshuitong.ui.widget.RelatedEventListView;
import com.velsato.mianshuitong.ui.widget.RelatedProductListView;

public abstract class ActivityCastDetailBinding extends ViewDataBinding {
    /**
     * Read through getCast; this class never assigns it, so it stays null unless a subclass stores
     * a value.
     */
    @Bindable
    protected Cast mCast;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final WebView contentWebView;
    @NonNull
    public final ImageButton copyClipboard;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
    @NonNull
    public final ImageButton favorite;
    @NonNull
    public final TextView favoriteCount;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final RelatedCastListView relatedCastListView;
    @NonNull
    public final LinearLayout relatedContents;
    @NonNull
    public final RelatedEventListView relatedEventListView;
    @NonNull
    public final RelatedProductListView relatedProductListView;
    /**
     * An included layout, exposed as its own binding rather than as a plain view.
     */
    @NonNull
    public final ViewProductReplyBinding replyLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final View toolbarDivider;

    /**
     * The concrete subclass passes in each view already looked up; this constructor only stores
     * them and links the reply binding.
     */
    protected ActivityCastDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton back, WebView contentWebView, ImageButton copyClipboard, View divider, View divider2, ImageButton favorite, TextView favoriteCount, ImageView imageView, ImageView ivImage, RelatedCastListView relatedCastListView, LinearLayout relatedContents, RelatedEventListView relatedEventListView, RelatedProductListView relatedProductListView, ViewProductReplyBinding replyLayout, TextView title, LinearLayout toolbar, View toolbarDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.contentWebView = contentWebView;
        this.copyClipboard = copyClipboard;
        this.divider = divider;
        this.divider2 = divider2;
        this.favorite = favorite;
        this.favoriteCount = favoriteCount;
        this.imageView = imageView;
        this.ivImage = ivImage;
        this.relatedCastListView = relatedCastListView;
        this.relatedContents = relatedContents;
        this.relatedEventListView = relatedEventListView;
        this.relatedProductListView = relatedProductListView;
        this.replyLayout = replyLayout;
        // Links the nested reply binding to this one, so a rebind request from it is routed
        // through this parent.
        setContainedBinding(this.replyLayout);
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
    }

    @Nullable
    public Cast getCast() {
        return this.mCast;
    }

    /**
     * Abstract: storing the value and any view update are left to the subclass.
     */
    public abstract void setCast(@Nullable Cast cast);

    @NonNull
    public static ActivityCastDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCastDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityCastDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cast_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCastDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCastDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attach set to false gives a root that is not placed in any container.
        return (ActivityCastDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cast_detail, null, false, component);
    }

    public static ActivityCastDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCastDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from activity_cast_detail, since the binding is found by that layout
        // id.
        return (ActivityCastDetailBinding) bind(component, view, R.layout.activity_cast_detail);
    }
}
