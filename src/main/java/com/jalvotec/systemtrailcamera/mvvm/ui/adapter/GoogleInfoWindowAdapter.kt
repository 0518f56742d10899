/*
 * Supplies the custom info window that Google Maps shows for a marker, filling one reused layout
 * from the marker's MapMarkerTagBean and the camera list. getInfoWindow decides whether the custom
 * view applies, finds the matching camera through getDataIndex, stores its position in index, and
 * then calls render, which reads that index. Type 1 and 3 markers get a red camera card with
 * title, photo count, last image time and a Glide thumbnail. Type 2 markers get a gray badge
 * chosen by device model. Type 0 markers and unmatched type 1 or 3 markers get the map's default
 * window.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.entity.MapMarkerTagBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.util.GoogleMapUtils

/**
 * 地图标记的信息窗口布局
 */
class GoogleInfoWindowAdapter(
    val context: Context,
    val data: List<CameraBean>,
    var isClick: Boolean = true
) : GoogleMap.InfoWindowAdapter {
    /**
     * One view is inflated once and reused for every marker, so render must reset whatever a
     * previous marker changed before filling it again.
     */
    private val mWindow: View =
        LayoutInflater.from(context).inflate(R.layout.custom_info_window, null)
    /**
     * Written by getInfoWindow just before each render call; render reads data[index] only in the
     * type 1/3 branch, which getInfoWindow never reaches with -1.
     */
    var index = -1
    override fun getInfoWindow(marker: Marker): View? {
        if (marker.tag == null || marker.tag !is MapMarkerTagBean) return null
        // Type 0 markers always use the map's default window.
        if ((marker.tag as MapMarkerTagBean).type == 0) return null
        index = getDataIndex(marker)
        // Types 1 and 3 need a matching camera; without one the map falls back to its default window.
        val type = (marker.tag as MapMarkerTagBean).type
        if (index == -1 && (type == 1 || type == 3)) return null
        render(marker, mWindow)
        return mWindow
    }

    override fun getInfoContents(marker: Marker): View? {
        // Returning null here as well lets the map draw its default contents whenever
        // getInfoWindow returned null.
        return null
    }

    private fun render(marker: Marker, view: View) {
        val llRedTag = view.findViewById<View>(R.id.llRedTag) as LinearLayout
        val flGrayTag = view.findViewById<View>(R.id.flGrayTag) as FrameLayout
        // Both containers start hidden so a view last used for another marker type shows only the
        // branch chosen below.
        llRedTag.visibility = View.GONE
        flGrayTag.visibility = View.GONE
        if (marker.tag == null || marker.tag !is MapMarkerTagBean) return
        val mapMarkerTagBean = marker.tag as MapMarkerTagBean
        if (1 == mapMarkerTagBean.type
            || 3 == (marker.tag as MapMarkerTagBean).type
        ) {
            //红色图标样式
            llRedTag.visibility = View.VISIBLE
            val badge = view.findViewById<View>(R.id.badge) as ImageView
            // With no image URL the default camera icon is shown; otherwise showImg starts an
            // asynchronous Glide load into the badge.
            if (TextUtils.isEmpty(data[index].lastImgUrl)) {
                badge.setImageResource(R.drawable.icon_b1_camera)
            } else {
                showImg(badge, data[index], marker)
            }
            val title = view.findViewById<View>(R.id.title) as TextView
            if (!TextUtils.isEmpty(marker.title)) {
                title.text = marker.title
            } else {
                title.text = ""
            }
            val total = view.findViewById<View>(R.id.total) as TextView
            val photoNum = data[index].photoNum
            total.text = photoNum.toString()
            val picture_last_time = view.findViewById<View>(R.id.picture_last_time) as TextView
            if (!TextUtils.isEmpty(data[index].cameraLastImageTime)) {
                picture_last_time.text = data[index].cameraLastImageTime
            } else {
                picture_last_time.text = ""
            }
        } else if (2 == mapMarkerTagBean.type) {
            //解析失败时忽略
            try {
                flGrayTag.visibility = View.VISIBLE
                // The model id comes from contentBean, else from contentBean2; if both are null
                // the !! throws and the empty catch leaves the gray container visible with its
                // image unchanged.
                val deviceModelId =
                    mapMarkerTagBean.contentBean?.deviceModelId
                        ?: mapMarkerTagBean.contentBean2!!.deviceModelId
                val prompt = view.findViewById<View>(R.id.iv1km) as ImageView
                val get1kmBg = GoogleMapUtils.get1kmBg(deviceModelId)
                prompt.setImageResource(get1kmBg)
            } catch (e: Exception){}
        }
    }

    private fun showImg(badge: ImageView, bean: CameraBean, marker: Marker) {
        // No thumbnail is requested for a camera that isn't the user's own and has shareSwitch 1.
        if (!bean.isSelfCamera && bean.shareSwitch == 1) {
            return
        }

        if (TextUtils.isEmpty(bean.lastImgUrl)) {
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(bean.lastImgUrl)
            .placeholder(R.drawable.icon_b1_camera)
            .error(R.drawable.icon_b1_camera)
            .centerCrop()
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the error drawable into the badge itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The map draws an info window as a static image, so a bitmap that arrives
                    // after it is shown stays invisible until showInfoWindow runs again; isClick
                    // limits this re-show to once, 500 ms later on the main thread, until
                    // something sets it back to true.
                    if (isClick) {
                        isClick = false
                        Handler(Looper.getMainLooper()).postDelayed({
                            marker.showInfoWindow()
                        }, 500)
                    }
                    return false
                }
            })
            .into(badge)
    }

    /**
     * Returns the position of the first camera whose devid equals the tag's contentBean2.devid, or
     * -1 when the tag isn't a MapMarkerTagBean, has no contentBean2, or nothing matches; a tag
     * carrying only contentBean therefore never matches.
     */
    private fun getDataIndex(marker: Marker): Int {
        if (marker.tag == null || marker.tag !is MapMarkerTagBean) return -1
        if ((marker.tag as MapMarkerTagBean?)?.contentBean2 != null) {
            val markerDevId = (marker.tag as MapMarkerTagBean?)?.contentBean2?.devid
            val size = data.size
            var i = 0
            while (i < size) {
                val devId = data[i].devid
                if (markerDevId != null && devId == markerDevId) {
                    return i
                }
                i++
            }
        }
        return -1
    }

}
