/*
 * Gives access to the RecyclerView of the recharge-bill layout and provides static entry points.
 * inflate creates the views from fragment_bill_account_recharge together with their binding, and
 * bind attaches a binding to views inflated earlier. The shorter overloads pass DataBindingUtil's
 * default component to the longer ones.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.fragment_bill_account_recharge, holding only the RecyclerView of the recharge bills.
 */
public abstract class FragmentBillAccountRechargeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentBillAccountRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once, from the view the subclass mapped for the rv id.
    this.rv = rv;
  }

  @NonNull
  public static FragmentBillAccountRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillAccountRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout params, following LayoutInflater. When
    // it is true, the new view is added to root.
    return ViewDataBinding.<FragmentBillAccountRechargeBinding>inflateInternal(inflater, R.layout.fragment_bill_account_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillAccountRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillAccountRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for adding the returned root view to a
    // container.
    return ViewDataBinding.<FragmentBillAccountRechargeBinding>inflateInternal(inflater, R.layout.fragment_bill_account_recharge, null, false, component);
  }

  public static FragmentBillAccountRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillAccountRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_bill_account_recharge tree; the matching
    // binding is cast to this type.
    return (FragmentBillAccountRechargeBinding)bind(component, view, R.layout.fragment_bill_account_recharge);
  }
}
