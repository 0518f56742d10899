/*
 * Binds a filter dialog whose FrameLayout root is slot 0 of a 22-slot array. The id table places
 * 21 views in slots 1 to 21 in layout order, including a NestedScrollView under the id root_view,
 * RelativeLayout rows with their icons and texts, two divider Views and a RecyclerView. The
 * constructor hands those 21 slots to the base class in its own type-grouped order, tags the root,
 * and schedules a rebind. With nothing bound, each rebind only clears the one dirty flag.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Concrete dialog_select_cloud_filter binding. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class DialogSelectCloudFilterBindingImpl extends DialogSelectCloudFilterBinding {

    /**
     * No included layouts, so none are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is root_view, a scroll container, while the real root is unlisted slot 0. The
        // rows follow in layout order: for example slots 3 to 7 cover rl_date, ll_date,
        // iv_date_clean, iv_next1 and v_divide_line1.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; every view with an id gets the next slot in layout order.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rl_date, 3);
        sViewsWithIds.put(R.id.ll_date, 4);
        sViewsWithIds.put(R.id.iv_date_clean, 5);
        sViewsWithIds.put(R.id.iv_next1, 6);
        sViewsWithIds.put(R.id.v_divide_line1, 7);
        sViewsWithIds.put(R.id.rl_start_time, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.iv_start_time, 10);
        sViewsWithIds.put(R.id.rl_end_time, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.iv_end_time, 13);
        sViewsWithIds.put(R.id.rl_popular_tags, 14);
        sViewsWithIds.put(R.id.ll_popular_tags, 15);
        sViewsWithIds.put(R.id.iv_popular_clean, 16);
        sViewsWithIds.put(R.id.iv_next5, 17);
        sViewsWithIds.put(R.id.v_divide_line5, 18);
        sViewsWithIds.put(R.id.popular_list_view, 19);
        sViewsWithIds.put(R.id.tv_clear_all, 20);
        sViewsWithIds.put(R.id.tv_confirm, 21);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogSelectCloudFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the FrameLayout root plus the 21 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogSelectCloudFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type: seven ImageViews from slot 2 onward, two LinearLayouts,
        // the RecyclerView from slot 19, four RelativeLayouts, the NestedScrollView from slot 1,
        // two ShadowedTextViews from slots 20 and 21, two TextViews, and the two divider Views
        // from slots 7 and 18. Each index must match the table, and each cast must match the
        // layout's view type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (ezy.ui.background.ShadowedTextView) bindings[20]
            , (ezy.ui.background.ShadowedTextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The FrameLayout root is held separately, and its tag is cleared before setRootTag stores
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Drops the all-ones start value to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock used by the other flag accessors.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // None of the 21 views is updated; only the flag is reset.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll lowers the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
