/*
 * Callback that asks the fragment's operationFragment to show its HD tip dialog, passing null.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

class HdTipDialogCallback(private val fragment: AiCloudFragment) : () -> Unit {
    override fun invoke() {
        fragment.operationFragment.showHdTipDialog(null)
    }
}
