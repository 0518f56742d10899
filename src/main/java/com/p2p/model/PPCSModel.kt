/*
 * Serializable data class whose equals, hashCode and copy ignore mSessionModel, because it is
 * declared outside the constructor.
 */
package com.p2p.model

import java.io.Serializable

data class PPCSModel(
    val did: Int,
    val imei: String,
    val initString: String,
    val initStringApp: String,
    val p2pKey: String? = "",
    val wakeupKey: String,
    val wakeupServerIps: String,
    val apiLicense: String,
    val syDid: String,
) : Serializable {
    var mSessionModel: SessionModel? = null
}
