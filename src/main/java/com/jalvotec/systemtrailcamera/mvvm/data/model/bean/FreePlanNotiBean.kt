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
    val startTime: Long,
    /** The free-plan notice the camera tab shows (none when no free plan is on offer). */
    val subNotiCustom: SubNotiCustom? = null
) {
    /** status: 0 given, 1 not used, 2 in use, 3 and 4 paused; content and the advert's text. */
    data class SubNotiCustom(val status: Int, val content: String, val advertisementContent: String)
}
