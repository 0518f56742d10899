/*
 * Describes one guest in a camera's invite record and derives display values from it. These are a
 * formatted bind time, an email label and a background drawable chosen from edit mode and
 * selection. The two formatters belong to each instance and are used only by formatTime.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import android.text.TextUtils
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.util.DateUtil
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//邀请记录
data class CameraShareVisitorResp(
    var authStatus: Int = 0, //授权状态(1:待确认,2:不授权,3:授权,4:取消授权)
    var bindTime: String = "", //绑定时间
    var guestEmail: String = "", //用户email
    var guestId: Int = 0, //关联用户id
    var imgUrl: String = "",
    var nickName: String = "", //用户昵称
    var isSelect: Boolean = false ,
) : Serializable {
    /**
     * Reads bindTime as epoch milliseconds and round-trips it through DateUtil.dateToStrLong and
     * strToDateMMddyyyy. It then joins the locale's short date with an HH:mm:ss time, and an empty
     * bindTime gives an empty string.
     */
    val formatTime: String
        get() {
            // Any exception is caught here, so a non-numeric bindTime also yields an empty string.
            try {
                if (!TextUtils.isEmpty(bindTime)) {
                    val time: Long = bindTime.toLong()
                    val str = DateUtil.dateToStrLong(
                        Date(
                            time
                        )
                    )
                    val date = DateUtil.strToDateMMddyyyy(str)

                    return ddtf.format(date) + " " + simpleDateFormat.format(
                        date
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    /**
     * These are declared in the body, so they are not part of the data class's equals, hashCode or
     * copy.
     */
    val simpleDateFormat: SimpleDateFormat=SimpleDateFormat("HH:mm:ss", Locale.getDefault())
     val ddtf = DateFormat.getDateInstance(DateFormat.SHORT)

    /**
     * Outside edit mode the plain background is used; in edit mode isSelect picks red over gray.
     */
    fun getBackgroundRes(isEdit: Boolean): Int {
        return if (isEdit) {
            if (isSelect)   R.drawable.bg_shape_7dp_red   else R.drawable.bg_shape_7dp_gray
        } else R.drawable.bg_shape_7dp
    }
    val accountMessage: String
        get() = MyApplication.getInstance().getString(R.string.account_account) + ":" + guestEmail


}
