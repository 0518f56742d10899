/*
 * Shows a bottom-anchored, full-width, non-cancelable dialog that offers an HD photo or HD video
 * package taken from an HdBean. Assigning hdBean refreshes the price and balance labels through
 * setText. Tapping the photo or video row flips isSelectPic, swaps the two row backgrounds and
 * rewrites the buy button with that package's price. The buy button hands the chosen package to
 * onBuyClick, and both close controls dismiss and hand the whole HdBean to onCancelClick.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialotHdPhotoTipBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdPicBean
import me.hgj.jetpackmvvm.base.appContext

/**
 * 高清图片提示弹窗
 */
class HdPhotoTipDialog(context: Context, var onBuyClick: ((HdPicBean) -> Unit)? = null,var onCancelClick: ((HdBean) -> Unit)? = null) : Dialog(context, R.style.dialog) {

    /**
     * Assigned in initView during init, before the hdBean setter or setText can read it.
     */
    lateinit var dataBinding:DialotHdPhotoTipBinding

    /**
     * 是否选择图片
     */
    var isSelectPic = true

    /**
     * 数据
     */
    var hdBean:HdBean? = null
    set(value) {
        // The field must be stored before setText runs, because setText reads hdBean; assigning
        // null leaves the labels as they were.
        field = value
        setText()
    }
    init {
        initView()
        //底部弹出，宽度全屏
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        // Width fills the screen and height wraps the content; the params are changed on the
        // window's attribute object in place.
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun initView() {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialot_hd_photo_tip, null, false
        )
        setCancelable(false)
        setContentView(dataBinding.root)
        dataBinding.tvBuy.setOnClickListener {
            // Nothing is sent when onBuyClick is null or the selected package is missing, yet the
            // dialog still dismisses.
            onBuyClick?.let { click ->
                (if (isSelectPic) hdBean?.hdPicBean else hdBean?.hdVideoBean)?.let { click.invoke(it) }
            }
            dismiss()
        }

        dataBinding.ivClose.setOnClickListener {
            dismiss()
            // Dismiss runs first, then onCancelClick gets the bean; with no hdBean the callback is
            // skipped.
            hdBean?.let { onCancelClick?.invoke(it) }
        }
        dataBinding.tvClose.setOnClickListener {
            dismiss()
            hdBean?.let { onCancelClick?.invoke(it) }
        }

        // Selecting a row changes only tvBuy, not the price labels; if that row's package is null,
        // tvBuy keeps the previous package's price.
        dataBinding.llHdPhoto.setOnClickListener {
            isSelectPic = true
            dataBinding.llHdPhoto.setBackgroundResource(R.drawable.but_hd_photo_selected)
            dataBinding.llHdVideo.setBackgroundResource(R.drawable.but_hd_photo_default)
            hdBean?.let {bean->
                val hdPicBean = bean.hdPicBean
                hdPicBean?.let {
                    // Example: symbol "$" and price 9.9 give "$9.9", two spaces, then the a_hd_buy
                    // string.
                    dataBinding.tvBuy.text = it.symbol+it.price +"  "+appContext.getString(R.string.a_hd_buy)
                }
            }
        }
        dataBinding.llHdVideo.setOnClickListener {
            isSelectPic = false
            dataBinding.llHdVideo.setBackgroundResource(R.drawable.but_hd_photo_selected)
            dataBinding.llHdPhoto.setBackgroundResource(R.drawable.but_hd_photo_default)
            hdBean?.let {bean->
                val hdVideoBean = bean.hdVideoBean
                hdVideoBean?.let {
                    dataBinding.tvBuy.text = it.symbol+it.price +"  "+appContext.getString(R.string.a_hd_buy)
                }
            }
        }

        // hdBean is still null during init, so this call does nothing; the labels fill in when
        // hdBean is later assigned.
        setText()

    }

    /**
     * Resets tvBuy to the photo price even if the video row is selected, and does not touch the
     * row backgrounds or isSelectPic; any part of the bean that is null leaves its labels
     * unchanged.
     */
    fun setText(){
        hdBean?.let { bean->

                bean.hdPicBean?.let {
                    // Example: count 10 gives symbol, price, " / ", 10, then the cloud_pics
                    // string.
                    dataBinding.tvPhotoPrice.text =""+ it.symbol+it.price +" / "+it.count+context.getString(R.string.cloud_pics)
                    dataBinding.tvBuy.text = it.symbol+it.price +"  "+appContext.getString(R.string.a_hd_buy)
                }
                bean.hdVideoBean?.let { bvd->
                    dataBinding.tvVideoPrice.text =""+ bvd.symbol+bvd.price +" / "+ bvd.count+context.getString(R.string.cloud_pics)
                }
                bean.balance?.let { ba->
                    dataBinding.tvPhotoBalance.text =""+ ba.hdPic+context.getString(R.string.cloud_pics)
                    dataBinding.tvVideoBalance.text =""+ ba.hdVideo+context.getString(R.string.cloud_pics)
                }

        }

    }

}
