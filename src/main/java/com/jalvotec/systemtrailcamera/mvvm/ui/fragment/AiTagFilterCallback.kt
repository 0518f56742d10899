/*
 * Opens a SelectAiTagDialog that lists all of aiCloudFilterBean.animaBeanList from the fragment's
 * view model, with the given tags preselected. Confirm writes the choice back to filterDialog, and
 * cancel just reshows it.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.content.Context

import com.jalvotec.systemtrailcamera.customview.SelectAiTagDialog
import com.jalvotec.systemtrailcamera.entity.AnimaBean
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

class AiTagFilterCallback(private val context: Context, private val fragment: AiCloudFragment) :
    (List<AnimaBean>) -> Unit {
    override fun invoke(it: List<AnimaBean>) {
        val dialog = SelectAiTagDialog(context).apply {
            setNewData(fragment.mViewModel.aiCloudFilterBean.animaBeanList)
            // Passes a new mutable copy, so the caller's list stays unchanged.
            setSelect(it.toMutableList())
            onConfirmClick = AiTagConfirmClick(fragment)
            onCancelClick = AiTagCancelClick(fragment)
        }
        dialog.fullScreenShow()
    }
}
