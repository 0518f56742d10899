/*
 * Data-binding adapters that turn camera, AP-device and visitor records into images, icons and
 * text on views. Each method is annotated @JvmStatic so the generated binding code can call it
 * whenever the bound attribute's expression changes. The methods share no state and can run in any
 * order. Remote images are loaded through Glide. Battery, signal and storage numbers are bucketed
 * into drawable resources or percentage strings. The one asynchronous path is deviceStatus: it
 * runs a P2P status check off the main thread and posts the result back to the view.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.bindadapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.p2p.SFP2PSDK
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareVisitorResp
import com.jalvotec.systemtrailcamera.util.GlideRoundTransform
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import com.jalvotec.systemtrailcamera.util.StringUtils

import kotlin.jvm.JvmStatic
import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.appContext

import timber.log.Timber

object CustomBindAdapter {

    /**
     * Chooses between a placeholder image and the camera's latest picture.
     */
    @BindingAdapter(value = ["cameraLastUrl"])
    @JvmStatic
    fun cameraLastUrl(iv: ImageView, bean: CameraBean?) {
        // A camera that is not the user's own and has shareSwitch 1 always shows the no-photo
        // image, even when lastImgUrl is set.
        if (bean != null && !bean.isSelfCamera && bean.shareSwitch == 1) {
            iv.setImageResource(R.drawable.img_a1_noophoto)
            return
        }
        if (bean != null && !TextUtils.isEmpty(bean.lastImgUrl)) {
            // DiskCacheStrategy.NONE keeps Glide from writing the image to disk, so a fresh bind
            // fetches the latest upload instead of a stale cached file; the loading and failure
            // drawables cover the time until the request settles.
            Glide.with(iv.context)
                .load(bean.lastImgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.img_a1_loading)
                .error(R.drawable.img_a1_loadingfailed)
                .into(iv)
        } else {
            iv.setImageResource(R.drawable.img_a1_noophoto)
        }
    }

    @BindingAdapter("textSize")
    @JvmStatic
    fun textSize(textView: TextView, sizeDP: Int) {
        // The value is read as dp rather than sp, so the text size does not follow the system
        // font-scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDP.toFloat())
    }


    /**
     * Overrides android:src so an Int resource id from a binding expression goes straight to
     * setImageResource.
     */
    @BindingAdapter("android:src")
    @JvmStatic
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @BindingAdapter("rlSrc")
    @JvmStatic
    fun rlSrc(view: RelativeLayout, resId: Int) {
        // Sets the layout's background, not a child image, from the given resource id.
        view.setBackgroundResource(resId)
    }

    /**
     * 访客头像
     *
     * @param iv
     * @param item
     */
    @BindingAdapter("visitorIcon")
    @JvmStatic
    fun visitorIcon(iv: ImageView, item: CameraShareVisitorResp) {
        // Records with authStatus 2 always use the application icon as placeholder and fallback.
        // Any other status picks its fallback from the selection state.
        if (item.authStatus == 2) {
            if (!TextUtils.isEmpty(item.imgUrl)) {
                Glide.with(iv.context)
                    .load(item.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.icon_a64_application)
                    .transform(GlideRoundTransform(iv.context, 45))
                    .error(R.drawable.icon_a64_application)
                    .into(iv)
            } else {
                iv.setImageResource(R.drawable.icon_a64_application)
            }
        } else {
            // A selected visitor gets icon_a65_visitor and an unselected one gets
            // icon_a65_1_visitor. The same drawable serves as placeholder, error image and no-URL
            // image.
            val defaultImg: Int = if (item.isSelect) {
                R.drawable.icon_a65_visitor
            } else {
                R.drawable.icon_a65_1_visitor
            }
            if (!TextUtils.isEmpty(item.imgUrl)) {
                Glide.with(iv.context)
                    .load(item.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(GlideRoundTransform(iv.context, 45))
                    .placeholder(defaultImg)
                    .error(defaultImg)
                    .into(iv)
            } else {
                iv.setImageResource(defaultImg)
            }
        }
    }

    @BindingAdapter("netSrc")
    @JvmStatic
    fun netSrc(iv: ImageView, url: String) {
        // An empty URL returns without touching the view, so it keeps whatever image it already
        // had.
        if (TextUtils.isEmpty(url)) {
            return
        }
        Glide.with(iv.context)
            .load(url)
            .into(iv)
    }

    @BindingAdapter("gallerySrc")
    @JvmStatic
    fun gallerySrc(iv: ImageView, url: String) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL shows the gallery default straight away, with no Glide request.
            iv.setImageResource(R.drawable.bg_gallery_default)
            return
        }
        Glide.with(iv.context)
            .load(url)
            .placeholder(R.drawable.bg_gallery_default)
            .error(R.drawable.bg_gallery_default)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dip2px(6f)))
            .into(iv)
    }

    @BindingAdapter(value = ["operationTypeIcon"], requireAll = true)
    @JvmStatic
    fun operationTypeIcon(iv: ImageView, type: Int) {
        // Only types 1 to 5 map to an icon; any other value leaves the current image unchanged.
        when (type) {
            1 -> iv.setImageResource(R.drawable.tab_icon_share)
            2 -> iv.setImageResource(R.drawable.tab_icon_label)
            3 -> iv.setImageResource(R.drawable.tab_icon_hd)
            4 -> iv.setImageResource(R.drawable.tab_icon_download)
            5 -> iv.setImageResource(R.drawable.tab_icon_delete)
        }
    }

    /**
     * 电量图标
     *
     * @param iv
     * @param bean
     */
    @BindingAdapter(value = ["cameraBattery"], requireAll = true)
    @JvmStatic
    fun cameraBattery(iv: ImageView, bean: CameraBean) {
        // A missing info object counts as battery 0.
        val battery = bean.info?.battery ?: 0
        // Set before the when so a value matching no range still has an icon: any value outside
        // 1..100 keeps this one. For example, 45 falls in 41..60 and ends on battery60.
        iv.setImageResource(R.drawable.icon_camera_battery100)
        when (battery) {
            in 81..100 -> {
                iv.setImageResource(R.drawable.icon_camera_battery100)
            }
            in 61..80 -> {
                iv.setImageResource(R.drawable.icon_camera_battery80)
            }
            in 41..60 -> {
                iv.setImageResource(R.drawable.icon_camera_battery60)
            }
            in 21..40 -> {
                iv.setImageResource(R.drawable.icon_camera_battery40)
            }
            in 11..20 -> {
                iv.setImageResource(R.drawable.icon_camera_battery20)
            }
            in 1..10 -> {
                iv.setImageResource(R.drawable.icon_camera_battery0)
            }
        }
    }

    @BindingAdapter(value = ["cameraBatteryText"], requireAll = true)
    @JvmStatic
    fun cameraBatteryText(tv: TextView, bean: CameraBean) {
        val battery = bean.info?.battery ?: 0
        // Shows the raw number with a percent sign, e.g. 73 becomes "73%", with no clamping.
        tv.text = "$battery%"
    }

    /**
     * 电源图标
     */
    @BindingAdapter(value = ["cameraBattery2"], requireAll = true)
    @JvmStatic
    fun cameraBattery2(tv: TextView, bean: CameraBean) {
        val battery = bean.info?.battery ?: 0
        // Unlike cameraBattery, the else branch maps 0, negative and above-100 values to the
        // battery0 drawable.
        val i = when (battery) {
            in 81..100 -> R.drawable.icon_camera_battery100
            in 61..80 -> R.drawable.icon_camera_battery80
            in 41..60 -> R.drawable.icon_camera_battery60
            in 21..40 -> R.drawable.icon_camera_battery40
            in 11..20 -> R.drawable.icon_camera_battery20
            else -> R.drawable.icon_camera_battery0
        }
        val drawable = ContextCompat.getDrawable(MyApplication.getInstance(), i)
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set here
            // or the icon is drawn with whatever bounds it already had.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // Puts the icon above the text and clears the start, end and bottom drawables.
            tv.setCompoundDrawables(null, drawable, null, null)
        }
        tv.text = "$battery%"
    }

    /**
     * 信号图标
     */
    @BindingAdapter(value = ["cameraSignal2"], requireAll = true)
    @JvmStatic
    fun cameraSignal2(tv: TextView, bean: CameraBean) {
        val info = bean.info
        var csq = 0
        var level = 0
        // csq buckets: 0 or missing info gives 0%, 1-4 gives 20%, 5-9 gives 40%, 10-14 gives 60%,
        // 15-19 gives 80%, and 20 or more gives 100%. For example, csq 12 passes the <5 and <10
        // tests, hits <15, and gives signal3 and "60%". A negative csq lands in the <5 bucket.
        if (info == null || info.csq == 0) {
            csq = R.drawable.icon_camera_signal0;
            level = 0
        } else if (info.csq < 5) {
            csq = R.drawable.icon_camera_signal1;
            level = 20
        } else if (info.csq < 10) {
            csq = R.drawable.icon_camera_signal2;
            level = 40
        } else if (info.csq < 15) {
            csq = R.drawable.icon_camera_signal3;
            level = 60
        } else if (info.csq < 20) {
            csq = R.drawable.icon_camera_signal4;
            level = 80
        } else {
            csq = R.drawable.icon_camera_signal5;
            level = 100
        }
        val drawable = ContextCompat.getDrawable(MyApplication.getInstance(), csq)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv.setCompoundDrawables(null, drawable, null, null)
        }
        tv.text = "$level%"
    }

    @BindingAdapter(value = ["showSignalText"], requireAll = true)
    @JvmStatic
    fun showSignalText(tv: TextView, bean: CameraBean) {
        var level = 0
        val info = bean.info
        // Model 28 reads csq on a 1-4 scale in 25% steps, and any other value shows 0%. All other
        // models use the same buckets as cameraSignal2.
        if (bean.deviceModelId == 28) {
            if (info != null) {
                level = when (info.csq) {
                    1 -> 25
                    2 -> 50
                    3 -> 75
                    4 -> 100
                    else -> 0
                }
            }
        } else {
            if (info == null || info.csq == 0) {
                level = 0
            } else if (info.csq < 5) {
                level = 20
            } else if (info.csq < 10) {
                level = 40
            } else if (info.csq < 15) {
                level = 60
            } else if (info.csq < 20) {
                level = 80
            } else level = 100
        }

        tv.text = "$level%"
    }

    /**
     * 信号图标
     */
    @BindingAdapter(value = ["cameraSignal"], requireAll = true)
    @JvmStatic
    fun cameraSignal(iv: ImageView, bean: CameraBean) {
        val csq = bean.info?.csq ?: 0
        // For model 28, csq 0 to 4 picks the matching AP icon directly; other values leave the
        // image unchanged.
        if (bean.deviceModelId == 28) {//AP模式
            when (csq) {
                0 -> iv.setImageResource(R.drawable.icon_ap_signal_0)
                1 -> iv.setImageResource(R.drawable.icon_ap_signal_1)
                2 -> iv.setImageResource(R.drawable.icon_ap_signal_2)
                3 -> iv.setImageResource(R.drawable.icon_ap_signal_3)
                4 -> iv.setImageResource(R.drawable.icon_ap_signal_4)
            }
        } else {
            // Same bucket edges as cameraSignal2, but a csq above 31 matches no branch and the
            // previous icon stays.
            if (csq == 0) {
                iv.setImageResource(R.drawable.icon_signal0)
            } else if (csq < 5) {
                iv.setImageResource(R.drawable.icon_signal1)
            } else if (csq < 10) {
                iv.setImageResource(R.drawable.icon_signal2)
            } else if (csq < 15) {
                iv.setImageResource(R.drawable.icon_signal3)
            } else if (csq < 20) {
                iv.setImageResource(R.drawable.icon_signal4)
            } else if (csq <= 31) {
                iv.setImageResource(R.drawable.icon_signal5)
            }
        }
    }

    /**
     * 获取sd卡容量
     */
    @BindingAdapter(value = ["getSdCardInfo"], requireAll = true)
    @JvmStatic
    fun getSdCardInfo(
        tv: TextView,
        bean: CameraBean
    ) {
        // Nothing is written when info is null, so the view keeps its earlier text.
        bean.info?.let { cameraInfoBean ->
            val progress = (100 * (cameraInfoBean.sdfree / cameraInfoBean.sdcap.toDouble())).toInt()
            val progressStr = "$progress%"
            val string = appContext.getString(R.string.dataplan_sd_left)
            // Fills the XXX placeholder in the localized string with the percentage.
            // StringUtils.highLightAndBoldString then styles that percentage within the full
            // sentence.
            val replaceX = string.replace("XXX", progressStr, false)
            tv.text = StringUtils.highLightAndBoldString(
                replaceX,
                progressStr,
                ContextCompat.getColor(appContext, R.color.text_color_one)
            )
        }
    }

    /**
     * 获取sd卡容量
     */
    @BindingAdapter(value = ["getSdCardInfo2"], requireAll = true)
    @JvmStatic
    fun getSdCardInfo2(
        tv: TextView, bean: CameraBean
    ) {
        if (bean.info != null) {
            bean.info?.let {
                // Adds 0.5 before truncating, so the value rounds half up. For example, 61/120 *
                // 100 = 50.83, plus 0.5 gives 51.
                val sdProgress = (it.sdfree / it.sdcap.toDouble() * 100 + 0.5).toInt()
                // Equal free space and capacity short-circuit to "100%". This includes both being
                // 0, where the division above would not give a finite number.
                if (it.sdfree == it.sdcap) {
                    tv.text = "100%"
                } else {
                    tv.text = "$sdProgress%"
                }
            }
        } else {
            // A missing info object shows "0%" rather than leaving the old text.
            tv.text = "0%"
        }
    }

    /**
     * 信号图标
     */
    @BindingAdapter(value = ["apSignal"], requireAll = true)
    @JvmStatic
    fun apSignal(iv: ImageView, bean: ApDeviceBean) {
        val abs = abs(bean.signalStrength)
        when (bean.networkType) {
            2 -> {
                // networkType 2 uses inclusive thresholds checked from weakest upward. For
                // example, -80 fails <= -88 and passes <= -77, giving icon_ap_signal_2. Anything
                // above -55 gets the full icon.
                when {
                    bean.signalStrength <= -100 -> {
                        iv.setImageResource(R.drawable.icon_ap_signal_0)
                    }
                    bean.signalStrength <= -88 -> {
                        iv.setImageResource(R.drawable.icon_ap_signal_1)
                    }
                    bean.signalStrength <= -77 -> {
                        iv.setImageResource(R.drawable.icon_ap_signal_2)
                    }
                    bean.signalStrength <= -55 -> {
                        iv.setImageResource(R.drawable.icon_ap_signal_3)
                    }
                    else -> {
                        iv.setImageResource(R.drawable.icon_ap_signal_4)
                    }
                }

            }
            3 -> {
                when {
                    // networkType 3 uses strict thresholds and the icon_signal set. For example,
                    // -110 is not below -112 but is below -102, giving icon_signal3.
                    bean.signalStrength < -129 -> {
                        iv.setImageResource(R.drawable.icon_signal0)
                    }
                    bean.signalStrength < -122 -> {
                        iv.setImageResource(R.drawable.icon_signal1)
                    }
                    bean.signalStrength < -112 -> {
                        iv.setImageResource(R.drawable.icon_signal2)
                    }
                    bean.signalStrength < -102 -> {
                        iv.setImageResource(R.drawable.icon_signal3)
                    }
                    bean.signalStrength < -92 -> {
                        iv.setImageResource(R.drawable.icon_signal4)
                    }
                    else -> {
                        iv.setImageResource(R.drawable.icon_signal5)
                    }
                }
            }
            else -> {
                // Any other network type hides the icon. Nothing in this method makes the view
                // visible again.
                iv.visibility = View.GONE
            }
        }
    }

    @BindingAdapter(value = ["apOnlineType"], requireAll = true)
    @JvmStatic
    fun apOnlineType(textView: TextView, bean: ApDeviceBean) {
        // Types 1, 2 and 3 pick a localized label from the application context. Any other type
        // leaves the text unchanged.
        when (bean.networkType) {
            1 -> {
                textView.text =
                    MyApplication.getInstance().getString(R.string.ap_card_network_type_wired)
            }
            2 -> {
                textView.text =
                    MyApplication.getInstance().getString(R.string.ap_card_network_type_wifi)
            }
            3 -> {
                textView.text =
                    MyApplication.getInstance().getString(R.string.ap_card_network_type_4g)
            }
        }
    }

    @BindingAdapter(value = ["deviceStatus"], requireAll = true)
    @JvmStatic
    fun deviceStatus(iv: ImageView, bean: CameraBean) {
        // Models other than 28 decide online state from the bean alone: deviceStatus 2 is online
        // and anything else is offline.
        if (bean.deviceModelId != 28) {
            if (bean.deviceStatus == 2) {
                iv.setImageResource(R.drawable.camera_state_on)
            } else {
                iv.setImageResource(R.drawable.camera_state_off)
            }
        } else {
            // 通过P2P检测在线状态
            // A model-28 bean without a P2P id shows the offline icon.
            val p2pId = bean.syP2p
            if (p2pId == null) {
                iv.setImageResource(R.drawable.camera_state_off)
                return
            }
            // SFP2PSDK.checkStatus runs on the IO dispatcher so the binding call returns at once.
            // Until the check finishes, the view keeps its previous icon. Each bind starts a new
            // MainScope and a new check.
            MainScope().launch(Dispatchers.IO) {
                val type = SFP2PSDK.checkStatus(p2pId)
                Timber.d("CustomBindAdapter deviceStatus == $type")
                // The result is posted back to the view's message queue because the image may only
                // be changed on the main thread. A status of 1 or more counts as online.
                iv.post {
                    if (type >= 1) {
                        iv.setImageResource(R.drawable.camera_state_on)
                    } else {
                        iv.setImageResource(R.drawable.camera_state_off)
                    }
                }
            }


        }
    }

    @BindingAdapter(value = ["isShowCameraInfo"], requireAll = true)
    @JvmStatic
    fun isShowCameraInfo(ll: LinearLayout, bean: CameraBean) {
    }

}
