/*
 * Implements FileOperationFragment.OperationListener by forwarding selection, edit-mode, delete
 * and HD requests to AiCloudFragment, its adapter flags and its requestViewViewModel. The exposed
 * selection is read live from fragment.adapterSelectItem on each access, so every method sees the
 * fragment's current selection.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.fragment.FileOperationFragment
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraCloudFileAdapter

class AiCloudOperationListener(
    private val fragment: AiCloudFragment,
    private val fileOperationFragment: FileOperationFragment
) : FileOperationFragment.OperationListener {
    override val selectItems: Set<UserDeviceImage>
        get() = fragment.adapterSelectItem

    override fun setAdapterHdLimitCount(picCount: Int, videoCount: Int) {
        fragment.setAdapterHdLimitCount(picCount, videoCount)
        fileOperationFragment.onSelectChange(selectItems)
    }

    override fun setAdapterSelectModel(model: Int) {
        fragment.setAdapterSelectModel(model)
    }

    override fun setAdapterEdit(isEditModel: Boolean) {
        // Entering edit mode acts only when the adapter is not already editing, and then switches
        // to unlimited selection. Leaving edit mode clears the flag and calls onEditClick, but
        // only if click is bound.
        if (isEditModel) {
            if (!fragment.adapterIsEdit) {
                fragment.adapterIsEdit = isEditModel
                fragment.setAdapterSelectModel(CameraCloudFileAdapter.SELECT_UN_LIMIT_MODE)
            }
        } else {
            fragment.adapterIsEdit = false
            fragment.mDatabind.click?.onEditClick()
        }

    }

    override fun deleteFile() {
        // Joins the selected ids with commas and no trailing separator, in the set's iteration
        // order; for example, ids 3, 7, 9 give "3,7,9".
        val idsString = StringBuilder().apply {
            fragment.adapterSelectItem.forEachIndexed { index, userDeviceImage ->
                if (index == 0) {
                    append(userDeviceImage.id)
                } else {
                    append(",").append(userDeviceImage.id)
                }
            }
        }.toString()
        fragment.requestViewViewModel.deleteUserDeviceImage(idsString)
    }

    override fun hdFile(hdList: MutableList<UserDeviceImage>) {
        // An empty list counts as not video
        fragment.lastHdGoIsVideo = (hdList.firstOrNull()?.isvideo ?: 0) != 0
        // Only the first item's isvideo decides the flag: any nonzero value, for example 1, makes
        // lastHdGoIsVideo true.
        fragment.requestViewViewModel.sethdImg(hdList)
    }
}
