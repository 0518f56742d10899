/*
 * Fills an access point row from an ApDeviceBean. setBean and invalidateAll set bits in
 * mDirtyFlags while holding this object's lock, and both then request a rebind. executeBindings
 * later copies and clears those bits in one locked step, and only then reads the bean and writes
 * icon, name, signal and network type to the views. The five views without ids come from the
 * bindings array that mapBindings builds in the public constructor; slots 5 and 6 hold the id'd
 * LinearLayouts handed to the base class.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.BR;
import com.jalvotec.systemtrailcamera.R;

/**
 * Row binding for an access point (item_lost_connect_ap): link state icon, name, signal and network type from
 * the bean. mDirtyFlags bits: 0x1 bean, 0x2 full rebind.
 */
public class ItemLostConnectApBindingImpl extends ItemLostConnectApBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the bindings array; only ap_details and ap_setting are
        // found by id. Slots 0 to 4 are resolved without this map, and their tags are cleared in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ap_details, 5);
        sViewsWithIds.put(R.id.ap_setting, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemLostConnectApBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: slots 0 to 4 for the bound views and 5 and 6 for the id'd layouts.
        // Adding a view means this count and the map must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLostConnectApBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that located this view, so the view is left free for other tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the row is filled even before setBean. With a null bean, the
        // status is 0, which gives camera_state_off, and the name is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. That is harmless, because
                // 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that writers take, so the answer is consistent with a
        // concurrent setBean or executeBindings.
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
        // Any other id is reported as not handled by returning false.
        if (BR.bean == variableId) {
            setBean((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean Bean) {
        // mBean is written before the flag, and executeBindings reads it only after taking the
        // flags, so a pass that runs after this call sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll that has not been executed yet.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding for BR.bean; the views themselves are
        // refreshed by the rebind requested next.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together, so a setBean arriving mid-bind sets a fresh bit and
            // gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the whole pass on one bean, even if setBean runs meanwhile.
        com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean bean = mBean;
        java.lang.String beanDeviceName = null;
        // These defaults are used when bean is null: status 0 and no name.
        int beanLinkStatus = 0;
        android.graphics.drawable.Drawable stateDrawable = null;

        // 0x3 matches either flag. Example: a new binding after setBean holds 0x2 | 0x1 = 0x3, so
        // the block runs; after the pass the flags are 0 and it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.deviceName
                    beanDeviceName = bean.getDeviceName();
                    // read bean.linkStatus
                    beanLinkStatus = bean.getLinkStatus();
                }
                // read bean.linkStatus == 1 ? @drawable/camera_state_on : @drawable/camera_state_off
                stateDrawable = (beanLinkStatus == 1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.camera_state_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.camera_state_off));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is camera_state_on only when linkStatus is exactly 1; 0, 2 or a null bean
            // all give camera_state_off.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, stateDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanDeviceName);
            // The signal and network-type adapters receive the whole bean, including when it is
            // null, and the shown code does not check it first.
            com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.apSignal(this.mboundView3, bean);
            com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.apOnlineType(this.mboundView4, bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
