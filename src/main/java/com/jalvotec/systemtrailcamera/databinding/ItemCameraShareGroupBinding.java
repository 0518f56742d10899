/*
 * Typed handle for a share-group row. It exposes the two clickable views and holds one
 * DeviceGroupVOS variable that drives the row's text. A caller inflates or binds a row and then
 * calls setBean for each item. ItemCameraShareGroupBindingImpl turns that into text on the row's
 * views during its next binding pass. All static factories end in ViewDataBinding with this layout
 * id and take the default component from DataBindingUtil when none is given.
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
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS;

/**
 * Binding for R.layout.item_camera_share_group: shows bean.groupName and bean.count; invite and more are clicked through
 * the adapter.
 */
public abstract class ItemCameraShareGroupBinding extends ViewDataBinding {
  /**
   * Exposed so a listener can be attached; the binding itself gives it no text or listener.
   */
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvInvite;

  /**
   * Read by executeBindings in the Impl; a null bean leaves both texts null.
   */
  @Bindable
  protected DeviceGroupVOS mBean;

  /**
   * The Impl passes 0 for _localFieldCount, since the bean is not watched for field changes.
   */
  protected ItemCameraShareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore,
      TextView tvInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.tvInvite = tvInvite;
  }

  /**
   * In the Impl this stores the bean, sets dirty bit 0 and requests a rebind; the text changes
   * only on the next pass.
   */
  public abstract void setBean(@Nullable DeviceGroupVOS bean);

  @Nullable
  public DeviceGroupVOS getBean() {
    // Returns the last bean set, or null before the first setBean.
    return mBean;
  }

  @NonNull
  public static ItemCameraShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the inflater decides whether the row is added to root.
    return ViewDataBinding.<ItemCameraShareGroupBinding>inflateInternal(inflater, R.layout.item_camera_share_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row root is not attached and gets no container layout params.
    return ViewDataBinding.<ItemCameraShareGroupBinding>inflateInternal(inflater, R.layout.item_camera_share_group, null, false, component);
  }

  public static ItemCameraShareGroupBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraShareGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_camera_share_group layout.
    return (ItemCameraShareGroupBinding)bind(component, view, R.layout.item_camera_share_group);
  }
}
