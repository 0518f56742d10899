/*
 * Concrete binding for the status layout: it finds a root ScrollView and eighteen views by id and
 * hands them to ActivityCameraStatusW600Binding. No variables or observable fields are bound. So
 * setVariable ignores its input, onFieldChange always returns false, and executeBindings only
 * clears the dirty bit. The slot numbers in sViewsWithIds are the link between layout ids and
 * constructor arguments.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.MyCircle;

public class ActivityCameraStatusW600BindingImpl extends ActivityCameraStatusW600Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is left for the root.
        // Example: R.id.csq is slot 10, and bindings[10] is the first superclass argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_access_point, 3);
        sViewsWithIds.put(R.id.tv_last_community, 4);
        sViewsWithIds.put(R.id.tv_mac, 5);
        sViewsWithIds.put(R.id.iv_copy_mac, 6);
        sViewsWithIds.put(R.id.tv_software_version, 7);
        sViewsWithIds.put(R.id.iv_copy_software_version, 8);
        sViewsWithIds.put(R.id.dailyreport_signal_center_img, 9);
        sViewsWithIds.put(R.id.csq, 10);
        sViewsWithIds.put(R.id.dailyreport_signal_text, 11);
        sViewsWithIds.put(R.id.dailyreport_temperature, 12);
        sViewsWithIds.put(R.id.dailyreport_temperature_text, 13);
        sViewsWithIds.put(R.id.dailyreport_battery, 14);
        sViewsWithIds.put(R.id.dailyreport_battery_text, 15);
        sViewsWithIds.put(R.id.dailyreport_sdcap, 16);
        sViewsWithIds.put(R.id.dailyreport_sdcap_text_total, 17);
        sViewsWithIds.put(R.id.dailyreport_sdcap_text_free, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityCameraStatusW600BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCameraStatusW600BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index here must
        // match the id put into that slot above.
        super(bindingComponent, root, 0
            , (MyCircle) bindings[10]
            , (MyCircle) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (MyCircle) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (MyCircle) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.ab.view.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the root's tag is cleared here, and setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which just clears bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Stores nothing; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots are registered, so no change is ever acted on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
