/*
 * Serializable MAC address with downstream and upstream counts, both defaulting to zero.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

data class ApNetBean(
    var downStream: Long = 0,
    var macAddress: String = "",
    var upStream: Long = 0
) : Serializable
