/*
 * Typed handle on the item_ai_cloud_linear layout, covering the same bean and isEdit variables as
 * the grid item plus an llBottom container. Instances come from inflate, which builds a new tree
 * from R.layout.item_ai_cloud_linear, or from bind, which wraps an existing one. The abstract
 * setters leave update scheduling to the subclass, and the getters return the stored values, null
 * until they are set.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;

public abstract class ItemAiCloudLinearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAiSr;

  @NonNull
  public final ImageView ivImg;

  /**
   * Found by id rather than through an expression, so the code here never writes to it.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvVideoTag;

  /**
   * The subclass's rebind reads url, formatTime and aniName from this bean. A null bean results in
   * null values for all three.
   */
  @Bindable
  protected UserDeviceImage mBean;

  /**
   * Only getIsEdit reads this flag, because the subclass's rebind does not use it.
   */
  @Bindable
  protected Boolean mIsEdit;

  /**
   * The argument order must match the cast order in the subclass constructor: iv, ivAiSr, ivImg,
   * llBottom, select, time, tvVideoTag.
   */
  protected ItemAiCloudLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivAiSr, ImageView ivImg, LinearLayout llBottom, ImageView select,
      TextView time, TextView tvVideoTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivAiSr = ivAiSr;
    this.ivImg = ivImg;
    this.llBottom = llBottom;
    this.select = select;
    this.time = time;
    this.tvVideoTag = tvVideoTag;
  }

  /**
   * The implementation stores the bean, sets dirty bit 0x1, notifies property 1 and requests a
   * rebind.
   */
  public abstract void setBean(@Nullable UserDeviceImage bean);

  @Nullable
  public UserDeviceImage getBean() {
    return mBean;
  }

  /**
   * The implementation only records the value, so calling it does not refresh any view.
   */
  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  @NonNull
  public static ItemAiCloudLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiCloudLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it is used for layout parameters, and the view is attached to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ItemAiCloudLinearBinding>inflateInternal(inflater, R.layout.item_ai_cloud_linear, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiCloudLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiCloudLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree without a parent. The caller supplies layout parameters when it adds
    // the view.
    return ViewDataBinding.<ItemAiCloudLinearBinding>inflateInternal(inflater, R.layout.item_ai_cloud_linear, null, false, component);
  }

  public static ItemAiCloudLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiCloudLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must come from item_ai_cloud_linear for
    // this cast to hold.
    return (ItemAiCloudLinearBinding)bind(component, view, R.layout.item_ai_cloud_linear);
  }
}
