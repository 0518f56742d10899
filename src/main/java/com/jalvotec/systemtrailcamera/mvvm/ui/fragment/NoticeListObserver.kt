/*
 * Hands the system notice list, which may be null, unchanged to the fragment's invokeTip.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SystemNoticeBean

internal class NoticeListObserver(private val fragment: AiCloudFragment) : (List<SystemNoticeBean>?) -> Unit {
    override fun invoke(data: List<SystemNoticeBean>?) {
        fragment.invokeTip(data)
    }
}
