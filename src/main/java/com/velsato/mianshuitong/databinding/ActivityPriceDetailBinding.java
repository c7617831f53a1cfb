/*
 * Gives typed access to the eight views of the price detail layout: benefits, close, dfsShopName,
 * discountRecyclerView, finalPriceDollar, finalPriceWon, goWebPage and productName. The class
 * declares no bindable variable, so it holds only view references. Static factories either inflate
 * R.layout.activity_price_detail or bind to a view inflated from it. The overloads without a
 * DataBindingComponent pass DataBindingUtil's default one.
 */
package com.velsato.mianshuitong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsato.mianshuitong.R;

public abstract class ActivityPriceDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout benefits;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView dfsShopName;

  @NonNull
  public final RecyclerView discountRecyclerView;

  @NonNull
  public final TextView finalPriceDollar;

  @NonNull
  public final TextView finalPriceWon;

  @NonNull
  public final Button goWebPage;

  @NonNull
  public final TextView productName;

  /**
   * Parameters come in alphabetical order of the view names, not in layout order. The subclass
   * fills each one from its own slot, for example finalPriceDollar from slot 7 before
   * finalPriceWon from slot 6.
   */
  protected ActivityPriceDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout benefits, ImageButton close, TextView dfsShopName,
      RecyclerView discountRecyclerView, TextView finalPriceDollar, TextView finalPriceWon,
      Button goWebPage, TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefits = benefits;
    this.close = close;
    this.dfsShopName = dfsShopName;
    this.discountRecyclerView = discountRecyclerView;
    this.finalPriceDollar = finalPriceDollar;
    this.finalPriceWon = finalPriceWon;
    this.goWebPage = goWebPage;
    this.productName = productName;
  }

  @NonNull
  public static ActivityPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; with false, root only lends layout
    // parameters.
    return DataBindingUtil.<ActivityPriceDetailBinding>inflate(inflater, R.layout.activity_price_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and without attaching, so the caller places the returned root
    // view.
    return DataBindingUtil.<ActivityPriceDetailBinding>inflate(inflater, R.layout.activity_price_detail, null, false, component);
  }

  public static ActivityPriceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPriceDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the binding found for view under the price detail layout id; its fields then point at
    // that view's children.
    return (ActivityPriceDetailBinding)bind(component, view, R.layout.activity_price_detail);
  }
}
