/*
 * Base binding for the my-apply screen. It exposes the RecyclerView rv and declares no variables.
 * Each static inflate or bind overload resolves to R.layout.activity_camera_share_my_apply, and
 * those without a component argument use DataBindingUtil's default component.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

/**
 * A subclass locates rv in the inflated layout and passes it to this constructor.
 */
public abstract class ActivityCameraShareMyApplyBinding extends ViewDataBinding {
  /**
   * rv is the screen's list; its adapter and contents are supplied outside this binding.
   */
  @NonNull
  public final RecyclerView rv;

  protected ActivityCameraShareMyApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * root and attachToRoot are passed to the inflater unchanged; with attachToRoot false, root only
   * lends layout parameters.
   */
  @NonNull
  public static ActivityCameraShareMyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCameraShareMyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareMyApplyBinding>inflateInternal(inflater, R.layout.activity_camera_share_my_apply, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static ActivityCameraShareMyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 兼容
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCameraShareMyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareMyApplyBinding>inflateInternal(inflater, R.layout.activity_camera_share_my_apply, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating again.
   */
  public static ActivityCameraShareMyApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 兼容
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCameraShareMyApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for rv to be found.
    return (ActivityCameraShareMyApplyBinding)bind(component, view, R.layout.activity_camera_share_my_apply);
  }
}
