/*
 * Passes a failed HD request's exception to the fragment's network-message display.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import me.hgj.jetpackmvvm.network.AppException

internal class HdErrorObserver(private val fragment: AiCloudFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.showNetworkMsg(it)
    }

}
