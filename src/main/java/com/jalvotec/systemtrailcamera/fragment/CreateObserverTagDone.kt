package com.jalvotec.systemtrailcamera.fragment

import com.jalvotec.systemtrailcamera.databinding.FragmentFileOperationBinding

/**
 * After a tag is created, clicking the label button again reloads the list so the new tag appears.
 */
internal class CreateObserverTagDone(private val fragment: FileOperationFragment) : ((Any?) -> Unit) {
    override fun invoke(it: Any?) {
        fragment.apply {
            createTagDialog.dismiss()
            //创建标签成功后需要刷新
            (mDatabind as FragmentFileOperationBinding).ivLabel.performClick()
        }

    }
}
