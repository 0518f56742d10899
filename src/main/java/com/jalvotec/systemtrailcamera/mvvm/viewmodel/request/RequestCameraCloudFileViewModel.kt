/*
 * Loads a camera's cloud image files and related tags, HD marks and settings, and posts each
 * result to its own LiveData for the UI. The image list pages through results with shared cursor
 * state: did, startTime, endTime, tagIds, lastImageId and pageNow. Callers set these before
 * calling getListUserDeviceImage, and a refresh resets the cursor. The list and time-list calls go
 * to an API built from masterIp when the camera is shared with shareType other than 2, and to the
 * default device service otherwise. Every other call is a single request.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.customview.date.DateItem
import com.jalvotec.systemtrailcamera.entity.AiCloudFilterBean
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi
import com.jalvotec.systemtrailcamera.mvvm.app.network.getDeviceService
import com.jalvotec.systemtrailcamera.mvvm.app.network.service.DeviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdCountBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.data.repository.request.httpRequestCoroutine
import com.jalvotec.systemtrailcamera.util.CountryUtils
import com.jalvotec.systemtrailcamera.util.DateUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull
import me.hgj.jetpackmvvm.demo.app.network.stateCallback.ListDataUiState
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState
import java.util.ArrayList

class RequestCameraCloudFileViewModel : BaseViewModel() { 
    //用户获取设备图片列表
    var mListDeviceImageResult: MutableLiveData<ListDataUiState<UserDeviceImage>> = MutableLiveData()
    /**
     * Holds the dates offered by the new-image screen, filled by getTimeListForNewImgUI.
     */
    var mTimeListForNewImgUIResult: MutableLiveData<ResultState<List<DateItem>>> = MutableLiveData()
    //设置设备循环周期的结果
    val mCycleDayResult = MutableLiveData<ResultState<Any>>()
    /**
     * Pages by cursor with a page size of 20; hasMore is true only on a successful reply with
     * exactly 20 items, so 20 items gives true and 13 gives false.
     */
    fun getListUserDeviceImage(isRefresh:Boolean) {
        if (isRefresh) {
            pageNow = 1
            lastImageId = ""
        }
        requestNoCheck(
            {
                    // Shared route is taken only when shareType is not 2 and masterIp is
                    // non-empty; otherwise the default service is used.
                    if (CameraManageCurrentCameraMsg.getInstance().shareType != 2 && !TextUtils.isEmpty(CameraManageCurrentCameraMsg.getInstance().masterIp)) {
                        // The base address is masterIp with "DeviceConsumer" removed; unlike the
                        // default route, no language is sent here.
                        NetworkApi.INSTANCE.getApi(DeviceService::class.java,CameraManageCurrentCameraMsg.getInstance().masterIp.replace("DeviceConsumer",""))
                            .getListUserDeviceImageForShare(did, 20, lastImageId,
                                startTime, endTime, DateUtil.getLocalTimeOffset().toString(), tagIds)
                    } else {
                        getDeviceService().getListUserDeviceImage(
                            did, 20, lastImageId,
                            startTime, endTime, DateUtil.getLocalTimeOffset().toString(), tagIds, language = CountryUtils.getLanguage())
                    }

            },
            //请求成功
            success = { listResponse ->
                val hasMore = listResponse.isSuccess && listResponse.content?.size == 20
                if (!listResponse.isSuccess) {
                    // A reply that arrives but is not successful becomes an AppException from
                    // errCode and msg, posted as a failure with an empty list.
                    val mData = AppException(listResponse.errCode,listResponse.msg)
                    mListDeviceImageResult.value =
                        ListDataUiState(
                            false,
                            mData,
                            isRefresh,
                            hasMore = hasMore,
                            listData = ArrayList()
                        )

                } else {
                    val listData=listResponse.content
                    if (isNotNull(listData)){
                        // pageNow advances on any non-null content, even an empty one;
                        // getHdImgList reads the same counter.
                        pageNow++
                    }
                    if (!listData.isNullOrEmpty()) {
                        // The next request continues after the id of the last item, while an empty
                        // page leaves the cursor where it was.
                        lastImageId = listData[listData.size - 1].id.toString()
                    }
                    mListDeviceImageResult.value =
                        ListDataUiState(
                            isSuccess = true,
                            listData = if (listData.isNullOrEmpty()){
                                // Null or empty content is posted as an empty list with isEmpty
                                // set, so observers never receive null.
                                ArrayList()
                            } else{
                                listData
                            },
                            isRefresh = isRefresh,
                            isEmpty = listData.isNullOrEmpty(),
                            hasMore = hasMore
                        )
                }
            },
            //请求失败
            error = {  error ->
                mListDeviceImageResult.value =
                ListDataUiState(
                    false,
                    error,
                    isRefresh,
                    hasMore = false,
                    listData = ArrayList()
                )

            }
        )
    }




    /**
     * 获取新图片界面的时间列表
     * @param did
     */
    fun getTimeListForNewImgUI(did: String) {
        // Same routing rule as the image list, but the two routes call differently named
        // endpoints; both send the local time offset.
        request(
            {
                if (CameraManageCurrentCameraMsg.getInstance().shareType != 2 && !TextUtils.isEmpty(CameraManageCurrentCameraMsg.getInstance().masterIp)) {
                    NetworkApi.INSTANCE.getApi(DeviceService::class.java, CameraManageCurrentCameraMsg.getInstance().masterIp.replace("DeviceConsumer", ""))
                        .getNewImgUIByTime(
                            did, DateUtil.getLocalTimeOffset().toString()
                        )
                } else {
                    getDeviceService().getTimeListForNewImgUI(
                        did, DateUtil.getLocalTimeOffset().toString()
                    )
                }

            },
            mTimeListForNewImgUIResult, false
        )
    }
    /**
     *
     * 设置设备循环周期
     */
    fun setCycleDay(did: String,day: String) {
        // Always uses the default device service, regardless of sharing.
        request({ getDeviceService().cycleImages(did,day) }, mCycleDayResult, true)
    }
    //删除对应Id的文件
    val mDeleteResult = MutableLiveData<ResultState<Any>>()
    fun deleteUserDeviceImage(ids: String) {
        // All ids travel as one string in a single request.
        request({ getDeviceService().deleteUserDeviceImage(ids) }, mDeleteResult, true)
    }

    //标记为hd 文件
    val mMarkHdResult = MutableLiveData<ResultState<Any>>()
    fun sethdImg(list: List<UserDeviceImage>) {
        // Goes through httpRequestCoroutine instead of the device service.
        request({ httpRequestCoroutine.setHd(list) }, mMarkHdResult, true)
    }


    //获取标记为hd文件
    var mAppointmentCountSize :MutableLiveData<Int> = MutableLiveData(0)
    fun getHdImgList(did:String) {
        // Uses the shared pageNow, so the page asked for depends on how many image-list pages have
        // loaded; only countSize is read from the reply.
        requestNoCheck({ getDeviceService().getHdImgList(did, 20, pageNow,
            DateUtil.getLocalTimeOffset().toString()) },
            success =
            {  listResponse ->
            mAppointmentCountSize.value = listResponse.countSize
        })

    }


    
    val mHdCountResult = MutableLiveData<ResultState<HdCountBean>>()

    fun getHdCount(did: String) {
        // Posts the HD count reply for did without a loading flag.
        request({ getDeviceService().getHdCount(did) }, mHdCountResult, false)
    }
    //获取标签列表
    val mTagResult: MutableLiveData<ResultState<List<TagBean>>> = MutableLiveData()
    fun getTagList(uid: String) {
        // Tag list for the given uid, posted to mTagResult.
        request({ getDeviceService().getTagList(uid) }, mTagResult, true)
    }


    val mAiCloudTagBeanResult: MutableLiveData<ResultState<AiCloudFilterBean>> = MutableLiveData()
    fun getAiCloudFilterList() {
        // AI filter options come from httpRequestCoroutine, not the device service.
        request({ httpRequestCoroutine.getAiCloudFilter() }, mAiCloudTagBeanResult, true)
    }
    /**
     * 用于分页请求的变量
     */
    var pageNow: Int = 1
    /**
     * 起始时间
     */
    var startTime:String =""
        set(value) {
            field = value
            // Setting startTime always rewrites endTime, so assign startTime first if a custom
            // endTime is needed.
            val nextstartTime = if (!TextUtils.isEmpty(startTime)) {
                // startTime is split on "-" into three integers passed as year, month and day; a
                // non-numeric part throws NumberFormatException and a null next day throws through
                // the non-null assertion.
                DateUtil.getTomorrowDate(startTime.split("-")[0].toInt(),startTime.split("-")[1].toInt(),startTime.split("-")[2].toInt())!!
            } else {
                ""
            }
            // The query window is therefore one day, from startTime to the following day; an empty
            // start clears endTime.
            endTime = nextstartTime
        }

    /**
     * 结束时间
     */

    var endTime:String = ""
    var aniIds  = ""

    /**
     * 标签ids
     */
    var tagIds  = ""

    /**
     * Only getListUserDeviceImage reads this field; the other methods take did as a parameter.
     */
    var did = ""
    //分页搜索
    var lastImageId = ""

}
