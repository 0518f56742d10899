/*
 * Holds an immutable plan name, start and expiry timestamps, and several Int status and feature
 * values.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

data class PlaySuccessResp(
    val expireTimeStamp: Long,
    val payCheck: Int,
    val hdBalance: Int,
    val hdVideo: Int,
    val liveStream: Int,
    val planName: String,
    val startTimeStamp: Long
)
