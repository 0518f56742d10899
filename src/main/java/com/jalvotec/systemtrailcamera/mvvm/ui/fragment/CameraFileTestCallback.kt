/*
 * Connects CameraFileTest events to AiCloudFragment: success reloads the device image list through
 * the view model, and scrolling keeps the tvDate label showing the header of the first visible
 * section row in whichever list, grid or linear, is current.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvotec.systemtrailcamera.customview.camerafileview.CameraFileSection
import com.jalvotec.systemtrailcamera.util.CameraFileTest

class CameraFileTestCallback(private val fragment: AiCloudFragment) : CameraFileTest.CallBack{
    override fun onSuccess() {
        fragment.requestViewViewModel.getListUserDeviceImage(false)
    }

    override fun onScrolled() {
        // Grid and linear modes use separate RecyclerViews and adapters, so position and view type
        // must come from the one shown.
        if (fragment.mDatabind.cameraFileLayout.mCurrentType == fragment.mDatabind.cameraFileLayout.TYPE_GRID) {
            val firstVisibleItemPosition =
                (fragment.mDatabind.cameraFileLayout.rvGrid.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            // -1 means there is no visible row, as with an empty list, so there is nothing to
            // read.
            if (firstVisibleItemPosition == -1) return
            // Only rows of view type -99 are cast to CameraFileSection; for any other row tvDate
            // keeps its earlier text.
            if (fragment.mDatabind.cameraFileLayout.mGridAdapter.getItemViewType(
                    firstVisibleItemPosition
                ) == -99
            ) {
                fragment.mDatabind.tvDate.text =
                    (fragment.mDatabind.cameraFileLayout.mGridAdapter.data[firstVisibleItemPosition] as CameraFileSection).header
            }
        } else {
            val firstVisibleItemPosition =
                (fragment.mDatabind.cameraFileLayout.rvLinear.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (firstVisibleItemPosition == -1) return
            if (fragment.mDatabind.cameraFileLayout.mLinearAdapter.getItemViewType(
                    firstVisibleItemPosition
                ) == -99
            ) {
                fragment.mDatabind.tvDate.text =
                    (fragment.mDatabind.cameraFileLayout.mLinearAdapter.data[firstVisibleItemPosition] as CameraFileSection).header
            }
        }
    }

}
