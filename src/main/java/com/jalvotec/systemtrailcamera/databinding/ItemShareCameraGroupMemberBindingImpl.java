/*
 * Shows one CameraShareGroupMember in a RelativeLayout row, writing its guest e-mail into an
 * untagged-by-id TextView. The flow is: setItem stores the member, sets a dirty bit and asks for a
 * rebind. executeBindings then snapshots and clears the flags and pushes getGuestEmail() through
 * TextViewBindingAdapter.setText. mDirtyFlags is the shared state, always touched under the lock
 * on this.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

/**
 * Binding for R.layout.item_share_camera_group_member: the visitor's e-mail and the more button.
 */
public class ItemShareCameraGroupMemberBindingImpl extends ItemShareCameraGroupMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivMore is found by id, in slot 2. Slot 0 is the root and slot 1 is the e-mail
        // TextView, hence three slots below.
        sViewsWithIds.put(R.id.ivMore, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemShareCameraGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShareCameraGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The initial rebind writes null text into the e-mail view until setItem supplies a
        // member.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 5 is accepted, the same id that setItem passes to notifyPropertyChanged. A value
        // of another type fails the cast with ClassCastException.
        if (5 == variableId) {
            setItem((com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroupMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroupMember Item) {
        // mItem is written outside the lock; only the flag update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroupMember item = mItem;
        // Mask 0x3 matches either a new item (0x1) or a full rebind (0x2). A full rebind with item
        // still null writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String value = item != null ? item.getGuestEmail() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
