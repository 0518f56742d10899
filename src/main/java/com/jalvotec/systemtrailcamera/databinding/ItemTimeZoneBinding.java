/*
 * Exposes the single TextView tv of the item_time_zone layout and provides static factories to
 * inflate that layout or bind to an existing view. It declares no bindable variables. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated ones. Those hand the item_time_zone layout id to ViewDataBinding to create the
 * concrete subclass.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public abstract class ItemTimeZoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;

    /**
     * The subclass supplies the located TextView and the count of observable fields
     * ViewDataBinding must track.
     */
    protected ItemTimeZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    @NonNull
    public static ItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_time_zone via DataBindingUtil and casts the binding to
        // this type.
        return ViewDataBinding.<ItemTimeZoneBinding>inflateInternal(inflater, R.layout.item_time_zone, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and left detached.
        return ViewDataBinding.<ItemTimeZoneBinding>inflateInternal(inflater, R.layout.item_time_zone, null, false, component);
    }

    public static ItemTimeZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimeZoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the layout id so the binder creates the matching concrete binding for the existing
        // view.
        return (ItemTimeZoneBinding)bind(component, view, R.layout.item_time_zone);
    }
}
