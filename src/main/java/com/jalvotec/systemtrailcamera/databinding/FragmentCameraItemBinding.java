/*
 * Declares the typed view fields and bindable variables for the fragment_camera_item layout, and
 * leaves the setters to a concrete subclass. The inflate and bind factories pass the layout id to
 * the data binding runtime, which creates the binding. The protected constructor receives the
 * views that were found and stores them. getItem, getS and getIntegral return the protected fields
 * as they stand, which are null until something assigns them.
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

/**
 * Every public view field is final and set once in the constructor, so the references stay fixed
 * for the life of the binding.
 */
public abstract class FragmentCameraItemBinding extends ViewDataBinding {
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
   * Protected so that subclass setters can assign them; all three may be null.
   */
  @Bindable
  protected CameraBean mItem;

  @Bindable
  protected String mS;

  @Bindable
  protected Integer mIntegral;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the views must arrive in the same
   * order as the parameters.
   */
  protected FragmentCameraItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cameraHomeTime, ImageView cameraMore, TextView cameraName, ImageView cameraPicture,
      TextView cameraPictureNumber, ImageView cameraShare, TextView cameraStauts,
      CameraTipView cameraTipView, ImageView ivCameraType, ImageView ivClose,
      ImageView ivCloseOnlineTip, ImageView ivNew, LinearLayout llOnlineTip, TextView tvCancel,
      TextView tvConfirm, TextView tvContactCustomer, TextView tvFreeContent, TextView tvShareNum) {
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
   * Implemented by the concrete binding, which decides whether setting the item triggers a rebind.
   */
  public abstract void setItem(@Nullable CameraBean item);

  @Nullable
  public CameraBean getItem() {
    return mItem;
  }

  public abstract void setS(@Nullable String S);

  @Nullable
  public String getS() {
    return mS;
  }

  public abstract void setIntegral(@Nullable Integer Integral);

  @Nullable
  public Integer getIntegral() {
    return mIntegral;
  }

  /**
   * Uses the default component registered with DataBindingUtil. When attachToRoot is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_camera_item with the given component and returns
    // the binding created for it.
    return ViewDataBinding.<FragmentCameraItemBinding>inflateInternal(inflater, R.layout.fragment_camera_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container until it is
    // attached.
    return ViewDataBinding.<FragmentCameraItemBinding>inflateInternal(inflater, R.layout.fragment_camera_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  @NonNull
  public static FragmentCameraItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build; the result is cast to this type.
    return (FragmentCameraItemBinding)bind(component, view, R.layout.fragment_camera_item);
  }
}
