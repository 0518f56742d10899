/*
 * Data-binding adapters that layouts reference by attribute name. loadBackground sets or clears a
 * view's background from an integer read flag. loadImage loads a URL string into an ImageView
 * through Glide, with centre crop and 6dp rounded corners, and falls back to a default drawable.
 */
@file:JvmName("LiveStreamRecordKt")

package com.jalvotec.systemtrailcamera.entity

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.util.ScreenUtil

@BindingAdapter("loadBackground")
fun View.loadBackground(isRead: Int) {
    // Only 0 counts as unread and gets the bg_shape_7dp background; any other value removes the
    // background.
    if (isRead == 0) {
        background = context.getDrawable(R.drawable.bg_shape_7dp)
    } else {
        background = null
    }
}

@BindingAdapter("loadImage")
fun ImageView.loadImage(fileUrl: String) {
    // An empty string skips Glide and shows the default drawable directly; Glide uses that same
    // drawable as its placeholder and error image.
    if (!TextUtils.isEmpty(fileUrl)) {
        val uri = Uri.parse(fileUrl)
        Glide.with(context)
            .load(uri)
            .placeholder(R.drawable.img_default1)
            .error(R.drawable.img_default1)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dip2px(6f)))
            .into(this)
    } else {
        setImageResource(R.drawable.img_default1)
    }
}
