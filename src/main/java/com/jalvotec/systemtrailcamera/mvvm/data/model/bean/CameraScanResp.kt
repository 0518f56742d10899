/*
 * Carries one camera record with master and guest accounts, areas, permission text and status
 * codes; message alone can be reassigned after construction.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

data class CameraScanResp(
    val appType: Int,
    val createTime: String,
    val delStatus: Int,
    val did: Int,
    val groupNum: String,
    val guestArea: Int,
    val guestEmail: String,
    val id: String,
    val masterArea: Int,
    val masterEmail: String,
    var message: String,
    val permiss: String,
    val pointName: String,
    val status: Int,
    val type: Int,
    val updateTime: String,
    val updateTimeStamp: String
) : Serializable
