/*
 * Typed handle on the item_ai_cloud_grid layout. It holds six views and two data variables: a
 * UserDeviceImage bean and a Boolean isEdit flag. Callers get an instance through inflate or bind
 * and then set the variables. The setters are abstract, so the subclass decides whether a change
 * schedules a view update, while the getters simply return the stored fields. Both variables stay
 * null until a setter runs.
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

public abstract class ItemAiCloudGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAiSr;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvVideoTag;

  /**
   * Read by the subclass during each rebind. When it is null, the image url, time text and both
   * static helpers receive null.
   */
  @Bindable
  protected UserDeviceImage mBean;

  /**
   * setIsEdit stores this value, but the subclass's rebind never reads it, so it is visible only
   * through getIsEdit.
   */
  @Bindable
  protected Boolean mIsEdit;

  /**
   * The views arrive already cast from the mapped array, in the order iv, ivAiSr, ivImg, select,
   * time, tvVideoTag. A subclass must pass them in exactly this order.
   */
  protected ItemAiCloudGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivAiSr, ImageView ivImg, ImageView select, TextView time,
      TextView tvVideoTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivAiSr = ivAiSr;
    this.ivImg = ivImg;
    this.select = select;
    this.time = time;
    this.tvVideoTag = tvVideoTag;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind.
   */
  public abstract void setBean(@Nullable UserDeviceImage bean);

  @Nullable
  public UserDeviceImage getBean() {
    return mBean;
  }

  /**
   * The implementation only stores the flag.
   */
  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  @NonNull
  public static ItemAiCloudGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiCloudGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent provides layout parameters. When attachToRoot is false, the caller adds the
    // inflated row to its container.
    return ViewDataBinding.<ItemAiCloudGridBinding>inflateInternal(inflater, R.layout.item_ai_cloud_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiCloudGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiCloudGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiCloudGridBinding>inflateInternal(inflater, R.layout.item_ai_cloud_grid, null, false, component);
  }

  public static ItemAiCloudGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiCloudGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from item_ai_cloud_grid and links it to a new binding of this
    // type.
    return (ItemAiCloudGridBinding)bind(component, view, R.layout.item_ai_cloud_grid);
  }
}
