/*
 * Connects the activity_ap_network_details views to the parent binding's fields and tracks whether
 * a rebind is pending. mapBindings walks the root view and fills a 15-slot array, placing each
 * view whose id is listed in sViewsWithIds at its slot and the RelativeLayout root at slot 0; the
 * private constructor then hands the slots to the parent in its parameter order. Because nothing
 * is bound into the views, executeBindings only clears the flag that invalidateAll sets.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public class ActivityApNetworkDetailsBindingImpl extends ActivityApNetworkDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 match the bindings[] indexes read in the private constructor, so the two
        // lists must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.sll_connect, 2);
        sViewsWithIds.put(R.id.tv_connect_type, 3);
        sViewsWithIds.put(R.id.tv_ip_address, 4);
        sViewsWithIds.put(R.id.tv_sub_mask, 5);
        sViewsWithIds.put(R.id.tv_gateway, 6);
        sViewsWithIds.put(R.id.sll_server, 7);
        sViewsWithIds.put(R.id.tv_dns_server, 8);
        sViewsWithIds.put(R.id.tv_primary, 9);
        sViewsWithIds.put(R.id.tv_secondary, 10);
        sViewsWithIds.put(R.id.sll_4g, 11);
        sViewsWithIds.put(R.id.tv_apn, 12);
        sViewsWithIds.put(R.id.tv_username, 13);
        sViewsWithIds.put(R.id.tv_password, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityApNetworkDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus fourteen views with listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityApNetworkDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: R.id.sll_4g is slot 11, and sll4g is the first
        // view argument, so the first cast reads bindings[11].
        super(bindingComponent, root, 0
            , (ezy.ui.background.ShadowedLinearLayout) bindings[11]
            , (ezy.ui.background.ShadowedLinearLayout) bindings[2]
            , (ezy.ui.background.ShadowedLinearLayout) bindings[7]
            , (com.ab.view.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked as pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough as no variable needs its own flag; any nonzero value makes
                // hasPendingBindings return true.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there is no expression to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
