/*
 * Typed handle for fragment_purchase_plan that, besides its six views, carries three layout
 * variables: a string, a ProxyClick handler and a DataPlanSubViewModel. Callers set these through
 * abstract setters that the concrete subclass must supply. The getters only return the stored
 * fields, so each reads null until something has been stored. Every inflate and bind overload ends
 * in ViewDataBinding with this layout id and adds DataBindingUtil's default component when none is
 * given.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.PurchasePlanFragment;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanSubViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import java.lang.String;

/**
 * Binding for R.layout.fragment_purchase_plan: banner, indicator, tab row, package tab, agree box and terms link,
 * with the s, click and viewmodel variables.
 */
public abstract class FragmentPurchasePlanBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPlanTerm;

  @Bindable
  protected String mS;

  /**
   * Written by the subclass's setClick and returned by getClick; it is null until then.
   */
  @Bindable
  protected PurchasePlanFragment.ProxyClick mClick;

  /**
   * Returned by getViewmodel; it is null until setViewmodel has stored one.
   */
  @Bindable
  protected DataPlanSubViewModel mViewmodel;

  /**
   * The six views with ids come in already cast. Banner and RectangleIndicator are from the
   * com.youth.banner library, not the Android framework.
   */
  protected FragmentPurchasePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      CheckBox checkbox,
      RectangleIndicator indicator,
      LinearLayout llTab,
      TextView tvPackage,
      TextView tvPlanTerm) {
    // _localFieldCount is passed straight to ViewDataBinding for its observed-field bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.checkbox = checkbox;
    this.indicator = indicator;
    this.llTab = llTab;
    this.tvPackage = tvPackage;
    this.tvPlanTerm = tvPlanTerm;
  }

  /**
   * Abstract: storing the value and any rebind are left to the concrete subclass.
   */
  public abstract void setS(@Nullable String s);

  @Nullable
  public String getS() {
    // Returns the last value stored, or null if no setter has run.
    return mS;
  }

  /**
   * Accepts null, which leaves the layout without a click handler.
   */
  public abstract void setClick(@Nullable PurchasePlanFragment.ProxyClick click);

  @Nullable
  public PurchasePlanFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Accepts null; getViewmodel then returns null as well.
   */
  public abstract void setViewmodel(@Nullable DataPlanSubViewModel viewmodel);

  @Nullable
  public DataPlanSubViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPurchasePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the inflater decides whether the view is added to root.
    return ViewDataBinding.<FragmentPurchasePlanBinding>inflateInternal(inflater, R.layout.fragment_purchase_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is not attached and has no container layout params.
    return ViewDataBinding.<FragmentPurchasePlanBinding>inflateInternal(inflater, R.layout.fragment_purchase_plan, null, false, component);
  }

  public static FragmentPurchasePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a fragment_purchase_plan layout.
    return (FragmentPurchasePlanBinding)bind(component, view, R.layout.fragment_purchase_plan);
  }
}
