/*
 * A panel callback that logs the completion data and ignores the success flag.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback

import timber.log.Timber

private class OnResumePanelCallback : IPanelCallback {
    override fun onComplete(success: Boolean, data: Any?) {
        Timber.e("IMobileMsgListener_topic: topic == $data")
    }
}
