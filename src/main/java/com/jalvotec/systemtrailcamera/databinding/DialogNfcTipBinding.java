/*
 * Keeps five views of the dialog_nfc_tip layout: an ImageView, a plain View, two LinearLayouts and
 * the tvCancel text view. Static inflate and bind overloads are the ways to obtain a binding. The
 * overloads without a component argument add DataBindingUtil.getDefaultComponent() and call the
 * deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogNfcTipBinding extends ViewDataBinding {
  public final ImageView iv;

  /**
   * This field is typed only as View, so only methods of View itself are reachable without a cast.
   */
  public final View line;

  public final LinearLayout ll1;

  public final LinearLayout ll2;

  public final TextView tvCancel;

  protected DialogNfcTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, View line, LinearLayout ll1, LinearLayout ll2, TextView tvCancel) {
    // The assignments follow the base call, which receives the root view and the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.line = line;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvCancel = tvCancel;
  }

  public static DialogNfcTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNfcTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogNfcTipBinding>inflateInternal(inflater, R.layout.dialog_nfc_tip, root, attachToRoot, component);
  }

  public static DialogNfcTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNfcTipBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogNfcTipBinding>inflateInternal(inflater, R.layout.dialog_nfc_tip, null, false, component);
  }

  public static DialogNfcTipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNfcTipBinding bind(View view, Object component) {
    // Because the layout id passed is this class's own, the result of the base lookup is cast to
    // this type.
    return (DialogNfcTipBinding)bind(component, view, R.layout.dialog_nfc_tip);
  }
}
