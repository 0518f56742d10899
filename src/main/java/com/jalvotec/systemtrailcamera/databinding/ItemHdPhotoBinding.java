/*
 * Typed handle for one photo or video tile, exposing its five views (iv, ivImg, select, time,
 * tvVideoTag) to callers along with two bindable variables, bean and isEdit. The inflate overloads
 * create item_hd_photo detached or under a parent, and bind wraps an existing item_hd_photo view,
 * each defaulting to DataBindingUtil.getDefaultComponent(). The subclass owns the dirty bits and
 * decides which variables reach the views.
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
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;

/**
 * Binding for item_hd_photo, with two variables: bean and isEdit.
 */
public abstract class ItemHdPhotoBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and stay the same for the life of the
   * binding.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvVideoTag;

  /**
   * The subclass's setBean writes this and schedules a rebind; getBean returns it as is, possibly
   * null.
   */
  @Bindable
  protected UserDeviceImage mBean;

  /**
   * Kept as a boxed Boolean, so null is a possible value different from false.
   */
  @Bindable
  protected Boolean mIsEdit;

  /**
   * Each view argument is stored in the public field of the same name.
   */
  protected ItemHdPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivImg, ImageView select, TextView time, TextView tvVideoTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivImg = ivImg;
    this.select = select;
    this.time = time;
    this.tvVideoTag = tvVideoTag;
  }

  public abstract void setBean(@Nullable UserDeviceImage bean);

  @Nullable
  public UserDeviceImage getBean() {
    return mBean;
  }

  /**
   * Stores the value without rebinding in the subclass, so changing it does not refresh the views
   * by itself.
   */
  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  @NonNull
  public static ItemHdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the returned root has no parent, and the
    // caller must add it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemHdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_hd_photo and optionally attaches it to root.
    return ViewDataBinding.<ItemHdPhotoBinding>inflateInternal(inflater, R.layout.item_hd_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemHdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHdPhotoBinding>inflateInternal(inflater, R.layout.item_hd_photo, null, false, component);
  }

  @NonNull
  public static ItemHdPhotoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_hd_photo, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemHdPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_hd_photo or the cast fails.
    return (ItemHdPhotoBinding)bind(component, view, R.layout.item_hd_photo);
  }
}
