/*
 * Shows the unlimited data plan dialog when a free plan notice arrives and the current time falls
 * within its start and expire times. A null notice, a time outside that window or a missing
 * context shows nothing.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.customview.UnlimitedDataPlanDialog
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.FreePlanNotiBean

internal class CameraFragmentFreePlanNoticeObserver(private val fragment: CameraFragment) : (FreePlanNotiBean?) -> Unit {
    override fun invoke(it: FreePlanNotiBean?) {
        if (it != null) {
            //判断当前时间是在免费流量套餐期间
            val currentTimeMillis = System.currentTimeMillis()
            // Both ends are inclusive, so the dialog also shows at exactly the start or expire
            // time.
            if (currentTimeMillis >= it.startTime && currentTimeMillis <= it.expireTime) {
                fragment.context?.apply {
                    UnlimitedDataPlanDialog(this, it).fullScreenShow()
                }
            }
        }
    }
}
