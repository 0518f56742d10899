/*
 * Declares the view references and bindable variables for the fragment_file_operation layout, plus
 * static factories that inflate that layout or bind an existing view. Each factory without a
 * component argument forwards to the matching overload, passing DataBindingUtil's default
 * component. Those overloads call inflateInternal or bind with R.layout.fragment_file_operation. A
 * subclass fills the view fields through the constructor and must implement setViewmodel and
 * setClick, while getViewmodel and getClick return the protected fields mViewmodel and mClick.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalvotec.systemtrailcamera.fragment.FileOperationFragment;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.FileOperationViewModel;

public abstract class FragmentFileOperationBinding extends ViewDataBinding {
  /**
   * Every view reference is final and non-null, and is assigned exactly once in the constructor.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivHd;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNotRemind;

  @NonNull
  public final TextView tvPicSelect;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoSelect;

  @Bindable
  protected FileOperationViewModel mViewmodel;

  /**
   * Click handler object exposed to the layout. It is set through setClick and may be null.
   */
  @Bindable
  protected FileOperationFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * views must arrive in this parameter order, because each argument is stored into the field of
   * the same name.
   */
  protected FragmentFileOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivClose, ImageView ivConfirm, ImageView ivDelete, ImageView ivDownload,
      ImageView ivHd, ImageView ivLabel, ImageView ivShare, LinearLayout llEdit,
      LinearLayout llOperation, LinearLayout llRemind, RelativeLayout llTitle, TextView tvCancel,
      TextView tvClose, TextView tvMsg, TextView tvNotRemind, TextView tvPicSelect, TextView tvTips,
      TextView tvTitle, TextView tvVideoSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivHd = ivHd;
    this.ivLabel = ivLabel;
    this.ivShare = ivShare;
    this.llEdit = llEdit;
    this.llOperation = llOperation;
    this.llRemind = llRemind;
    this.llTitle = llTitle;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvMsg = tvMsg;
    this.tvNotRemind = tvNotRemind;
    this.tvPicSelect = tvPicSelect;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvVideoSelect = tvVideoSelect;
  }

  /**
   * Left abstract so the concrete binding decides how storing the view model marks bindings dirty.
   */
  public abstract void setViewmodel(@Nullable FileOperationViewModel viewmodel);

  @Nullable
  public FileOperationViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable FileOperationFragment.ProxyClick click);

  @Nullable
  public FileOperationFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentFileOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, following
    // LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_file_operation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFileOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component arrives as Object and is passed through unchanged to inflateInternal with this
    // layout id.
    return ViewDataBinding.<FragmentFileOperationBinding>inflateInternal(inflater, R.layout.fragment_file_operation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_file_operation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFileOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result is a detached view hierarchy.
    return ViewDataBinding.<FragmentFileOperationBinding>inflateInternal(inflater, R.layout.fragment_file_operation, null, false, component);
  }

  public static FragmentFileOperationBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from fragment_file_operation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFileOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can create or return the binding for this view, then
    // casts the result to this type.
    return (FragmentFileOperationBinding)bind(component, view, R.layout.fragment_file_operation);
  }
}
