/*
 * Binds a list of CameraBean rows to two data-binding layouts: a shared-camera card for item type
 * 1 and an own-camera card for type 2. convert reads each bean's itemType, casts the holder's
 * binding to the matching generated class and passes it to invokeShare or invokeOwn. Those methods
 * put the bean on the binding and attach listeners that hand the bean to caller-supplied
 * callbacks. The adapter's integral value is copied into each shared row, and the static
 * cameraTipDid flag is seen by every adapter instance.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraOwnBinding
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.StringUtils

/**
 * Every callback is optional, and each listener calls its callback through a safe call, so an
 * unset callback makes that tap do nothing. Listeners read the property when clicked, so a
 * callback assigned later works without a rebind.
 */
class CameraAdapter2(
    var moreClick: ((CameraBean) -> Unit)? = null,
    var toShareClick: ((CameraBean) -> Unit)? = null,
    var toDataPlanClick: ((CameraBean) -> Unit)? = null,
    var onCloseFreeTipClick: ((CameraBean) -> Unit)? = null,
    var onOkClick: ((CameraBean) -> Unit)? = null,
    var onChangeClick: ((CameraBean) -> Unit)? = null,
    var onContactCustomerClick: (() -> Unit)? = null,
    var onSetMaoClick: ((CameraBean) -> Unit)? = null,
    var onGetPictureClick: ((CameraBean, View) -> Unit)? = null,
    var onFileListClick: ((CameraBean) -> Unit)? = null,
    var onCameraStatusClick: ((CameraBean) -> Unit)? = null,
    var toLiveClick: ((View, CameraBean) -> Unit)? = null,
    var firstImageClick: ((CameraBean) -> Unit)? = null,
    var purchasePlanClick: ((CameraBean) -> Unit)? = null,
    var setUpClick: ((CameraBean) -> Unit)? = null,
    var deleteClick: ((CameraBean) -> Unit)? = null
) :
    BaseMultiItemQuickAdapter<CameraBean, BaseDataBindingHolder<ViewDataBinding>>() {

    /**
     * The base adapter inflates these layouts by itemType, and convert's casts rely on the same
     * pairings, so a layout changed here needs its cast changed too.
     */
    init {
        // 1 = shared camera, 2 = own camera
        addItemType(1, R.layout.item_camera_share)
        addItemType(2, R.layout.item_camera_own)
    }


    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: CameraBean
    ) {
        // For an itemType other than 1 or 2 no branch runs and nothing is bound to the holder.
        when(item.itemType){
            1-> invokeShare(holder.dataBinding as ItemCameraShareBinding,item)
            2-> invokeOwn(holder.dataBinding as ItemCameraOwnBinding,item)
        }
    }

    // The click listeners are also set in their setter form (setMoreClick { }) by CameraFragment.
    @JvmName("moreClickOf") fun setMoreClick(click: (CameraBean) -> Unit) { moreClick = click }
    /**
     * Without JvmName, each of these setters would have the same JVM signature as the setter its
     * var property already generates, and the two would clash. Kotlin callers still write
     * setMoreClick { } and the other setX names.
     */
    @JvmName("toShareClickOf") fun setToShareClick(click: (CameraBean) -> Unit) { toShareClick = click }
    @JvmName("toDataPlanClickOf") fun setToDataPlanClick(click: (CameraBean) -> Unit) { toDataPlanClick = click }
    @JvmName("onCloseFreeTipClickOf") fun setOnCloseFreeTipClick(click: (CameraBean) -> Unit) { onCloseFreeTipClick = click }
    @JvmName("onOkClickOf") fun setOnOkClick(click: (CameraBean) -> Unit) { onOkClick = click }
    @JvmName("onChangeClickOf") fun setOnChangeClick(click: (CameraBean) -> Unit) { onChangeClick = click }
    @JvmName("onContactCustomerClickOf") fun setOnContactCustomerClick(click: () -> Unit) { onContactCustomerClick = click }
    @JvmName("onSetMaoClickOf") fun setOnSetMaoClick(click: (CameraBean) -> Unit) { onSetMaoClick = click }
    @JvmName("onGetPictureClickOf") fun setOnGetPictureClick(click: (CameraBean, View) -> Unit) { onGetPictureClick = click }
    @JvmName("onFileListClickOf") fun setOnFileListClick(click: (CameraBean) -> Unit) { onFileListClick = click }
    @JvmName("onCameraStatusClickOf") fun setOnCameraStatusClick(click: (CameraBean) -> Unit) { onCameraStatusClick = click }
    @JvmName("toLiveClickOf") fun setToLiveClick(click: (View, CameraBean) -> Unit) { toLiveClick = click }
    @JvmName("firstImageClickOf") fun setFirstImageClick(click: (CameraBean) -> Unit) { firstImageClick = click }
    @JvmName("purchasePlanClickOf") fun setPurchasePlanClick(click: (CameraBean) -> Unit) { purchasePlanClick = click }
    @JvmName("setUpClickOf") fun setSetUpClick(click: (CameraBean) -> Unit) { setUpClick = click }
    @JvmName("deleteClickOf") fun setDeleteClick(click: (CameraBean) -> Unit) { deleteClick = click }

    /**
     * Any assignment, even of the same value, refreshes every row, so shared rows get the new
     * value through invokeShare.
     */
    var integral = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun invokeOwn(viewDataBinding: ItemCameraOwnBinding?, bean: CameraBean) {
        // A null binding skips the row. Listeners are replaced on every bind and capture this
        // bean, so a recycled view always reports the bean it currently shows.
        viewDataBinding?.run {
            this.item = bean
            cameraGetPicure.setOnClickListener {
                onGetPictureClick?.invoke(bean, cameraGetPicure)
            }
            cameraMap.setOnClickListener {
                onSetMaoClick?.invoke(bean)
            }
            cameraMore.setOnClickListener {
                moreClick?.invoke(bean)
            }
            cameraShare.setOnClickListener {
                toShareClick?.invoke(bean)
            }
            //离线提醒
            cameraTipView.setSubNoti(bean.subNoti)
            cameraTipView.setOnOkClick { onOkClick?.invoke(bean) }
            cameraTipView.setOnChangeClick { onChangeClick?.invoke(bean) }
            ivClose.setOnClickListener {
                // Zeroes camVersion on the in-memory bean, then rebinds every row so that binding
                // expressions reading camVersion are evaluated again.
                bean.camVersion = 0
                notifyDataSetChanged()
            }

            //联系客服
            tvContactCustomer.setOnClickListener {
                onContactCustomerClick?.invoke()
            }
            cameraTipView.setSubNoti(bean.subNoti)
            cameraTipView.setOnOkClick { onOkClick?.invoke(bean) }
            cameraTipView.setOnChangeClick { onChangeClick?.invoke(bean) }
            //相机状态
            llInfo1.setOnClickListener {
                onCameraStatusClick?.invoke(bean)
            }
            llInfo2.setOnClickListener {
                onCameraStatusClick?.invoke(bean)
            }
            //直播
            cameraLive.setOnClickListener {
                // Disabling the view blocks repeated taps. The view is passed to the callback
                // together with the bean, so the callback's owner decides when it is enabled
                // again.
                it.isEnabled = false
                toLiveClick?.invoke(it, bean)
            }
            //第一张图
            rlFirst.setOnClickListener {
                firstImageClick?.invoke(bean)
            }
            //添加相机tip
            tvAddCameraTip.setOnClickListener {
                // cameraTipDid lives in the companion object, so clearing it affects all adapter
                // instances for the life of the process. The tip is hidden directly, without a
                // rebind.
                cameraTipDid = 0
                llAddCameraTip.visibility = View.GONE
            }
            //购买更多
            tvBuyMore.setOnClickListener {
                purchasePlanClick?.invoke(bean)
            }

            //点击设置
            btnSetupCamera.setOnClickListener {
                setUpClick?.invoke(bean)
            }

            //删除
            tvDelete.setOnClickListener {
                deleteClick?.invoke(bean)
            }
            // Applies the bound item immediately instead of on the next frame, so the row is
            // measured with its data.
            executePendingBindings()
        }
    }

    companion object {
        /**
         * 记录添加相机的tip
         *
         */
        var cameraTipDid= 0
    }

    private fun invokeShare(binding: ItemCameraShareBinding?, bean: CameraBean) {
        binding?.run {
            item = bean
            // Inside run the binding is the receiver, so the qualified reference is needed to read
            // the adapter's own integral.
            integral = this@CameraAdapter2.integral
            //更多
            cameraMore.setOnClickListener {
                moreClick?.invoke(bean)
            }
            //图片
            cameraPicture.setOnClickListener {
                onFileListClick?.invoke(bean)
            }
            //分享
            cameraShare.setOnClickListener {
                toShareClick?.invoke(bean)
            }
            //关闭在线提示
            ivCloseOnlineTip.setOnClickListener {
                llOnlineTip.visibility = View.GONE
                // Stores the camera's serial through MyPreference; hiding the view here only
                // changes this view as it is now.
                MyPreference.getInstance().addCameraOnlineTip(bean.serial)
            }
            //取消
            tvCancel.setOnClickListener {
                onCloseFreeTipClick?.invoke(bean)
            }
            //领取
            tvConfirm.setOnClickListener {
                toDataPlanClick?.invoke(bean)
            }
            // Uses fixed arguments, so every shared row shows the same three lines, separated by
            // newlines.
            tvFreeContent.text = StringUtils.getDataPlanPicText(100) +
                    "\n" + StringUtils.getDataPlanWatchPartyText(1) +
                    "\n" + StringUtils.getDataPlanCloudText(30)
            //离线提醒
            cameraTipView.setSubNoti(bean.subNoti)
            cameraTipView.setOnOkClick { onOkClick?.invoke(bean) }
            cameraTipView.setOnChangeClick { onChangeClick?.invoke(bean) }
            ivClose.setOnClickListener {
                bean.camVersion = 0
                notifyDataSetChanged()
            }

            //联系客服
            tvContactCustomer.setOnClickListener {
                onContactCustomerClick?.invoke()
            }
        }
    }
}
