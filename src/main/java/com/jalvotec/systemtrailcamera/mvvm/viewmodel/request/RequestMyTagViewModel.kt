/*
 * Fetches a user's tags and deletes tags through the device service, reporting results to
 * observers through LiveData. Each method wraps one service call in a suspend block that runs on
 * Dispatchers.IO and hands it to the library's request helper. The tag list arrives in
 * mGetTagsResult as a ResultState, while both delete methods post into the shared mDeleteResult
 * and show a toast on error.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.mvvm.app.network.getDeviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestMyTagViewModel : BaseViewModel() {

    val mGetTagsResult = MutableLiveData<ResultState<List<TagBean>>>()

    /**
     * Shared by deleteTag and delImgTag, so an observer cannot tell which of the two deletes
     * posted a value.
     */
    var mDeleteResult = MutableLiveData<String>()

    /**
     * 获取用户标签
     */
    fun getTagList(uid: String) {
        request({
            withContext(Dispatchers.IO) {
                // Awaiting right after async runs the call in sequence, so it behaves like a
                // direct call on the IO dispatcher.
                val data = async { getDeviceService().getTagList(uid) }
                data.await()
            }
        }, mGetTagsResult, true)
    }

    /**
     * 删除标签
     */
    fun deleteTag(tagIds: String, uid: Int) {
        request({
            withContext(Dispatchers.IO) {
                // Re-wrap the untyped server reply as a String response
                val response = BaseResponse<String>()
                val data = async { getDeviceService().deleteTag(tagIds, uid) }
                val result = data.await()
                // Only statu, errCode and msg are copied across; the reply's payload is not
                // carried over.
                response.statu = result.statu
                response.errCode = result.errCode
                response.msg = result.msg
                response
            }
        }, {
            // postValue can be called from a background thread, unlike setValue.
            mDeleteResult.postValue(it)
        }, {
            ToastUtils.showShort(it.errorMsg)
        }, true)
    }

    /**
     * 删除图片标签
     */
    fun delImgTag(imgId: Int, tagIds: String, uid: Int) {
        request({
            withContext(Dispatchers.IO) {
                // Re-wrap the untyped server reply as a String response
                val response = BaseResponse<String>()
                val data = async { getDeviceService().delImgTag(imgId, tagIds, uid) }
                val result = data.await()
                response.statu = result.statu
                response.errCode = result.errCode
                response.msg = result.msg
                response
            }
        }, {
            mDeleteResult.postValue(it)
        }, {
            ToastUtils.showShort(it.errorMsg)
        }, true)
    }


}
