/*
 * Immutable plan entry: a name, a number and its PlanInfo list.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

data class CameraPlanInfoItem(
    val planInfo: List<PlanInfo>,
    val planName: String,
    val planNum: Int,
)
