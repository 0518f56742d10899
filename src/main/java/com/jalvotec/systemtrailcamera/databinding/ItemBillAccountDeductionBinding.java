/*
 * Holds the four TextView handles and the item variable for the item_bill_account_deduction row,
 * with static factories that inflate or bind that layout. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to inflateInternal or bind and cast the result. setItem is implemented in the subclass, which
 * writes the item's fields into the views.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.entity.BillForAccountBean;

public abstract class ItemBillAccountDeductionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvOrderNumber;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * The last item passed to setItem, returned as-is by getItem; it is null until set.
     */
    @Bindable
    protected BillForAccountBean mItem;

    /**
     * The subclass passes in the views it found in its own binding slots.
     */
    protected ItemBillAccountDeductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvMoney, android.widget.TextView tvOrderNumber,
        android.widget.TextView tvTime, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMoney = tvMoney;
        this.tvOrderNumber = tvOrderNumber;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
    public abstract void setItem(@Nullable BillForAccountBean Item);
    @Nullable
    public BillForAccountBean getItem() {
        return mItem;
    }
    /**
     * Inflates with the default binding component; attachToRoot has the usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static ItemBillAccountDeductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBillAccountDeductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBillAccountDeductionBinding)inflateInternal(inflater, com.jalvotec.systemtrailcamera.R.layout.item_bill_account_deduction, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBillAccountDeductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBillAccountDeductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemBillAccountDeductionBinding)inflateInternal(inflater, com.jalvotec.systemtrailcamera.R.layout.item_bill_account_deduction, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ItemBillAccountDeductionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBillAccountDeductionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBillAccountDeductionBinding)bind(component, view, com.jalvotec.systemtrailcamera.R.layout.item_bill_account_deduction);
    }
}
