/*
 * Serializable access key, iccid and imei strings with a mutable list of ApWifiBean entries.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

data class BindApBean(
    val accessKey: String = "",
    val iccid: String = "",
    val imei: String = "",
    var ssidList: List<ApWifiBean>
):java.io.Serializable
