/*
 * Handles a failed camera list load. The empty-device-list code clears local cameras and shows an
 * empty list for the current camera type, while any other code shows a toast. The refresh header
 * closes in both cases.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.repository.local.LocalDataManger
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.network.AppException

internal class CameraFragmentCameraListError(
    private val cameraFragment: CameraFragment
) : Function1<AppException, Unit>
{
    override fun invoke(it: AppException) {
        // On code 20023 the account is treated as having no cameras: local cameras are cleared and
        // the list is shown empty.
        if (it.errCode == ErrorMsg.ERROR_DEVICE_LIST_IS_EMPTY) {
            // An empty list here means that no camera is kept, so every local camera is deleted.
            LocalDataManger.instance.deleteInvalidCamera(arrayListOf())     //删除所有本地的云台数据
            cameraFragment.mViewModel.allCameraList.value = arrayListOf()
            //本地加载摄像机列表
            cameraFragment.mViewModel.getCameraListData(cameraFragment.mViewModel.currentCameraType.get())
        } else {
            val errorMsgMapping = ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)
            cameraFragment.showToast(errorMsgMapping!!)
        }
        // Runs on both branches so the refresh spinner always closes.
        cameraFragment.mDatabind.smartRefreshLayout.finishRefresh(0)
    }
}
