/*
 * Holds a CameraShareBannerBean for the item_camera_share_polite layout, which exposes no views as
 * public fields. The inflate overloads create the layout through ViewDataBinding.inflateInternal.
 * The bind overloads attach to an existing root view. Versions without a component fall back to
 * DataBindingUtil.getDefaultComponent(). setBean is left to a subclass that writes the bean into
 * the views, while getBean only returns the stored field.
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
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareBannerBean;

public abstract class ItemCameraSharePoliteBinding extends ViewDataBinding {
  /**
   * Null until setBean runs, and returned unchanged by getBean.
   */
  @Bindable
  protected CameraShareBannerBean mBean;

  protected ItemCameraSharePoliteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view arguments follow, because no view of this layout is kept as a public field.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable CameraShareBannerBean bean);

  @Nullable
  public CameraShareBannerBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCameraSharePoliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or only measured against root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraSharePoliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraSharePoliteBinding>inflateInternal(inflater, R.layout.item_camera_share_polite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraSharePoliteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraSharePoliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is neither attached nor given container layout params.
    return ViewDataBinding.<ItemCameraSharePoliteBinding>inflateInternal(inflater, R.layout.item_camera_share_polite, null, false, component);
  }

  public static ItemCameraSharePoliteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraSharePoliteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_camera_share_polite for the cast to hold.
    return (ItemCameraSharePoliteBinding)bind(component, view, R.layout.item_camera_share_polite);
  }
}
