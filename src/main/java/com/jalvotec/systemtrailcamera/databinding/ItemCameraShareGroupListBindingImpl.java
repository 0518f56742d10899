/*
 * Binds a Device to a one-line row. setBean stores it and raises bit 0, and invalidateAll sets bit
 * 1. executeBindings runs later from the scheduled rebind. It clears the bits and, if either was
 * set, writes getPointname() into the single text view. The layout has no ids, so mapBindings
 * finds the root and the text view only by their binding markers and places them at slots 0 and 1.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_camera_share_group_list: shows the shared camera's name.
 */
public class ItemCameraShareGroupListBindingImpl extends ItemCameraShareGroupListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // null means no views with ids; every slot comes from a binding marker.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemCameraShareGroupListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCameraShareGroupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass runs and writes null text when no bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning discards a pending bit 0, which changes nothing, since executeBindings
                // tests both bits together.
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
        // Id 1 is bean; other ids return false so the caller can see this layout lacks them.
        if (1 == variableId) {
            // The cast throws if variable is not a Device.
            setBean((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.Device Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a pending bit 1 from being lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of property 1 that bean changed before the views are updated.
        notifyPropertyChanged(1);
        // Schedules the pass instead of running it, so several setBean calls before the next frame
        // lead to one write.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Device is not observed, so changes inside it show only after another setBean or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setBean that races with this pass gets
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.mvvm.data.model.bean.Device bean = mBean;
        // For example, flags 0x2 after invalidateAll give 0x2 & 0x3 = 0x2, which is non-zero, so
        // the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean sets null text, so a row rebound to null shows no stale name.
            java.lang.String value = bean != null ? bean.getPointname() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
