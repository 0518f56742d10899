/*
 * Backs a rename-group form: in init a callback on groupName sets btnEnable from whether the text
 * is non-empty and clears a shown error tip once text appears.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import android.text.TextUtils

import androidx.databinding.Observable

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

/**
 * @Description : 修改组名
 *
 */
class CameraShareRenameGroupViewModel : BaseViewModel() {
    /**
     * 组名
     */
    val groupName = StringObservableField()

    /**
     * 输入框是否显示错误
     */
    val isShowErrorTip = BooleanObservableField()

    /**
     * 按钮是否可用
     */
    val btnEnable = BooleanObservableField()

    init {
        groupName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Null and "" both disable the button; any other text, spaces included,
                    // enables it, and the tip is cleared only in that branch.
                    if (!TextUtils.isEmpty(groupName.get())) {
                        btnEnable.set(true)
                        if (isShowErrorTip.get()) {
                            isShowErrorTip.set(false)
                        }
                    } else {
                        btnEnable.set(false)
                    }
                }
            }
            )
    }
}
