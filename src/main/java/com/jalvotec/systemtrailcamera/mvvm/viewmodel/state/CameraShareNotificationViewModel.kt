/*
 * Plain bindable counters and show flags for share notifications, with no logic; the counts start
 * at 0, the flags at false, and newCouponCount is held as a string unlike the integer counts.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.IntObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class CameraShareNotificationViewModel : BaseViewModel() {

    val receiveApplyCount = IntObservableField()
    val inviteCount = IntObservableField()
    val myApplyCount = IntObservableField()
    val otherCount = IntObservableField()
    val subCount = IntObservableField()
    val sysCount = IntObservableField()
    val isShowCoupon = BooleanObservableField(false)
    val isShowSub = BooleanObservableField(false)
    val isShowSystem = BooleanObservableField(false)
    val newCouponCount = StringObservableField()

}
