/*
 * Holds an immutable start and expiry time, each as text and as a Long timestamp.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

data class PlanTimeResp(
    val expireTime: String,
    val expireTimeStamp: Long,
    val startTime: String,
    val startTimeStamp: Long
)
