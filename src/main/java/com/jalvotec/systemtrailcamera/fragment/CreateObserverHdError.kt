/*
 * Forwards a failed HD balance request to the fragment's network message display.
 */
package com.jalvotec.systemtrailcamera.fragment

import me.hgj.jetpackmvvm.network.AppException

internal class CreateObserverHdError(private val fragment: FileOperationFragment) : ((AppException) -> Unit) {
    override fun invoke(it: AppException) {
        fragment.showNetworkMsg(it)
    }
}
