/*
 * Loads the species list for a device type from the device service and publishes the loading,
 * success or error state through mBoardAnimalListResult for observers.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.AnimaBean
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestDetectionSpeciesViewModel: BaseViewModel() {
    //公版物种列表
    val mBoardAnimalListResult = MutableLiveData<ResultState<List<AnimaBean>>>()

    /**
     * 获取公板物种列表
     */
    fun getBoardAnimalList(uid: String, deviceTypeId: Int) {
        // The uid and deviceTypeId are passed through unchanged, and the request helper runs this
        // suspend call and sets the LiveData from its outcome.
        request({
            deviceService.getBoardAnimalList(uid, deviceTypeId)
        }, mBoardAnimalListResult, true)
    }

    /**
     * 获取物种AI传输状态/上传方式的物种列表
     */
    fun getSpeciesSettings(devId: Int) {

    }

    /**
     * 保存物种AI传输状态/上传方式的物种列表
     * @param devId 设备ID
     * @param uploadMode 上传方式
     * @param selectedSpecies 选中的物种
     */
    fun saveSpeciesSettings(devId: Int, uploadMode: String, selectedSpecies: String){

    }
}
