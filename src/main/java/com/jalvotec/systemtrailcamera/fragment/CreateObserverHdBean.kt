/*
 * Handles the HD balance result by storing the remaining HD picture and video quotas on the
 * fragment, then opening a booking dialog over the current selection.
 */
package com.jalvotec.systemtrailcamera.fragment

import com.jalvotec.systemtrailcamera.activity.PictureInfoActivity
import com.jalvotec.systemtrailcamera.customview.HdBookingDialog
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdBean

internal class CreateObserverHdBean(private val fragment: FileOperationFragment) :
    (HdBean?) -> Unit {
    override fun invoke(bean: HdBean?) {
        // A null result does nothing and no dialog opens.
        bean?.let {
            fragment.apply {
                hdPicSelectLimitCount = bean.balance.hdPic
                hdVideoSelectLimitCount = bean.balance.hdVideo
                // Copies the listener's selection and drops items whose deviceTypeId is 28 before
                // the dialog sees them; the dialog's confirm and purchase callbacks both act on
                // this fragment.
                HdBookingDialog(requireContext(), ArrayList<UserDeviceImage>(listener.selectItems).filterNot {
                    it.deviceTypeId == 28
                }.toMutableSet(), bean.balance.hdPic, bean.balance.hdVideo,
                    activity !is PictureInfoActivity,
                    HdBookingDialogListener(this),
                    HdBookingDialogPurchase(this)).show()
            }
        }
    }
}
