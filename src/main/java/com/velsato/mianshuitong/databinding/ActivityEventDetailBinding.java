/*
 * Exposes typed references to the views of activity_event_detail and offers static factories that
 * inflate or bind that layout. The views include a content WebView, title and date TextViews, an
 * image, three related-content list widgets, bottom menu buttons, a FloatingActionButton and an
 * included title bar. Unlike the plain view holders, this binding also carries one bindable
 * variable, an Event. That Event is held in mEvent, which only the subclass's setEvent writes, and
 * getEvent reads it back. A subclass constructor fills all the final view fields once from the
 * inflated hierarchy, and the static methods delegate to DataBindingUtil with this layout's id.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velsato.mianshuitong.R;
import com.velsato.mianshuitong.data.model.event.Event;
import com.velsato.mianshuitong.ui.widget.RelatedCastListView;
import com.velsato.mianshuitong.ui.widget.RelatedEventListView;
import com.velsato.mianshuitong.ui.widget.RelatedProductListView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ActivityEventDetailBinding extends ViewDataBinding {

    // Binding of the included title bar, registered as a contained child in the constructor.
    @NonNull
    public final ViewTitleBarBinding titleBar;
    // A LinearLayout holding the reportEvent and copyClipboard buttons.
    @NonNull
    public final LinearLayout bottomMenu;
    // A platform WebView, not the library web view used by the login layout.
    @NonNull
    public final WebView contentWebView;
    @NonNull
    public final Button copyClipboard;
    // Typed only as View, so callers get no widget-specific methods on it.
    @NonNull
    public final View divider;
    @NonNull
    public final TextView eventDate;
    @NonNull
    public final TextView eventTitle;
    @NonNull
    public final FloatingActionButton goOriginalWebPage;
    @NonNull
    public final ImageView ivImage;
    // The three Related*ListView widgets are custom views from the app's ui.widget package.
    @NonNull
    public final RelatedCastListView relatedCastView;
    // A LinearLayout exposed under the name relatedContents.
    @NonNull
    public final LinearLayout relatedContents;
    @NonNull
    public final RelatedEventListView relatedEventView;
    @NonNull
    public final RelatedProductListView relatedProductListView;
    @NonNull
    public final Button reportEvent;
    @NonNull
    public final LinearLayout tags;

    // The subclass casts each entry of its bindings array to match this parameter order. Adding or
    // reordering views here means changing those casts as well.
    protected ActivityEventDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout bottomMenu, WebView contentWebView, Button copyClipboard, View divider,
                                         TextView eventDate, TextView eventTitle, FloatingActionButton goOriginalWebPage,
                                         ImageView ivImage, RelatedCastListView relatedCastView, LinearLayout relatedContents,
                                         RelatedEventListView relatedEventView, RelatedProductListView relatedProductListView,
                                         Button reportEvent, LinearLayout tags, ViewTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenu = bottomMenu;
        this.contentWebView = contentWebView;
        this.copyClipboard = copyClipboard;
        this.divider = divider;
        this.eventDate = eventDate;
        this.eventTitle = eventTitle;
        this.goOriginalWebPage = goOriginalWebPage;
        this.ivImage = ivImage;
        this.relatedCastView = relatedCastView;
        this.relatedContents = relatedContents;
        this.relatedEventView = relatedEventView;
        this.relatedProductListView = relatedProductListView;
        this.reportEvent = reportEvent;
        this.tags = tags;
        this.titleBar = titleBar;
        // Makes the title bar binding a child of this one, so its rebind requests and pending
        // state go through this binding.
        setContainedBinding(this.titleBar);
    }
    // Implemented in ActivityEventDetailBindingImpl. setVariable with BR.event routes here.
    public abstract void setEvent(@Nullable Event event);
    // Returns whatever setEvent stored last, and null until an Event has been set.
    @Nullable
    public Event getEvent() { return mEvent; }


    // Uses the default DataBindingComponent, with the caller's parent and attach choice.
    @NonNull
    public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable DataBindingComponent component) {
        // Passes activity_event_detail so that DataBindingUtil creates the matching concrete
        // binding.
        return DataBindingUtil.<ActivityEventDetailBinding>inflate(inflater,  R.layout.activity_event_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent component) {
        // With a null parent and false, the root view stays detached and gets no container layout
        // params.
        return DataBindingUtil.<ActivityEventDetailBinding>inflate(inflater, R.layout.activity_event_detail, null, false, component);
    }

    // Binds an already inflated root of this layout, using the default component.
    public static ActivityEventDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEventDetailBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent component) {
        // Narrows the base result to this binding type.
        return (ActivityEventDetailBinding) bind(component, view, R.layout.activity_event_detail);
    }

    // Marked @Bindable, and protected so the subclass can assign it. getEvent returns it directly.
    @Bindable
    protected Event mEvent;

}
