/*
 * Declares the binding for the item_camera_share_coupon layout: three public view fields, a
 * bindable CouponInfo held in mBean with an abstract setter, and static inflate and bind factories
 * that all resolve to the same layout. Callers get an instance from a factory and set the bean,
 * and the concrete subclass turns it into view state.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo;

public abstract class ItemCameraShareCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvAmz;

  @NonNull
  public final TextView tvCopy;

  /**
   * Coupon shown by the row. It is set only through the subclass's setBean and returned as stored
   * by getBean, which is null before any set.
   */
  @Bindable
  protected CouponInfo mBean;

  /**
   * Views arrive already looked up, in the order ll, tvAmz, tvCopy, and the subclass has to pass
   * them in that order.
   */
  protected ItemCameraShareCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll, TextView tvAmz, TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tvAmz = tvAmz;
    this.tvCopy = tvCopy;
  }

  /**
   * Implemented by the subclass, which also marks the bean dirty and schedules a rebind.
   */
  public abstract void setBean(@Nullable CouponInfo bean);

  @Nullable
  public CouponInfo getBean() {
    return mBean;
  }

  /**
   * Uses the default component and delegates to the overload that calls inflateInternal with the
   * coupon layout id.
   */
  @NonNull
  public static ItemCameraShareCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCameraShareCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters, and adding the returned root
    // view is left to the caller.
    return ViewDataBinding.<ItemCameraShareCouponBinding>inflateInternal(inflater, R.layout.item_camera_share_coupon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, and the result is not attached to any view group.
   */
  @NonNull
  public static ItemCameraShareCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCameraShareCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraShareCouponBinding>inflateInternal(inflater, R.layout.item_camera_share_coupon, null, false, component);
  }

  /**
   * Binds an already inflated coupon-layout view through the default component.
   */
  public static ItemCameraShareCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraShareCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCameraShareCouponBinding)bind(component, view, R.layout.item_camera_share_coupon);
  }
}
