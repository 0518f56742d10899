/*
 * Holds camera-share notification counts per category plus a combined total.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

data class CameraShareNotifyResp(
    var inviteCount: Int = 0,//邀请数量
    var myApplyCount: Int = 0,//我申请的数量
    var otherCount: Int = 0,//其他数量
    var receiveCount: Int = 0,//我收到的数量
    var subCount: Int = 0,//订阅数量
    var sysCount: Int = 0,//系统通知数
                                      var notificateCount: Int=0 ,//系统通知数
) : Serializable{
    /**
     * Adds five counts but leaves out subCount and sysCount, so inviteCount 2 with sysCount 3
     * gives a total of 2.
     */
    val total: Int
        get() = inviteCount +myApplyCount+otherCount+receiveCount+notificateCount
}
