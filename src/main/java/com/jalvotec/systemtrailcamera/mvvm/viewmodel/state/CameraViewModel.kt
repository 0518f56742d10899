package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.IntObservableField

/**
 * Holds the filtered camera list, its size and the add-layout flag for the camera list screen.
 */
class CameraViewModel: BaseViewModel()  {

    // 相机列表数据 过滤的
    var mAdapterData:MutableLiveData<List<CameraBean>> = MutableLiveData()

    // 全部相机列表数据
    var allCameraList:MutableLiveData<List<CameraBean>> = MutableLiveData()

    // AP设备列表数据
    var mApAdapterData:MutableLiveData<List<ApDeviceBean>> = MutableLiveData()

    // 通知次数
    var notifyCount:IntObservableField = IntObservableField(0)

    // 控制 列表大小
    var mAdapterDataSize:IntObservableField = IntObservableField(0)

    // 控制 Ap列表大小
    var mApAdapterDataSize:IntObservableField = IntObservableField(0)
        set(value) {
            // Only a replacing assignment runs this; calling set() on the held field does not hide
            // the add layout.
            field = value
            // A non-empty AP list hides the add layout (0).
            if(value.get() > 0){
                showAddLayout.set(0)
            }
        }

    // 是否显示添加
    var showAddLayout:IntObservableField = IntObservableField(0)

    //显示类型
    var currentCameraType:IntObservableField = IntObservableField(2)


    // Also read in its getter form (getCurrentCameraType()) by CameraFragment.
    @JvmName("currentCameraTypeOf") fun getCurrentCameraType() = currentCameraType

    /**
     * Keeps the camera list the server sent (each card's item type is its shareType: 1 shared
     * with me, 2 my own) and shows the part of it the current type selects.
     */
    fun setCameraBeans(list: List<CameraBean>) {
        list.forEach { it.itemType = it.shareType }
        allCameraList.value = list
        getCameraListData(currentCameraType.get())
    }

    /**
     * 获取当前相机的列表
     * @param [currentCameraType] 当前显示的相机类型
     */
    fun getCameraListData(currentCameraType:Int){
        // Filters the last full list; if allCameraList was never set, the result is an empty list.
        val allList = allCameraList.value

        // 类型1显示全部，类型2只显示分享类型2，类型3只显示分享类型1
        val resultList = allList?.filter {
            when(currentCameraType){
                1 ->{
                    true
                }
                2 ->{
                    it.shareType == 2
                }
                3 ->{
                    it.shareType == 1
                }
                else ->{
                    // Any type other than 1, 2 or 3 yields an empty list.
                    false
                }
            }
        }

        // toList() copies the result so later filtering never shares a list with allCameraList.
        var list:List<CameraBean> = (resultList ?: emptyList()).toList()

        mAdapterData.value = list.toMutableList()
        // The size is set after the list so the checks below read the new count.
        mAdapterDataSize.set(list.size)

        // 设置添加图标
        if(currentCameraType == 2){
             // Type 2 with no cameras shows add layout 3, otherwise 0.
             if(mAdapterDataSize.get() > 0){
                 showAddLayout.set(0)
             }else{
                 showAddLayout.set(3)
             }
        }

        // Type 3 with no cameras shows add layout 1; type 1 leaves showAddLayout unchanged.
        if(currentCameraType == 3){
            if(mAdapterDataSize.get() > 0){
                showAddLayout.set(0)
            }else{
                showAddLayout.set(1)
            }
        }

    }

}
