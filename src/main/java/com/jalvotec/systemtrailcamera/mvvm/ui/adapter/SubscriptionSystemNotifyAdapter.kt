/*
 * Binds each subscription system bulletin row to its QueryNotiByTypeBean and makes a tap on the
 * row act on the item's fields. A notifyType of 2 copies the item's device details into the shared
 * CameraManageCurrentCameraMsg instance and opens CameraSettingActivity. Otherwise, type 39 opens
 * the app's store page, and type 42 asks AppManager to finish every activity except MainActivity.
 * The adapter starts with an empty list.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.content.Intent
import android.net.Uri

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.CameraSettingActivity
import com.jalvotec.systemtrailcamera.activity.MainActivity
import com.jalvotec.systemtrailcamera.databinding.ItemSubscriptionSystemNotifyBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean
import com.jalvotec.systemtrailcamera.util.AppManager

import java.util.ArrayList

/**
 * Subscription bulletin system bulletin adapter
 */
class SubscriptionSystemNotifyAdapter : BaseQuickAdapter<QueryNotiByTypeBean, BaseDataBindingHolder<ItemSubscriptionSystemNotifyBinding>>(R.layout.item_subscription_system_notify, ArrayList()) {
    override fun convert(holder: BaseDataBindingHolder<ItemSubscriptionSystemNotifyBinding>, item: QueryNotiByTypeBean) {
        holder.dataBinding?.let {
            it.item = item
            it.ll.setOnClickListener {
                when {
                    // The branches are tried in order, so a notifyType of 2 wins even when type is
                    // 39 or 42, and any other combination makes the tap do nothing.
                    item.notifyType == 2 -> {
                        // A model id of 0 ends the click here, so no settings screen opens for
                        // that item.
                        if (item.deviceModelId == 0) return@setOnClickListener
                        CameraManageCurrentCameraMsg.getInstance().apply {
                            devId = item.did
                            nickName = item.pointName
                            deviceModelId = item.deviceModelId//camera model
                        }
                        context.startActivity(Intent(context, CameraSettingActivity::class.java))
                    }
                    item.type == 39 -> {//Open the app's store page
                        val intent = Intent(Intent.ACTION_VIEW)
                        // NEW_TASK lets the intent start from the adapter's context even when that
                        // context is not an activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.data = Uri.parse("market://details?id=" + context.packageName)
                        context.startActivity(intent)
                    }
                    item.type == 42 -> {
                        AppManager.getAppManager().finishActivityExclude(MainActivity::class.java)
                    }
                }

            }
            // Applies the bound item to the views at once rather than on the next frame, so a
            // recycled row never briefly shows the previous item.
            it.executePendingBindings()
        }
    }
}
