/*
 * A ViewModel that sends the network requests for the AI cloud image library screen and posts each
 * outcome into a LiveData that the UI observes. Callers set the filter fields (dates, tag and
 * animal ids, device id, media type) before calling getListUserDeviceImage, which reads them to
 * build a cursor-paged query. pageNow and lastImageId carry paging state between calls, and a
 * refresh resets them. Every other method is a one-shot request that passes its result to its own
 * ResultState LiveData through the base request helper, along with the boolean flag each one
 * supplies.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.customview.date.DateItem
import com.jalvotec.systemtrailcamera.entity.AiCloudFilterBean
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdCountBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SystemNoticeBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.data.repository.request.httpRequestCoroutine
import com.jalvotec.systemtrailcamera.util.CountryUtils
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull
import me.hgj.jetpackmvvm.demo.app.network.stateCallback.ListDataUiState
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState

class RequestAiCloudViewModel : BaseViewModel() {
    var mListDeviceImageResult = MutableLiveData<ListDataUiState<UserDeviceImage>>()
    var mTimeListForNewImgUIResult = MutableLiveData<ResultState<List<DateItem>>>()
    var mSystemNoticeResult = MutableLiveData<ResultState<List<SystemNoticeBean>>>()
    val mCycleDayResult = MutableLiveData<ResultState<Any>>() // 设置循环天数
    val mDeleteResult = MutableLiveData<ResultState<Any>>() // 删除图片
    val mMarkHdResult = MutableLiveData<ResultState<Any>>() // 预约高清图
    /**
     * Starts at 0. Only a successful getHdImgList call overwrites it, using the response's
     * countSize.
     */
    var mAppointmentCountSize = MutableLiveData<Int>(0) // 预约高清图 size
    val mHdCountResult = MutableLiveData<ResultState<HdCountBean>>() // 获取高清图配额
    val mTagResult = MutableLiveData<ResultState<List<TagBean>>>() // AI云精简Tag筛选图库
    val mAiCloudTagBeanResult = MutableLiveData<ResultState<AiCloudFilterBean>>() // AI云精简Tag筛选图库


    // 筛选条件
    var currentTag: String? = null

    var mCameraBeanResult = MutableLiveData<ResultState<List<CameraBean>>>()


    /**
     * Stays -1 until setCycleDay runs. It is assigned before the request is sent, so it holds the
     * requested value even if that request fails.
     */
    var cycleDay: Int = -1
    var pageNow: Int = 1

    var startTime: String = ""
    /**
     * True only after a caller assigns a non-empty endTime. This tells a caller-supplied end date
     * apart from one the getter derives from startTime.
     */
    private var hasEndTime: Boolean = false
    /**
     * When no end date was assigned, the getter derives one from startTime, which must be year,
     * month and day separated by hyphens. Fewer than three parts throws an index error, and
     * non-numeric parts throw NumberFormatException. If startTime is also empty, the getter
     * returns an empty string.
     */
    var endTime: String = ""
        set(value) {
            field = value
            hasEndTime = !TextUtils.isEmpty(value)
        }
        get() {
            if (TextUtils.isEmpty(field)) {
                if (TextUtils.isEmpty(startTime)) {
                    return ""
                } else {
                    val split = startTime.split("-")
                    return DateUtil.getTomorrowDate(split[0].toInt(), split[1].toInt(), split[2].toInt()) // 结束日期在开始的基础上加一天
                }
            }

            return field
        }

    var aniIds: String = ""
    var tagIds: String = ""
    var did: String = ""
    var mediaType: String = "All"
    /**
     * Paging cursor: the id of the last image in the previous page. An empty string asks for the
     * first page.
     */
    var lastImageId: String = ""


    // 获取AICloud 动物列表
    fun getListUserDeviceImage(isRefresh: Boolean) {
        // A refresh clears both paging values so the query starts over from the first page.
        if (isRefresh) {
            pageNow = 1
            lastImageId = ""
        }
        // The sentinel end date is passed through unchanged. Any other end date is moved one day
        // later, so the server range includes the whole end day. If only startTime is set, the
        // getter gives start plus one day, and that date is used as it is.
        var endTimeCurss: String =
            if ("2090-12-31" == endTime) {
                "2090-12-31"
            } else if ("" != endTime) {
                // 查询截止到结束日期的次日
                if (hasEndTime) DateUtil.getTomorrowDate(endTime) else endTime
            } else {
                ""
            }

        // The page size is fixed at 20. hasMore is true only for a successful reply with exactly
        // 20 items, so a final page of exactly 20 leads to one more request that returns fewer or
        // none.
        requestNoCheck(
            block = { deviceService.getListUserDeviceImage(did,20, lastImageId,startTime,endTimeCurss,DateUtil.getLocalTimeOffset().toString(),tagIds,aniIds,mediaType,CountryUtils.getLanguage(),) },
            success = {
                val hasMore = it.isSuccess() && it.content?.size == 20
                if (it.isSuccess()) {
                    val list = it.content
                    // pageNow advances for any non-null list, even an empty one. The image query
                    // itself does not send pageNow, but getHdImgList does.
                    if (list.isNotNull()) pageNow++
                    list?.lastOrNull()?.let { last -> lastImageId = last.id.toString() }

                    // A null or empty list is reported as isEmpty with an empty ArrayList, so
                    // observers never receive null list data.
                    val listDataUiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = list.isNullOrEmpty(),
                        hasMore = hasMore,
                        listData = if (list.isNullOrEmpty()) ArrayList() else list
                    )
                    mListDeviceImageResult.value = listDataUiState
                } else {
                    // A server-side failure is turned into an AppException from the reply's
                    // errCode and msg, with no list data.
                    val listDataUiState = ListDataUiState<UserDeviceImage>(
                        isSuccess = false,
                        error = AppException(it.errCode, it.msg),
                        isRefresh = isRefresh,
                        hasMore = hasMore,
                        listData = ArrayList()
                    )
                    mListDeviceImageResult.value = listDataUiState
                }
            },
            error = {
                val listDataUiState = ListDataUiState<UserDeviceImage>(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    error = it,
                    listData = ArrayList()
                )
                mListDeviceImageResult.value = listDataUiState
            }
        )
    }


    // 左侧时间轴 有图的日期
    fun getTimeListForNewImgUI() {
        // The device argument is sent as an empty string, along with the local time offset, and
        // the result goes straight to mTimeListForNewImgUIResult.
        request(
            {
                deviceService.getTimeListForNewImgUI(
                    "",
                    DateUtil.getLocalTimeOffset().toString()
                )
            },
            mTimeListForNewImgUIResult
        )
    }

    // 设置循环图片
    fun setCycleDay(did: String, day: String) {
        // day must be numeric, or toInt throws before any request is made.
        cycleDay = day.toInt()
        request(
            {
                deviceService.cycleImages(
                    did,
                    day
                )
            },
            mCycleDayResult,
            true
        )
    }

    // 删除图片
    fun deleteUserDeviceImage(ids: String) {
        request(
            {
                deviceService.deleteUserDeviceImage(ids)
            },
            mDeleteResult,
            true
        )
    }


    // 标记高清图
    fun sethdImg(list: List<UserDeviceImage>) {
        request(
            {
                // Sends the whole selected list through httpRequestCoroutine, not through
                // deviceService. The outcome is posted to mMarkHdResult.
                httpRequestCoroutine.setHd(list)
            },
            mMarkHdResult,
            true
        )
    }

    // 获取高清图 size
    fun getHdImgList(did: String) {

        // Uses the pageNow shared with image-list paging, so the page it asks for depends on how
        // many image pages have been loaded. Only countSize is kept, and no error handler is given
        // here.
        requestNoCheck(
            block = { deviceService.getHdImgList(did, 20, pageNow,DateUtil.getLocalTimeOffset().toString()) },
            success = {
                mAppointmentCountSize.value = it.countSize
            }
        )
    }

    // 获取高清图配额
    fun getHdCount(did: String) {
        request(
            {
                deviceService.getHdCount(
                    did

                )
            },
            mHdCountResult,
            false
        )
    }


    // 获取AI云图库标签列表
    fun getTagList(uid: String) {
        request(
            {
                deviceService.getTagList(uid)
            },
            mTagResult,
            true
        )
    }


    // AI云图库筛选条件
    fun getAiCloudFilterList() {
        request(
            {
                httpRequestCoroutine.getAiCloudFilter()
            },
            mAiCloudTagBeanResult,
            true
        )
    }


    fun getSystemNotice() {
        request(
            {
                // The user id comes from stored preferences and is converted to a string for the
                // request.
                deviceService.getSystemNotice(MyPreference.getInstance().getUserID().toString())
            },
            mSystemNoticeResult,
            false
        )
    }

    fun queryDeviceListForPC() {
        request(
            {
                // Sends the local time offset and a fixed second argument. The camera list is
                // posted to mCameraBeanResult.
                deviceService.queryDeviceListForPC(
                    DateUtil.getLocalTimeOffset().toString(),
                    "2"
                )
            },
            mCameraBeanResult,
            false
        )
    }


}
