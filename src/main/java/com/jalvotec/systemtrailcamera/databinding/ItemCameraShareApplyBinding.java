/*
 * Gives typed access to the item_camera_share_apply layout's views and to the Apply item shown in
 * them. The inflate and bind overloads pass layout creation to ViewDataBinding and fall back to
 * the default binding component when none is given. The constructor only stores the views that the
 * subclass hands it. The subclass also implements setItem, which schedules the views to be
 * refreshed from mItem.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareApplyListResp.Apply;

public abstract class ItemCameraShareApplyBinding extends ViewDataBinding {
  /**
   * iv, tv, tvApprove and tvRefuse are located by id only and get no values from the item. tv1,
   * tvCameraName and tvMessage are written by the subclass's bindings.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Last item passed to setItem. It is null until set, and it is the source of every bound text
   * and visibility in the subclass.
   */
  @Bindable
  protected Apply mItem;

  protected ItemCameraShareApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tv, TextView tv1, TextView tvApprove, TextView tvCameraName,
      TextView tvMessage, TextView tvRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvApprove = tvApprove;
    this.tvCameraName = tvCameraName;
    this.tvMessage = tvMessage;
    this.tvRefuse = tvRefuse;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind, so the views update on
   * the next binding pass.
   */
  public abstract void setItem(@Nullable Apply Item);

  @Nullable
  public Apply getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCameraShareApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only provides layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ItemCameraShareApplyBinding>inflateInternal(inflater, R.layout.item_camera_share_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraShareApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated detached and without container layout parameters.
    return ViewDataBinding.<ItemCameraShareApplyBinding>inflateInternal(inflater, R.layout.item_camera_share_apply, null, false, component);
  }

  public static ItemCameraShareApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraShareApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_camera_share_apply.
    return (ItemCameraShareApplyBinding)bind(component, view, R.layout.item_camera_share_apply);
  }
}
