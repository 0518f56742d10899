/*
 * Drives camera-share approval by wrapping socialService and transactionService calls in request,
 * each writing its outcome into its own MutableLiveData that the UI observes. The
 * pending-application list, the device plan and the group list are fetched independently of one
 * another. refuseApply and agreeApply both call applyPassOrNot on the same application id. They
 * differ only in the decision flag and in the extra group and permission data sent on approval.
 * The current user's id and token are read from MyPreference each time a decision is sent.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.app.network.transactionService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareApplyListResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroup
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 摄像机分享-->审批
 */
class RequestCameraShareApplyViewModel : BaseViewModel() {

    var mShareApplyListResult = MutableLiveData<ResultState<CameraShareApplyListResp>>()
    var mRefuseApplyResult = MutableLiveData<ResultState<Any>>()
    var mAgreeApplyResult = MutableLiveData<ResultState<Any>>()
    var mQueryPlanByDidResult = MutableLiveData<ResultState<DeviceDataPlan>>()
    /**
     * Receives getGroupList's response, typed as CameraShareGroup.
     */
    var mShareCameraResult = MutableLiveData<ResultState<CameraShareGroup>>()


     fun queryPlanByUid(did: String) {
        request(
            { transactionService.queryPlanBydid(did) },
            mQueryPlanByDidResult,
            true
        )
    }

    fun getGroupList(did: Int) {
        request(
            { socialService.getGroupList(did) },
            mShareCameraResult,
            true
        )
    }

    /**
     * Lists pending applications filtered by Constant.APP_TYPE.
     */
    fun getShareApplyList() {
        request(
            { socialService.getShareApplyList(Constant.APP_TYPE) },
            mShareApplyListResult,
            true
        )
    }


    fun refuseApply(bean: CameraShareApplyListResp.Apply) {
        request(
            {
                // Decision flag 0 marks a refusal, so no group list or permission is sent.
                socialService.applyPassOrNot(
                    bean.id,
                    0,
                    MyPreference.getInstance().userID,
                    MyPreference.getInstance().userToken
                )
            },
            mRefuseApplyResult,
            true
        )
    }

    fun agreeApply(
        bean: CameraShareApplyListResp.Apply,
        groupNums: Array<String>,
        permiss: String
    ) {
        // Serialises the group numbers as a JSON array, so arrayOf("3","7") becomes ["3","7"], and
        // sends it as the request body.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(groupNums)
        )
        request(
            {
                // Decision flag 1 approves, and the JSON body and permiss are passed on top of the
                // arguments a refusal sends.
                socialService.applyPassOrNot(
                    bean.id,
                    1,
                    MyPreference.getInstance().userID,
                    MyPreference.getInstance().userToken,
                    body,
                    permiss
                )
            },
            mAgreeApplyResult,
            true
        )
    }


}
