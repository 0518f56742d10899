/*
 * Lists BillForAccountBean entries in the recharge row layout. The display is driven entirely by
 * the bound item variable, and there is no click handling.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemBillAccountRechargeBinding
import com.jalvotec.systemtrailcamera.entity.BillForAccountBean

class BillAccountRechargeAdapter :
    BaseQuickAdapter<BillForAccountBean, BaseDataBindingHolder<ItemBillAccountRechargeBinding>>(
        R.layout.item_bill_account_recharge, ArrayList()
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemBillAccountRechargeBinding>,
        item: BillForAccountBean
    ) {
        holder.dataBinding?.run {
            setItem(item)
            // Runs pending bindings at once so a reused row shows this bill, not the one it last
            // held.
            executePendingBindings()
        }
    }
}
