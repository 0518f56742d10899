/*
 * Loads received camera-share invitations and sends a yes-or-no decision on one of them. Each call
 * uses the library request helper, which posts a ResultState to the matching LiveData.
 * invitePassOrNot stores its flag in isRefuse before sending, so an observer of the
 * invitePassOrNot LiveData can tell which choice a result belongs to.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareInviteResp
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 收到邀请
 */
class RequestCameraShareReceiveInviteViewModel : BaseViewModel() {

    /**
     * 分享中心,收到邀请
     */
    var mGetInviteListResult: MutableLiveData<ResultState<List<CameraShareInviteResp?>?>> =
        MutableLiveData()


    /**
     * Holds the result flag from the most recent invitePassOrNot call. It is true exactly when 1
     * was sent to the server.
     */
    var isRefuse = false

    /**
     * 邀请审核,同意或拒绝邀请
     */
    var invitePassOrNot: MutableLiveData<ResultState<Any?>> = MutableLiveData()


    /**
     * 获取邀请列表
     */
    fun getInviteList() {
        request(
            {
                socialService.getInviteList(
                    Constant.APP_TYPE,
                    MyPreference.getInstance().userID, MyPreference.getInstance().areaId
                )
            }, mGetInviteListResult
            , false
        )
    }

    /**
     * 审核邀请
     */
    fun invitePassOrNot(bean: CameraShareInviteResp, result: Boolean) {
        // This is set before the request starts, so the flag is already in place when the
        // ResultState for this call reaches observers.
        isRefuse = result
        request(
            {
                socialService.invitePassOrNot(
                    bean.id,
                    if (result) 1 else 0
                )
            }, invitePassOrNot, isShowDialog = true
        )
    }


}
