/*
 * Gives typed access to the product detail layout: the brand, name and usd text views, a product
 * image, four AdvancedWebView instances, and three included layouts exposed as their own bindings
 * (titleBar, dfsView, replyLayout). It also holds the bindable ProductDetail variable that the
 * subclass turns into the brand and name texts. Static factories either inflate
 * R.layout.activity_product_detail or bind to a view inflated from it. The overloads without a
 * DataBindingComponent pass DataBindingUtil's default one.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsato.mianshuitong.R;
import com.velsato.mianshuitong.data.model.product.ProductDetail;

import im.delight.android.webview.AdvancedWebView;

public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView brand;

  @NonNull
  public final ViewProductPriceCompareBinding dfsView;

  @NonNull
  public final AdvancedWebView hdcInvisibleWebView;

  @NonNull
  public final AdvancedWebView lotteInvisibleWebView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ViewProductReplyBinding replyLayout;

  @NonNull
  public final AdvancedWebView shillaInvisibleWebView;

  @NonNull
  public final AdvancedWebView ssgInvisibleWebView;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView usd;

  /**
   * Written through setProduct, which the subclass implements to set the product flag and schedule
   * a rebind. Null is allowed, and executeBindings then skips the getters.
   */
  @Bindable
  protected ProductDetail mProduct;

  protected ActivityProductDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView brand, ViewProductPriceCompareBinding dfsView,
      AdvancedWebView hdcInvisibleWebView, AdvancedWebView lotteInvisibleWebView, TextView name,
      ImageView productImage, ViewProductReplyBinding replyLayout,
      AdvancedWebView shillaInvisibleWebView, AdvancedWebView ssgInvisibleWebView,
      ViewTitleBarBinding titleBar, TextView usd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brand = brand;
    this.dfsView = dfsView;
    // Each included binding is registered right after its field is set. The subclass treats
    // dfsView, replyLayout and titleBar, in that order, as local fields 0, 1 and 2.
    setContainedBinding(this.dfsView);
    this.hdcInvisibleWebView = hdcInvisibleWebView;
    this.lotteInvisibleWebView = lotteInvisibleWebView;
    this.name = name;
    this.productImage = productImage;
    this.replyLayout = replyLayout;
    setContainedBinding(this.replyLayout);
    this.shillaInvisibleWebView = shillaInvisibleWebView;
    this.ssgInvisibleWebView = ssgInvisibleWebView;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.usd = usd;
  }

  /**
   * Implementations store the value and request a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setProduct(@Nullable ProductDetail product);

  @Nullable
  public ProductDetail getProduct() {
    // Returns the last value passed to setProduct, or null before the first call.
    return mProduct;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the view is added to root or root only lends layout parameters.
    return DataBindingUtil.<ActivityProductDetailBinding>inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent; the caller attaches the returned root view.
    return DataBindingUtil.<ActivityProductDetailBinding>inflate(inflater, R.layout.activity_product_detail, null, false, component);
  }

  public static ActivityProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the binding found for view under the product detail layout id.
    return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
  }
}
