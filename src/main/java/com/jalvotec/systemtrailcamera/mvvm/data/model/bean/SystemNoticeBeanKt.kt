/*
 * Data-binding adapter for the "systemTime" attribute: it fills a TextView with the notice's
 * creation time, formatted by DateTimeUtil.
 */
@file:JvmName("SystemNoticeBeanKt")

package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.jalvotec.systemtrailcamera.util.DateTimeUtil

import java.util.Date

@BindingAdapter("systemTime")
fun systemTime(tv: TextView, bean: SystemNoticeBean) {
    // Date treats createTimeStamp as epoch milliseconds; the createTime string is not used here.
    tv.text = DateTimeUtil.getTimeFormatLong(Date(bean.createTimeStamp))
}
