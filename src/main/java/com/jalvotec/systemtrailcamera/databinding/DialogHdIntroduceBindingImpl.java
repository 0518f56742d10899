/*
 * Looks up the tv_url, tvNo and tvConfirm texts of the HD introduction dialog once and passes them
 * to the parent as fields. mapBindings gives a four-slot array with the root at 0, and the private
 * constructor casts each entry. After that, the binding only tracks one dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Concrete dialog_hd_introduce binding. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class DialogHdIntroduceBindingImpl extends DialogHdIntroduceBinding {

    /**
     * There are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id table that decides which slot each view occupies.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; every view with an id gets the next slot in layout order.
        sViewsWithIds.put(R.id.tv_url, 1);
        // tvNo is slot 2, and tvConfirm below is slot 3.
        sViewsWithIds.put(R.id.tvNo, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
    }
    /**
     * The root LinearLayout from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogHdIntroduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogHdIntroduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order (3, 2, 1) to match the parent's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after matching.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag that this binding defines.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Pending whenever any bit is still set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts every id; the value is discarded.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset is the entire binding work.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so a rebind counts as pending from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
