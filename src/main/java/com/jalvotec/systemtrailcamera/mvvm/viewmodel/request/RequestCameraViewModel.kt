/*
 * Exposes the camera, sharing, account and access-point device calls to screens through LiveData
 * holders. Most methods pass one remote call to the base class's request helper along with the
 * holder that receives its ResultState, so an observer sees the outcome of the last call of that
 * kind. Identity values such as user ID, token, user name and area are read from MyPreference on
 * every call. A few calls add steps: a JSON body is built, a picture reply is rebuilt around a
 * View, or a follow-up runs after success.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.jalvotec.systemtrailcamera.entity.AppVersion
import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.entity.DeviceDailyReport
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApNetBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraScanResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareNotifyResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.FreePlanNotiBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.QueryBalance
import com.jalvotec.systemtrailcamera.mvvm.data.repository.request.httpRequestCoroutine
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.app.network.userService
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.CountryUtils
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.RSAUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import okhttp3.MediaType
import okhttp3.RequestBody

class RequestCameraViewModel : BaseViewModel() {

    /**
     * Each ResultState holder here is passed to request by just one method of this class, so its
     * observer only hears about that call.
     */
    var mQueryServerUpdateTimeResult: MutableLiveData<ResultState<List<QueryNotiByTypeBean>>> =
        MutableLiveData()
    var mQueryBalanceResult: MutableLiveData<ResultState<QueryBalance>> =
        MutableLiveData()
    var mCameraBeanResult: MutableLiveData<ResultState<List<CameraBean>>> =
        MutableLiveData()
    var mQuitShareResult: MutableLiveData<ResultState<Any>> =
        MutableLiveData()
    /**
     * Unlike its neighbours, this holds a bare list: shareCameraTip sets it only after a
     * successful, non-null reply, and failures never reach it.
     */
    var mShareCameraTip: MutableLiveData<List<QueryNotiByTypeBean>> =
        MutableLiveData()
    var mAddShareCameraResult: MutableLiveData<ResultState<CameraScanResp>> =
        MutableLiveData()
    var msSendScanApplyResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var mCameraShareNotifyResult: MutableLiveData<ResultState<CameraShareNotifyResp>> =
        MutableLiveData()
    var mGetMallUrlResult: MutableLiveData<ResultState<String>> =
        MutableLiveData()
    var mAppVersionResult: MutableLiveData<ResultState<AppVersion>> =
        MutableLiveData()
    var mFreePlanNotiResult: MutableLiveData<ResultState<FreePlanNotiBean>> =
        MutableLiveData()
    /**
     * Carries the View handed to getPicture instead of picture data, so an observer can tell which
     * view a result belongs to.
     */
    var mGetPictureResult: MutableLiveData<ResultState<View>> = MutableLiveData()

    var mApDeviceBeanResult: MutableLiveData<ResultState<List<ApDeviceBean>>> =
        MutableLiveData()
    var mApMasterDeviceListResult: MutableLiveData<ResultState<List<ApDeviceBean>>> =
        MutableLiveData()
    var mApNetResult: MutableLiveData<ResultState<List<ApNetBean>>> =
        MutableLiveData()
    var mDeviceStateResult: MutableLiveData<ResultState<DeviceDailyReport>> =
        MutableLiveData()


    /**
     * The CameraScanResp posted for a scanned code is the same type that sendScanApply later takes
     * as its body.
     */
    fun scanCode(codeInfo: String) {
        request({
            socialService.scanCode(codeInfo)
        }, mAddShareCameraResult, true)
    }
    fun sendScanApply(message: String, map: CameraScanResp) {
        // Writes into the caller's object before it is serialized, so the bean passed in keeps the
        // new message afterwards.
        map.message = message
        // The body is the whole bean as UTF-8 JSON, sent along with the stored user ID and token.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(map)
        )
        request({
            socialService.sendScanApply(requestBody,MyPreference.getInstance().userID,MyPreference.getInstance().userToken)
        }, msSendScanApplyResult, true)
    }

    //请求相机列表
    fun queryDeviceListForPC(queryType: Int = 1) {
        // Both the local time offset and queryType travel as strings; with the default, queryType
        // is sent as "1".
        request({ deviceService.queryDeviceListForPC((DateUtil.getLocalTimeOffset()).toString(),queryType.toString()) }
            , mCameraBeanResult)
    }

    //获取服务器更新时间
    fun queryServerUpdateTime() {
        request({ deviceService.queryNotiByType("20") }, mQueryServerUpdateTimeResult)
    }

    //获取可用余额
    fun queryBalance() {
        request({ deviceService.queryBalance(MyPreference.getInstance().userID.toString()) }
            , mQueryBalanceResult)
    }

    //退出共享
    fun outGroupShare(bean:CameraBean){
        // The share membership to leave is identified by device ID, group number and area from the
        // bean, plus the stored user name.
        request({ socialService.outGroupShare(Constant.APP_TYPE,
            bean.devid,bean.groupNum,MyPreference.getInstance().userName,bean.areaId) }
            , mQuitShareResult,true)
    }
    fun shareCameraTip() {
        viewModelScope.launch {
            // Any exception from the tip request is caught here, so a failed request leaves
            // mShareCameraTip unchanged and reports nothing.
            runCatching {
                httpRequestCoroutine.shareCameraTip()
            }.onSuccess {
                if (it != null) {
                    mShareCameraTip.postValue(it)
                }
            }
        }
    }
    fun readShareCameraTip(id: String) {
        // Marks the popup as read and ignores the outcome: both callbacks are empty and the flag
        // is false.
        request({ deviceService.readPopups(id) }, {}, {}, false)
    }
    fun getShareNotify() {
        request({
            // The stored areaId is converted with toInt before it is sent.
            socialService.getShareNotify(Constant.APP_TYPE,MyPreference.getInstance().areaId.toInt(),MyPreference.getInstance().userName)
        }, mCameraShareNotifyResult)
    }

    fun getMallUrl() {
        request({
            socialService.getMallUrl(Constant.APP_TYPE)
        }, mGetMallUrlResult,true)
    }
    fun getVersionControl() {
        request({
            // The version check sends the app type, the fixed version string "3.8.0", the current
            // language and "1".
            userService.getVersionControl(Constant.APP_TYPE.toString(), "3.8.0",
                CountryUtils.getLanguage(),"1")
        }, mAppVersionResult)
    }
    fun getFreePlanNoti() {
        request({
            deviceService.getFreePlanNoti(MyPreference.getInstance().userID)
        }, mFreePlanNotiResult)
    }

    //请求图片后把结果状态连同传入的view一起返回
    fun getPicture(id: Int, view: View) {
        request({
            withContext(Dispatchers.IO) {
                val response = BaseResponse<View>()
                // The picture call is awaited right away, so this runs in sequence, and only its
                // status fields are kept.
                val data = async { deviceService.getPicture(id) }.await()
                response.statu = data.statu
                response.errCode = data.errCode
                response.msg = data.msg
                // The downloaded content is dropped and replaced by the caller's view. Observers
                // therefore get success or error together with the view that asked for it.
                response.content = view
                return@withContext response
            }
        }, mGetPictureResult, true)
    }

    //获取AP设备列表
    fun getApDeviceList() {
        request({
            deviceService.getApDeviceList(MyPreference.getInstance().userID,MyPreference.getInstance().userToken)
        }, mApDeviceBeanResult)
    }

    //获取主AP设备列表
    fun getMasterApDeviceList() {
        request({
            deviceService.getMasterApDeviceList(MyPreference.getInstance().userID,
                MyPreference.getInstance().userToken)
        }, mApMasterDeviceListResult)
    }
    //获取AP设备Net list
    fun getApDeviceNet(macAddressList: java.util.ArrayList<String>) {
        // The MAC list is wrapped in a one-entry map under the key macAddressList before it is
        // sent.
        val map = mutableMapOf("macAddressList" to macAddressList)
        request({
            deviceService.getApDeviceNet(map, MyPreference.getInstance().userToken,MyPreference.getInstance().userID.toString())
        }, mApNetResult)
    }

    /**
     * Unbinds the camera from this account with the password the user typed (RSA-encoded; empty
     * for an account without one), then fetches the camera list again and runs onRemoved; a
     * refusal is shown as a toast.
     */
    fun removeDevice(bean: CameraBean, password: String, onRemoved: () -> Unit) {
        request({
            // A camera without a serial is sent with an empty string as its serial.
            deviceService.newUnBindDevice(Constant.APP_TYPE, bean.serial ?: "", RSAUtil.encode(password),
                MyPreference.getInstance().userName)
        }, {
            // The list refresh is started before onRemoved runs, and its result arrives later
            // through mCameraBeanResult.
            queryDeviceListForPC()
            onRemoved()
        }, { ToastUtils.showShort(it.errorMsg) }, true)
    }

    fun getDeviceStateNew(did: Int) {
        // The state is asked for by device ID, the stored user ID and the local time offset; the
        // report is delivered to mDeviceStateResult.
        request({
            deviceService.getDeviceStateNew(
                did,
                MyPreference.getInstance().userID,
                DateUtil.getLocalTimeOffset()
            )
        }, mDeviceStateResult, true)
    }

}
