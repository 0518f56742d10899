/*
 * Holds one camera's server data and turns it into display strings, icons and flags for a list
 * item that can be multi-selected and shown with different item types. The getters read the bean's
 * own fields and the nested plan, daily report, notification and last-image objects. Most text
 * comes from app string resources through MyApplication, getAppContext or RToString, and a few
 * getters also read the language and tip lists stored in MyPreference. isSelfCamera, derived from
 * shareType, gates the status and share getters. getCameraStatusVisibility only checks whether
 * getSimStatusString produced any text, so both must stay in step.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.p2p.model.PPCSModel
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.entity.DeviceDailyReport
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.RToString
import java.io.Serializable
import java.util.Date
import me.hgj.jetpackmvvm.base.getAppContext

/**
 * desc:相机实体类
 */

data class CameraBean(
//    基本信息
    var devid: Int = 0,
    var serial: String? = null,                 //dserial,serial
    var dserial: String? = null,                //拍照用的id
    var fid: Int = 0,                           //分组id -1
    var pointname: String = "",                    //相机名称S
    var photoNum: Int = 0,                  //图片数量

    var lastimage: String? = null,              //最后一次照片时间
    var logintime: String? = null,             //logintime
    var lastimageTime: String? = null,          //上一次获取图片时间
    var liveStream: Int = 0,                    //liveStream1.流媒体直播，2.GSM+GPRS直播
    var liveStreamDuration: Int = 0,            //直播时长

    var supportLive: Int = 0,                   //是否支持直播
    var iotId: String = "",                     //云端设备的IotId
    var p2pId: String = "",                     //P2pId
    var p2pName: String = "",                   //P2p name
    var lastImgTimeStamp: Long = 0,             //最后一张图片时间戳，最后一张图片时间

    var deviceModelId: Int = 0,                 //设备型号id
    var deviceModelName: String? = null,        //设备型号名称
    var deviceType: Int = 0,                    //设备类型id
    var deviceTypeName: String? = null,         //(内置 外置)

    var deviceMobile: String? = null,           //设备主卡卡号
    var simId: Int = 0,                         //主卡id 卡池id 如果是0 则没有卡

    var simStatus: Int = 0,                     //主卡状态
    var simNetworkStatus: Int = 0,
    var simFlow: Double = 0.0,                  //1   流量  单位M
    var iccid: String? = null,                  //SIM 卡 iccid
    var cycleDays: Int = 0,                     //天数

    var dataStyle: Int = 0,                     //1:内置 2:外插 3:外插ST
    var xvalue: Double = 0.0,                   //1 通知电池X电压
    var yvalue: Double = 0.0,                   //1 通知电池Y电压
    var alertXvalue: Double = 0.0,              //1 提醒电池X电压
    var alertYvalue: Double = 0.0,              //1 提醒电池Y电压
    var antiTheft: Int = 0,                     //0关闭 1开启
    var notifyType: Int = 0,                   //通知类型
    var picNew: Int = 0,                       //是否有新图片
    var overFlows: Int = 0,                    //0 是否有超标
    var videosize: Int = 0,                     //是否支持1080P
    var video: Int = 0,                         //是否为1080
    var lastImgUrl: String? = null,            //缩略图地址
    var online: Int = 0,                        //是否在线 1-在线
    var shareType: Int,                    //1是分享给我，其他是本人
    var sharePermiss: String = "",            //权限 0查看图片 1定位 2开关防盗 3备注命名 4管理分享号
    var shareSwitch: Int = 0,                //是否允许查看 1-拒绝 2允许
    var autoSettle: Int = 0,                     //自动结算开关  1开  0关
    var shareNum: Int = 0,                     //分享格式  1格式A  2格式B
    var applyNum: Int = 0,                    //申请共享记录ID 是否有再次申请分享查看权限的记录ID
    var masterEmail: String = "",             //若为 被分享者，显示主人email
    var areaId: Int = 0,                        //地区id
    var groupNum: String = "",                    //接口返回几个分组
    var masterIp: String = "",                   //主卡所在IP
//状态信息
    var camVersion: Int = 0,                              //相机版本号
    var subNoti: SubNoti? = null,                  //信息
//    套餐信息，影像
    var devicePlan: PlanInfo? = null,
    var info: DeviceDailyReport? = null,
    var lastImageVO: LastImageVO? = null,
    var deviceStatus: Int = 0,                  //最新没封面
    var deviceNetStatus: Int = 0,              //最新没在线
    var groupCount: Int = 0,            //共享分组数量
    override var itemType: Int,         //MultiItemEntity
    var syP2p: PPCSModel? = null,

    ) : MultiSelectEntity(), Serializable, MultiItemEntity {

    // Overrides the parent's name with pointname, so the camera name is what selection code sees.
    override val name: String
        get() = pointname

    // Only picNew equal to 1 counts as new; 0 or any other value gives false.
    fun getIsPicNew(): Boolean = picNew == 1

    //获取防盗状态
    val isOpenAntiTheft: Boolean
        get() = if (1 == antiTheft) true else false  //1开 其他关

    //获取最后一张图片的时间
    val cameraLastImageTime: String
        get() { return try {
            // A zero timestamp means there is no image yet, so the getter returns an empty string
            // before creating a Date; Date reads the value as epoch milliseconds.
            if (lastImgTimeStamp == 0L) return ""
            val date = Date(lastImgTimeStamp)
            DateTimeUtil.getTimeFormatLong(date)
        } catch (e: Exception) {
            // Any formatting failure is printed and treated like having no image.
            e.printStackTrace()
            ""
        }
    }

    //获取共享列表的数量
    fun getShareGroupCount(): String {
        // With the Polish language setting the count goes on a new line, e.g. groupCount 3 gives
        // the share label then "\n(3)" instead of "(3)".
        return if (MyPreference.getInstance().getLanguage() == "PL") {
            MyApplication.getInstance().getString(R.string.camera_share) + "\n(" + groupCount + ")"
        } else {
            MyApplication.getInstance().getString(R.string.camera_share) + "(" + groupCount + ")"
        }
    }

    //获取套餐名字
    fun getDevicePlanName() =
        devicePlan?.name.takeIf { !TextUtils.isEmpty(it) } ?: MyApplication.getInstance()
            .getString(R.string.dataplan_no_plan)


    //获取套餐的到期时间
    fun getDevicePlanExpireTime(): String {
        return try {
            // A missing plan and a zero expiry timestamp both end in an empty string.
            val expireTimeStamp = if (null != devicePlan) devicePlan!!.expireTimeStamp else 0L
            if (expireTimeStamp == 0L) return ""
            // The result is the "valid" label, a space, then the formatted expiry date.
            val expireTime =
                MyApplication.getInstance().getString(R.string.camera_valid) + " " + DateTimeUtil.getTimeFormatLong(
                    Date(expireTimeStamp)
                )
            expireTime
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    //获取设备型号的图标
    fun initCameraTypeImage(): Int {
        // Models 2, 13, 14 and any unlisted id share one icon; only 7, 8 and 9 get their own.
        return when (deviceModelId) {
            7 -> R.drawable.icon_a1_53            //GPRS
            8 -> R.drawable.icon_a1_48cs
            9 -> R.drawable.icon_a1_48amz
            2, 13, 14 -> R.drawable.icon_a1_40cs //流媒体
            else -> R.drawable.icon_a1_40cs      //蓝牙
        }
    }

    //获取设备卡的状态
    fun getSimStatusString(integral: Int = 0): String {
        //显示分享的提示1.分享者不允许显示相机状态
        if (false == isSelfCamera && shareSwitch == 1) {
            // For a shared camera whose owner has refused viewing (shareSwitch 1), the refusal
            // text is shown before any SIM check.
            return RToString.RChangeToString(R.string.s_refuse_look)
        }
        // Other shared cameras show no status at all.
        if (!isSelfCamera) return ""
        // hintId 0 means no SIM hint, -1 means the pending-suspension text with a date, and any
        // other value is a string resource id.
        var hintId = 0
        when (simStatus) {
            // Status 0 with no flow: model 9 gets the scan-QR hint, otherwise integral below 1
            // (the default 0 included) gets the integral hint, else the unbound hint; e.g.
            // integral 5 on model 7 gives unbound.
            0 -> if (simFlow == 0.0) {
                hintId =
                    if (9 == deviceModelId) R.string.cameras_remind_scanqr else if (integral < 1) R.string.cameras_remind_integral
                    else R.string.cameras_remind_unbound
            }
            // Statuses 1 and 2 give a hint only while simFlow is exactly 0.0.
            1, 2 -> if (simFlow == 0.0) {
                hintId = R.string.cameras_remind_noactive
            }
            // Statuses 3 and 10 give the out-of-data hint only when notifyType is 1.
            3, 10 -> if (notifyType == 1) {
                hintId = R.string.cameras_remind_outdata
            }
            4 -> hintId = R.string.cameras_remind_suspend
            // Status 5 is flagged with -1 so the text is built with a date below instead of taken
            // from one resource.
            5 -> hintId = -1
            7 -> hintId = R.string.cameras_remind_statuscancel
        }

        if (-1 == hintId) {
            // The will-suspend text is joined to the trimmed date from DateUtil with a single
            // space.
            val remind = RToString.RChangeToString(R.string.cameras_remind_willsuspend)
            val suspendDate = DateUtil.getSimCardSuspendDate()
            val date = " " + suspendDate.trim()
            return "$remind$date"
        } else if (0 != hintId) {
            return RToString.RChangeToString(hintId)
        }

        // Reached only when no SIM hint applies: models 5, 13 and 14 that report 1080P support
        // (videosize 1) but whose video is not 1 get the 1080 reminder.
        if ((1 == videosize && 1 != video) && (5 == deviceModelId || 13 == deviceModelId || 14 == deviceModelId)) {
            return RToString.RChangeToString(R.string.cameras_remind_1080)
        }
        return ""
    }

    // Passes integral through, so visibility matches exactly the cases where the status text is
    // non-empty.
    fun getCameraStatusVisibility(integral: Int = 0): Boolean {
        val simStatusString = getSimStatusString(integral)
        return !TextUtils.isEmpty(simStatusString)
    }

//    非本人相机不显示设备状态

    val isSelfCamera: Boolean
        //shareType为1时是分享给我的相机
        get() = shareType != 1

    //是否可进行定位操作
    fun isGpsPermissions(): Boolean {
        //sharePermiss 权限 0查看图片 1定位 2开关防盗 3备注命名 4管理分享号
        return (!TextUtils.isEmpty(sharePermiss)
                && sharePermiss.contains("1")) && shareSwitch == 2
    }


    // Own cameras show the share count; cameras shared to this user show nothing.
    fun getShareNumString(): String {
        return if (shareType == 1) "" else shareNum.toString()
    }

    // Prefixes a colon, e.g. photoNum 12 gives ":12".
    fun getPhotoNumString(): String {
        return ":" + photoNum
    }

    //是否显示上线提示信息
    fun isShowOnlineTip(): Boolean {
        // Only shareType 2 can show the tip, and only while the serial is not yet in the stored
        // online-tip list.
        return if (shareType == 2) !MyPreference.getInstance()
            .getCameraOnlineTipList().contains(serial) else false
    }

    // 是否已关闭了分享查看权限
    fun isCloseShareCamera(): Boolean {
        // Same condition as the first check in getSimStatusString.
        return !isSelfCamera && shareSwitch == 1
    }

    //是否显示新套餐红点
    fun isShowNewPlanTip(): Boolean {
        // The new-plan dot needs a notification of type 34 whose isRead is 1.
        if (subNoti == null) return false
        return subNoti!!.type == 34 && 1 == subNoti!!.isRead
    }

    // Celsius from the daily report is used when present; Fahrenheit is only a fallback.
    fun getTemperatureText(): String {
        var temp = ""
        var fah = ""
        if (info != null) {
            if (!TextUtils.isEmpty(info!!.getTemperature())) {
                temp = info!!.getTemperature()
            }
            if (!TextUtils.isEmpty(info!!.getFahrenheit())) {
                fah = info!!.getFahrenheit()
            }
        }
        return try {
            if (!TextUtils.isEmpty(temp)) {
                // Celsius must parse as a whole number; "21.5" throws and the catch yields "0℃".
                // Both inner branches give the same text.
                var intTemp = temp.toInt()
                if (!TextUtils.isEmpty(fah)) {
                    "$intTemp℃"
                } else {
                    "$intTemp℃"
                }
            } else {
                // With neither reading the result is "0℃".
                if (TextUtils.isEmpty(fah)) {
                    "0℃"
                } else {
                    // Converts with (F − 32) / 1.8 and rounds, e.g. "98.6" gives 66.6 / 1.8 = 37,
                    // so "37℃".
                    val fahInt = fah.toDouble() - 32
                    var round = Math.round(fahInt / 1.8).toInt()
                    "$round℃"
                }
            }
        } catch (e: Exception) {
            // Any parse failure shows "0℃".
            e.printStackTrace()
            "0℃"
        }
    }


    //获取套餐名字
    fun getDataPlanName(): String {
        // Unlike getDevicePlanName, there is no "no plan" fallback; the plan's name is returned as
        // it is.
        return if (null != devicePlan) devicePlan!!.name else ""
    }

    fun getDataPlanDay(): String {
        if (null != devicePlan) {
            // The "XXX" placeholder in the resource is replaced with the day count, e.g.
            // expireDays 30 puts "30" in its place.
            var string = getAppContext().getString(R.string.a_remaining_day)
            string = string.replace("XXX", devicePlan!!.expireDays.toString())
            return string
        }
        return ""
    }


    fun getPictureCountText(): String {
        if (null == devicePlan) return ""
        // A limit of 99999 is shown as unlimited; otherwise e.g. usedPic 40 and pic 200 give "40"
        // + pics label + "/200" + pics label.
        return if (99999 == devicePlan!!.pic) {
            (devicePlan!!.usedPic.toString() + getAppContext().getString(R.string.dataplan_pics)
                    + "/" + getAppContext().getString(R.string.no_limit))
        } else {
            (devicePlan!!.usedPic.toString() + getAppContext().getString(R.string.dataplan_pics)
                    + "/" + devicePlan!!.pic + getAppContext().getString(R.string.dataplan_pics))
        }
    }

    fun getWatchPartText(): String {
        if (null == devicePlan) return ""
        // Same rule as the picture count: a party count of 99999 is shown as unlimited.
        return if (99999 == devicePlan!!.partyCount) {
            (devicePlan!!.usedParty.toString() + getAppContext().getString(R.string.dataplan_a)
                    + "/" + getAppContext().getString(R.string.no_limit))
        } else {
            (devicePlan!!.usedParty.toString() + getAppContext().getString(R.string.dataplan_a)
                    + "/" + devicePlan!!.partyCount + getAppContext().getString(R.string.dataplan_a))
        }
    }

    // Notification attached to the camera; isShowNewPlanTip reads its type and isRead, and isRead
    // is the only field that can change.
    data class SubNoti(
        val did: Int,
        val id: Int,
        val info: String,
        val info2: String,
        var isRead: Int,
        val jetLag: Int,
        val msisdn: String,
        val notifyType: Int,
        val pointName: String,
        val simId: Int,
        val time: String,
        val type: Int,
        val uid: Int
    ) : Serializable

    // The camera's latest media: its URL and isVideo, where 1 marks a video and 0 a picture.
    data class LastImageVO(
        var url: String = "",//最后一个媒体地址
        var isVideo: Int = 0//1 是视频 0 只是图片
    ) : Serializable
}
