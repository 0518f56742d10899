/*
 * Builds the item_my_plan binding. Each of the nineteen layout ids maps to a slot in a 20-entry
 * view array, and those slots are cast into the base class fields. Slot 0 is the root
 * LinearLayout, which is kept privately. The layout has no expressions, so the dirty-flag cycle
 * only keeps ViewDataBinding's contract: invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings clears the flags without touching any view.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.item_my_plan: every view MyPlanAdapter fills in by hand; nothing is bound.
 */
public class ItemMyPlanBindingImpl extends ItemMyPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers are the indexes the constructor reads from the bindings array; any
        // change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPlanName, 1);
        sViewsWithIds.put(R.id.tvPlanStatus, 2);
        sViewsWithIds.put(R.id.tvExpireTime, 3);
        sViewsWithIds.put(R.id.ivThumbnail, 4);
        sViewsWithIds.put(R.id.tvThumbnailName, 5);
        sViewsWithIds.put(R.id.tvThumbnail, 6);
        sViewsWithIds.put(R.id.ivShareGroup, 7);
        sViewsWithIds.put(R.id.tvShareGroupName, 8);
        sViewsWithIds.put(R.id.tvShareGroup, 9);
        sViewsWithIds.put(R.id.ivCloudStroage, 10);
        sViewsWithIds.put(R.id.tvCloudStorageName, 11);
        sViewsWithIds.put(R.id.tvCloudStorage, 12);
        sViewsWithIds.put(R.id.ivPurchaseTime, 13);
        sViewsWithIds.put(R.id.tvPurchaseTimeName, 14);
        sViewsWithIds.put(R.id.tvPurchaseTime, 15);
        sViewsWithIds.put(R.id.rlInvalidTime, 16);
        sViewsWithIds.put(R.id.tvInvalidTime, 17);
        sViewsWithIds.put(R.id.tvSubscriptTips, 18);
        // 19 is the highest id'd slot, which is why the array below has 20 entries.
        sViewsWithIds.put(R.id.btnTakeEffect, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 entries: the root at 0 and the id'd views at 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemMyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order, not slot order. For
        // example, btnTakeEffect is slot 19 yet comes first, and tvPlanName is slot 1 yet comes
        // eleventh.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the root is resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so one empty pass runs and resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, since there are no variables to give their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings: mDirtyFlags starts as all
            // ones and then becomes 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken under the same lock as invalidateAll and hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
