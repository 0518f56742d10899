/*
 * Opens a SelectAdviseTagDialog that lists every advise tag in the view model's aiCloudFilterBean,
 * with the given tags preselected. Both confirm and cancel lead back to the fragment's
 * filterDialog.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.content.Context

import com.jalvotec.systemtrailcamera.customview.SelectAdviseTagDialog
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean

class AdviseTagFilterCallback(private val context: Context, private val fragment: AiCloudFragment) :
    (List<TagBean>) -> Unit {
    override fun invoke(it: List<TagBean>) {
        val dialog = SelectAdviseTagDialog(context).apply {
            setNewData(fragment.mViewModel.aiCloudFilterBean.adviseTagList)
            // setSelect gets a new mutable copy, so changes the dialog makes do not alter the
            // caller's list.
            setSelect(it.toMutableList())
            onConfirmClick = AdviseTagConfirmClick(fragment)
            onCancelClick = AdviseTagCancelClick(fragment)
        }
        dialog.fullScreenShow()
    }
}
