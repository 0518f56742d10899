/*
 * Maps an inflated filter dialog's views into a 19-slot array and exposes 18 of them through the
 * base class. The root LinearLayout sits in slot 0, and the id table puts six ImageViews, five
 * LinearLayouts and seven TextViews in slots 1 to 18. After the constructor tags the root and
 * calls invalidateAll, each scheduled executeBindings only clears the single dirty flag.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Concrete dialog_select_ai_cloud_filter binding. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class DialogSelectAiCloudFilterBindingImpl extends DialogSelectAiCloudFilterBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order. The rows run in groups of three: a LinearLayout, its TextView
        // and its ImageView, for example slots 4, 5 and 6 for ll_time, tv_time and iv_time_clean.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; every view with an id gets the next slot in layout order.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.iv_clean_all, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.ll_time, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.iv_time_clean, 6);
        sViewsWithIds.put(R.id.ll_camera, 7);
        sViewsWithIds.put(R.id.tv_camera, 8);
        sViewsWithIds.put(R.id.iv_camera, 9);
        sViewsWithIds.put(R.id.ll_ai, 10);
        sViewsWithIds.put(R.id.tv_ai, 11);
        sViewsWithIds.put(R.id.iv_ai_clean, 12);
        sViewsWithIds.put(R.id.ll_advise, 13);
        sViewsWithIds.put(R.id.tv_advise, 14);
        sViewsWithIds.put(R.id.iv_advise_clean, 15);
        sViewsWithIds.put(R.id.ll_my_tags, 16);
        sViewsWithIds.put(R.id.tv_tags, 17);
        sViewsWithIds.put(R.id.iv_tag_clean, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSelectAiCloudFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the root slot plus the 18 ids. An id added to the table without raising this
        // count would map outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogSelectAiCloudFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not by slot. The six ImageViews come first, starting with
        // slot 15 (iv_advise_clean), so slot 2 (iv_clean_all) is the fourth argument. Then come
        // the five LinearLayouts and the seven TextViews. Reordering the table changes which slot
        // each argument reads, so the indexes here must change with it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no table entry; it is reached through slot 0 and has its tag cleared before
        // setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x1 set and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the instance lock, which hasPendingBindings and executeBindings
                // also hold.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a rebind has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the 18 views; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll cuts it down to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
