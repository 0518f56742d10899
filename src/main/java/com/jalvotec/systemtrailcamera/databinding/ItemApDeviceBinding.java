/*
 * Declares the typed view handles and the three bindable variables for the item_ap_device row,
 * with static factories that inflate or bind that layout. The overloads without a component fall
 * back to DataBindingUtil's default component and forward to the overloads that call
 * inflateInternal or bind with the layout id. The subclass supplies the setters and the binding
 * logic. This class keeps the variables in protected fields that the getters return.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemApDeviceBinding extends ViewDataBinding {
    /**
     * These handles are set once in the constructor from whichever binding slots the subclass
     * assigns to them.
     */
    @NonNull
    public final android.widget.LinearLayout apDetails;
    @NonNull
    public final android.widget.RelativeLayout apNetwork;
    @NonNull
    public final android.widget.LinearLayout apSetting;
    @NonNull
    public final android.widget.ImageView ivDownlink;
    @NonNull
    public final android.widget.ImageView ivNetwork;
    @NonNull
    public final android.widget.ImageView ivNetworkStatus;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSubDevices;
    @NonNull
    public final android.widget.TextView tvDataPlanName;
    @NonNull
    public final android.widget.TextView tvDownlink;
    @NonNull
    public final android.widget.TextView tvDownlinkUnit;
    @NonNull
    public final android.widget.TextView tvUplink;
    @NonNull
    public final android.widget.TextView tvUplinkUnit;
    @NonNull
    public final android.widget.TextView tvValidDate;
    @NonNull
    public final android.view.View viewLine;
    /**
     * Only the subclass setters write the bindable variables; each getter returns the last stored
     * value, including null.
     */
    @Bindable
    protected com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean mBean;
    @Bindable
    protected String mS;
    @Bindable
    protected Integer mIntegral;

    /**
     * Takes the views the subclass has already located; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected ItemApDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout apDetails, android.widget.RelativeLayout apNetwork,
        android.widget.LinearLayout apSetting, android.widget.ImageView ivDownlink,
        android.widget.ImageView ivNetwork, android.widget.ImageView ivNetworkStatus,
        android.widget.LinearLayout ll, androidx.recyclerview.widget.RecyclerView rvSubDevices,
        android.widget.TextView tvDataPlanName, android.widget.TextView tvDownlink,
        android.widget.TextView tvDownlinkUnit, android.widget.TextView tvUplink,
        android.widget.TextView tvUplinkUnit, android.widget.TextView tvValidDate,
        android.view.View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apDetails = apDetails;
        this.apNetwork = apNetwork;
        this.apSetting = apSetting;
        this.ivDownlink = ivDownlink;
        this.ivNetwork = ivNetwork;
        this.ivNetworkStatus = ivNetworkStatus;
        this.ll = ll;
        this.rvSubDevices = rvSubDevices;
        this.tvDataPlanName = tvDataPlanName;
        this.tvDownlink = tvDownlink;
        this.tvDownlinkUnit = tvDownlinkUnit;
        this.tvUplink = tvUplink;
        this.tvUplinkUnit = tvUplinkUnit;
        this.tvValidDate = tvValidDate;
        this.viewLine = viewLine;
    }
    /**
     * The setters are implemented in the subclass: setting the bean schedules a rebind, while
     * setting s or integral only stores the value.
     */
    public abstract void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean Bean);
    @Nullable
    public com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean getBean() {
        return mBean;
    }
    public abstract void setIntegral(@Nullable Integer Integral);

    public abstract void setS(@Nullable String S);
    @Nullable
    public String getS() {
        return mS;
    }
    @Nullable
    public Integer getIntegral() {
        return mIntegral;
    }
    /**
     * Inflates item_ap_device using the default binding component; attachToRoot has the usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static ItemApDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds as long as item_ap_device resolves to an ItemApDeviceBinding subtype.
        return (ItemApDeviceBinding)inflateInternal(inflater, com.jalvotec.systemtrailcamera.R.layout.item_ap_device, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so no parent layout params are applied and the view is not
     * attached.
     */
    @NonNull
    public static ItemApDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemApDeviceBinding)inflateInternal(inflater, com.jalvotec.systemtrailcamera.R.layout.item_ap_device, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_ap_device instead of inflating a new one.
     */
    public static ItemApDeviceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemApDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view and layout id, then casts it to this type.
        return (ItemApDeviceBinding)bind(component, view, com.jalvotec.systemtrailcamera.R.layout.item_ap_device);
    }
}
