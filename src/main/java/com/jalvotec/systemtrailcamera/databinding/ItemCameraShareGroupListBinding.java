/*
 * Typed handle for a shared-camera row that holds one Device variable and no views with ids, so
 * the protected constructor takes only the base arguments. Callers inflate or bind a row and then
 * call setBean. ItemCameraShareGroupListBindingImpl writes the point name into the row's private
 * text view on the next binding pass. Every static factory ends in ViewDataBinding with this
 * layout id.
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
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.Device;

/**
 * Binding for R.layout.item_camera_share_group_list: shows the shared camera's name.
 */
public abstract class ItemCameraShareGroupListBinding extends ViewDataBinding {
  /**
   * Null until setBean runs; a null bean leaves the row's text null.
   */
  @Bindable
  protected Device mBean;

  /**
   * No view parameters: the layout's only text view stays private to the Impl.
   */
  protected ItemCameraShareGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the Impl this stores the bean, sets dirty bit 0 and requests a rebind.
   */
  public abstract void setBean(@Nullable Device bean);

  @Nullable
  public Device getBean() {
    // Returns the last bean set, or null before the first setBean.
    return mBean;
  }

  @NonNull
  public static ItemCameraShareGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the inflater decides whether the row is added to root.
    return ViewDataBinding.<ItemCameraShareGroupListBinding>inflateInternal(inflater, R.layout.item_camera_share_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraShareGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row root is not attached and has no container layout params.
    return ViewDataBinding.<ItemCameraShareGroupListBinding>inflateInternal(inflater, R.layout.item_camera_share_group_list, null, false, component);
  }

  public static ItemCameraShareGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraShareGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_camera_share_group_list layout.
    return (ItemCameraShareGroupListBinding)bind(component, view, R.layout.item_camera_share_group_list);
  }
}
