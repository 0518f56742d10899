/*
 * Turns fragment_ai_cloud_and_galler_manager's inflated tree into its binding. mapBindings fills
 * seven slots from the id table, and the private constructor casts them into the base view fields,
 * keeping the root FrameLayout as mboundView0. The single variable, viewmodel, arrives through
 * setVariable or setViewmodel and is kept in mViewmodel. mDirtyFlags is the only other state:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.AiCloudAndGalleryManagerViewModel;

/**
 * Concrete fragment_ai_cloud_and_galler_manager binding. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class FragmentAiCloudAndGallerManagerBindingImpl extends FragmentAiCloudAndGallerManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; every view with an id gets the next slot in layout order.
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.ll_cloud, 3);
        sViewsWithIds.put(R.id.iv_add_gallery, 4);
        sViewsWithIds.put(R.id.iv_message, 5);
        sViewsWithIds.put(R.id.red_icon, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAiCloudAndGallerManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at 0, and vp through red_icon at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAiCloudAndGallerManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so iv_add_gallery from slot 4 comes
        // first and vp from slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag now that mboundView0 holds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit here. No setter ORs in another bit, so after
                // construction mDirtyFlags is only ever 0x2 or 0.
                mDirtyFlags = 0x2L;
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
        // 8 is the viewmodel id. Any other id returns false, telling the caller the variable was
        // not taken. A value of another type fails the cast with ClassCastException.
        if (8 == variableId) {
            setViewmodel((AiCloudAndGalleryManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, so a new viewmodel never schedules
     * executeBindings.
     */
    @Override
    public void setViewmodel(@Nullable AiCloudAndGalleryManagerViewModel Viewmodel) {
        // Stored only: no expression of the layout reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock. No view reads the viewmodel, so there is nothing else
        // to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
