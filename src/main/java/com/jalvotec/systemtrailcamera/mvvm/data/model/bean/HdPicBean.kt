/*
 * Immutable counterpart of HdListResp without defaults or Serializable; every field must be
 * supplied, and discountType is a Double rather than Int.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

data class HdPicBean(
    val bargainPrice: Double,
    val count: Int,
    val createTime: String,
    val delStatus: Int,
    val description: String,
    val discountType: Double,
    val iapNum: String,
    val id: Int,
    val info: String,
    val name: String,
    val price: Double,
    val symbol: String,
    val type: Int,
    val updateTime: String
)
