/*
 * Data Binding adapters that turn camera, visitor and gallery bean fields into images, compound
 * drawables and text on views. Layout XML reaches each one through its attribute name, and
 * @JvmStatic lets generated binding code call them on the object with no instance. Remote images
 * load through Glide with placeholder and error drawables. Battery and signal numbers fall into
 * ranges, and each range selects a drawable. The adapters keep no state of their own; they only
 * read an application context for drawables, strings and colours.
 */
package me.hgj.jetpackmvvm.demo.data.bindadapter

import android.text.TextUtils
import android.util.TypedValue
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
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareVisitorResp
import com.jalvotec.systemtrailcamera.util.GlideRoundTransform
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import com.jalvotec.systemtrailcamera.util.StringUtils

import me.hgj.jetpackmvvm.base.appContext

object CustomBindAdapter {

    @BindingAdapter("cameraLastUrl")
    @JvmStatic
    fun cameraLastUrl(iv: ImageView, bean: CameraBean?) {
        // A bean not marked isSelfCamera whose shareSwitch is 1 gets the no-photo drawable even
        // when lastImgUrl is set, so this check has to stay ahead of the Glide branch.
        if (bean != null && !bean.isSelfCamera && bean.shareSwitch == 1) {
            iv.setImageResource(R.drawable.img_a1_noophoto)
            return
        }
        if (bean != null && !TextUtils.isEmpty(bean.lastImgUrl)) {
            // DiskCacheStrategy.NONE skips Glide's disk cache, so a repeated URL is fetched again
            // unless the memory cache still holds it.
            Glide.with(iv.context).load(bean.lastImgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.img_a1_loading)
                .error(R.drawable.img_a1_loadingfailed)
                .into(iv)
        } else {
            // Reached for a null bean or for a null or empty lastImgUrl, since TextUtils.isEmpty
            // treats null as empty.
            iv.setImageResource(R.drawable.img_a1_noophoto)
        }
    }

    @BindingAdapter("textSize")
    @JvmStatic
    fun textSize(textView: TextView, sizeDP: Int) {
        // The value is read as dip, so 14 gives 14dp scaled by screen density, with no user font
        // scaling applied.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDP.toFloat())
    }

    /**
     * Overrides the framework android:src binding for Int values, so bound resource IDs go through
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
        // Sets the layout's background, not a foreground image.
        view.setBackgroundResource(resId)
    }

    @BindingAdapter("visitorIcon")
    @JvmStatic
    fun visitorIcon(iv: ImageView, item: CameraShareVisitorResp) {
        // With authStatus 2, the application icon serves as placeholder, error and empty-URL
        // image; any other status picks its icon from isSelect instead.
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
            // Picked once and reused as placeholder, error and the image shown when imgUrl is
            // empty.
            val i = if (item.isSelect) {
                R.drawable.icon_a65_visitor
            } else {
                R.drawable.icon_a65_1_visitor
            }
            if (!TextUtils.isEmpty(item.imgUrl)) {
                Glide.with(iv.context).load(item.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(
                        GlideRoundTransform(iv.context, 45)
                    ).placeholder(i)
                    .error(i)
                    .into(iv)
            } else {
                iv.setImageResource(i)
            }
        }
    }

    @BindingAdapter("netSrc")
    @JvmStatic
    fun netSrc(iv: ImageView, url: String) {
        // Returns without touching the view, so a recycled view keeps whatever image it last
        // showed.
        if (TextUtils.isEmpty(url)) {
            return
        }
        Glide.with(iv.context).load(url).into(iv)
    }

    @BindingAdapter("gallerySrc")
    @JvmStatic
    fun gallerySrc(iv: ImageView, url: String) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.bg_gallery_default)
            return
        }
        Glide.with(iv.context)
            .load(url)
            .placeholder(R.drawable.bg_gallery_default)
            .error(R.drawable.bg_gallery_default)
            .transform(
                CenterCrop(),
                RoundedCorners(ScreenUtil.dip2px(6f))
            )
            .into(iv)
    }

    @BindingAdapter("operationTypeIcon")
    @JvmStatic
    fun operationTypeIcon(iv: ImageView, type: Int) {
        // Types 1 to 5 each pick a tab icon; any other value has no branch and leaves the current
        // image in place.
        when (type) {
            1 -> iv.setImageResource(R.drawable.tab_icon_share)
            2 -> iv.setImageResource(R.drawable.tab_icon_label)
            3 -> iv.setImageResource(R.drawable.tab_icon_hd)
            4 -> iv.setImageResource(R.drawable.tab_icon_download)
            5 -> iv.setImageResource(R.drawable.tab_icon_delete)
        }
    }

    @BindingAdapter("cameraBattery")
    @JvmStatic
    fun cameraBattery(iv: ImageView, bean: CameraBean) {
        // A null info yields 0.
        val battery = bean.info?.let { it.battery!! } ?: 0
        // Buckets are 81–100, 61–80, 41–60, 21–40, 11–20 and 1–10; for example 55 selects
        // icon_battery3. A value of 0 or outside 1–100 matches nothing and the previous image
        // stays.
        if (81 <= battery && battery < 101) {
            iv.setImageResource(R.drawable.icon_battery5)
        } else if (61 <= battery && battery < 81) {
            iv.setImageResource(R.drawable.icon_battery4)
        } else if (41 <= battery && battery < 61) {
            iv.setImageResource(R.drawable.icon_battery3)
        } else if (21 <= battery && battery < 41) {
            iv.setImageResource(R.drawable.icon_battery2)
        } else if (11 <= battery && battery < 21) {
            iv.setImageResource(R.drawable.icon_battery1)
        } else if (1 <= battery && battery < 11) {
            iv.setImageResource(R.drawable.icon_battery0)
        }
    }

    @BindingAdapter("cameraBattery2")
    @JvmStatic
    fun cameraBattery2(tv: TextView, bean: CameraBean) {
        val battery = bean.info?.let { it.battery!! } ?: 0
        // Same buckets as cameraBattery, but the else arm catches 0, negatives and anything above
        // 100, so 101 shows icon_camera_battery0.
        val i = when {
            (81 <= battery && battery < 101) -> {
                R.drawable.icon_camera_battery100
            }
            (61 <= battery && battery < 81) -> {
                R.drawable.icon_camera_battery80
            }
            (41 <= battery && battery < 61) -> {
                R.drawable.icon_camera_battery60
            }
            (21 <= battery && battery < 41) -> {
                R.drawable.icon_camera_battery40
            }
            (11 <= battery && battery < 21) -> {
                R.drawable.icon_camera_battery20
            }
            else -> {
                R.drawable.icon_camera_battery0
            }
        }
        val drawable = ContextCompat.getDrawable(MyApplication.getInstance(), i)
        drawable?.let {
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds come from
            // the drawable's minimum size. The drawable goes in the top slot.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            tv.setCompoundDrawables(null, it, null, null)
        }
        // Shows the raw battery value, for example 101%, even when the icon came from the fallback
        // arm.
        tv.text = "$battery%"
    }

    @BindingAdapter("cameraSignal2")
    @JvmStatic
    fun cameraSignal2(tv: TextView, bean: CameraBean) {
        val info = bean.info
        val csq = info?.csq
        // Signal level maps to an icon and a percentage in steps of 20
        val (i, csq2) = when {
            // Example: csq 12 fails the 5 and 10 checks, passes csq < 15, and shows
            // icon_camera_signal3 with 60%. The text shows the bucket's percentage, not csq.
            info == null || csq == 0 -> {
                R.drawable.icon_camera_signal0 to 0
            }
            csq!! < 5 -> {
                R.drawable.icon_camera_signal1 to 20
            }
            csq < 10 -> {
                R.drawable.icon_camera_signal2 to 40
            }
            csq < 15 -> {
                R.drawable.icon_camera_signal3 to 60
            }
            csq < 20 -> {
                R.drawable.icon_camera_signal4 to 80
            }
            else -> {
                R.drawable.icon_camera_signal5 to 100
            }
        }
        val drawable = ContextCompat.getDrawable(MyApplication.getInstance(), i)
        drawable?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            tv.setCompoundDrawables(null, it, null, null)
        }
        tv.text = "$csq2%"

    }

    @BindingAdapter("cameraSignal")
    @JvmStatic
    fun cameraSignal(iv: ImageView, bean: CameraBean) {
        // Same thresholds as cameraSignal2, but negatives land in csq < 5, and values above 31
        // match no branch, leaving the previous image.
        val csq = bean.info?.let { it.csq!! } ?: 0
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

    @BindingAdapter("getSdCardInfo")
    @JvmStatic
    fun getSdCardInfo(tv: TextView, bean: CameraBean) {
        bean.info?.let {
            // Free over capacity times 100, truncated: 37 free of 64 gives 57.8, shown as "57%".
            // Nothing is set when info is null.
            val percent = ((it.sdfree!! * 1.0 / it.sdcap!!) * 100).toInt().toString() + "%"
            val string: String = appContext.getString(R.string.dataplan_sd_left)
            // The "XXX" marker in the string resource is replaced by the percentage, then that
            // substring is highlighted and bolded in text_color_one.
            tv.text = StringUtils.highLightAndBoldString(
                string.replace("XXX", percent, false), percent,
                ContextCompat.getColor(
                    appContext, R.color.text_color_one
                )
            )
        }
    }


    @BindingAdapter("getSdCardInfo2")
    @JvmStatic
    fun getSdCardInfo2(tv: TextView, bean: CameraBean) {
        if (bean.info != null) {
            bean.info?.let { info ->
                val toInt: Int = ((info.sdfree!! * 1.0 / info.sdcap!!) * 100 + 0.5).toInt()
                // When free equals capacity the text is 0% rather than the computed 100%.
                if (info.sdfree == info.sdcap) {
                    tv.text = "0%"
                } else {
                    tv.text = "${toInt}%"
                }
            }
        } else {
            // A null info also shows 0%, so the view always gets text from this adapter.
            tv.text = "0%"
        }
    }

    @BindingAdapter("isShowCameraInfo")
    @JvmStatic
    fun isShowCameraInfo(ll: LinearLayout, bean: CameraBean) {
    }
}
