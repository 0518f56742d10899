package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

/**
 * expireTime and startTime are Long numeric timestamps, not formatted strings like the group
 * dates.
 */
data class FreePlanNotiBean(
    val expireTime: Long,
    val planName: String,
    val symbol: String,
    val price: Double,
    val startTime: Long
)
