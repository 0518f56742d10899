/*
 * Exposes the single TextView tv of the item_time_zone_head layout, with static factories that
 * inflate that layout or bind to a view already inflated from it. No bindable variables are
 * declared. The overloads without a component pass DataBindingUtil's default component to their
 * deprecated counterparts. Those counterparts give the item_time_zone_head layout id to
 * ViewDataBinding to build the concrete subclass.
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

public abstract class ItemTimeZoneHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;

    /**
     * The subclass passes the located TextView and how many observable fields ViewDataBinding
     * should track.
     */
    protected ItemTimeZoneHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    @NonNull
    public static ItemTimeZoneHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true attaches the inflated header to root; false takes only layout
        // parameters from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTimeZoneHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_time_zone_head through DataBindingUtil and casts the result to this type.
        return ViewDataBinding.<ItemTimeZoneHeadBinding>inflateInternal(inflater, R.layout.item_time_zone_head, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTimeZoneHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTimeZoneHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the inflated root stays detached.
        return ViewDataBinding.<ItemTimeZoneHeadBinding>inflateInternal(inflater, R.layout.item_time_zone_head, null, false, component);
    }

    public static ItemTimeZoneHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimeZoneHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which concrete binding class to create for the view.
        return (ItemTimeZoneHeadBinding)bind(component, view, R.layout.item_time_zone_head);
    }
}
