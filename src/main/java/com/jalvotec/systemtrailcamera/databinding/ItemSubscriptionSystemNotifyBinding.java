/*
 * Holds direct references to the six views of the item_subscription_system_notify layout and a
 * bindable QueryNotiByTypeBean item. It also offers static factories that either inflate that
 * layout or attach to an already inflated view. The non-deprecated inflate and bind overloads fill
 * in DataBindingUtil's default component and forward to their deprecated counterparts. Those
 * counterparts ask ViewDataBinding to build the concrete subclass for this layout id. setItem is
 * abstract, so how the item reaches the views is decided by the subclass, while getItem returns
 * the stored field.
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
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean;

public abstract class ItemSubscriptionSystemNotifyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivRound;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected QueryNotiByTypeBean mItem;

    /**
     * Receives views already located by the subclass; _localFieldCount tells ViewDataBinding how
     * many observable fields it must track.
     */
    protected ItemSubscriptionSystemNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivArrow, ImageView ivRound, LinearLayout ll, TextView tvContent, TextView tvTime,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivRound = ivRound;
        this.ll = ll;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable QueryNotiByTypeBean item);

    @Nullable
    public QueryNotiByTypeBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSubscriptionSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root at once; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubscriptionSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_subscription_system_notify through DataBindingUtil and
        // casts the resulting binding to this type.
        return ViewDataBinding.<ItemSubscriptionSystemNotifyBinding>inflateInternal(inflater, R.layout.item_subscription_system_notify, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubscriptionSystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubscriptionSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view receives no layout parameters from a container and
        // is not attached anywhere.
        return ViewDataBinding.<ItemSubscriptionSystemNotifyBinding>inflateInternal(inflater, R.layout.item_subscription_system_notify, null, false, component);
    }

    public static ItemSubscriptionSystemNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubscriptionSystemNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which concrete binding class to create for the existing
        // view.
        return (ItemSubscriptionSystemNotifyBinding)bind(component, view, R.layout.item_subscription_system_notify);
    }
}
