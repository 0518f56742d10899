/*
 * Binds one notice row to a QueryNotiByTypeBean. setItem stores the bean and sets bit 0x1,
 * invalidateAll sets bit 0x2, and both ask the binding to rebind. executeBindings then takes the
 * flags under the lock, clears them, reads the bean once, and writes the camera name, info,
 * formatted time and arrow visibility to the views. The views are fixed in the constructor;
 * afterwards only mItem and mDirtyFlags change.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean;

/**
 * Binding for one notice row: camera name, text and time from the item, and the arrow only for
 * notices that open a camera (notifyType 2).
 */
public class ItemSubscriptionSystemNotifyBindingImpl extends ItemSubscriptionSystemNotifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than through an expression. Index 5 is the row layout
        // and index 6 is the round image, which match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.iv_round, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSubscriptionSystemNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 views (indexes 0 to 6) from the inflated root, and the
        // private constructor passes them on to the parent by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionSystemNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ivArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the row is filled even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing them: 0x2 alone means rebind
                // everything. executeBindings treats it like a new item because it tests the mask
                // 0x3.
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
        // Id 5 is the same id that setItem announces through notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (5 == variableId) {
            setItem((QueryNotiByTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable QueryNotiByTypeBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the bean after setItem never
        // rebinds the row; only a new setItem call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setItem that arrives during the
            // bind sets fresh bits and gets its own pass. Example: invalidateAll then setItem
            // leaves 0x3; the copy is 0x3 and the field becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QueryNotiByTypeBean item = mItem;
        java.lang.String itemCameraName = null;
        java.lang.String itemInfo = null;
        java.lang.String itemTimeFormat = null;
        int itemNotifyType = 0;
        boolean itemNotifyTypeInt2 = false;
        int itemNotifyTypeInt2ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves every text null and notifyType at 0. safeUnbox also turns a
                // null notifyType into 0, so the arrow is hidden in both cases.
                if (item != null) {
                    // read item.cameraName
                    itemCameraName = item.getCameraName();
                    // read item.info
                    itemInfo = item.getInfo();
                    // read item.timeFormat()
                    itemTimeFormat = item.timeFormat();
                    // read item.notifyType
                    itemNotifyType = androidx.databinding.ViewDataBinding.safeUnbox(item.getNotifyType());
                }
                // read item.notifyType == 2
                itemNotifyTypeInt2 = (itemNotifyType) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNotifyTypeInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.notifyType == 2 ? View.VISIBLE : View.GONE
                itemNotifyTypeInt2ViewVISIBLEViewGONE = ((itemNotifyTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // notifyType 2 gives VISIBLE; any other value, including the 0 from a null item, gives
            // GONE. All four views are written together whenever bit 0x1 or 0x2 was set.
            this.ivArrow.setVisibility(itemNotifyTypeInt2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemCameraName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.notifyType == 2 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.notifyType == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
