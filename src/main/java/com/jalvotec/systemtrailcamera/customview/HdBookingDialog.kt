/*
 * Bottom-anchored, full-screen dialog that summarizes selected images for HD booking. It drops
 * items from excluded device types and counts photos and videos. Each count is shown against its
 * limit with styled spans, and a banner appears when a count exceeds its limit. All views, lists
 * and the banner are computed once by initView during construction, and initClick then wires the
 * buttons. Confirming passes the photos and videos that fit within the limits to onConfirmClick,
 * while the buy button hands off to onBuyClick.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogHdBookingBinding
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.util.StringUtils

/**
 * Views are built once during construction, so reassigning selectList or showTips later doesn't
 * refresh the dialog; only the confirm handler reads hdPhotoLimit and hdVideoLimit again.
 */
class HdBookingDialog(
    context: Context,
    var selectList: Set<UserDeviceImage>,
    var hdPhotoLimit: Int,
    var hdVideoLimit: Int,
    var showTips: Boolean = true,
    var onConfirmClick: ((List<UserDeviceImage>) -> Unit)? = null,
    var onBuyClick: (() -> Unit)? = null
) :
    Dialog(context, R.style.dialog) {

    /**
     * Assigned by initView, which init calls before touching the window, so every later access
     * finds it set.
     */
    lateinit var dataBinding: DialogHdBookingBinding

    /**
     * Selected items that fit within the limits, photos first and then videos; filled once in
     * initView and copied out to onConfirmClick.
     */
    var hdList: MutableList<UserDeviceImage> = mutableListOf()
    /**
     * All filtered photos (isvideo == 0) and videos (any other value) before limits apply; the
     * confirm handler checks whether they are empty.
     */
    var hdPhotoList: MutableList<UserDeviceImage> = mutableListOf()
    var hdVideoList: MutableList<UserDeviceImage> = mutableListOf()

    /**
     * initView must run first so the content view exists; the window then fills the screen and
     * draws behind the system bars, with the panel's bottom padding standing in for the navigation
     * bar.
     */
    init {
        initView()
        window!!.also {
            it.setGravity(Gravity.BOTTOM)
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.navigationBarColor = Color.TRANSPARENT
            val attributes = it.attributes
            attributes.width = LayoutParams.MATCH_PARENT
            attributes.height = LayoutParams.MATCH_PARENT
            it.attributes = attributes
        }
    }

    private fun initView() {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_hd_booking,
            null, false
        )
        // With cancelable false the back key doesn't close the dialog; only the cancel, confirm
        // and buy buttons do.
        setCancelable(false)
        setContentView(dataBinding.root)
        // Because decor fitting is off, the panel would sit under the navigation bar; padding its
        // bottom by the bar height keeps its content above it, and insets are returned as is so
        // they keep propagating.
        ViewCompat.setOnApplyWindowInsetsListener(dataBinding.layoutPanel) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(bottom = bars.bottom)
            insets
        }
        // Asks for an insets dispatch so the listener runs for the current layout.
        ViewCompat.requestApplyInsets(dataBinding.root)
        // device types excluded from HD booking
        val filterSet = setOf(26, 66, 70)
        // Only this filtered list feeds the select counts, hdPhotoList and hdVideoList.
        val selectListFiltered =
            selectList.any { it.deviceTypeId in filterSet }
                .let { selectList.filter { it.deviceTypeId !in filterSet } }
        //是否显示温馨提示
        dataBinding.tvTips.visibility = if (showTips) View.VISIBLE else View.GONE
        val photoSelectCount = selectListFiltered.count { it.isvideo == 0 }
        val videoSelectCount = selectListFiltered.count { it.isvideo != 0 }
        // Section visibility uses the unfiltered selection, so a section stays visible even when
        // all of its items were filtered out, then showing a count of 0.
        val photoCount = selectList.count { it.isvideo == 0 }
        val videoCount = selectList.count { it.isvideo != 0 }
        //高清云存照片和视频展示
        dataBinding.rlHdPhoto.visibility = if (photoCount > 0) View.VISIBLE else View.GONE
        dataBinding.rlHdVideo.visibility = if (videoCount > 0) View.VISIBLE else View.GONE
        "${photoSelectCount} ${context.getString(R.string.cloud_select)} /${hdPhotoLimit} ${
            context.getString(
                R.string.cloud_balance
            )
        }"
            .let {
                // Example: 3 selected, limit 5, with localized strings "sel" and "bal", gives "3
                // sel /5 bal"; the limit sits at index 7, so it is colored over 7..8 and sized
                // text covers 1..7 and 8..12.
                val hightStr = photoSelectCount.toString()
                val string = it
                // highLightString may return null; then no spans are added and setText receives
                // null.
                val spannableBuilder = StringUtils.highLightString(
                    it,
                    hightStr,
                    ContextCompat.getColor(context, R.color.text_state_color_1)
                )
                if (spannableBuilder != null) {
                    // The limit uses text_state_color_2 when the photo limit is 0, otherwise the
                    // same color passed for the count.
                    val highColor = if (hdPhotoLimit == 0)
                        ContextCompat.getColor(context, R.color.text_state_color_2)
                    else
                        ContextCompat.getColor(context, R.color.text_state_color_1)
                    val limitStr = hdPhotoLimit.toString()
                    // Searching from the slash finds the limit rather than the count when both
                    // have the same digits: "5 sel /5 bal" gives 7, not 0.
                    val startPosition = it.indexOf(limitStr, it.indexOf("/"))
                    if (startPosition >= 0) {
                        spannableBuilder.setSpan(
                            ForegroundColorSpan(highColor),
                            startPosition, startPosition + limitStr.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The text between count and limit and everything after the limit are set
                        // to 14dp (the dip flag is true); the count and limit keep the layout's
                        // size.
                        spannableBuilder.setSpan(
                            AbsoluteSizeSpan(14, true),
                            hightStr.length,
                            startPosition,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableBuilder.setSpan(
                            AbsoluteSizeSpan(14, true),
                            startPosition + limitStr.length,
                            string.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                dataBinding.tvPhotoCount.setText(spannableBuilder)
            }

        "${videoSelectCount} ${context.getString(R.string.cloud_select)} /${hdVideoLimit} ${
            context.getString(
                R.string.cloud_balance
            )
        }"
            .let {
                // Same formatting as the photo line, using videoSelectCount, hdVideoLimit and
                // tvVideoCount.
                val hightStr = videoSelectCount.toString()
                val string = it
                val spannableBuilder = StringUtils.highLightString(
                    it,
                    hightStr,
                    ContextCompat.getColor(context, R.color.text_state_color_1)
                )
                if (spannableBuilder != null) {
                    val highColor = if (hdVideoLimit == 0)
                        ContextCompat.getColor(context, R.color.text_state_color_2)
                    else
                        ContextCompat.getColor(context, R.color.text_state_color_1)
                    val limitStr = hdVideoLimit.toString()
                    val startPosition = it.indexOf(limitStr, it.indexOf("/"))
                    if (startPosition >= 0) {
                        spannableBuilder.setSpan(
                            ForegroundColorSpan(highColor),
                            startPosition, startPosition + limitStr.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableBuilder.setSpan(
                            AbsoluteSizeSpan(14, true),
                            hightStr.length,
                            startPosition,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableBuilder.setSpan(
                            AbsoluteSizeSpan(14, true),
                            startPosition + limitStr.length,
                            string.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                dataBinding.tvVideoCount.setText(spannableBuilder)
            }
        hdPhotoList.addAll(selectListFiltered.filter { it.isvideo == 0 })
        hdVideoList.addAll(selectListFiltered.filter { it.isvideo != 0 })
        // take caps each list at its limit: 4 photos with hdPhotoLimit 2 put the first 2 into
        // hdList; a limit of 0 adds none, and a negative limit makes take throw.
        hdList.addAll(hdPhotoList.take(hdPhotoLimit))
        hdList.addAll(hdVideoList.take(hdVideoLimit))
        // Each flag is true when more items of that kind are selected than its limit covers; the
        // banner text then names photos, videos or both.
        val isBan = photoSelectCount > 0 && hdPhotoLimit < photoSelectCount
        val isBinVideo = videoSelectCount > 0 && hdVideoLimit < videoSelectCount
        if (isBan || isBinVideo) {
            dataBinding.llBalanceNotEnough.visibility = View.VISIBLE
            val msg = if (isBan && isBinVideo) {
                context.getString(R.string.hd_balance_not_enough)
            } else if (isBan) {
                context.getString(R.string.hd_photo_balance_not_enough)
            } else {
                context.getString(R.string.hd_video_balance_not_enough)
            }
            dataBinding.tvBalanceNotEnoughMsg.text = msg
        } else {
            dataBinding.llBalanceNotEnough.visibility = View.GONE
        }
        // Confirm appears when at least one kind has both selected items and a positive limit;
        // INVISIBLE keeps its layout space.
        val isShowConfirmBtn = (hdPhotoLimit > 0 && photoSelectCount > 0) ||
                (hdVideoLimit > 0 && videoSelectCount > 0)
        if (isShowConfirmBtn) {
            dataBinding.tvConfirm.visibility = View.VISIBLE
        } else {
            dataBinding.tvConfirm.visibility = View.INVISIBLE
        }
        initClick()
    }

    private fun initClick() {
        dataBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        dataBinding.tvConfirm.setOnClickListener {
            // A toast appears when a kind has filtered items but a limit of 0 or less; the dialog
            // still dismisses and hands over hdList either way.
            val isPhotoInsufficient =
                hdPhotoList.isNotEmpty() && !(hdPhotoLimit > 0)
            val isVideoInsufficient =
                hdVideoList.isNotEmpty() && !(hdVideoLimit > 0)
            if (isPhotoInsufficient || isVideoInsufficient) {
                Toast.makeText(
                    context,
                    context.getString(R.string.hd_balance_not_enough_tips),
                    Toast.LENGTH_SHORT
                ).show()
            }
            dismiss()
            // dismiss runs before the callback, and toMutableList passes a new list, so the
            // receiver can change it without touching hdList.
            onConfirmClick?.invoke(hdList.toMutableList())
        }

        dataBinding.tvBuy.setOnClickListener {
            dismiss()
            onBuyClick?.invoke()
        }
    }


}
