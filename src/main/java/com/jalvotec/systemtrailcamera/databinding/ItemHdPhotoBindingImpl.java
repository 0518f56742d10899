/*
 * Shows one camera image tile from a UserDeviceImage. The picture is loaded with
 * UserDeviceImage.loadCameraImage, a type icon and a video tag are set through two adapters that
 * take the whole bean, and the formatted time is shown as text. Dirty bit 0x1 tracks bean and 0x4
 * means invalidate-all, and executeBindings takes and clears the flags under the lock and rewrites
 * all four views when either is set. The select image is mapped by id but never written here.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public class ItemHdPhotoBindingImpl extends ItemHdPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // select has no bound expression, so it is reached only by its id, in slot 5.
        sViewsWithIds.put(R.id.select, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHdPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root RelativeLayout at 0, iv at 1, ivImg at 2, tvVideoTag at 3, time at 4
        // and select at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemHdPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments must match the base constructor: iv, ivImg, select, time,
        // tvVideoTag.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.iv.setTag(null);
        this.ivImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.tvVideoTag.setTag(null);
        setRootTag(root);
        // The first pass runs with a null bean, so the adapters first receive null and the time
        // text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x4 is invalidate-all, because bits 0x1 and 0x2 belong to bean and isEdit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is bean and 4 is isEdit; both return true even when the value is null.
        if (1 == variableId) {
            setBean((com.jalvotec.systemtrailcamera.entity.UserDeviceImage) variable);
        } else if (4 == variableId) {
            setIsEdit((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.jalvotec.systemtrailcamera.entity.UserDeviceImage Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Set under the lock shared with executeBindings, which reads and zeroes the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIsEdit(@Nullable java.lang.Boolean IsEdit) {
        // Sets no dirty bit and calls no rebind, so isEdit never reaches executeBindings.
        this.mIsEdit = IsEdit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.entity.UserDeviceImage bean = mBean;
        // Both stay null for a null bean, so loadCameraImage gets a null url and the time text is
        // null.
        java.lang.String timeFormatTime = null;
        java.lang.String ivUrl = null;

        // 0x5 covers the bean bit and invalidate-all, and leaves out the isEdit bit 0x2.
        if ((dirtyFlags & 0x5L) != 0) {


            // Example: after the first pass, setBean makes the flags 0x1; 0x1 & 0x5 is nonzero, so
            // the url and the time are read and all four views are rewritten.
            if (bean != null) {
                // read bean.formatTime
                timeFormatTime = bean.getFormatTime();
                // read bean.url
                ivUrl = bean.getUrl();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.jalvotec.systemtrailcamera.entity.UserDeviceImage.loadCameraImage(this.iv, ivUrl);
            // These adapters take the whole bean and must handle a null bean.
            com.jalvotec.systemtrailcamera.entity.UserDeviceImage.typeIcon(this.ivImg, bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeFormatTime);
            com.jalvotec.systemtrailcamera.entity.UserDeviceImage.appointmentVideoType(this.tvVideoTag, bean);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
