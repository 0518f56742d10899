/*
 * Declares a bindable Device for the item_unconnect_ap_devices layout and static factories that
 * inflate that layout or bind to an existing view. It keeps no view references of its own. The
 * overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding, which creates the concrete
 * subclass. Writing the Device into the views is the job of the abstract setBean, and getBean
 * returns the stored field.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.Device;

public abstract class ItemUnconnectApDevicesBinding extends ViewDataBinding {
    @Bindable
    protected Device mBean;

    /**
     * No views are passed, because this layout exposes none as public fields.
     */
    protected ItemUnconnectApDevicesBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract: the concrete binding stores the Device and schedules the views to be refreshed.
     */
    public abstract void setBean(@Nullable Device bean);

    @Nullable
    public Device getBean() {
        return mBean;
    }

    @NonNull
    public static ItemUnconnectApDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUnconnectApDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_unconnect_ap_devices through DataBindingUtil and casts the binding to this
        // type.
        return ViewDataBinding.<ItemUnconnectApDevicesBinding>inflateInternal(inflater, R.layout.item_unconnect_ap_devices, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUnconnectApDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUnconnectApDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent, so the root has no container layout parameters.
        return ViewDataBinding.<ItemUnconnectApDevicesBinding>inflateInternal(inflater, R.layout.item_unconnect_ap_devices, null, false, component);
    }

    public static ItemUnconnectApDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUnconnectApDevicesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the concrete binding class for the existing view.
        return (ItemUnconnectApDevicesBinding)bind(component, view, R.layout.item_unconnect_ap_devices);
    }
}
