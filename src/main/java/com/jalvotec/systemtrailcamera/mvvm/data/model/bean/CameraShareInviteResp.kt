/*
 * Serializable data class for one share invitation record, with display helpers. The two time
 * helpers wrap updateTimeStamp, read as epoch milliseconds, in a Date and format it through
 * DateTimeUtil. A data-binding adapter maps a status code to a localized label and colour on a
 * TextView.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import me.hgj.jetpackmvvm.base.appContext
import java.io.Serializable
import java.util.Date

data class CameraShareInviteResp(
    val appType: Int,
    val createTime: String,
    val delStatus: Int,
    val did: Int,
    val groupNum: String,
    val guestArea: Int,
    val guestEmail: String,
    val id: Int,
    val masterArea: Int,
    val masterEmail: String,
    val message: String,
    val permiss: String,
    val pointName: String,
    val status: Int,
    val type: Int,
    val updateTime: String,
    val updateTimeStamp: Long
): Serializable {
    /**
     * Any exception from the formatter is printed and an empty string is returned instead.
     */
    fun showTimeString(): String {
        return try {
            DateTimeUtil.getTimeFormatLong(Date(updateTimeStamp))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Unlike showTimeString, this has no try/catch, so a formatter exception reaches the caller.
     */
    fun getTimeFormatText(): String {
        return DateTimeUtil.getShortTimeFormatText(Date(updateTimeStamp))
    }
    companion object {
        @JvmStatic
        @BindingAdapter("inviteRecordStatus")
        fun recordStatus(tv: TextView, status: Int) {
            // For any code other than 1, 2 or 3, the text is blanked but the previous text colour
            // stays.
            when (status) {
                1 -> {
                    tv.text = MyApplication.getInstance().getString((R.string.s_codehistory_wait))
                    tv.setTextColor(ContextCompat.getColor(appContext, R.color.text_color_four))
                }
                2 -> {
                    tv.text = MyApplication.getInstance().getString((R.string.s_codehistory_accept))
                    tv.setTextColor(ContextCompat.getColor(appContext, R.color.text_color_seven))
                }
                3 -> {
                    tv.text = MyApplication.getInstance().getString((R.string.s_codehistory_refused))
                    tv.setTextColor(ContextCompat.getColor(appContext, R.color.text_color_third))
                }
                else -> tv.text = ""
            }
        }
    }

    /**
     * For a pointName of "Gate", this returns the localized camera-name label followed by ":
     * Gate".
     */
    fun getCameraName(): String = appContext.getString(R.string.s_camera_name) + ": " + pointName
}
