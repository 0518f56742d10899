/*
 * Passes a failed tag request's exception to the fragment's network-message display.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import me.hgj.jetpackmvvm.network.AppException

internal class TagErrorObserver(private val fragment: AiCloudFragment) : (AppException) -> Unit {
    override fun invoke(msg: AppException) {
        fragment.showNetworkMsg(msg)
    }
}
