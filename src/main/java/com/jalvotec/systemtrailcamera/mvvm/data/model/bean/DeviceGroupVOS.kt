/*
 * Holds one device-group record, with a default for every field so it can be built with no
 * arguments, and an optional nested list of DeviceGroupVOSX entries.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

/**
 * Being java.io.Serializable, the object keeps its body field isSelect when serialized, even
 * though the data-class members leave it out.
 */
data class DeviceGroupVOS(
    var areaId: Int = 0,
    var count: Int = 0,
    var createTime: String = "",
    var delStatus: Int = 0,
    var deviceGroupVOS: List<DeviceGroupVOSX>? = null,
    var did: Int = 0,
    var discount: Int = 0,
    var groupName: String = "",
    var groupNum: String = "",
    var id: Int = 0,
    var limitCount: Int = 0,
    var maxCount: Int = 0,
    var permiss: String = "",
    var pointName: String = "",
    var settleStatus: Int = 0,
    var shareSwitch: Int = 0,
    var groupId: Int = 0,
    var total: Int = 0,
    var type: String = "",
    var uid: Int = 0,
    var updateTime: String = ""
):java.io.Serializable {
    // UI selection state; not part of equals/hashCode/copy
    var isSelect:Boolean = false
}
