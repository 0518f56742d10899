/*
 * Holds one plan as a mutable data class in which every field has a default, so an instance can be
 * built with no arguments and filled in field by field.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

/**
 * Every field is an Int, Double or String, so Java serialization of an instance needs nothing
 * extra; the two prices are Doubles, so arithmetic on them can pick up binary rounding.
 */
data class PlanItem(
    var appType: Int = 0,
    var cloudDays: Int = 0,
    var createTime: String = "",
    var delStatus: Int = 0,
    var describe: String = "",
    var discountPrice: Double = 0.00,
    var discountType: Int = 0,
    var flow: Double = 0.00,
    var hdDescribe: String = "",
    var hdPhoto: Int = 0,
    var id: Int = 0,
    var info: String = "",
    var level: Int = 0,
    var liveDescribe: String = "",
    var liveStream: Int = 0,
    var name: String = "",
    var num: String = "",
    var partyCount: Int = 0,
    var pic: Int = 0,
    var planDays: Int = 0,
    var planType: Int = 0,
    var price: Double = 0.00,
    var symbol: String = "",
    var updateTime: String = ""
) : Serializable
