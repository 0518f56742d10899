package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for activity_add_camera_two, which exposes a button and an image.
 */
public abstract class ActivityAddCameraTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button addCameraNext;

  @NonNull
  public final ImageView iv;

  /**
   * The Impl supplies slot 2 as the button and slot 1 as the image.
   */
  protected ActivityAddCameraTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCameraNext, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCameraNext = addCameraNext;
    this.iv = iv;
  }

  /**
   * Uses the default binding component; it behaves like the four-argument overload.
   */
  @NonNull
  public static ActivityAddCameraTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_camera_two, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddCameraTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCameraTwoBinding>inflateInternal(inflater, R.layout.activity_add_camera_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCameraTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_camera_two, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddCameraTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCameraTwoBinding>inflateInternal(inflater, R.layout.activity_add_camera_two, null, false, component);
  }

  /**
   * The view must come from activity_add_camera_two or the cast fails.
   */
  public static ActivityAddCameraTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddCameraTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddCameraTwoBinding)bind(component, view, R.layout.activity_add_camera_two);
  }
}
