/*
 * Applies a loaded camera list. Each camera's row type is set from its shareType, the refresh
 * header closes, local records are reconciled with the list, and the list is published and then
 * loaded for the current camera type.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.repository.local.LocalDataManger

/**
 * Success callback for the camera list load.
 */
internal class CameraFragmentCameraListObserver(
    private val cameraFragment: CameraFragment
) : Function1<List<CameraBean>?, Unit>
{
    override fun invoke(it: List<CameraBean>?) {
        // Copies each camera's shareType into itemType, which is the value the list adapter uses
        // to pick a row layout.
        it?.forEach{
            it.itemType = it.shareType

        }
        // Ends the pull-to-refresh animation before the local store is touched.
        cameraFragment.mDatabind.smartRefreshLayout.finishRefresh(0)
        // Local records are reconciled against the server list before allCameraList is published.
        LocalDataManger.instance.updateCameraIsExist(it)
        // The list is passed through unchanged, so a null list also reaches both local calls and
        // allCameraList.
        LocalDataManger.instance.deleteInvalidCamera(it)    //加载到服务器的最新数据

        cameraFragment.mViewModel.allCameraList.value = it
        //根据类型加载摄像机列表
        cameraFragment.mViewModel.getCameraListData(cameraFragment.mViewModel.currentCameraType.get())
    }
}
