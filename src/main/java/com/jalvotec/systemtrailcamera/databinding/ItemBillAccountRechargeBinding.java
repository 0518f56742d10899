/*
 * Declares the typed view holder for the item_bill_account_recharge layout. It exposes seven child
 * views as final fields and one bindable BillForAccountBean variable. Callers get an instance from
 * the static inflate or bind methods, which pass the layout id to the data binding library and get
 * back the concrete subclass for this layout. That subclass implements setItem and refreshes these
 * views from the bean, so a row is normally inflated once and then given a new bean each time it
 * is reused.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BillForAccountBean;

public abstract class ItemBillAccountRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPaymentWay;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Last bean passed to setItem, or null until the first call; getItem returns it, and the
   * subclass reads it when it rebinds.
   */
  @Bindable
  protected BillForAccountBean mItem;

  /**
   * The views arrive already located in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable fields the subclass will watch.
   */
  protected ItemBillAccountRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPaymentWay, LinearLayout ll, TextView tvContent, TextView tvCurrency,
      TextView tvMoney, TextView tvTime, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPaymentWay = ivPaymentWay;
    this.ll = ll;
    this.tvContent = tvContent;
    this.tvCurrency = tvCurrency;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
  }

  /**
   * The implementation stores the bean, marks it dirty and schedules a rebind. A null bean is
   * accepted and reaches the views as null values.
   */
  public abstract void setItem(@Nullable BillForAccountBean item);

  @Nullable
  public BillForAccountBean getItem() {
    return mItem;
  }

  /**
   * Uses the app-wide default binding component. root and attachToRoot follow LayoutInflater
   * rules, so root supplies layout params even when attachToRoot is false.
   */
  @NonNull
  public static ItemBillAccountRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemBillAccountRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillAccountRechargeBinding>inflateInternal(inflater, R.layout.item_bill_account_recharge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout params stay unresolved until
   * it is added to a container.
   */
  @NonNull
  public static ItemBillAccountRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemBillAccountRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBillAccountRechargeBinding>inflateInternal(inflater, R.layout.item_bill_account_recharge, null, false, component);
  }

  /**
   * view must be the root of an inflated item_bill_account_recharge layout, because the library's
   * result is cast straight to this type.
   */
  @NonNull
  public static ItemBillAccountRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ItemBillAccountRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBillAccountRechargeBinding)bind(component, view, R.layout.item_bill_account_recharge);
  }
}
