/*
 * Shows a failed request's exception through the fragment's network-message display, and no data
 * is refreshed.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import me.hgj.jetpackmvvm.network.AppException

internal class RequestNewDataErrorObserver(private val fragment: AiCloudFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.showNetworkMsg(it)
    }
}
