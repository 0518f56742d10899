/*
 * Gives typed access to the activity_camera_cloud_file layout: eight final view fields, a bindable
 * CameraCloudFileViewModel held in mViewmodel, and static factories that inflate the layout or
 * bind to an existing view. A caller gets an instance from inflate or bind and then hands it a
 * model through setViewmodel, which ActivityCameraCloudFileBindingImpl implements by storing the
 * model and scheduling a rebind. getViewmodel only returns what was last stored. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on to their component-taking twins.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.camerafileview.CameraFileLayout;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraCloudFileViewModel;

import ezy.ui.background.ShadowedTextView;

public abstract class ActivityCameraCloudFileBinding extends ViewDataBinding {
  @NonNull
  public final CameraFileLayout cameraFileLayout;

  @NonNull
  public final FrameLayout flOperation;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ShadowedTextView tvSelect;

  @NonNull
  public final TextView tvSelectCount;

  @Bindable
  protected CameraCloudFileViewModel mViewmodel;

  protected ActivityCameraCloudFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraFileLayout cameraFileLayout, FrameLayout flOperation,
      LinearLayout linTop, RelativeLayout rlSelect, SmartRefreshLayout smartRefreshLayout,
      TextView tvDate, ShadowedTextView tvSelect, TextView tvSelectCount) {
    // The Impl passes 1 here, which reserves one observer slot for the model's timeText field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraFileLayout = cameraFileLayout;
    this.flOperation = flOperation;
    this.linTop = linTop;
    this.rlSelect = rlSelect;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDate = tvDate;
    this.tvSelect = tvSelect;
    this.tvSelectCount = tvSelectCount;
  }

  /**
   * Implementations store the model and request a rebind; a null model is accepted and leaves the
   * bound text null.
   */
  public abstract void setViewmodel(@Nullable CameraCloudFileViewModel viewmodel);

  @Nullable
  public CameraCloudFileViewModel getViewmodel() {
    // Null until setViewmodel has been called.
    return mViewmodel;
  }

  @NonNull
  public static ActivityCameraCloudFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraCloudFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_camera_cloud_file and returns the binding mapped
    // to that layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCameraCloudFileBinding>inflateInternal(inflater, R.layout.activity_camera_cloud_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraCloudFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraCloudFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout params.
    return ViewDataBinding.<ActivityCameraCloudFileBinding>inflateInternal(inflater, R.layout.activity_camera_cloud_file, null, false, component);
  }

  public static ActivityCameraCloudFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraCloudFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_camera_cloud_file tree, since the inherited bind
    // picks the binding class by that layout id.
    return (ActivityCameraCloudFileBinding)bind(component, view, R.layout.activity_camera_cloud_file);
  }
}
