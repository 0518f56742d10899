/*
 * Base binding for the invite-by-email screen, exposing its toggle and the view model it observes.
 * Every static inflate or bind entry point resolves to
 * R.layout.activity_camera_share_invite_email, and those without a component argument use
 * DataBindingUtil's default component. The subclass implements setViewmodel and keeps the views in
 * step with the model.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareInviteEmailViewModel;

public abstract class ActivityCameraShareInviteEmailBinding extends ViewDataBinding {
  /**
   * btnSwitch is the toggle that mirrors the view model's isGpsOpen field in both directions.
   */
  @NonNull
  public final ToggleButton btnSwitch;

  /**
   * mViewmodel is null until setViewmodel stores a model, and getViewmodel returns whatever was
   * stored last.
   */
  @Bindable
  protected CameraShareInviteEmailViewModel mViewmodel;

  protected ActivityCameraShareInviteEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton btnSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
  }

  /**
   * The implementation must store the model in mViewmodel and schedule a rebind so the views
   * re-read every field.
   */
  public abstract void setViewmodel(@Nullable CameraShareInviteEmailViewModel viewmodel);

  @Nullable
  public CameraShareInviteEmailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * root and attachToRoot pass straight to the inflater; with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityCameraShareInviteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCameraShareInviteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareInviteEmailBinding>inflateInternal(inflater, R.layout.activity_camera_share_invite_email, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityCameraShareInviteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 兼容
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCameraShareInviteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareInviteEmailBinding>inflateInternal(inflater, R.layout.activity_camera_share_invite_email, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityCameraShareInviteEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 兼容
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCameraShareInviteEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCameraShareInviteEmailBinding)bind(component, view, R.layout.activity_camera_share_invite_email);
  }
}
