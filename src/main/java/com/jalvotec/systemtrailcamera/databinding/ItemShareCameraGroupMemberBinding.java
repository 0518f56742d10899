/*
 * Base binding for R.layout.item_share_camera_group_member, exposing the ivMore button and holding
 * one CameraShareGroupMember as a variable. The subclass implements setItem and writes mItem, and
 * getItem reads it back. The static inflate methods build the layout with inflateInternal, and
 * bind wraps an existing root view; the default-component overloads only forward.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroupMember;

/**
 * Binding for R.layout.item_share_camera_group_member: the visitor's e-mail and the more button.
 */
public abstract class ItemShareCameraGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  /**
   * Written only by the subclass's setItem. It is null until the first call.
   */
  @Bindable
  protected CameraShareGroupMember mItem;

  protected ItemShareCameraGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
  }

  /**
   * The concrete version stores the member and requests a rebind. The e-mail text changes only
   * when the later rebind pass runs, not when this method returns.
   */
  public abstract void setItem(@Nullable CameraShareGroupMember item);

  @Nullable
  public CameraShareGroupMember getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShareCameraGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareCameraGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemShareCameraGroupMemberBinding>inflateInternal(inflater, R.layout.item_share_camera_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareCameraGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareCameraGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach getRoot() to a container itself.
    return ViewDataBinding.<ItemShareCameraGroupMemberBinding>inflateInternal(inflater, R.layout.item_share_camera_group_member, null, false, component);
  }

  public static ItemShareCameraGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareCameraGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_share_camera_group_member layout for the cast to hold.
    return (ItemShareCameraGroupMemberBinding)bind(component, view, R.layout.item_share_camera_group_member);
  }
}
