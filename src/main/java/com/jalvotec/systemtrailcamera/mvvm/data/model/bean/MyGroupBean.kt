/*
 * Pairs a count with a Device list; nothing checks count against devices.size.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

data class MyGroupBean(
    val count: Int,
    val devices: List<Device>
)
