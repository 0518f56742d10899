/*
 * Loads camera-share data: the group list and promotions from the social service, and the data
 * plan from the transaction service for the device in CameraManageCurrentCameraMsg, each posting a
 * ResultState to its own LiveData.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.app.network.transactionService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareBannerBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroup
import com.jalvotec.systemtrailcamera.util.Constant
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import java.util.Locale

class RequestCameraShareViewModel : BaseViewModel(){
    var mShareCameraResult = MutableLiveData<ResultState<CameraShareGroup>>()

    var mQueryPlanByDidResult = MutableLiveData<ResultState<DeviceDataPlan>>()
    var mGetGroupListResult = MutableLiveData<ResultState<MutableList<CameraShareBannerBean>>>()

    fun getGroupList(did:Int){
        // Results land in mShareCameraResult, not mGetGroupListResult, which receives the
        // promotion list instead.
        request({ socialService.getGroupList(did) },mShareCameraResult,true)
    }

    fun queryPlanByUid(){
        // The device id is read from the shared singleton at call time and sent as a string.
        request({ transactionService.queryPlanBydid("${CameraManageCurrentCameraMsg.getInstance().devId}") },mQueryPlanByDidResult,true)
    }

    fun getPromotionList(){
        // Only German is kept; any other language, such as "fr" uppercased to "FR", becomes "EN".
        var language = Locale.getDefault().language.uppercase()
        if (language != "DE")
            language = "EN"
        request({ socialService.getPromotionList(Constant.APP_TYPE,language) },mGetGroupListResult,false)
    }
}
