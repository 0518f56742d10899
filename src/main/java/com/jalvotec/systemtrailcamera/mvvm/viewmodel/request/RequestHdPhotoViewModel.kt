/*
 * Pages through device images or videos 20 at a time via deviceService's getAppointSuccess or
 * getAppointVideoSuccess, chosen by isVideo, and pushes each result as a ListDataUiState to
 * mListDeviceImageResult. pageNow is the page the next call asks for and is shared across refresh,
 * load-more and data-only refresh calls.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.util.DateUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull
import me.hgj.jetpackmvvm.demo.app.network.stateCallback.ListDataUiState
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.network.AppException

class RequestHdPhotoViewModel : BaseViewModel() {

    var mListDeviceImageResult = MutableLiveData<ListDataUiState<UserDeviceImage>>()
    var pageNow = 1
    var isVideo = false

    fun getListUserDeviceImage(isRefresh: Boolean, justRefreshData: Boolean = false){
        // After a successful load, pageNow has moved one past the page shown. Stepping back, e.g.
        // from 4 to 3, makes a data-only refresh fetch page 3 again instead of the next one. With
        // justRefreshData set, isRefresh no longer resets pageNow to 1.
        if (justRefreshData) {
            if (pageNow != 1) {
                pageNow--
            }
        }
        if(isRefresh&&!justRefreshData){
            pageNow = 1
        }
        requestNoCheck({
            if(isVideo){
                deviceService.getAppointVideoSuccess(20,pageNow,
                    DateUtil.getLocalTimeOffset().toString())
            }else{
                deviceService.getAppointSuccess(20,pageNow,
                    DateUtil.getLocalTimeOffset().toString())
            }
        },{
            // With pageSize 20, pageNow 1 and countSize 20, 20 < 20 is false, so no more pages are
            // offered even though this page was full.
            val hasMore = it.pageSize * it.pageNow < it.countSize
            if(it.isSuccess){
                // The page counter advances only when isNotNull accepts the content, so a response
                // without content leaves pageNow unchanged for a retry.
                if(isNotNull(it.content)){
                    pageNow += 1
                }
                mListDeviceImageResult.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.content.isNullOrEmpty(),
                    hasMore = hasMore,
                    listData = if (it.content.isNullOrEmpty()) ArrayList() else it.content
                )
            }else{
                mListDeviceImageResult.value = ListDataUiState(
                    isSuccess = false,
                    errMessage =  AppException(it.errCode,it.msg),
                    isRefresh = isRefresh,
                    hasMore = hasMore,
                    listData = arrayListOf()
                )
            }

        },{
            // Unlike the isSuccess-false branch above, an outright request failure sets hasMore to
            // false.
            mListDeviceImageResult.value = ListDataUiState(
                isSuccess = false,
                errMessage = it,
                isRefresh = isRefresh,
                hasMore = false,
                listData = arrayListOf()
            )
        })
    }

}
