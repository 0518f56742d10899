/*
 * Binds a dialog whose root is a FrameLayout. The id named root_view is not that root: it lands in
 * slot 1 as a NestedScrollView, with a LinearLayout, a RecyclerView and two ShadowedTextViews in
 * slots 2 to 5. The constructor passes slots 1 to 5 to the base class, tags the FrameLayout, and
 * schedules one rebind that only clears the dirty flag.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Concrete dialog_select_album binding. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class DialogSelectAlbumBindingImpl extends DialogSelectAlbumBinding {

    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // root_view gets slot 1, so code needing the true root must use mboundView0, not this id.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; every view with an id gets the next slot in layout order.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.ll_create_album, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.tvConfirm, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogSelectAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the FrameLayout root and five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSelectAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (ll_create_album) comes first, then slot 1 (root_view) as a NestedScrollView, so
        // the argument order differs from slot order. Slots 4 and 5 must really be
        // ShadowedTextView in the layout, or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ezy.ui.background.ShadowedTextView) bindings[4]
            , (ezy.ui.background.ShadowedTextView) bindings[5]
            );
        // The FrameLayout in slot 0, not root_view, is the view held here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the flag cycle at 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the shared instance lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id and still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind leaves the views untouched and only resets the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Initial all-ones value, narrowed to 0x1 by the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
