/*
 * Holds an account's bill records, split into deduction and recharge lists, each with its total
 * kept as text.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import com.jalvotec.systemtrailcamera.entity.BillForAccountBean
import java.io.Serializable

/**
 * Every property has a default, so an empty instance can be built.
 */
data class MyBilAccountResp(
        var deductionTotal: String = "",
        var rechargeTotal: String = "",
        var deduction: List<BillForAccountBean> = arrayListOf(),
        var recharge: List<BillForAccountBean> = arrayListOf()
) : Serializable
