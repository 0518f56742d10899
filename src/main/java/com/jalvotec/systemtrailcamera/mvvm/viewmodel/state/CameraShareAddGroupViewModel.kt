/*
 * Backs an add-group form: a callback registered in init watches groupName and, on each change,
 * enables the button for non-empty text and hides any visible error tip, otherwise disables it.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import android.text.TextUtils

import androidx.databinding.Observable

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

/**
 * @Description : 新增组名
 *
 */
class CameraShareAddGroupViewModel : BaseViewModel() {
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

    /**
     * The callback fires only after groupName changes, so btnEnable keeps its initial value until
     * the first edit.
     */
    init {
        groupName.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // TextUtils.isEmpty treats null and "" alike; whitespace-only text counts as
                // non-empty and enables the button.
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
