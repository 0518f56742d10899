/*
 * Holds typed, non-null references to the views of the activity_ap_details layout: five
 * ImageViews, a CustomTitleBar and ten TextViews, each a final field set once by the protected
 * constructor. The inflate overloads create a fresh view tree from R.layout.activity_ap_details,
 * while the bind overloads wrap a tree that already exists. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin,
 * which does the work through ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * ActivityApDetailsBindingImpl calls the constructor with the views it pulls out of the inflated
 * tree.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityApDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImei;

  @NonNull
  public final ImageView ivMac;

  @NonNull
  public final ImageView ivMod;

  @NonNull
  public final ImageView ivSimId;

  @NonNull
  public final ImageView ivSoftwareVersion;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMod;

  @NonNull
  public final TextView tvNetworkMethod;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSimId;

  @NonNull
  public final TextView tvSoftwareVersion;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the views in parameter order with no checks, so a subclass must pass them in exactly
   * this order; the ten TextView parameters share a type, and swapping two of them would compile
   * but bind the wrong view.
   */
  protected ActivityApDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImei, ImageView ivMac, ImageView ivMod, ImageView ivSimId,
      ImageView ivSoftwareVersion, CustomTitleBar titleBar, TextView tvImei, TextView tvMac,
      TextView tvMod, TextView tvNetworkMethod, TextView tvPassword, TextView tvRole,
      TextView tvSimId, TextView tvSoftwareVersion, TextView tvSsid, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImei = ivImei;
    this.ivMac = ivMac;
    this.ivMod = ivMod;
    this.ivSimId = ivSimId;
    this.ivSoftwareVersion = ivSoftwareVersion;
    this.titleBar = titleBar;
    this.tvImei = tvImei;
    this.tvMac = tvMac;
    this.tvMod = tvMod;
    this.tvNetworkMethod = tvNetworkMethod;
    this.tvPassword = tvPassword;
    this.tvRole = tvRole;
    this.tvSimId = tvSimId;
    this.tvSoftwareVersion = tvSoftwareVersion;
    this.tvSsid = tvSsid;
    this.tvStatus = tvStatus;
  }

  /**
   * When attachToRoot is true the inflated views are added to root; when false, root only supplies
   * layout parameters, and a null root is allowed.
   */
  @NonNull
  public static ActivityApDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to return for
    // it.
    return ViewDataBinding.<ActivityApDetailsBinding>inflateInternal(inflater, R.layout.activity_ap_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is attached nowhere until the caller adds its root
    // view.
    return ViewDataBinding.<ActivityApDetailsBinding>inflateInternal(inflater, R.layout.activity_ap_details, null, false, component);
  }

  @NonNull
  public static ActivityApDetailsBinding bind(@NonNull View view) {
    // Creates no new views; view must already be the root of an inflated activity_ap_details tree,
    // for example one set by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_ap_details tree.
    return (ActivityApDetailsBinding)bind(component, view, R.layout.activity_ap_details);
  }
}
