/*
 * Holds the four views of the dialog_hd_photo_pay_success layout, one image and three text views,
 * as public final fields. An instance comes from inflating the layout, with or without a parent,
 * or from binding a view already inflated from it. The non-deprecated overloads differ from their
 * deprecated partners only by passing DataBindingUtil.getDefaultComponent() as the component.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogHdPhotoPaySuccessBinding extends ViewDataBinding {
  public final ImageView ivClose;

  public final TextView tvConfirm;

  public final TextView tvPicCount;

  public final TextView tvVideoCount;

  protected DialogHdPhotoPaySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvConfirm, TextView tvPicCount,
      TextView tvVideoCount) {
    // Fields are set only after the superclass has received the component, the root and the local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvPicCount = tvPicCount;
    this.tvVideoCount = tvVideoCount;
  }

  public static DialogHdPhotoPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdPhotoPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The overload that takes root and attachToRoot, along with its default-component caller, ends
    // here, with the layout id fixed to dialog_hd_photo_pay_success.
    return ViewDataBinding.<DialogHdPhotoPaySuccessBinding>inflateInternal(inflater, R.layout.dialog_hd_photo_pay_success, root, attachToRoot, component);
  }

  public static DialogHdPhotoPaySuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdPhotoPaySuccessBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and an attachToRoot of false mean the returned binding's root view has no
    // parent yet.
    return ViewDataBinding.<DialogHdPhotoPaySuccessBinding>inflateInternal(inflater, R.layout.dialog_hd_photo_pay_success, null, false, component);
  }

  public static DialogHdPhotoPaySuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdPhotoPaySuccessBinding bind(View view, Object component) {
    return (DialogHdPhotoPaySuccessBinding)bind(component, view, R.layout.dialog_hd_photo_pay_success);
  }
}
