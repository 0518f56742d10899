/*
 * Exposes typed, final references to seven views of the activity_connecting_ap_device layout: a
 * confirm button, a signal icon and text, a Lottie animation, a RelativeLayout container and two
 * tip texts. It also provides the static entry points that inflate or bind the layout. It declares
 * no bindable variables, so after creation callers only read the views. Overloads without a
 * component pass DataBindingUtil's default component, and the component forms call into
 * ViewDataBinding with the layout id.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityConnectingApDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivWifiSignal;

  /**
   * Typed as LottieAnimationView so callers can start or stop the animation without casting.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RelativeLayout rlConnectAp;

  @NonNull
  public final TextView tvConnectingApDeviceTip;

  @NonNull
  public final TextView tvConnectingApDeviceTip2;

  @NonNull
  public final TextView tvWifiSingal;

  /**
   * The subclass supplies every view already cast to its type, and the superclass receives the
   * count of local fields it observes.
   */
  protected ActivityConnectingApDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView ivWifiSignal,
      LottieAnimationView lottieAnimationView, RelativeLayout rlConnectAp,
      TextView tvConnectingApDeviceTip, TextView tvConnectingApDeviceTip2, TextView tvWifiSingal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivWifiSignal = ivWifiSignal;
    this.lottieAnimationView = lottieAnimationView;
    this.rlConnectAp = rlConnectAp;
    this.tvConnectingApDeviceTip = tvConnectingApDeviceTip;
    this.tvConnectingApDeviceTip2 = tvConnectingApDeviceTip2;
    this.tvWifiSingal = tvWifiSingal;
  }

  /**
   * Delegates with the default component; with attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityConnectingApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectingApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectingApDeviceBinding>inflateInternal(inflater, R.layout.activity_connecting_ap_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityConnectingApDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so the tree is built detached.
   */
  @NonNull
  @Deprecated
  public static ActivityConnectingApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectingApDeviceBinding>inflateInternal(inflater, R.layout.activity_connecting_ap_device, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_connecting_ap_device instead of inflating
   * a new tree.
   */
  public static ActivityConnectingApDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectingApDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityConnectingApDeviceBinding)bind(component, view, R.layout.activity_connecting_ap_device);
  }
}
