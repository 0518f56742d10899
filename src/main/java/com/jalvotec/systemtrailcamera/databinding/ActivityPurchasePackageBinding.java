/*
 * Declares the view fields of the purchase-package layout and its two variables, an
 * HDPackageViewModel and a PurchasePackageActivity.ProxyClick. The variables live in protected
 * @Bindable fields that the getters return. The setters are abstract and implemented by the
 * generated subclass, whose setViewmodel marks bindings dirty. Factories inflate or bind
 * R.layout.activity_purchase_package, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.PurchasePackageActivity;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.HDPackageViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Binding for R.layout.activity_purchase_package: the agree tick follows viewmodel.isAgree, the buy button shows
 * selectPlanPriceText; agree, terms and buy go to ProxyClick.
 */
public abstract class ActivityPurchasePackageBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final TextView tvHdphotoCount;

  @NonNull
  public final TextView tvHdvideoCount;

  @NonNull
  public final TextView tvLivestreamCount;

  @NonNull
  public final TextView tvPlanTerm;

  /**
   * Stays null until setViewmodel is called. Until then, the implementation shows the unchecked
   * icon and null price text.
   */
  @Bindable
  protected HDPackageViewModel mViewmodel;

  /**
   * The implementation's click callbacks read this field at click time. While it is null, the
   * three clicks do nothing.
   */
  @Bindable
  protected PurchasePackageActivity.ProxyClick mClick;

  /**
   * Only views with an id in the layout are passed in. The tick image and the price text have no
   * public field and are held by the subclass.
   */
  protected ActivityPurchasePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      RectangleIndicator indicator,
      TextView tvHdphotoCount,
      TextView tvHdvideoCount,
      TextView tvLivestreamCount,
      TextView tvPlanTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicator = indicator;
    this.tvHdphotoCount = tvHdphotoCount;
    this.tvHdvideoCount = tvHdvideoCount;
    this.tvLivestreamCount = tvLivestreamCount;
    this.tvPlanTerm = tvPlanTerm;
  }

  /**
   * Must be called with a non-null view model for the tick and the price text to show real values.
   * Each call schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable HDPackageViewModel viewmodel);

  @Nullable
  public HDPackageViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The implementation only stores the handler. It needs no rebind because the callbacks read it
   * when a click happens.
   */
  public abstract void setClick(@Nullable PurchasePackageActivity.ProxyClick click);

  @Nullable
  public PurchasePackageActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPurchasePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchasePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchasePackageBinding>inflateInternal(inflater, R.layout.activity_purchase_package, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchasePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchasePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach. The caller places the returned root view.
    return ViewDataBinding.<ActivityPurchasePackageBinding>inflateInternal(inflater, R.layout.activity_purchase_package, null, false, component);
  }

  public static ActivityPurchasePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchasePackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding found for this layout id is cast to this type. view must be the root of
    // that layout.
    return (ActivityPurchasePackageBinding)bind(component, view, R.layout.activity_purchase_package);
  }
}
