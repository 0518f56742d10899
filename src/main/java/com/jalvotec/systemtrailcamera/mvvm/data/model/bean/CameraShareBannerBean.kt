/*
 * Describes one banner item with title, link URLs, mall type and timing fields.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

data class CameraShareBannerBean(
    val appType: Int,
    val createTime: String,
    val delStatus: Int,
    val endTime: Any,
    val id: Int,
    val info: String,
    val infoUrl: String,
    val mallType: Int,
    val title: String,
    val type: Int,
    val updateTime: String,
    val url: String
):Serializable
