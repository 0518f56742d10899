/*
 * After a successful delete, removes the deleted files from the fragment's list and then shows a
 * success toast; the payload is ignored.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.R

internal class DeleteSuccessObserver(private val fragment: AiCloudFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        fragment.deleteFileFromRecycleView()
        fragment.showToast(R.string.public_success)
    }
}
