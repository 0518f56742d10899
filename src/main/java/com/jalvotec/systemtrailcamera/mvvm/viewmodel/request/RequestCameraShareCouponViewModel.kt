/*
 * Keeps the user's coupons for a screen: readMyCouponList fetches them into mMyCouponResult
 * without a loading dialog, and getCouponListData filters allCouponList by status into
 * mAdapterData. Nothing in this class assigns allCouponList, so filtering uses whatever was last
 * put there.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareCouponResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo
import com.jalvotec.systemtrailcamera.util.Constant
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareCouponViewModel : BaseViewModel() {
    var mMyCouponResult = MutableLiveData<ResultState<CameraShareCouponResp>>()

    fun readMyCouponList() {
        request(
            { socialService.readMyCouponList(Constant.APP_TYPE) }, mMyCouponResult,
            isShowDialog = false
        )
    }

    //all数据
    val allCouponList = MutableLiveData<List<CouponInfo>>()
    val mAdapterData = MutableLiveData<List<CouponInfo>>()
    /**
     * Keeps only coupons whose status equals currentType. If allCouponList holds no value yet, an
     * empty list is posted. Because it sets value, it must run on the main thread.
     */
    fun getCouponListData(currentType: Int) {
        mAdapterData.value = (allCouponList.value?.filter { currentType == it.status }
            ?: ArrayList()).toMutableList()
    }
}
