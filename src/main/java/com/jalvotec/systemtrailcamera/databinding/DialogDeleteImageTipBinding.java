/*
 * Maps four views of dialog_delete_image_tip to public fields: a close ImageView and cancel,
 * confirm and time TextViews. Static inflate overloads build the tree from that layout, while bind
 * wraps a tree already inflated from it. All of them call into ViewDataBinding with
 * R.layout.dialog_delete_image_tip, and those without a component argument add
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogDeleteImageTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  /**
   * A concrete subclass passes the views in; each is kept in a final field, so it cannot be
   * swapped after construction.
   */
  protected DialogDeleteImageTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCancel, TextView tvConfirm, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogDeleteImageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteImageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteImageTipBinding>inflateInternal(inflater, R.layout.dialog_delete_image_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteImageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteImageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, returning a detached root.
    return ViewDataBinding.<DialogDeleteImageTipBinding>inflateInternal(inflater, R.layout.dialog_delete_image_tip, null, false, component);
  }

  public static DialogDeleteImageTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteImageTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from dialog_delete_image_tip; the result is cast to this
    // type.
    return (DialogDeleteImageTipBinding)bind(component, view, R.layout.dialog_delete_image_tip);
  }
}
