/*
 * Wraps four views of the dialog_picture_feedback layout, one EditText and three TextViews, in a
 * binding object. Callers inflate the layout through a static inflate overload or bind an existing
 * view. The overloads without a component argument forward DataBindingUtil's default component to
 * deprecated overloads, which call into ViewDataBinding with this layout's id.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogPictureFeedbackBinding extends ViewDataBinding {
  public final EditText et;

  public final TextView tv;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  protected DialogPictureFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText et, TextView tv, TextView tvCancel, TextView tvConfirm) {
    // After the base constructor runs, the four references are stored as passed. The fields are
    // final, so pointing at different views requires a new binding object.
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.tv = tv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public static DialogPictureFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPictureFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPictureFeedbackBinding>inflateInternal(inflater, R.layout.dialog_picture_feedback, root, attachToRoot, component);
  }

  public static DialogPictureFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPictureFeedbackBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and a false attach give a detached root view whose root layout attributes are
    // not applied.
    return ViewDataBinding.<DialogPictureFeedbackBinding>inflateInternal(inflater, R.layout.dialog_picture_feedback, null, false, component);
  }

  public static DialogPictureFeedbackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPictureFeedbackBinding bind(View view, Object component) {
    return (DialogPictureFeedbackBinding)bind(component, view, R.layout.dialog_picture_feedback);
  }
}
