/*
 * Fetches three sets of camera-sharing data: share notifications, the global bell list and the
 * PC-side shared camera list. Each call goes through the library request helper, which runs the
 * service call and posts the outcome as a ResultState into the matching LiveData field. The three
 * methods share no state and can be called in any order, and observers watch the three fields for
 * results.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareCouponResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareNotifyResp
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareNotificationViewModel : BaseViewModel() {

    /**
     * 请求分享通知
     */
    var mCameraShareNotifyResult: MutableLiveData<ResultState<CameraShareNotifyResp?>> =
        MutableLiveData()

    /**
     * 全局铃铛列表
     */
    var mBellResult: MutableLiveData<ResultState<CameraShareCouponResp?>> = MutableLiveData()

    /**
     * PC端 分享相机列表
     */
    var mCameraBeanResult: MutableLiveData<ResultState<List<CameraBean>?>> = MutableLiveData()

    /**
     * 获取请求分享通知
     */
    fun getShareNotify() {
        request(
            {
                // The user's area and name are read from MyPreference each time this runs, so the
                // request uses whatever user is stored at that moment.
                socialService.getShareNotify(
                    Constant.APP_TYPE,
                    MyPreference.getInstance().areaId.toInt(),
                    MyPreference.getInstance().userName
                )

            },
            mCameraShareNotifyResult, isShowDialog = false
        )
    }


    /**
     * PC端 分享相机列表
     */
    fun queryDeviceListForPC() {
        request(
            {
                // The first argument is the device's current local-time offset turned into text,
                // and the literal second argument is passed through unchanged.
                deviceService.queryDeviceListForPC(
                    DateUtil.getLocalTimeOffset().toString(),
                    "2",
                )
            },
            mCameraBeanResult,
            isShowDialog = false
        )
    }

    /**
     * 全局铃铛列表
     */
    fun getNotiBellList() {
        // No isShowDialog is given here, so the helper's default decides whether a loading dialog
        // appears. The other two calls turn the dialog off explicitly.
        request(
            {
                socialService.getNotiBellList(Constant.APP_TYPE)
            }, mBellResult
        )
    }


}
