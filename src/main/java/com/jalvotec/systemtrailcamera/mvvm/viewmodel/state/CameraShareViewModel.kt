/*
 * Holds the bindable state of a camera-sharing screen: initData takes a CameraShareGroup,
 * publishes it through the bean LiveData, shows its pointName as the camera name and decides
 * whether a reminder about groups appears.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroup
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class CameraShareViewModel: BaseViewModel() {

    // 相机名称
    var cameraName = StringObservableField()

    // 分组提示
    var groupTip = StringObservableField()

    // 是否显示分组提示
    var isShowGroupTip = BooleanObservableField(false)

    // 相机实体类
    var bean:MutableLiveData<CameraShareGroup> = MutableLiveData()

    /**
     * 初始化相机分享数据
     */
    fun initData(bean: CameraShareGroup?){
        // A null group clears and hides the tip but leaves cameraName and bean with whatever they
        // held before.
        if (bean == null) {
            groupTip.set("")
            isShowGroupTip.set(false)
            return
        }

        this.bean.value = bean

        cameraName.set(bean.pointName)

        val deviceGroupVOS = bean.deviceGroupVOS

        // A null or empty deviceGroupVOS shows the reminder string, while any non-empty list
        // clears and hides it.
        if(deviceGroupVOS.isNullOrEmpty()){
            groupTip.set(appContext.getString(R.string.s_share_creatremind))
            isShowGroupTip.set(true)
        }else{
            groupTip.set("")
            isShowGroupTip.set(false)
        }

    }

}
