/*
 * Turns an inflated dialog_set_tag view tree into a DialogSetTagBinding. The static id table tells
 * mapBindings which array slot each view with an id goes into, and the private constructor casts
 * those slots into the base class's view fields, keeping the root FrameLayout as mboundView0. The
 * only mutable state is mDirtyFlags. invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero. The constructor ends with
 * invalidateAll, so one rebind is pending from the moment the binding exists.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Concrete dialog_set_tag binding. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class DialogSetTagBindingImpl extends DialogSetTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; every view with an id gets the next slot in layout order.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rl_popular_tags, 3);
        sViewsWithIds.put(R.id.ll_popular_tags, 4);
        sViewsWithIds.put(R.id.iv_popular_clean, 5);
        sViewsWithIds.put(R.id.iv_next5, 6);
        sViewsWithIds.put(R.id.v_divide_line5, 7);
        sViewsWithIds.put(R.id.popular_list_view, 8);
        sViewsWithIds.put(R.id.rl_my_tags, 9);
        sViewsWithIds.put(R.id.ll_my_tags, 10);
        sViewsWithIds.put(R.id.iv_my_tags_clean, 11);
        sViewsWithIds.put(R.id.iv_next6, 12);
        sViewsWithIds.put(R.id.v_divide_line6, 13);
        sViewsWithIds.put(R.id.my_tags_list_view, 14);
        sViewsWithIds.put(R.id.ll_add_tag, 15);
        sViewsWithIds.put(R.id.tv_clear_all, 16);
        sViewsWithIds.put(R.id.tv_confirm, 17);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogSetTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots: the root at 0, plus the 17 table entries from root_view at 1 to
        // tv_confirm at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogSetTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. Views are passed in the base constructor's parameter order, not in slot order.
        // For example, iv_close comes first from slot 2, then iv_my_tags_clean from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (ezy.ui.background.ShadowedTextView) bindings[16]
            , (ezy.ui.background.ShadowedTextView) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, now that the view is held in
        // mboundView0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup of the same view returns it instead
        // of mapping the tree again.
        setRootTag(root);
        // Marks the layout dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, because 0x1 is the only bit this layout
                // uses. Any non-zero value keeps hasPendingBindings true until executeBindings
                // runs.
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

    /**
     * The layout declares no variables, so nothing is stored and every id returns true.
     */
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
        // Clears the flags under the same lock that invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. The invalidateAll call at the end of the constructor narrows it to
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
