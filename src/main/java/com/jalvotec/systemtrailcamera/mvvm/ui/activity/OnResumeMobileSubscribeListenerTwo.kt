/*
 * Logs subscription outcomes at error level through Timber, using the same messages and the same
 * false UI-safety answer as OnResumeMobileSubscribeListener.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.aliyun.alink.linksdk.channel.core.base.AError
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileSubscrbieListener

import timber.log.Timber

private class OnResumeMobileSubscribeListenerTwo : IMobileSubscrbieListener {
    override fun onSuccess(topic: String?) {
        Timber.e("IMobileMsgListener_topic: onSuccess == $topic")
    }

    override fun onFailed(topic: String?, error: AError?) {
        Timber.e("IMobileMsgListener_topic: onFailed == $topic ,error: $error")
    }

    override fun needUISafety(): Boolean {
        Timber.e("IMobileMsgListener_topic: needUISafety == ")
        return false
    }
}
