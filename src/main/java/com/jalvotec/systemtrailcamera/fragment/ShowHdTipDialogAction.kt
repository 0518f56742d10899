/*
 * A no-op callback for the HD tip dialog; the bean argument is ignored.
 */
package com.jalvotec.systemtrailcamera.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdPicBean

//hd 提示弹窗回调，不做处理
internal object ShowHdTipDialogAction : (HdPicBean) -> Unit {
    override fun invoke(it: HdPicBean) {

    }
}
