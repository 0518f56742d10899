/*
 * Declares the binding for the item_camera_share row layout: public final references to its views,
 * three bindable variables (item, s and integral) whose setters are left abstract, and static
 * inflate and bind factories. Callers get an instance from a factory and then set variables, and
 * the concrete subclass turns those variables into view state when pending bindings run. The view
 * fields are filled once in the constructor and never reassigned.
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
import com.jalvotec.systemtrailcamera.customview.CameraTipView;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;

public abstract class ItemCameraShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraHomeTime;

  @NonNull
  public final ImageView cameraMore;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final ImageView cameraPicture;

  @NonNull
  public final TextView cameraPictureNumber;

  @NonNull
  public final ImageView cameraShare;

  @NonNull
  public final TextView cameraStauts;

  @NonNull
  public final CameraTipView cameraTipView;

  @NonNull
  public final ImageView ivCameraType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseOnlineTip;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final LinearLayout llOnlineTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContactCustomer;

  @NonNull
  public final TextView tvFreeContent;

  @NonNull
  public final TextView tvShareNum;

  /**
   * Camera record shown by the row. It is written only through the subclass's setItem and read
   * back by getItem and during binding.
   */
  @Bindable
  protected CameraBean mItem;

  /**
   * Holds the value passed to setS. getS returns it as last stored, or null before any set.
   */
  @Bindable
  protected String mS;

  /**
   * Boxed number that the subclass unboxes and passes to the item's status lookups. Null is
   * allowed and is read as 0 during binding.
   */
  @Bindable
  protected Integer mIntegral;

  /**
   * Receives views already looked up from the inflated hierarchy, in this fixed parameter order. A
   * subclass that passes them in a different order would put the wrong view behind a field of the
   * same type.
   */
  protected ItemCameraShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cameraHomeTime, ImageView cameraMore, TextView cameraName, ImageView cameraPicture,
      TextView cameraPictureNumber, ImageView cameraShare, TextView cameraStauts,
      CameraTipView cameraTipView, ImageView ivCameraType, ImageView ivClose,
      ImageView ivCloseOnlineTip, ImageView ivNew, LinearLayout llOnlineTip, TextView tvCancel,
      TextView tvConfirm, TextView tvContactCustomer, TextView tvFreeContent, TextView tvShareNum) {
    // _localFieldCount is the number of observable fields the binding watches. The subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraHomeTime = cameraHomeTime;
    this.cameraMore = cameraMore;
    this.cameraName = cameraName;
    this.cameraPicture = cameraPicture;
    this.cameraPictureNumber = cameraPictureNumber;
    this.cameraShare = cameraShare;
    this.cameraStauts = cameraStauts;
    this.cameraTipView = cameraTipView;
    this.ivCameraType = ivCameraType;
    this.ivClose = ivClose;
    this.ivCloseOnlineTip = ivCloseOnlineTip;
    this.ivNew = ivNew;
    this.llOnlineTip = llOnlineTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContactCustomer = tvContactCustomer;
    this.tvFreeContent = tvFreeContent;
    this.tvShareNum = tvShareNum;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable CameraBean item);

  @Nullable
  public CameraBean getItem() {
    return mItem;
  }

  public abstract void setS(@Nullable String s);

  @Nullable
  public String getS() {
    return mS;
  }

  public abstract void setIntegral(@Nullable Integer integral);

  @Nullable
  public Integer getIntegral() {
    return mIntegral;
  }

  /**
   * Resolves the default binding component and delegates to the four-argument overload, so both
   * paths inflate the same layout.
   */
  @NonNull
  public static ItemCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_camera_share and returns its binding typed as this
    // class. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemCameraShareBinding>inflateInternal(inflater, R.layout.item_camera_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere and the caller has
   * to add it.
   */
  @NonNull
  public static ItemCameraShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraShareBinding>inflateInternal(inflater, R.layout.item_camera_share, null, false, component);
  }

  /**
   * Binds an existing view from item_camera_share through the default component instead of
   * inflating a new one.
   */
  public static ItemCameraShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base lookup for this layout id to this type.
    return (ItemCameraShareBinding)bind(component, view, R.layout.item_camera_share);
  }
}
