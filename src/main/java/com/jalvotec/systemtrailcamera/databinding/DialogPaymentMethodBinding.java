/*
 * Collects eight views of the dialog_payment_method layout (three images, two containers and three
 * text views) into one binding object. A caller builds it by inflating the layout, optionally into
 * a parent, or by binding an existing view of that layout. The plain overloads pass
 * DataBindingUtil's default component to the deprecated ones, and the constructor saves the
 * references it receives alongside the ViewDataBinding base setup.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class DialogPaymentMethodBinding extends ViewDataBinding {
  public final ImageView iv3;

  public final ImageView ivClose;

  public final ImageView ivInfo;

  /**
   * Despite the rl prefix, this field is a LinearLayout, while rlGoogle below is a RelativeLayout,
   * so code that treats both as the same container type fails on a cast.
   */
  public final LinearLayout rlBalance;

  public final RelativeLayout rlGoogle;

  public final TextView tvBalance;

  public final TextView tvBalanceTip;

  public final TextView tvPrice;

  protected DialogPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv3, ImageView ivClose, ImageView ivInfo, LinearLayout rlBalance,
      RelativeLayout rlGoogle, TextView tvBalance, TextView tvBalanceTip, TextView tvPrice) {
    // The eight references are stored after the base call, and none is checked for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv3 = iv3;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.rlBalance = rlBalance;
    this.rlGoogle = rlGoogle;
    this.tvBalance = tvBalance;
    this.tvBalanceTip = tvBalanceTip;
    this.tvPrice = tvPrice;
  }

  public static DialogPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflation and binding happen together here for dialog_payment_method, and attachToRoot
    // decides whether the new view joins root.
    return ViewDataBinding.<DialogPaymentMethodBinding>inflateInternal(inflater, R.layout.dialog_payment_method, root, attachToRoot, component);
  }

  public static DialogPaymentMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentMethodBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogPaymentMethodBinding>inflateInternal(inflater, R.layout.dialog_payment_method, null, false, component);
  }

  public static DialogPaymentMethodBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentMethodBinding bind(View view, Object component) {
    return (DialogPaymentMethodBinding)bind(component, view, R.layout.dialog_payment_method);
  }
}
