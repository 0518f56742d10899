/*
 * Abstract binding for the activity_camera_status_w600 layout; it exposes eighteen views as public
 * final fields. Among them are a CustomTitleBar, several TextViews, two ImageViews named for
 * copying, and four MyCircle views paired with dailyreport TextViews or an ImageView. The class
 * only holds view references and declares no variables. The static inflate and bind overloads all
 * resolve to this one layout. The short forms supply DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.MyCircle;

public abstract class ActivityCameraStatusW600Binding extends ViewDataBinding {

    @NonNull
    public final MyCircle csq;

    @NonNull
    public final MyCircle dailyreportBattery;

    @NonNull
    public final TextView dailyreportBatteryText;

    @NonNull
    public final MyCircle dailyreportSdcap;

    @NonNull
    public final TextView dailyreportSdcapTextFree;

    @NonNull
    public final TextView dailyreportSdcapTextTotal;

    @NonNull
    public final ImageView dailyreportSignalCenterImg;

    @NonNull
    public final TextView dailyreportSignalText;

    @NonNull
    public final MyCircle dailyreportTemperature;

    @NonNull
    public final TextView dailyreportTemperatureText;

    @NonNull
    public final ImageView ivCopyMac;

    @NonNull
    public final ImageView ivCopySoftwareVersion;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvAccessPoint;

    @NonNull
    public final TextView tvLastCommunity;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvSoftwareVersion;

    @NonNull
    public final TextView tvStatus;

    /**
     * Fields are assigned in parameter order, and the subclass fills these arguments from its
     * bindings array. A mismatch in that order would put a view in the wrong field or fail a cast.
     */
    protected ActivityCameraStatusW600Binding(Object _bindingComponent, View _root,
            int _localFieldCount, MyCircle csq, MyCircle dailyreportBattery,
            TextView dailyreportBatteryText, MyCircle dailyreportSdcap,
            TextView dailyreportSdcapTextFree, TextView dailyreportSdcapTextTotal,
            ImageView dailyreportSignalCenterImg, TextView dailyreportSignalText,
            MyCircle dailyreportTemperature, TextView dailyreportTemperatureText,
            ImageView ivCopyMac, ImageView ivCopySoftwareVersion, CustomTitleBar titleBar,
            TextView tvAccessPoint, TextView tvLastCommunity, TextView tvMac,
            TextView tvSoftwareVersion, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.csq = csq;
        this.dailyreportBattery = dailyreportBattery;
        this.dailyreportBatteryText = dailyreportBatteryText;
        this.dailyreportSdcap = dailyreportSdcap;
        this.dailyreportSdcapTextFree = dailyreportSdcapTextFree;
        this.dailyreportSdcapTextTotal = dailyreportSdcapTextTotal;
        this.dailyreportSignalCenterImg = dailyreportSignalCenterImg;
        this.dailyreportSignalText = dailyreportSignalText;
        this.dailyreportTemperature = dailyreportTemperature;
        this.dailyreportTemperatureText = dailyreportTemperatureText;
        this.ivCopyMac = ivCopyMac;
        this.ivCopySoftwareVersion = ivCopySoftwareVersion;
        this.titleBar = titleBar;
        this.tvAccessPoint = tvAccessPoint;
        this.tvLastCommunity = tvLastCommunity;
        this.tvMac = tvMac;
        this.tvSoftwareVersion = tvSoftwareVersion;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ActivityCameraStatusW600Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraStatusW600Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal receives the layout resource, so every overload builds this same layout
        // and returns the binding created for it.
        return ViewDataBinding.<ActivityCameraStatusW600Binding>inflateInternal(inflater, R.layout.activity_camera_status_w600, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraStatusW600Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root view gets no layout parameters from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraStatusW600Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraStatusW600Binding>inflateInternal(inflater, R.layout.activity_camera_status_w600, null, false, component);
    }

    /**
     * For a view already inflated from this layout, returns its binding using the default
     * component.
     */
    public static ActivityCameraStatusW600Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraStatusW600Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the binding built for this view belongs to activity_camera_status_w600.
        return (ActivityCameraStatusW600Binding)bind(component, view, R.layout.activity_camera_status_w600);
    }
}
