/*
 * Writes a BillForAccountBean into a bill row: tvTitle gets the type name, tvMoney the amount,
 * tvTime the formatted creation time and tvOrderNumber the content. setItem stores the bean, sets
 * bit 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock, and
 * when bit 0x1 or the catch-all bit 0x2 is set it reads all four strings and writes them. A null
 * item leaves all four strings null, and they are passed to the views as null.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBillAccountDeductionBindingImpl extends ItemBillAccountDeductionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBillAccountDeductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the LinearLayout root in slot 0 and the four TextViews in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBillAccountDeductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is title 1, money 2, order number 3, time 4, which differs from the parameter
        // order of money, order number, time, title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMoney.setTag(null);
        this.tvOrderNumber.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass on its own, because executeBindings tests the mask 0x3.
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
        // Id 5 is the only variable this binding accepts; any other id returns false.
        if (5 == variableId) {
            setItem((com.jalvotec.systemtrailcamera.entity.BillForAccountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jalvotec.systemtrailcamera.entity.BillForAccountBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The dirty bit is set under the lock that executeBindings uses, so a change made
            // during a pass is kept for the next one.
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
        // The flags are copied and then zeroed together; any later setItem starts a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMoney = null;
        java.lang.String itemCreateTimeFormat = null;
        java.lang.String itemContent = null;
        java.lang.String itemTypeName = null;
        com.jalvotec.systemtrailcamera.entity.BillForAccountBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass; with a null item none are called.
                if (item != null) {
                    // read item.money
                    itemMoney = item.getMoney();
                    // read item.createTimeFormat
                    itemCreateTimeFormat = item.getCreateTimeFormat();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, itemMoney);
            // tvOrderNumber shows the item's content field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemCreateTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
