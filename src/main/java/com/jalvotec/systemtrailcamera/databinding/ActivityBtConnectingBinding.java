/*
 * Gives typed access to the views of the activity_bt_connecting layout through an abstract
 * ViewDataBinding with seven final view fields and static factories that either inflate the layout
 * or bind to an existing view. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin, which reaches
 * ViewDataBinding.inflateInternal or the inherited bind with the layout id.
 * ActivityBtConnectingBindingImpl supplies the views to the constructor, so every field is set
 * once and never changes. No bindable variable is declared, so there is no setter or getter.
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

public abstract class ActivityBtConnectingBinding extends ViewDataBinding {
  /**
   * Each field is final and filled only by the constructor, so it holds the same view for the
   * whole life of the binding.
   */
  @NonNull
  public final Button btnSetupLater;

  @NonNull
  public final ImageView ivConnectSuccess1;

  @NonNull
  public final ImageView ivConnectSuccess2;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RelativeLayout rlConnectAp;

  @NonNull
  public final TextView tvConnectingApDeviceTip;

  @NonNull
  public final TextView tvConnectingApDeviceTip2;

  protected ActivityBtConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetupLater, ImageView ivConnectSuccess1, ImageView ivConnectSuccess2,
      LottieAnimationView lottieAnimationView, RelativeLayout rlConnectAp,
      TextView tvConnectingApDeviceTip, TextView tvConnectingApDeviceTip2) {
    // _localFieldCount sets how many observable slots ViewDataBinding reserves for listeners; the
    // Impl passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetupLater = btnSetupLater;
    this.ivConnectSuccess1 = ivConnectSuccess1;
    this.ivConnectSuccess2 = ivConnectSuccess2;
    this.lottieAnimationView = lottieAnimationView;
    this.rlConnectAp = rlConnectAp;
    this.tvConnectingApDeviceTip = tvConnectingApDeviceTip;
    this.tvConnectingApDeviceTip2 = tvConnectingApDeviceTip2;
  }

  @NonNull
  public static ActivityBtConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBtConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is returned
    // unattached.
    return ViewDataBinding.<ActivityBtConnectingBinding>inflateInternal(inflater, R.layout.activity_bt_connecting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBtConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBtConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the tree detached, with no parent layout params applied.
    return ViewDataBinding.<ActivityBtConnectingBinding>inflateInternal(inflater, R.layout.activity_bt_connecting, null, false, component);
  }

  public static ActivityBtConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBtConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding by layout id, so view must be the root of an
    // activity_bt_connecting tree for this cast to hold.
    return (ActivityBtConnectingBinding)bind(component, view, R.layout.activity_bt_connecting);
  }
}
