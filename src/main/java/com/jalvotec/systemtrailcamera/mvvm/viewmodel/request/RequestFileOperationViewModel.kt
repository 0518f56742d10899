/*
 * Sends HD, tag-list, add-tag and image-tag requests, posting each outcome to its own ResultState
 * LiveData. addTag and getTagList share selectList: addTag saves the given list plus the new tag
 * name, and the next successful getTagList marks fetched tags with matching names as selected,
 * then empties it. So the marks appear only when the list is reloaded after addTag.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.data.repository.request.httpRequestCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestFileOperationViewModel: BaseViewModel() {

    val mHdResult = MutableLiveData<ResultState<HdBean?>>()
    val mTagResult = MutableLiveData<ResultState<List<TagBean>>>()
    val mAddTagResult = MutableLiveData<ResultState<Any>>()
    val mSetTagResult = MutableLiveData<ResultState<Any>>()

    /**
     * 获取HD信息
     */
    fun getHdInfo() {
        request({ httpRequestCoroutine.getHdBean() }, mHdResult, true)
    }

    // 新增Tag后需在列表中标记为选中的Tag
    var selectList : List<TagBean> = ArrayList()

    /**
     * 获取Tag列表
     */
    fun getTagList(uid: String) {
        request({
            withContext(Dispatchers.IO){
                async { deviceService.getTagList(uid) }.await().apply {
                    if (isSuccess) {
                        content?.forEach {
                            // Matching uses tagName alone: with saved names A and New, fetched
                            // tags A, B and New end up with A and New selected.
                            selectList.forEach { tag ->
                                if (it.tagName == tag.tagName) {
                                    it.isSelect = true
                                }
                            }
                        }
                        // Cleared only on success, so a failed fetch leaves the pending marks for
                        // the next attempt.
                        selectList = ArrayList()
                    }
                }
            }
        }, mTagResult, true)
    }

    fun addTag (tagName: String, list: List<TagBean>) {
        this.selectList = ArrayList(list).apply {
            add(TagBean("", 0, "", tagName, 1, 1, ""))
        }
        request({ deviceService.addTag(tagName) }, mAddTagResult, true)
    }

    fun setTag(tagIds: String, imgIds: String) {
        request({ deviceService.setImgTag(imgIds, tagIds) }, mSetTagResult, true)
    }
}
