/*
 * Serializable SSID and password pair; both default to empty strings.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

data class ApWifiBean(
    var ssid: String = "",
    var password: String = ""
):Serializable
