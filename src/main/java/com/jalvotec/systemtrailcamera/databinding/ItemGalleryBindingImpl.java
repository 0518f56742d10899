/*
 * Fills one album card from an HxgalleryType: the cover goes through CustomBindAdapter.gallerySrc,
 * the name is set as text, and the picture count is turned into a string. setItem sets dirty bit
 * 0x1 and asks for a rebind, and invalidateAll sets 0x2. executeBindings takes and clears both
 * bits under the lock and, when either is set, reads the item once and writes all three views. A
 * null image path becomes an empty string before it reaches the adapter.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.HxgalleryType;

/**
 * Concrete item_gallery binding: the cover goes through the gallerySrc adapter (an empty path shows
 * the default album art), the name is item.albumName and the count item.pictureNumber.
 */
public class ItemGalleryBindingImpl extends ItemGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the cover at 1, the name at 2 and the count at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes iv, tvCount, tvName, so slot 3 is passed before slot 2 here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views get values even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all; 0x1 is the item bit.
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
        // 5 is the generated BR id of item.
        if (5 == variableId) {
            setItem((HxgalleryType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HxgalleryType Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags.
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
        HxgalleryType item = mItem;
        java.lang.String itemImagePath = null;
        java.lang.String itemAlbumName = null;
        // Stays null for a null item; otherwise a pictureNumber of 12, for example, becomes the
        // text "12".
        java.lang.String itemPictureNumberString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.imagePath ?? ""
                    itemImagePath = item.getImagePath();
                    // read item.albumName
                    itemAlbumName = item.getAlbumName();
                    // read String.valueOf(item.pictureNumber)
                    itemPictureNumberString = java.lang.String.valueOf(item.getPictureNumber());
                }
                // This also covers a null item, so gallerySrc always receives a non-null path,
                // which is empty when there is no item or no path.
                if (itemImagePath == null) {
                    itemImagePath = "";
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalvotec.systemtrailcamera.mvvm.data.bindadapter.CustomBindAdapter.gallerySrc(this.iv, itemImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, itemPictureNumberString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemAlbumName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
