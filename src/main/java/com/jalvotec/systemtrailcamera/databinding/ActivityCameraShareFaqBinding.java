/*
 * Abstract data-binding holder for activity_camera_share_faq. It exposes no view fields and one
 * bindable variable, a CameraShareFaqActivity.ProxyClick. The static inflate and bind overloads
 * pass the layout id to ViewDataBinding, which returns the subclass implementing setClick. Callers
 * set the handler after inflating so the subclass can route the layout's clicks to it.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareFaqActivity;

public abstract class ActivityCameraShareFaqBinding extends ViewDataBinding {
  /**
   * getClick reads this field. The subclass's setClick is expected to write it and request a
   * rebind.
   */
  @Bindable
  protected CameraShareFaqActivity.ProxyClick mClick;

  /**
   * No view references are kept, so the constructor only passes the root and the observable-field
   * count to ViewDataBinding.
   */
  protected ActivityCameraShareFaqBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable CameraShareFaqActivity.ProxyClick click);

  @Nullable
  public CameraShareFaqActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityCameraShareFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareFaqBinding>inflateInternal(inflater, R.layout.activity_camera_share_faq, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityCameraShareFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareFaqBinding>inflateInternal(inflater, R.layout.activity_camera_share_faq, null, false, component);
  }

  /**
   * Wraps an already inflated activity_camera_share_faq root instead of creating new views. Other
   * layouts fail the cast in the two-argument overload.
   */
  public static ActivityCameraShareFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareFaqBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCameraShareFaqBinding)bind(component, view, R.layout.activity_camera_share_faq);
  }
}
