/*
 * Holds two lists of camera share entries, and allList joins them into one fresh list with
 * applyList entries first. Each entry formats its own timestamp through DateTimeUtil.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull
import java.io.Serializable
import java.util.Date

data class CameraShareApplyListResp(
    val applyList: List<Apply>,
    val otherList: List<Apply>
) : Serializable {
    /**
     * As an inner class, each Apply keeps a reference to its enclosing response, so serializing
     * one also writes that response.
     */
    inner class Apply(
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
    ) : Serializable {

        /**
         * Recomputed on every read, with updateTimeStamp passed to Date as milliseconds since the
         * epoch.
         */
        val timeFormatText:String
        get() = DateTimeUtil.getTimeFormatLong(Date(updateTimeStamp))

    }

    val allList:List<Apply>
        get() {
            val list = ArrayList<Apply>()
            // A list that fails isNotNull is skipped, so the other list is still copied.
            if (applyList.isNotNull()){
                list.addAll(applyList)
            }
            if (otherList.isNotNull()){
                list.addAll(otherList)
            }
            return list
        }
}
