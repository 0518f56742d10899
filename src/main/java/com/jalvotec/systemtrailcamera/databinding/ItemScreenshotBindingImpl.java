/*
 * Shows one LiveStreamRecord as a FrameLayout row that holds a single ImageView, iv. A record
 * arrives through setBean, or through setVariable with BR.bean, and is stored in mBean. The setter
 * then flags it dirty and asks for a rebind. The later executeBindings pass reads fileUrl and
 * hands it to CustomBindAdapter.gallerySrc. The only state shared between the setters and that
 * pass is mDirtyFlags, which is always read and written while holding the lock on this.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.BR;

/**
 * One screenshot or recording in the list: the picture comes from bean.fileUrl through the
 * gallerySrc adapter. mDirtyFlags bits: 0x1 bean, 0x2 full rebind.
 */
public class ItemScreenshotBindingImpl extends ItemScreenshotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemScreenshotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root FrameLayout and slot 1 is the
        // ImageView that the superclass stores as iv. No ids are mapped here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemScreenshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with a full rebind, so gallerySrc runs once with a null URL even if
        // setBean is never called. This also replaces the all-ones field initializer with the
        // single full-rebind bit.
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
        // Any id other than BR.bean leaves the binding untouched and returns false.
        if (BR.bean == variableId) {
            setBean((com.jalvotec.systemtrailcamera.entity.LiveStreamRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.jalvotec.systemtrailcamera.entity.LiveStreamRecord Bean) {
        // mBean is written before the lock is taken. executeBindings copies it only after it has
        // snapshotted and cleared the flags.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
        com.jalvotec.systemtrailcamera.entity.LiveStreamRecord bean = mBean;
        java.lang.String beanFileUrl = null;

        // The 0x3 mask makes both a new bean and invalidateAll re-read the URL. With a null bean,
        // beanFileUrl stays null and that null is still passed to gallerySrc.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.fileUrl
                    beanFileUrl = bean.getFileUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.gallerySrc(this.iv, beanFileUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
