/*
 * Decides what happens when the user asks to add a tag. With ten or more tags already in the list,
 * it shows a tip dialog built from string resources, passing a callback that opens the
 * tag-management screen. Otherwise it asks the fragment to show its add-tag dialog.
 */
package com.jalvotec.systemtrailcamera.fragment

import android.content.Context

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean

internal class SetTagDialogAction(
    private val myTaglist: List<TagBean>,
    private val fragment: FileOperationFragment,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (myTaglist.size >= 10) {
            CameraSettingTipDialog.show(
                fragment.requireActivity(), fragment.getString(R.string.tag_noti),
                fragment.getString(R.string.tag_info),
                fragment.getString(R.string.public_cancel),
                fragment.getString(R.string.tag_go), SetTagDialogMyTagsAction(context)
            )
        } else {
            fragment.showAddTagDialog()
        }
    }
}
