/*
 * A panel event callback that logs only the notified topic and does not use the iotid or the data.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelEventCallback

import timber.log.Timber

private class OnResumePanelEventCallback : IPanelEventCallback {
    override fun onNotify(iotid: String?, topic: String?, data: Any?) {
        Timber.e("IMobileMsgListener_topic: topic == $topic")
    }
}
