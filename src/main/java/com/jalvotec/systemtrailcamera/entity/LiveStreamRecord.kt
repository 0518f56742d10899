/*
 * Serializable bean for one stored media record: device identifiers, video and file URLs, file
 * type, creation timestamp and an integer read flag.
 */
package com.jalvotec.systemtrailcamera.entity

import java.io.Serializable

class LiveStreamRecord : Serializable {
    var id: Long = 0
    var uid = 0
    var deviceName = ""
    var did = 0
    var serial = ""
    var videoUrl = ""
    var fileType = 0
    var fileUrl = ""
    var createTimeStamp: Long = 0
    var fileName = ""
    var isRead = 0
}
