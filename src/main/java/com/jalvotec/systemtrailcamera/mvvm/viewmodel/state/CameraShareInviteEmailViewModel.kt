/*
 * Backs an email-invite form with email, GPS toggle and message fields plus error and button
 * flags. A callback added in init reacts to every email change: any non-empty text enables the
 * button and hides a shown error tip, while empty or null text disables the button.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import android.text.TextUtils

import androidx.databinding.Observable

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

/**
 * @Description : 通过邮箱邀请
 *
 */
class CameraShareInviteEmailViewModel : BaseViewModel(){

    /**
     * 输入的邮箱
     */
    val email = StringObservableField()

    /**
     * 是否开启产品提升传感器定位
     */
    val isGpsOpen = BooleanObservableField()

    /**
     * 邮件消息
     */
    val message = StringObservableField()

    /**
     * 输入框是否显示错误
     */
    val isShowErrorTip = BooleanObservableField()

    /**
     * 按钮是否可用
     */
    val isBtnEnable = BooleanObservableField()

    init {
        email.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only emptiness is tested; no address format check happens here, and nothing in
                // this class sets isShowErrorTip to true.
                if (!TextUtils.isEmpty(email.get())) {
                    isBtnEnable.set(true)
                    if (isShowErrorTip.get()) {
                        isShowErrorTip.set(false)
                    }
                } else {
                    isBtnEnable.set(false)
                }
            }
        }
        )
    }
}
