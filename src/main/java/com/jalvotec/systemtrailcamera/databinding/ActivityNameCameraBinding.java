/*
 * Declares typed handles for the views of the camera-naming layout and the static factories that
 * create them. Every inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_name_camera. The library then builds the generated
 * implementation, which calls the protected constructor with the views it found. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for R.layout.activity_name_camera: one field for each view of that layout that has an id.
 */
public abstract class ActivityNameCameraBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addCameraConfirm;

  @NonNull
  public final android.widget.EditText addCameraNickname;

  @NonNull
  public final android.widget.ImageView cleanName;

  @NonNull
  public final android.widget.TextView tvNum;


  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view fields are
   * final and set only here, so they always refer to the views of the single tree this binding was
   * made for.
   */
  protected ActivityNameCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addCameraConfirm,
      android.widget.EditText addCameraNickname,
      android.widget.ImageView cleanName,
      android.widget.TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCameraConfirm = addCameraConfirm;
    this.addCameraNickname = addCameraNickname;
    this.cleanName = cleanName;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityNameCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityNameCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNameCameraBinding>inflateInternal(inflater, R.layout.activity_name_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNameCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityNameCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityNameCameraBinding>inflateInternal(inflater, R.layout.activity_name_camera, null, false, component);
  }

  @NonNull
  public static ActivityNameCameraBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_name_camera layout, such as one set by
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ActivityNameCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the general bind returns a ViewDataBinding chosen by the layout
    // id.
    return (ActivityNameCameraBinding)bind(component, view, R.layout.activity_name_camera);
  }
}
