/*
 * Exposes the six views of item_camera_share_receive_invite that are kept as public fields: an
 * image, the approve and refuse TextViews, and the TextViews for the camera name, the message and
 * tv1. It also keeps the CameraShareInviteResp item they display. A subclass constructor supplies
 * the views and implements setItem to store the item and trigger the rebind; getItem just returns
 * the field. The inflate overloads create the layout through inflateInternal, and the bind
 * overloads wrap an existing root. The short overloads use DataBindingUtil.getDefaultComponent().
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
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareInviteResp;

public abstract class ItemCameraShareReceiveInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv1;

  /**
   * Receives no data from the item; it is exposed only so callers can use the view directly.
   */
  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvMessage;

  /**
   * Like tvApprove, this view is not written by the bindings.
   */
  @NonNull
  public final TextView tvRefuse;

  @Bindable
  protected CameraShareInviteResp mItem;

  /**
   * The subclass passes views in this exact parameter order from fixed slots of its bindings
   * array, so the order and the slots must change together.
   */
  protected ItemCameraShareReceiveInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, TextView tv1, TextView tvApprove, TextView tvCameraName,
      TextView tvMessage, TextView tvRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv1 = tv1;
    this.tvApprove = tvApprove;
    this.tvCameraName = tvCameraName;
    this.tvMessage = tvMessage;
    this.tvRefuse = tvRefuse;
  }

  public abstract void setItem(@Nullable CameraShareInviteResp item);

  @Nullable
  public CameraShareInviteResp getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCameraShareReceiveInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareReceiveInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the row stays detached.
    return ViewDataBinding.<ItemCameraShareReceiveInviteBinding>inflateInternal(inflater, R.layout.item_camera_share_receive_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraShareReceiveInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareReceiveInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraShareReceiveInviteBinding>inflateInternal(inflater, R.layout.item_camera_share_receive_invite, null, false, component);
  }

  public static ItemCameraShareReceiveInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraShareReceiveInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only when the view is the root of item_camera_share_receive_invite.
    return (ItemCameraShareReceiveInviteBinding)bind(component, view, R.layout.item_camera_share_receive_invite);
  }
}
