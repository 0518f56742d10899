/*
 * Shows a purchase screen for plans: the user's current HD photo, HD video and live-stream
 * balance, and a swipeable banner of plans with the chosen plan's price. initView sets up the
 * banner and calls requestData, and the two observers in createObserver fill the counts and the
 * banner from the view model's results. Each page change goes through setPriceText, which stores
 * the selected plan and price in the view model for data binding. A purchase starts from ensureSub
 * only once isAgree is set; SamsungPayHelper then reports back through onSamsungPayListener, which
 * clears the loading state and reloads data on success.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan

import androidx.fragment.app.FragmentActivity

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.UserAgreeActivity
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityPurchasePackageBinding
import com.jalvotec.systemtrailcamera.entity.CommodityBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.HdPackageAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.HDPackageViewModel
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import com.jalvotec.systemtrailcamera.util.SamsungPayHelper
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

import timber.log.Timber

class PurchasePackageActivity :
    BaseActivity<HDPackageViewModel, ActivityPurchasePackageBinding>() {

    companion object {
        fun start(context: FragmentActivity) {
            start(context, "")
        }

        fun start(context: FragmentActivity, did: String) {
            val intent = Intent(context, PurchasePackageActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Starts empty and gets its plans when banner.setDatas runs; setPriceText and startSamsungPay
     * read plans from it by data index.
     */
    private val mAdapter: HdPackageAdapter by lazy {
        HdPackageAdapter(arrayListOf())
    }

    override fun layoutId(): Int {
        return R.layout.activity_purchase_package
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        val sourceString: String = getString(R.string.package_agree_policy1)
        val spanString = SpannableString(sourceString)
        // Underlines the whole policy string, from index 0 to its length, to mark it as a link.
        spanString.setSpan(
            UnderlineSpan(), 0,
            sourceString.length,
            0
        )
        mDatabind.tvPlanTerm.text = spanString
        // Selected and normal indicators share the same width, so only their colours tell the
        // current page apart.
        mDatabind.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
            .setStartPosition(0)//设置开始位置
            .setAdapter(mAdapter)
            .isAutoLoop(false)
            .setIndicator(mDatabind.indicator, false)
            .setIndicatorSelectedWidth(BannerUtils.dp2px(18f).toInt())
            .setIndicatorNormalWidth(BannerUtils.dp2px(18f).toInt())
            .setIndicatorSelectedColor(getColor(R.color.text_color_1))
            .setIndicatorRadius(BannerUtils.dp2px(4f).toInt())
            .setIndicatorHeight(BannerUtils.dp2px(4f).toInt())
            .setIndicatorSpace(BannerUtils.dp2px(8f).toInt())
            .setIndicatorNormalColor(getColor(R.color.text_color_3))

        mDatabind.banner.addOnPageChangeListener(object : OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Each page selection refreshes the selected plan and its price text.
            override fun onPageSelected(position: Int) {
                setPriceText(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        requestData()
    }

    private fun initTop() {
        getTitleBar(this)?.setTitleText(R.string.date_plan_package)
    }

    /**
     * The position must be a valid data index, so this is only called once the list has arrived. A
     * discountType of 1 uses price and any other value uses bargainPrice; e.g. symbol "$" with
     * 9.99 gives "$ 9.99 " followed by the purchase label.
     */
    fun setPriceText(position: Int) {
        val hdPlanResp = mAdapter.getData(position)
        mViewModel.selectPlan.set(hdPlanResp)
        val discountPrice: Double
        discountPrice = if (hdPlanResp.discountType == 1) {
            hdPlanResp.price
        } else {
            hdPlanResp.bargainPrice
        }
        mViewModel.selectPlanPrice.set(discountPrice)
        mViewModel.selectPlanPriceText.set(
            hdPlanResp.symbol + " " + discountPrice + " " + getString(R.string.package_purchase)
        )

    }

    private fun requestData() {
        mViewModel.getBalance_2()
        mViewModel.getHdList()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mBalanceResult.observe(this) {
            parseState(it, { bean ->
                mDatabind.tvHdphotoCount.text = bean?.hdPic.toString()
                mDatabind.tvHdvideoCount.text = bean?.hdVideo.toString()
                // A missing bean or liveStream falls back to 0 before DateTimeUtil formats it.
                mDatabind.tvLivestreamCount.text =
                    DateTimeUtil.formatTime(bean?.liveStream ?: 0)
            })
        }
        mViewModel.mHdListResult.observe(this) {
            parseState(it, { list ->
                mDatabind.banner.setDatas(list)
                // setDatas does not go through onPageSelected here, so the price is set directly
                // for the page now shown, with getRealPosition mapping the banner's current item
                // to an index in the data.
                setPriceText(
                    BannerUtils.getRealPosition(
                        mDatabind.banner.isInfiniteLoop(),
                        mDatabind.banner.getCurrentItem(),
                        mDatabind.banner.getRealCount()
                    )
                )
            }, {
                // Only the plan list has an error handler; a failed balance request shows nothing.
                showNetworkMsg(it)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener registered in startSamsungPay so the helper does not keep calling
        // into this finished activity.
        SamsungPayHelper.getInstance().setOnSamsungPayListener(null)
    }

    fun startSamsungPay() {
        // The loading shown here is dismissed by every listener callback.
        showLoading()
        var commodityBean: CommodityBean = CommodityBean()
        // The plan on the current banner page supplies the iapNum sent to the helper as the item
        // name.
        commodityBean.name = mAdapter.getData(
            BannerUtils.getRealPosition(
                mDatabind.banner.isInfiniteLoop(),
                mDatabind.banner.getCurrentItem(),
                mDatabind.banner.getRealCount()
            )
        ).iapNum
        commodityBean.did = 0
        // The listener is set right before the purchase so that its result comes back to this
        // screen.
        SamsungPayHelper.getInstance().setOnSamsungPayListener(onSamsungPayListener)
        SamsungPayHelper.getInstance().beginPurchase(commodityBean)
    }

    private fun paySuccess(plan: PlaySuccessResp) {
        dismissLoading()
        getToastUtil().showToast(getString(R.string.s_share_havesettlement))
    }

    private fun payFailure(msg: String) {
        dismissLoading()

        // An empty message only hides the loading and shows no dialog.
        if (!TextUtils.isEmpty(msg)) {
            CameraSettingTipDialog.show(
                this,
                getString(R.string.dataplan_change_failure),
                msg,
                "",
                getString(R.string.public_ok),
                null
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first start.
        SamsungPayHelper.getInstance().getOwnerList()
    }

    inner class ProxyClick {
        fun setAgree() {
            // Flips the agreement flag; ensureSub reads it.
            mViewModel.isAgree.set(!mViewModel.isAgree.get())
        }

        fun toPlanWebView() {
            UserAgreeActivity.start(
                this@PurchasePackageActivity, Constant.planAgreement(),
                R.string.package_agree_policy1
            )
        }

        fun ensureSub() {
            // The purchase runs only after the user has agreed; otherwise a tip is shown instead.
            if (mViewModel.isAgree.get()) {
                startSamsungPay()
            } else {
                getToastUtil().showToast(getString(R.string.purchase_agree_tips))
            }
        }


    }

    private val onSamsungPayListener: SamsungPayHelper.OnSamsungPayListener =
        object : SamsungPayHelper.OnSamsungPayListener {
            override fun onUserCancel() {
                dismissLoading()
                // Cancel and timeout both go through payFailure, which shows their message in a
                // dialog.
                payFailure(getString(R.string.in_apppurchase_cancel))
            }

            override fun dismissDialog() {
                dismissLoading()
            }

            override fun onNetworkError() {
                dismissLoading()
                payFailure(getString(R.string.in_apppurchase_timeout))
            }

            override fun samsungPaySuccess(planSuccessResp: PlaySuccessResp) {
                dismissLoading()
                paySuccess(planSuccessResp)
                Timber.tag("paylog").d("onSuccess: ")
                // Reloads the balance and plan list after a purchase so the counts on screen are
                // refreshed.
                requestData()
            }
        }
}
