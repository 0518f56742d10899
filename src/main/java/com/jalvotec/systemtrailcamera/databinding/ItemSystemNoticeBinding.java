/*
 * Exposes the LinearLayout of the item_system_notice layout and a bindable SystemNoticeBean, with
 * static factories to inflate that layout or bind to an existing view. The plain overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which hand the layout
 * id to ViewDataBinding to obtain the concrete subclass. setBean is abstract, so storing the bean
 * and updating views is left to that subclass, while getBean only reads the field.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SystemNoticeBean;

public abstract class ItemSystemNoticeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll;

    @Bindable
    protected SystemNoticeBean mBean;

    protected ItemSystemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout ll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
    }

    /**
     * Abstract: the concrete binding decides how the bean is stored and pushed into the views.
     */
    public abstract void setBean(@Nullable SystemNoticeBean bean);

    @Nullable
    public SystemNoticeBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_system_notice via DataBindingUtil and returns the binding cast to this
        // type.
        return ViewDataBinding.<ItemSystemNoticeBinding>inflateInternal(inflater, R.layout.item_system_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated detached, with no parent supplying layout parameters.
        return ViewDataBinding.<ItemSystemNoticeBinding>inflateInternal(inflater, R.layout.item_system_notice, null, false, component);
    }

    public static ItemSystemNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSystemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, using the layout id to pick the concrete binding class.
        return (ItemSystemNoticeBinding)bind(component, view, R.layout.item_system_notice);
    }
}
