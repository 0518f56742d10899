/*
 * Holds typed, final references to the views of the dialog_select_ai_cloud_filter layout: six
 * image views, five linear layouts and seven text views. Callers obtain an instance through the
 * static inflate methods, which inflate the layout, or the bind methods, which wrap a view
 * hierarchy that already exists. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource id. The overloads without a component
 * argument fill it with DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogSelectAiCloudFilterBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, and the constructor is the only place in this
   * class that assigns them.
   */
  @NonNull
  public final ImageView ivAdviseClean;

  @NonNull
  public final ImageView ivAiClean;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCleanAll;

  @NonNull
  public final ImageView ivTagClean;

  @NonNull
  public final ImageView ivTimeClean;

  @NonNull
  public final LinearLayout llAdvise;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llMyTags;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAdvise;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTime;

  /**
   * The first three arguments go unchanged to ViewDataBinding, and each view is stored in its
   * matching field, so the parameter list and the field list must stay in step when the layout
   * changes.
   */
  protected DialogSelectAiCloudFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdviseClean, ImageView ivAiClean, ImageView ivCamera, ImageView ivCleanAll,
      ImageView ivTagClean, ImageView ivTimeClean, LinearLayout llAdvise, LinearLayout llAi,
      LinearLayout llCamera, LinearLayout llMyTags, LinearLayout llTime, TextView tvAdvise,
      TextView tvAi, TextView tvCamera, TextView tvCancel, TextView tvConfirm, TextView tvTags,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdviseClean = ivAdviseClean;
    this.ivAiClean = ivAiClean;
    this.ivCamera = ivCamera;
    this.ivCleanAll = ivCleanAll;
    this.ivTagClean = ivTagClean;
    this.ivTimeClean = ivTimeClean;
    this.llAdvise = llAdvise;
    this.llAi = llAi;
    this.llCamera = llCamera;
    this.llMyTags = llMyTags;
    this.llTime = llTime;
    this.tvAdvise = tvAdvise;
    this.tvAi = tvAi;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTags = tvTags;
    this.tvTime = tvTime;
  }

  /**
   * Trace: inflate(inflater, parent, false) adds the default component and reaches inflateInternal
   * with R.layout.dialog_select_ai_cloud_filter. With attachToRoot false, the parent only supplies
   * layout parameters, and the new view is not added to it.
   */
  @NonNull
  public static DialogSelectAiCloudFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAiCloudFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls in this class name the same layout resource, so switching to
    // another layout means changing each of them and the bind call.
    return ViewDataBinding.<DialogSelectAiCloudFilterBinding>inflateInternal(inflater, R.layout.dialog_select_ai_cloud_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAiCloudFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: inflate(inflater) becomes inflateInternal(inflater,
    // R.layout.dialog_select_ai_cloud_filter, null, false, defaultComponent).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAiCloudFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectAiCloudFilterBinding>inflateInternal(inflater, R.layout.dialog_select_ai_cloud_filter, null, false, component);
  }

  /**
   * Wraps an existing hierarchy instead of inflating a new one. The view passed in should come
   * from this dialog's layout, because that layout's resource id is what the call passes on.
   */
  public static DialogSelectAiCloudFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAiCloudFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns a general ViewDataBinding, so the result is cast to this binding
    // type.
    return (DialogSelectAiCloudFilterBinding)bind(component, view, R.layout.dialog_select_ai_cloud_filter);
  }
}
