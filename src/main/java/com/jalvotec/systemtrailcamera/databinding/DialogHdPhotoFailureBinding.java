/*
 * Holds direct references to the close image and two text views of the dialog_hd_photo_failure
 * layout. Callers get an instance by inflating the layout or by binding a view already inflated
 * from it. Each public overload adds DataBindingUtil's default component and forwards to a
 * deprecated overload, which calls the ViewDataBinding base.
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

public abstract class DialogHdPhotoFailureBinding extends ViewDataBinding {
  public final ImageView ivClose;

  public final TextView tvConfirm;

  public final TextView tvMsg;

  protected DialogHdPhotoFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvConfirm, TextView tvMsg) {
    // The base constructor runs first. The three references are then stored as passed, with no
    // null checks, and are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  public static DialogHdPhotoFailureBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdPhotoFailureBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogHdPhotoFailureBinding>inflateInternal(inflater, R.layout.dialog_hd_photo_failure, root, attachToRoot, component);
  }

  public static DialogHdPhotoFailureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdPhotoFailureBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogHdPhotoFailureBinding>inflateInternal(inflater, R.layout.dialog_hd_photo_failure, null, false, component);
  }

  public static DialogHdPhotoFailureBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdPhotoFailureBinding bind(View view, Object component) {
    // The lookup uses this class's own layout id, and the cast only narrows the base return type.
    return (DialogHdPhotoFailureBinding)bind(component, view, R.layout.dialog_hd_photo_failure);
  }
}
