/*
 * Exposes the refill button of the item_camera_share_other layout and holds the
 * QueryNotiByTypeBean item that a subclass pushes into that layout's views. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view that
 * is already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Callers store the item through the abstract setItem; getItem only returns the stored field and
 * never reads the views.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean;

public abstract class ItemCameraShareOtherBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor from the view found by id, and final afterwards, so
   * callers can attach listeners to it directly.
   */
  @NonNull
  public final Button btnRefill;

  @Bindable
  protected QueryNotiByTypeBean mItem;

  protected ItemCameraShareOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRefill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefill = btnRefill;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind, so the views update
   * later, not during this call.
   */
  public abstract void setItem(@Nullable QueryNotiByTypeBean item);

  @Nullable
  public QueryNotiByTypeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCameraShareOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraShareOtherBinding>inflateInternal(inflater, R.layout.item_camera_share_other, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraShareOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the row's root has no container layout params
    // until someone adds it.
    return ViewDataBinding.<ItemCameraShareOtherBinding>inflateInternal(inflater, R.layout.item_camera_share_other, null, false, component);
  }

  public static ItemCameraShareOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraShareOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_camera_share_other.
    return (ItemCameraShareOtherBinding)bind(component, view, R.layout.item_camera_share_other);
  }
}
