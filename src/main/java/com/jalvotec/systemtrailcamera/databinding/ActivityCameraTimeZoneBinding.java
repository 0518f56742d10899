/*
 * Abstract binding for the activity_camera_time_zone layout; it exposes seven views as public
 * fields: a Button, an ImageView, a RelativeLayout and four TextViews. It declares no variables.
 * The static inflate and bind overloads all build or attach this one layout, and the short forms
 * pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class ActivityCameraTimeZoneBinding extends ViewDataBinding {

    @NonNull
    public final Button btn;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final RelativeLayout rlTimeZone;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvTime1;

    @NonNull
    public final TextView tvTime2;

    @NonNull
    public final TextView tvZone;

    /**
     * The views arrive already located by the subclass, in this parameter order.
     */
    protected ActivityCameraTimeZoneBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btn, ImageView iv, RelativeLayout rlTimeZone, TextView tv,
            TextView tvTime1, TextView tvTime2, TextView tvZone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.iv = iv;
        this.rlTimeZone = rlTimeZone;
        this.tv = tv;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvZone = tvZone;
    }

    @NonNull
    public static ActivityCameraTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false inflates with root's layout parameters but does not add the view to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraTimeZoneBinding>inflateInternal(inflater, R.layout.activity_camera_time_zone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false: the view is inflated unattached and without a container's layout
        // parameters.
        return ViewDataBinding.<ActivityCameraTimeZoneBinding>inflateInternal(inflater, R.layout.activity_camera_time_zone, null, false, component);
    }

    public static ActivityCameraTimeZoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraTimeZoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from activity_camera_time_zone; the cast
        // assumes it belongs to that layout.
        return (ActivityCameraTimeZoneBinding)bind(component, view, R.layout.activity_camera_time_zone);
    }
}
