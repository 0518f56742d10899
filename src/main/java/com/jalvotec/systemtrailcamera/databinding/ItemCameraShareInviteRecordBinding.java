/*
 * Declares the typed handle for one invitation-record list row: one bindable CameraShareInviteResp
 * plus static factories that either inflate R.layout.item_camera_share_invite_record or wrap a
 * view already inflated from it. Every overload without a component argument forwards to the
 * matching deprecated overload with DataBindingUtil.getDefaultComponent(), and that overload calls
 * into ViewDataBinding. The concrete subclass supplies setItem and the view updates, so callers
 * only set the item and let the scheduled rebind refresh the row.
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
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareInviteResp;

/**
 * Binding for R.layout.item_camera_share_invite_record: the invited e-mail, the camera, the time and the status
 * (through the inviteRecordStatus adapter).
 */
public abstract class ItemCameraShareInviteRecordBinding extends ViewDataBinding {
  /**
   * The subclass's setItem writes this and marks the views dirty; getItem returns the last value
   * as is, which may be null.
   */
  @Bindable
  protected CameraShareInviteResp mItem;

  /**
   * _localFieldCount is how many observable fields the subclass listens to; the invite-record
   * subclass passes 0.
   */
  protected ItemCameraShareInviteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CameraShareInviteResp item);

  @Nullable
  public CameraShareInviteResp getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCameraShareInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraShareInviteRecordBinding>inflateInternal(inflater, R.layout.item_camera_share_invite_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraShareInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent and the
    // caller must add it to one.
    return ViewDataBinding.<ItemCameraShareInviteRecordBinding>inflateInternal(inflater, R.layout.item_camera_share_invite_record, null, false, component);
  }

  public static ItemCameraShareInviteRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraShareInviteRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCameraShareInviteRecordBinding)bind(component, view, R.layout.item_camera_share_invite_record);
  }
}
