/*
 * Serializable data class holding one member of a camera share group: master and guest emails and
 * areas, group number, point name, status and type codes, and timestamps.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

/**
 * Only permiss is mutable and nullable, defaulting to an empty string, so callers can reassign it
 * after construction.
 */
data class CameraShareGroupMember(
    val appType: Int,
    val createTime: String,
    val delStatus: Int,
    val did: Int,
    // 分组的number
    val groupNum: String,
    val guestArea: Int,
    val guestEmail: String,
    val id: Int,
    val masterArea: Int,
    val masterEmail: String,
    val message: String,

    var permiss: String? = "",

    val pointName: String,

    val status: Int,

    val type: Int,
    val updateTime: String,
    val updateTimeStamp: Long
): Serializable
