/*
 * Gives typed access to the item_camera_share_apply_group layout, whose root LinearLayout is ll,
 * and to two bindable values: a DeviceGroupVOS bean and a string s. The inflate and bind overloads
 * pass layout creation to ViewDataBinding, using the default binding component when none is given.
 * The subclass supplies the views through the constructor and implements both setters.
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

public abstract class ItemCameraShareApplyGroupBinding extends ViewDataBinding {
  /**
   * The layout root. The subclass toggles whether it is clickable based on the group's count.
   */
  @NonNull
  public final LinearLayout ll;

  /**
   * Its visibility is switched by the subclass, opposite to the selection icon.
   */
  @NonNull
  public final TextView tvInvite;

  /**
   * Last group passed to setBean. It drives every bound text, icon and visibility in the subclass.
   */
  @Bindable
  protected com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS mBean;

  /**
   * Holds the last value passed to setS. The subclass's executeBindings writes no view from it.
   */
  @Bindable
  protected String mS;

  protected ItemCameraShareApplyGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll, TextView tvInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tvInvite = tvInvite;
  }

  public abstract void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS Bean);

  @Nullable
  public com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS getBean() {
    return mBean;
  }

  public abstract void setS(@Nullable String S);

  @Nullable
  public String getS() {
    return mS;
  }

  @NonNull
  public static ItemCameraShareApplyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareApplyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to the parent or only takes its layout
    // parameters.
    return ViewDataBinding.<ItemCameraShareApplyGroupBinding>inflateInternal(inflater, R.layout.item_camera_share_apply_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraShareApplyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareApplyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it is not attached and has no container layout
    // parameters.
    return ViewDataBinding.<ItemCameraShareApplyGroupBinding>inflateInternal(inflater, R.layout.item_camera_share_apply_group, null, false, component);
  }

  public static ItemCameraShareApplyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraShareApplyGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_camera_share_apply_group.
    return (ItemCameraShareApplyGroupBinding)bind(component, view, R.layout.item_camera_share_apply_group);
  }
}
