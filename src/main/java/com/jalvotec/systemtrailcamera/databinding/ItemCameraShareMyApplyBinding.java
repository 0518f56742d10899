/*
 * Typed handle for one row in the list of the user's own share applications, carrying one bindable
 * QueryNotiByTypeBean. The inflate overloads build the view tree from
 * R.layout.item_camera_share_my_apply, either under a given parent or detached. The bind overloads
 * wrap a view already inflated from that layout, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean;

/**
 * Binding for R.layout.item_camera_share_my_apply: camera name, time and text of one of my applications.
 */
public abstract class ItemCameraShareMyApplyBinding extends ViewDataBinding {
  /**
   * Null until setItem is called; the subclass reads it on each rebind and getItem returns it
   * unchanged.
   */
  @Bindable
  protected QueryNotiByTypeBean mItem;

  protected ItemCameraShareMyApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable QueryNotiByTypeBean item);

  @Nullable
  public QueryNotiByTypeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCameraShareMyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareMyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root, and the returned value is still this
    // row's binding, not the parent.
    return ViewDataBinding.<ItemCameraShareMyApplyBinding>inflateInternal(inflater, R.layout.item_camera_share_my_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraShareMyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraShareMyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraShareMyApplyBinding>inflateInternal(inflater, R.layout.item_camera_share_my_apply, null, false, component);
  }

  public static ItemCameraShareMyApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraShareMyApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_camera_share_my_apply, since the layout id chooses which
    // binding is built before the cast.
    return (ItemCameraShareMyApplyBinding)bind(component, view, R.layout.item_camera_share_my_apply);
  }
}
