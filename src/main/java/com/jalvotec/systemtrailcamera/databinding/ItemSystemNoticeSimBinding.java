/*
 * Exposes the LinearLayout and the tvRead TextView of the item_system_notice_sim layout, plus a
 * bindable SystemNoticeBean, and provides static factories to inflate that layout or wrap an
 * existing view. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated overloads, which call ViewDataBinding with the layout id to build the concrete
 * subclass. Pushing the bean into the views is left to the abstract setBean; getBean returns the
 * stored field.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SystemNoticeBean;

public abstract class ItemSystemNoticeSimBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvRead;

    @Bindable
    protected SystemNoticeBean mBean;

    /**
     * The subclass passes in the views it located, and _localFieldCount sizes ViewDataBinding's
     * tracking of observable fields.
     */
    protected ItemSystemNoticeSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout ll, TextView tvRead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tvRead = tvRead;
    }

    /**
     * Abstract: storage of the bean and any rebinding of ll and tvRead belong to the concrete
     * subclass.
     */
    public abstract void setBean(@Nullable SystemNoticeBean bean);

    @Nullable
    public SystemNoticeBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemSystemNoticeSimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true attaches the inflated view to root; false takes only layout parameters
        // from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSystemNoticeSimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_system_notice_sim through DataBindingUtil and casts the result to this
        // binding type.
        return ViewDataBinding.<ItemSystemNoticeSimBinding>inflateInternal(inflater, R.layout.item_system_notice_sim, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSystemNoticeSimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSystemNoticeSimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the inflated root is detached and has no container layout parameters.
        return ViewDataBinding.<ItemSystemNoticeSimBinding>inflateInternal(inflater, R.layout.item_system_notice_sim, null, false, component);
    }

    public static ItemSystemNoticeSimBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSystemNoticeSimBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the binder choose the concrete binding class for the given view.
        return (ItemSystemNoticeSimBinding)bind(component, view, R.layout.item_system_notice_sim);
    }
}
