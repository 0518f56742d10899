/*
 * Serializable notice record that also serves as a multi-item list entry, with its type field
 * choosing the row kind. httpUrl derives a browsable link from url. isRead is mutable so read
 * state can change in place.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class SystemNoticeBean(
    val createTime: String,
    val createTimeStamp: Long,
    val delStatus: Int,
    val detail: String,
    val expireTime: String,
    val expireTimeStamp: Long,
    val id: Int,
    val type: Int,
    val summary: String,
    val uid: Int,
    var isRead: Int,
    val url: String
) : Serializable, MultiItemEntity {

    val httpUrl: String
        get() {
           return if(!url.contains("http")){
                "https://$url"
            }else url
    }

    override val itemType: Int
        get() = type
}
