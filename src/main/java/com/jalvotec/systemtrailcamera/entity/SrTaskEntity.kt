/*
 * Serializable media record with AI task fields (type, status, flags, display name). The task
 * type's label is looked up through AiTaskConfig, not stored.
 */
package com.jalvotec.systemtrailcamera.entity

import com.jalvotec.systemtrailcamera.ai.AiTaskConfig

import java.io.Serializable

class SrTaskEntity : Serializable {
    var id: Long = 0
    var uid = 0
    var deviceName = ""
    var did = 0
    var serial = ""
    var videoUrl = ""
    var fileType = 0
    var fileUrl = ""
    var taskType = 0
    var taskStatus = 0
    var highFlag = 0
    var dayNight = 0
    var displayName = ""
    var createTimeStamp: Long = 0
    var fileName = ""
    var isVideo = 0

    fun getTaskTypeDisplayName(): String {
        return AiTaskConfig.getTaskTypeDisplayName(taskType)
    }
}
