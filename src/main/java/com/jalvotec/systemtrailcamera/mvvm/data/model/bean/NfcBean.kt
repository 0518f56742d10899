/*
 * Holds six required read-only strings; as a plain class it has no generated equals, hashCode or
 * copy.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

class NfcBean(
    val imei: String,
    val iccid: String,
    val accessKey: String,
    val camEdition: String,
    val softwareVersion: String,
    val timeStamp: String,

)
