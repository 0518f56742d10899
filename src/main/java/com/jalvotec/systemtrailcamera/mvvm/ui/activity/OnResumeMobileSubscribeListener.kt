/*
 * A mobile-channel subscription listener that only logs at error level through Timber. On success
 * it logs the topic. On failure it logs the topic and the error. The UI-safety query is logged and
 * returns false.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.aliyun.alink.linksdk.channel.core.base.AError
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileSubscrbieListener

import timber.log.Timber

private class OnResumeMobileSubscribeListener : IMobileSubscrbieListener {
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
