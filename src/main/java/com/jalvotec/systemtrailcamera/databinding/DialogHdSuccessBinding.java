/*
 * Exposes the four text views of the dialog_hd_success layout (tvConfirm, tvGo, tvTime and
 * tvTitle) through a binding object built on ViewDataBinding. The inflate overloads create the
 * view tree and its binding together, while bind attaches a binding to a view tree already built
 * from this layout. In every case the default-component overload delegates to the one marked
 * deprecated.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogHdSuccessBinding extends ViewDataBinding {
  public final TextView tvConfirm;

  public final TextView tvGo;

  public final TextView tvTime;

  public final TextView tvTitle;

  protected DialogHdSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvGo, TextView tvTime, TextView tvTitle) {
    // Every field in this class is a TextView. The constructor sets up the base class and then
    // stores the references in the order the parameters arrive.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvGo = tvGo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public static DialogHdSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // A false attachToRoot still uses root to resolve layout parameters, which the one-argument
    // overload cannot do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdSuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogHdSuccessBinding>inflateInternal(inflater, R.layout.dialog_hd_success, root, attachToRoot, component);
  }

  public static DialogHdSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdSuccessBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogHdSuccessBinding>inflateInternal(inflater, R.layout.dialog_hd_success, null, false, component);
  }

  public static DialogHdSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHdSuccessBinding bind(View view, Object component) {
    return (DialogHdSuccessBinding)bind(component, view, R.layout.dialog_hd_success);
  }
}
