/*
 * Abstract binding for the share-setting layout; it holds that layout's two ToggleButtons, tgShare
 * and tgMonthly, as public fields. Every inflate and bind overload ends in inflateInternal or bind
 * with R.layout.activity_camera_share_setting. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the two buttons through
 * the protected constructor.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityCameraShareSettingBinding extends ViewDataBinding {

    @NonNull
    public final ToggleButton tgMonthly;

    @NonNull
    public final ToggleButton tgShare;

    /**
     * _localFieldCount is how many observable fields the subclass may listen to; both buttons
     * arrive already located in the inflated tree.
     */
    protected ActivityCameraShareSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ToggleButton tgMonthly, ToggleButton tgShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tgMonthly = tgMonthly;
        this.tgShare = tgShare;
    }

    @NonNull
    public static ActivityCameraShareSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraShareSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraShareSettingBinding>inflateInternal(inflater, R.layout.activity_camera_share_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraShareSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraShareSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated unattached and gets no layout
        // parameters from a container.
        return ViewDataBinding.<ActivityCameraShareSettingBinding>inflateInternal(inflater, R.layout.activity_camera_share_setting, null, false, component);
    }

    public static ActivityCameraShareSettingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraShareSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding built for this view belongs to
        // activity_camera_share_setting.
        return (ActivityCameraShareSettingBinding)bind(component, view, R.layout.activity_camera_share_setting);
    }
}
