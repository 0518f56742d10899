/*
 * Gives typed final fields for the views of activity_ap_network_setting: five ImageViews, four
 * LinearLayout rows, a CustomTitleBar and five TextViews. The protected constructor stores them
 * once, from the views that ActivityApNetworkSettingBindingImpl finds in the inflated tree. Static
 * inflate overloads build that tree from R.layout.activity_ap_network_setting, and bind overloads
 * reuse one already inflated; the short overloads pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityApNetworkSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCelluarNext;

  @NonNull
  public final ImageView ivEthernetNext;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWifiNext;

  @NonNull
  public final ImageView ivWifiStatus;

  @NonNull
  public final LinearLayout llCellStatus;

  @NonNull
  public final LinearLayout llCelluar;

  @NonNull
  public final LinearLayout llEthernet;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvCellName;

  @NonNull
  public final TextView tvCelluarDisconnect;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiStatus;

  /**
   * Fields are set from the arguments of matching names; because the ImageView, LinearLayout and
   * TextView groups each have several members, a subclass must keep the exact order or views will
   * land in the wrong fields without a compile error.
   */
  protected ActivityApNetworkSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCelluarNext, ImageView ivEthernetNext, ImageView ivStatus,
      ImageView ivWifiNext, ImageView ivWifiStatus, LinearLayout llCellStatus,
      LinearLayout llCelluar, LinearLayout llEthernet, LinearLayout llWifi,
      CustomTitleBar titleBar, TextView tvCellName, TextView tvCelluarDisconnect, TextView tvStatus,
      TextView tvWifiName, TextView tvWifiStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCelluarNext = ivCelluarNext;
    this.ivEthernetNext = ivEthernetNext;
    this.ivStatus = ivStatus;
    this.ivWifiNext = ivWifiNext;
    this.ivWifiStatus = ivWifiStatus;
    this.llCellStatus = llCellStatus;
    this.llCelluar = llCelluar;
    this.llEthernet = llEthernet;
    this.llWifi = llWifi;
    this.titleBar = titleBar;
    this.tvCellName = tvCellName;
    this.tvCelluarDisconnect = tvCelluarDisconnect;
    this.tvStatus = tvStatus;
    this.tvWifiName = tvWifiName;
    this.tvWifiStatus = tvWifiStatus;
  }

  /**
   * With attachToRoot true the views join root at once; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityApNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The id R.layout.activity_ap_network_setting tells inflateInternal which layout to inflate
    // and which binding to construct.
    return ViewDataBinding.<ActivityApNetworkSettingBinding>inflateInternal(inflater, R.layout.activity_ap_network_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApNetworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the binding's root is not yet in any view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApNetworkSettingBinding>inflateInternal(inflater, R.layout.activity_ap_network_setting, null, false, component);
  }

  @NonNull
  public static ActivityApNetworkSettingBinding bind(@NonNull View view) {
    // Use on a view tree inflated elsewhere; no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApNetworkSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an activity_ap_network_setting tree.
    return (ActivityApNetworkSettingBinding)bind(component, view, R.layout.activity_ap_network_setting);
  }
}
