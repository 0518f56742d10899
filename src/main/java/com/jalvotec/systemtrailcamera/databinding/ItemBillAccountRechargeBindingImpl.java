/*
 * Implements the bill-row binding. The constructor collects the layout's views into an eight-slot
 * array, assigns them to the base-class fields and schedules a first full refresh. State is one
 * dirty-flag word guarded by the instance lock: bit 0x1 means the item changed and bit 0x2 means
 * every view must be redrawn. setItem and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits, reads five strings from the bean, and writes
 * them and the bean itself into the views.
 */
package com.jalvotec.systemtrailcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvotec.systemtrailcamera.R;

public class ItemBillAccountRechargeBindingImpl extends ItemBillAccountRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // ll carries no binding expression, so mapBindings finds it by id and stores it in slot 7,
        // after the tagged views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemBillAccountRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots mapBindings fills: the root, six bound views and ll.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBillAccountRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate views. ll was found by id, so
        // its tag is left alone.
        this.ivPaymentWay.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvCurrency.setTag(null);
        this.tvMoney.setTag(null);
        this.tvTime.setTag(null);
        this.tvTypeName.setTag(null);
        // Stores this binding on the root view so that a later bind() on the same root can find
        // it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every view even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with only the
                // full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the item bit or the full-refresh bit, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding checks for item. Any other id changes nothing and returns
        // false.
        if (5 == variableId) {
            setItem((com.jalvotec.systemtrailcamera.entity.BillForAccountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.jalvotec.systemtrailcamera.entity.BillForAccountBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Uses the same lock as executeBindings, so a bit set while bindings run survives into
            // the next pass.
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
        // The flags are copied and cleared in one locked step; anything set afterwards triggers
        // its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvotec.systemtrailcamera.entity.BillForAccountBean item = mItem;
        java.lang.String tvContentItemContent = null;
        java.lang.String tvMoneyItemMoney = null;
        java.lang.String tvCurrencyItemCurrency = null;
        java.lang.String tvTimeItemCreateTimeFormat = null;
        java.lang.String tvTypeNameItemTypeName = null;

        // 0x3 is the item bit plus the full-refresh bit. For example, after only invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so the views still refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five strings stay null and are still written below, so a
                // reused row does not keep the previous bean's text.
                if (item != null) {
                    // read item.content
                    tvContentItemContent = item.getContent();
                    // read item.money
                    tvMoneyItemMoney = item.getMoney();
                    // read item.currency
                    tvCurrencyItemCurrency = item.getCurrency();
                    // read item.createTimeFormat
                    tvTimeItemCreateTimeFormat = item.getCreateTimeFormat();
                    // read item.typeName
                    tvTypeNameItemTypeName = item.getTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The payment-icon adapter receives the whole bean, null included.
            com.jalvotec.systemtrailcamera.entity.BillForAccountBean.billPayWayIcon(this.ivPaymentWay, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentItemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrency, tvCurrencyItemCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, tvMoneyItemMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeItemCreateTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, tvTypeNameItemTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
