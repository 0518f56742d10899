/*
 * Reports a failed delete request by passing its exception to the fragment's network-message
 * display.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import me.hgj.jetpackmvvm.network.AppException

internal class DeleteErrorObserver(private val fragment: AiCloudFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.showNetworkMsg(it)
    }
}
