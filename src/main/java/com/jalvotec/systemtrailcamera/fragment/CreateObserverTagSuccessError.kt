/*
 * Reports a failed tag assignment through the fragment's network message display; edit mode is not
 * cancelled here.
 */
package com.jalvotec.systemtrailcamera.fragment

import me.hgj.jetpackmvvm.network.AppException

internal class CreateObserverTagSuccessError(private val fragment: FileOperationFragment) : ((AppException) -> Unit) {
    override fun invoke(it: AppException) {
        fragment.showNetworkMsg(it)
    }
}
