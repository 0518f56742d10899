/*
 * Holds one camera share group with its device entries, counts, limits and status values; every
 * field is a var.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

/**
 * As a data class, equality and copy() cover all twenty fields, and copy() shares the
 * deviceGroupVOS list.
 */
data class CameraShareGroup(
    var areaId: Int,
    var count: Int,
    var createTime: String,
    var delStatus: Int,
    var deviceGroupVOS: MutableList<DeviceGroupVOS>,
    var did: Int,
    var discount: Int,
    var groupName: String,
    var groupNum: String,
    var id: Int,
    var limitCount: Int,
    var maxCount: Int,
    var permiss: String,
    var pointName: String,
    var settleStatus: Int,
    var shareSwitch: Int,
    var total: Int,
    var type: String,
    var uid: Int,
    var updateTime: String
) : Serializable
