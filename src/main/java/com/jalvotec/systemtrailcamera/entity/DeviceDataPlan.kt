/*
 * A serializable snapshot of one device's SIM data plan: status, expiry as text and timestamp, the
 * current plan if any, queued plans and invalid plans.
 */
package com.jalvotec.systemtrailcamera.entity

import java.io.Serializable

data class DeviceDataPlan(
    val iccid: String,
    val payUrl: String,
    val simStatus: Int,
    val logoffTimeStamp: Long,
    val did: Int,
    val deviceName: String,
    val planName: String,
    val expireTime: String,
    val expireTimeStamp: Long,
    val devicePlanVO: DevicePlanVO?,
    val queuePlanList:  List<DevicePlanVO>,
    val invalidPlans: List<DevicePlanVO>
): Serializable
