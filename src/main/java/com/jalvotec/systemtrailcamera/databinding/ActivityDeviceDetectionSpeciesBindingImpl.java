/*
 * Concrete binding for the activity_device_detection_species layout that resolves its views but
 * binds no data. The constructor resolves twelve slots, with slots 1 to 11 found by resource id
 * and the root LinearLayout in slot 0, passes the eleven views to the superclass, then schedules
 * one bind. With no variables or observable fields, executeBindings only clears the dirty bit.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;

public class ActivityDeviceDetectionSpeciesBindingImpl extends ActivityDeviceDetectionSpeciesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads, for example R.id.btn_confirm to slot 11,
        // which becomes btnConfirm.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ll_all_motion, 2);
        sViewsWithIds.put(R.id.rb_all_motion, 3);
        sViewsWithIds.put(R.id.ll_smart_capture, 4);
        sViewsWithIds.put(R.id.rb_smart_capture, 5);
        sViewsWithIds.put(R.id.ll_species_preview, 6);
        sViewsWithIds.put(R.id.tv_selected_count, 7);
        sViewsWithIds.put(R.id.ll_manage, 8);
        sViewsWithIds.put(R.id.rv_species_preview, 9);
        sViewsWithIds.put(R.id.ll_empty_state, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityDeviceDetectionSpeciesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDetectionSpeciesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange is never given a field to react to.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[5]
            , (RecyclerView) bindings[9]
            , (CustomTitleBar) bindings[1]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so one empty bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        // Nothing is stored; true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind here, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
