/*
 * Implements the bind-account row. The constructor gathers three tagged views (the root, an icon
 * and a text view) into private fields and requests a first full refresh. One dirty-flag word
 * under the instance lock records either that the bean changed (0x1) or that all views are stale
 * (0x2). setBean sets its bit and schedules a rebind. executeBindings then reads the email and
 * open type from the bean and hands them to the text view and to BindAccountBean.openTypeIcon.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBindAccountBindingImpl extends ItemBindAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so mapBindings collects only views that carry binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemBindAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in slot 0, the icon in slot 1 and the text view in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBindAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind even before setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id checked for bean. Other ids return false and change nothing.
        if (1 == variableId) {
            setBean((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.BindAccountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.BindAccountBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Taken under the lock so that a bit set during executeBindings is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.mvvm.data.model.bean.BindAccountBean bean = mBean;
        java.lang.String userEmail = null;
        // openType falls back to 0 when bean is null, so openTypeIcon always gets a number;
        // userEmail falls back to null.
        int openType = 0;

        // Runs on a bean change or a full refresh; for example, flags 0x1 give 0x1 & 0x3 = 0x1,
        // which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.userEmail
                    userEmail = bean.getUserEmail();
                    // read bean.openType
                    openType = bean.getOpenType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalvotec.systemtrailcamera.mvvm.data.model.bean.BindAccountBean.openTypeIcon(this.mboundView1, openType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
