/*
 * After tags are applied successfully, notifies the fragment and then leaves edit mode.
 */
package com.jalvotec.systemtrailcamera.fragment

internal class CreateObserverTagSuccess(private val fragment: FileOperationFragment) : ((Any?) -> Unit) {
    override fun invoke(it: Any?) {
        fragment.setTagSuccess()
        fragment.cancelEditModel()
    }
}
