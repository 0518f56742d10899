/*
 * Lists BillForAccountBean entries in the deduction row layout. Everything shown comes from the
 * layout's bound item variable, and rows have no click handling.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemBillAccountDeductionBinding
import com.jalvotec.systemtrailcamera.entity.BillForAccountBean

class BillAccountDeductionAdapter :
    BaseQuickAdapter<BillForAccountBean, BaseDataBindingHolder<ItemBillAccountDeductionBinding>>(
        R.layout.item_bill_account_deduction, ArrayList()
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemBillAccountDeductionBinding>,
        item: BillForAccountBean
    ) {
        holder.dataBinding?.run {
            setItem(item)
            // Applies the binding now so a recycled row never shows the previous bill for a frame.
            executePendingBindings()
        }
    }
}
