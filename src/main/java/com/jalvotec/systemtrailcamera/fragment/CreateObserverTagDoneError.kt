/*
 * Reports a failed tag creation through the fragment's network message display; nothing is
 * dismissed here.
 */
package com.jalvotec.systemtrailcamera.fragment

import me.hgj.jetpackmvvm.network.AppException

internal class CreateObserverTagDoneError(private val fragment: FileOperationFragment) : ((AppException) -> Unit) {
    override fun invoke(it: AppException) {
        fragment.showNetworkMsg(it)
    }
}
