/*
 * Declares the typed view holder for the item_camera_own layout. It holds a set of buttons,
 * containers and text views, plus three bindable variables: a CameraBean item, a String S and an
 * Integer integral. Callers get an instance from the static inflate or bind methods, which pass
 * the layout id to the data binding library and return the concrete subclass. That subclass passes
 * the views to the constructor and implements the three setters. The getters here only return what
 * was last set, and every view is a public final field that code holding the binding can use
 * directly.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CameraTipView;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;

public abstract class ItemCameraOwnBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is assigned once in the constructor from the inflated
   * hierarchy and never changes afterwards.
   */
  @NonNull
  public final Button btnSetupCamera;

  @NonNull
  public final LinearLayout cameraGetPicure;

  @NonNull
  public final LinearLayout cameraLive;

  @NonNull
  public final LinearLayout cameraMap;

  @NonNull
  public final LinearLayout cameraMore;

  @NonNull
  public final LinearLayout cameraShare;

  /**
   * An app-specific view class, held the same way as the platform views.
   */
  @NonNull
  public final CameraTipView cameraTipView;

  @NonNull
  public final ImageView ivClose;

  /**
   * ll and rlFirst are typed RelativeLayout, unlike the LinearLayout containers beside them, so
   * casts in callers must use that type.
   */
  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout llAddCameraTip;

  @NonNull
  public final LinearLayout llCameraName;

  @NonNull
  public final LinearLayout llInfo1;

  @NonNull
  public final LinearLayout llInfo2;

  @NonNull
  public final LinearLayout llSetUp;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final TextView tvAddCameraTip;

  @NonNull
  public final TextView tvBuyMore;

  @NonNull
  public final TextView tvContactCustomer;

  @NonNull
  public final TextView tvDataPlanName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvValidDate;

  /**
   * CameraBean last given to setItem, or null until then.
   */
  @Bindable
  protected CameraBean mItem;

  /**
   * String last given to setS, or null until set.
   */
  @Bindable
  protected String mS;

  /**
   * Boxed, so it stays null until setIntegral is called, and unboxing it without a check would
   * throw NullPointerException.
   */
  @Bindable
  protected Integer mIntegral;

  /**
   * Views must be passed in exactly this order. Many parameters share the type LinearLayout or
   * TextView, so a swapped argument would still compile but put the wrong view in the field.
   */
  protected ItemCameraOwnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetupCamera, LinearLayout cameraGetPicure, LinearLayout cameraLive,
      LinearLayout cameraMap, LinearLayout cameraMore, LinearLayout cameraShare,
      CameraTipView cameraTipView, ImageView ivClose, RelativeLayout ll,
      LinearLayout llAddCameraTip, LinearLayout llCameraName, LinearLayout llInfo1,
      LinearLayout llInfo2, LinearLayout llSetUp, RelativeLayout rlFirst, TextView tvAddCameraTip,
      TextView tvBuyMore, TextView tvContactCustomer, TextView tvDataPlanName, TextView tvDelete,
      TextView tvShareNum, TextView tvValidDate) {
    // _localFieldCount is handed to the base class before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetupCamera = btnSetupCamera;
    this.cameraGetPicure = cameraGetPicure;
    this.cameraLive = cameraLive;
    this.cameraMap = cameraMap;
    this.cameraMore = cameraMore;
    this.cameraShare = cameraShare;
    this.cameraTipView = cameraTipView;
    this.ivClose = ivClose;
    this.ll = ll;
    this.llAddCameraTip = llAddCameraTip;
    this.llCameraName = llCameraName;
    this.llInfo1 = llInfo1;
    this.llInfo2 = llInfo2;
    this.llSetUp = llSetUp;
    this.rlFirst = rlFirst;
    this.tvAddCameraTip = tvAddCameraTip;
    this.tvBuyMore = tvBuyMore;
    this.tvContactCustomer = tvContactCustomer;
    this.tvDataPlanName = tvDataPlanName;
    this.tvDelete = tvDelete;
    this.tvShareNum = tvShareNum;
    this.tvValidDate = tvValidDate;
  }

  /**
   * Implemented by the subclass, which decides how a new CameraBean reaches the views; null is
   * accepted.
   */
  public abstract void setItem(@Nullable CameraBean item);

  @Nullable
  public CameraBean getItem() {
    return mItem;
  }

  /**
   * Abstract like the other setters; getS returns whatever value is stored in mS.
   */
  public abstract void setS(@Nullable String S);

  @Nullable
  public String getS() {
    return mS;
  }

  /**
   * A null Integer is accepted, as the annotation shows.
   */
  public abstract void setIntegral(@Nullable Integer Integral);

  @Nullable
  public Integer getIntegral() {
    return mIntegral;
  }

  /**
   * Uses the default component. root and attachToRoot behave as they do for LayoutInflater, with
   * root supplying layout params.
   */
  @NonNull
  public static ItemCameraOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemCameraOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_camera_own and returns the binding the library creates for that layout.
    return ViewDataBinding.<ItemCameraOwnBinding>inflateInternal(inflater, R.layout.item_camera_own, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root lacks layout params until it is added
   * to a container.
   */
  @NonNull
  public static ItemCameraOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemCameraOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraOwnBinding>inflateInternal(inflater, R.layout.item_camera_own, null, false, component);
  }

  /**
   * view must be the root of an item_camera_own layout, since the overload below casts the
   * library's result to this type.
   */
  @NonNull
  public static ItemCameraOwnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemCameraOwnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCameraOwnBinding)bind(component, view, R.layout.item_camera_own);
  }
}
