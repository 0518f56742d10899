/*
 * Holds one observable integer, mCurrentType, that starts at 0 and records the currently selected
 * type.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.IntObservableField

class MyBillAccountViewModel : BaseViewModel() {
    val mCurrentType = IntObservableField(0)

}
