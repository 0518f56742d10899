package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for activity_add_camera_one, which exposes two buttons.
 */
public abstract class ActivityAddCameraOneBinding extends ViewDataBinding {
  @NonNull
  public final Button addCameraNext;

  @NonNull
  public final Button addCameraNext2;

  /**
   * The Impl passes slot 2 as addCameraNext and slot 1 as addCameraNext2, which differs from field
   * order.
   */
  protected ActivityAddCameraOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCameraNext, Button addCameraNext2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCameraNext = addCameraNext;
    this.addCameraNext2 = addCameraNext2;
  }

  /**
   * Inflates with the default binding component; attachToRoot follows the LayoutInflater meaning.
   */
  @NonNull
  public static ActivityAddCameraOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_camera_one, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddCameraOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCameraOneBinding>inflateInternal(inflater, R.layout.activity_add_camera_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCameraOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_camera_one, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddCameraOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCameraOneBinding>inflateInternal(inflater, R.layout.activity_add_camera_one, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_add_camera_one, or binding fails.
   */
  public static ActivityAddCameraOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddCameraOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddCameraOneBinding)bind(component, view, R.layout.activity_add_camera_one);
  }
}
