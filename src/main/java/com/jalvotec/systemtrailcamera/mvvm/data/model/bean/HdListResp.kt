/*
 * Mutable priced-item record whose properties all have defaults, so a no-argument constructor
 * exists; implementing Serializable lets instances pass through standard Java serialization.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

data class HdListResp(
    var bargainPrice: Double = 0.0,
    var count: Int = 0,
    var createTime: String = "",
    var delStatus: Int = 0,
    var description: String = "",
    var discountType: Int = 0,
    var iapNum: String = "",
    var id: Int = 0,
    var info: String = "",
    var name: String = "",
    var price: Double = 0.0,
    var symbol: String = "",
    var type: Int = 0,
    var updateTime: String = ""
) : Serializable
