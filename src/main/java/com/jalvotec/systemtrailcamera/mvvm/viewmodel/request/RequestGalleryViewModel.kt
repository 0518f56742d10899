/*
 * Fetches the gallery through httpRequestCoroutine.getGallery and posts a mutable copy of the
 * result to mGalleryResult, so observers get a new list after each successful getGallery call.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.HxgalleryType
import com.jalvotec.systemtrailcamera.mvvm.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck

class RequestGalleryViewModel : BaseViewModel() {

    var mGalleryResult = MutableLiveData<MutableList<HxgalleryType>>()

    fun getGallery(){
        requestNoCheck({
            httpRequestCoroutine.getGallery()
        },{
            mGalleryResult.postValue(it.toMutableList())
        })
    }

}
