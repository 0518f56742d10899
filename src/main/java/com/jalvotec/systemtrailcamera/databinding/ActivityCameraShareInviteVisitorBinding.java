/*
 * Entry points for the visitor-invite layout. Each static inflate or bind call resolves to
 * R.layout.activity_camera_share_invite_visitor, and those without a component argument use
 * DataBindingUtil's default component. The binding exposes no named views and no variables, so
 * callers reach the layout only through getRoot().
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityCameraShareInviteVisitorBinding extends ViewDataBinding {
  /**
   * No view fields are passed up, only the count of observable slots, which the implementation
   * sets to 0.
   */
  protected ActivityCameraShareInviteVisitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root and attachToRoot go straight to the inflater; with attachToRoot false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityCameraShareInviteVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCameraShareInviteVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareInviteVisitorBinding>inflateInternal(inflater, R.layout.activity_camera_share_invite_visitor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCameraShareInviteVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 兼容
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCameraShareInviteVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareInviteVisitorBinding>inflateInternal(inflater, R.layout.activity_camera_share_invite_visitor, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than creating a new one.
   */
  public static ActivityCameraShareInviteVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 兼容
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCameraShareInviteVisitorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view given should be the root of this layout.
    return (ActivityCameraShareInviteVisitorBinding)bind(component, view, R.layout.activity_camera_share_invite_visitor);
  }
}
