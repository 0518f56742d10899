/*
 * On tag creation success, closes the create-tag dialog and reopens the tag list by clicking the
 * label button.
 */
package com.jalvotec.systemtrailcamera.fragment

internal class CreateObserverTagDone(private val fragment: FileOperationFragment) : ((Any?) -> Unit) {
    override fun invoke(it: Any?) {
        fragment.apply {
            createTagDialog.dismiss()
            //创建标签成功后需要刷新
            mDatabind.ivLabel.performClick()
        }

    }
}
