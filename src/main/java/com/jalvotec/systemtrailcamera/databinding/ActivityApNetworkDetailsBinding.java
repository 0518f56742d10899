/*
 * Holds the views of the activity_ap_network_details layout as typed final fields: three
 * ShadowedLinearLayout sections, a CustomTitleBar and ten TextViews. Views are obtained either by
 * inflating R.layout.activity_ap_network_details through ViewDataBinding.inflateInternal or by
 * binding an existing tree through ViewDataBinding.bind. The overloads that take no component fill
 * in DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overloads holding
 * the real calls. ActivityApNetworkDetailsBindingImpl supplies every field through the protected
 * constructor.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

import ezy.ui.background.ShadowedLinearLayout;

public abstract class ActivityApNetworkDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShadowedLinearLayout sll4g;

  @NonNull
  public final ShadowedLinearLayout sllConnect;

  @NonNull
  public final ShadowedLinearLayout sllServer;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvApn;

  @NonNull
  public final TextView tvConnectType;

  @NonNull
  public final TextView tvDnsServer;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvSubMask;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameters follow the fields' alphabetical order, not their place in the layout; since ten of
   * them are TextViews, a caller passing two in the wrong order still compiles and binds the wrong
   * views.
   */
  protected ActivityApNetworkDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowedLinearLayout sll4g, ShadowedLinearLayout sllConnect,
      ShadowedLinearLayout sllServer, CustomTitleBar titleBar, TextView tvApn,
      TextView tvConnectType, TextView tvDnsServer, TextView tvGateway, TextView tvIpAddress,
      TextView tvPassword, TextView tvPrimary, TextView tvSecondary, TextView tvSubMask,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sll4g = sll4g;
    this.sllConnect = sllConnect;
    this.sllServer = sllServer;
    this.titleBar = titleBar;
    this.tvApn = tvApn;
    this.tvConnectType = tvConnectType;
    this.tvDnsServer = tvDnsServer;
    this.tvGateway = tvGateway;
    this.tvIpAddress = tvIpAddress;
    this.tvPassword = tvPassword;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.tvSubMask = tvSubMask;
    this.tvUsername = tvUsername;
  }

  /**
   * attachToRoot true adds the new views to root at once; false uses root, which may be null, only
   * for layout parameters.
   */
  @NonNull
  public static ActivityApNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout named by this id and returns the binding built for it,
    // typed here as ActivityApNetworkDetailsBinding.
    return ViewDataBinding.<ActivityApNetworkDetailsBinding>inflateInternal(inflater, R.layout.activity_ap_network_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; its root view is not added to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApNetworkDetailsBinding>inflateInternal(inflater, R.layout.activity_ap_network_details, null, false, component);
  }

  @NonNull
  public static ActivityApNetworkDetailsBinding bind(@NonNull View view) {
    // Wraps views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityApNetworkDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an activity_ap_network_details tree.
    return (ActivityApNetworkDetailsBinding)bind(component, view, R.layout.activity_ap_network_details);
  }
}
