/*
 * Gives typed access to the notice list layout: a RecyclerView and the included title bar's own
 * binding. Static factories either inflate R.layout.activity_notice_list or attach to a view
 * already inflated from it. Each overload without a DataBindingComponent passes DataBindingUtil's
 * default one, so all paths end in DataBindingUtil.inflate or ViewDataBinding.bind.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsato.mianshuitong.R;

public abstract class ActivityNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView noticeRecyclerView;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  protected ActivityNoticeListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView noticeRecyclerView, ViewTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeRecyclerView = noticeRecyclerView;
    this.titleBar = titleBar;
    // Registers the title bar as a child binding; the subclass observes it as local field 0 and
    // runs its bindings in each of its own passes.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return DataBindingUtil.<ActivityNoticeListBinding>inflate(inflater, R.layout.activity_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // place it.
    return DataBindingUtil.<ActivityNoticeListBinding>inflate(inflater, R.layout.activity_notice_list, null, false, component);
  }

  public static ActivityNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNoticeListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up the binding for view under the notice list layout id and casts it to this type.
    return (ActivityNoticeListBinding)bind(component, view, R.layout.activity_notice_list);
  }
}
