/*
 * Abstract data-binding holder for activity_camera_share_coupon. It exposes the layout's
 * RecyclerView and TabLayout as final fields and declares no bindable variables. The static
 * inflate and bind overloads pass the layout id to ViewDataBinding, which returns the concrete
 * subclass that supplies the two views. Callers then work with rv and tb directly, since nothing
 * in this layout is driven by data.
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

import com.google.android.material.tabs.TabLayout;
import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityCameraShareCouponBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tb;

  /**
   * The fields are final and set only here, so they keep pointing at the views found when the
   * binding was created.
   */
  protected ActivityCameraShareCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, TabLayout tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tb = tb;
  }

  /**
   * With attachToRoot true, the new layout is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCameraShareCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareCouponBinding>inflateInternal(inflater, R.layout.activity_camera_share_coupon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static ActivityCameraShareCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraShareCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraShareCouponBinding>inflateInternal(inflater, R.layout.activity_camera_share_coupon, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating. The view must be a root of
   * activity_camera_share_coupon, because the result is cast to this type.
   */
  public static ActivityCameraShareCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraShareCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCameraShareCouponBinding)bind(component, view, R.layout.activity_camera_share_coupon);
  }
}
