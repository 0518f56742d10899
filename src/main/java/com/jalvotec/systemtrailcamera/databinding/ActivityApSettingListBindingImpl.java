/*
 * Builds ActivityApSettingListBinding from an inflated activity_ap_setting_list tree. A static
 * table maps each view id to a slot, mapBindings fills a 21-slot array from the tree, and the
 * private constructor casts each slot into the matching parent field. No values are bound, so the
 * dirty flag only records that a rebind was asked for, and executeBindings clears it.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding of R.layout.activity_ap_setting_list with no variables and no expressions: it only looks the views
 * up once.
 */
public class ActivityApSettingListBindingImpl extends ActivityApSettingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 20 in the order listed. Slot 0 holds the root LinearLayout, which is why
        // the array below has 21 entries.
        sViewsWithIds.put(R.id.rl_device_name, 1);
        sViewsWithIds.put(R.id.tv_device_name, 2);
        sViewsWithIds.put(R.id.rl_device_status, 3);
        sViewsWithIds.put(R.id.rl_network, 4);
        sViewsWithIds.put(R.id.tv_network, 5);
        sViewsWithIds.put(R.id.ll_camera_setting, 6);
        sViewsWithIds.put(R.id.rl_modify_location, 7);
        sViewsWithIds.put(R.id.rl_advance_setting, 8);
        sViewsWithIds.put(R.id.ll_report_setting, 9);
        sViewsWithIds.put(R.id.rl_report_intrval, 10);
        sViewsWithIds.put(R.id.tv_report_interval, 11);
        sViewsWithIds.put(R.id.rl_time_restart, 12);
        sViewsWithIds.put(R.id.tv_time_restart, 13);
        sViewsWithIds.put(R.id.ll_debug, 14);
        sViewsWithIds.put(R.id.tb_debug_mode, 15);
        sViewsWithIds.put(R.id.btn_restart, 16);
        sViewsWithIds.put(R.id.btn_sd_format, 17);
        sViewsWithIds.put(R.id.btn_factory_reset, 18);
        sViewsWithIds.put(R.id.btn_module_update, 19);
        sViewsWithIds.put(R.id.btn_firmware_update, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApSettingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot (20) plus one; it must grow whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityApSettingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: btnFactoryReset is slot 18
        // and btnFirmwareUpdate slot 20. A view whose layout type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ToggleButton) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after lookup; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so the binding starts with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists; any nonzero value counts as pending in hasPendingBindings.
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
        // No variables exist in this layout; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can make a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate; clearing the flag under the lock ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
