/*
 * Wires the activity_ap_details views into the parent binding's fields and keeps the binding's
 * pending state. A static table gives each view id a slot, mapBindings fills a 17-slot array by
 * walking the root view, and the private constructor casts the slots into the parent constructor,
 * keeping slot 0 as the RelativeLayout root. No values are bound into views, so the dirty flag
 * only moves between being set by invalidateAll and cleared by executeBindings.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public class ActivityApDetailsBindingImpl extends ActivityApDetailsBinding  {

    /**
     * Left null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the array from mapBindings and start at 1 because slot 0
        // holds the root; renumbering one here means changing the matching bindings[] index in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_role, 3);
        sViewsWithIds.put(R.id.tv_network_method, 4);
        sViewsWithIds.put(R.id.tv_ssid, 5);
        sViewsWithIds.put(R.id.tv_password, 6);
        sViewsWithIds.put(R.id.tv_imei, 7);
        sViewsWithIds.put(R.id.iv_imei, 8);
        sViewsWithIds.put(R.id.tv_mac, 9);
        sViewsWithIds.put(R.id.iv_mac, 10);
        sViewsWithIds.put(R.id.tv_mod, 11);
        sViewsWithIds.put(R.id.iv_mod, 12);
        sViewsWithIds.put(R.id.tv_software_version, 13);
        sViewsWithIds.put(R.id.iv_software_version, 14);
        sViewsWithIds.put(R.id.tv_sim_id, 15);
        sViewsWithIds.put(R.id.iv_sim_id, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityApDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers the root in slot 0 plus the sixteen ids in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityApDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given above, e.g. R.id.iv_imei was put at 8, so
        // bindings[8] becomes ivImei; a cast fails with ClassCastException if the layout's view
        // type differs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (com.ab.view.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable is watched and no
        // change ever triggers a rebind.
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
}
