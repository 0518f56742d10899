/*
 * Shows the data plans on offer for the current camera as a swipeable banner, switching between
 * monthly and yearly lists, and runs the purchase flow through a chain of dialogs. On creation it
 * sends two requests keyed on the device id held by the CameraManageCurrentCameraMsg singleton:
 * one for the plan list and one for the device's current plan. The observers in createObserver
 * store the results in the state view model and select the yearly type. That selection fires a
 * property callback, which loads the banner and sets the price. A purchase goes from the welfare
 * or tip dialog, or the payment method dialog, to buyPlanByCoins, and its result opens a success
 * or failure dialog.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View

import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.MainActivity
import com.jalvotec.systemtrailcamera.activity.UserAgreeActivity
import com.jalvotec.systemtrailcamera.customview.DataPlanChangesFailureDialog
import com.jalvotec.systemtrailcamera.customview.DataPlanChangesSuccessDialog
import com.jalvotec.systemtrailcamera.customview.DataPlanTipDialog
import com.jalvotec.systemtrailcamera.customview.PaymentMethodDialog
import com.jalvotec.systemtrailcamera.customview.WelfareFailureDialog
import com.jalvotec.systemtrailcamera.customview.WelfareOldUserDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityDataPlanSubBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanItem
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanTimeResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.DataPlanSubAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestDataPlanSubViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanSubViewModel
import com.jalvotec.systemtrailcamera.util.AppManager
import com.jalvotec.systemtrailcamera.util.AreaUtils
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

import java.util.Date
import java.util.Locale

import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.startActivity

class DataPlanSubActivity : BaseActivity<DataPlanSubViewModel, ActivityDataPlanSubBinding>() {
    /**
     * Scoped to this activity, so it lives as long as the screen does. Its LiveData results are
     * only observed once createObserver has registered on them.
     */
    private val requestViewModel: RequestDataPlanSubViewModel by lazy {
        ViewModelProvider(this).get(RequestDataPlanSubViewModel::class.java)
    }

    /**
     * Starts empty and is filled only through banner.setDatas. setPriceText and the balance
     * payment read plans back from it by the banner's real page index.
     */
    private val mAdapter: DataPlanSubAdapter by lazy { DataPlanSubAdapter(arrayListOf()) }

    override fun layoutId(): Int {
        return R.layout.activity_data_plan_sub
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        //设置viewModel
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        val spString = getString(R.string.dataplan_use_rule)
        val urlSpannableString = SpannableString(spString)
        val underlineSpan = UnderlineSpan()
        // Flag 0 with the range 0 to length underlines the whole rule text.
        urlSpannableString.setSpan(underlineSpan, 0, spString.length, 0)
        mDatabind.tvPlanTerm.text = urlSpannableString

        // Auto-loop is off and both indicator colours are white, so only the width marks the
        // current page: 16dp when selected, 6dp otherwise.
        mDatabind.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
            .setStartPosition(0)
            .setAdapter(mAdapter)
            .isAutoLoop(false)
            .setIndicator(mDatabind.indicator, false)
            .setIndicatorSelectedWidth(BannerUtils.dp2px(16F).toInt())
            .setIndicatorNormalWidth(BannerUtils.dp2px(6F).toInt())
            .setIndicatorSelectedColor(Color.WHITE)
            .setIndicatorRadius(BannerUtils.dp2px(6F).toInt())
            .setIndicatorHeight(BannerUtils.dp2px(6F).toInt())
            .setIndicatorSpace(BannerUtils.dp2px(8F).toInt())
            .setIndicatorNormalColor(Color.WHITE)
        mDatabind.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Each page change makes the plan on that page the selected one and refreshes its
                // price text.
                setPriceText(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Runs after the banner and its listener are set up, so the data that arrives later has a
        // view to fill.
        requestData()
    }

    private fun initTop() {
        getTitleBar()?.run {
            this.setTitleText(R.string.dataplan_sub_title)
            //显示右边icon
            this.getIvTitleRight().setVisibility(View.VISIBLE)
            this.getIvTitleRight().setImageResource(R.drawable.btn_nav_help)
            this.getIvTitleRight().setOnClickListener {

                var url = Constant.GOOGLE_PAY_HELP_US
                // The language code is upper-cased before comparing, so a locale of "de" matches
                // and opens the German help page; every other language gets the US page.
                val language = Locale.getDefault().language.uppercase()
                if ("DE" == language) {
                    url = Constant.GOOGLE_PAY_HELP_DE
                }
                UserAgreeActivity.start(
                    this@DataPlanSubActivity, url
                )
            }
        }
    }

    /**
     * Bound to the layout as the click handler, and also called directly from the plan-list
     * observer.
     */
    inner class ProxyClick {
        fun selectYear() {
            // Values stored in currentType: 2 means yearly and 1 means monthly. Changing the value
            // triggers the callback in createObserver that reloads the banner.
            mViewModel.currentType.set(2)
        }

        fun selectMonth() {
            mViewModel.currentType.set(1)
        }

        fun toContactCustomer() {
        }

        fun setAgree() {
            mViewModel.isAgree.set(!mViewModel.isAgree.get())
        }

        fun welfarePlan() {
            //赠送套餐
            showOldWelfareDialog()
        }

        fun toPlanWebView() {
            // Every branch below overwrites this value. The choice depends on two things, the
            // device language being German and AreaUtils reporting a German account; for example,
            // a German account on an English device gets the US euro rules.
            var url = Constant.SUBSCRIPTION_RULES_US_DOLLAR
            val language = Locale.getDefault().language.uppercase()
            if ("DE" == language) {
                if (AreaUtils.isDEAccount()) {
                    url = Constant.SUBSCRIPTION_RULES_DE_EURO
                } else {
                    url = Constant.SUBSCRIPTION_RULES_DE_DOLLAR
                }
            } else {
                if (AreaUtils.isDEAccount()) {
                    url = Constant.SUBSCRIPTION_RULES_US_EURO
                } else {
                    url = Constant.SUBSCRIPTION_RULES_US_DOLLAR
                }
            }
            UserAgreeActivity.start(
                this@DataPlanSubActivity, url, R.string.dataplan_use_rule
            )
        }

        fun ensureSub() {
            //打开套餐确认页面
            val plan = mViewModel.selectPlan.get()
            if (plan != null) {
                val currentPlan = mViewModel.currentPlanItem.get()
                if (currentPlan != null) {
                    DataPlanConfirmActivity.start(
                        this@DataPlanSubActivity,
                        currentPlan,
                        plan,
                        mViewModel.balance.get()
                    )
                }

            }

        }
    }

    private fun setPriceText(position: Int) {
        val item = mAdapter.getData(position)
        mViewModel.selectPlan.set(item)
        var currentPrice = 0.0
        // discountType 1 takes the plain price, and any other value takes discountPrice. For
        // example, with discountType 0, price 9.99 and discountPrice 7.99, the stored price is
        // 7.99.
        if (item.discountType == 1) {
            currentPrice = item.price
        } else {
            currentPrice = item.discountPrice
        }
        mViewModel.selectPlanPrice.set(currentPrice)
        // Concatenates the Double directly, so a whole price shows as, say, "$10.0" followed by
        // the purchase label.
        mViewModel.selectPlanPriceText.set(
            item.symbol + currentPrice + getString(R.string.package_purchase)
        )
    }

    private fun requestData() {
        //请求数据
        val cameraManageCurrentCameraMsg = CameraManageCurrentCameraMsg.getInstance()
        // With no current camera neither request is sent and the screen stays empty.
        if (cameraManageCurrentCameraMsg != null) {
            requestViewModel.getPlanList(cameraManageCurrentCameraMsg.devId)
            requestViewModel.queryPlanBydid(cameraManageCurrentCameraMsg.devId.toString())
        }
    }

    override fun createObserver() {
        // Each observer hands success and error to parseState. Failures other than the coin
        // purchase only show the network message.
        super.createObserver()
        requestViewModel.mPlanResult.observe(this, Observer {
            parseState(it, { data ->
                if (data != null) {
                    // The balance is stored before any dialog reads it, including the welfare
                    // dialog opened further down in this same callback.
                    mViewModel.balance.set(data.balance)
                    val yearList = ArrayList<PlanItem>()
                    val monthList = ArrayList<PlanItem>()
                    if (data.planItems.isNotNull()) {
                        // planType 1 is monthly, 2 is yearly
                        for (item in data.planItems) {
                            // Plans whose planType is neither 1 nor 2 fall into neither list and
                            // are never shown.
                            if (item.planType == 1) {
                                monthList.add(item)
                            }
                            if (item.planType == 2) {
                                yearList.add(item)
                            }
                        }
                        // Both lists must be stored before selectYear, because the currentType
                        // callback reads yearData to fill the banner.
                        mViewModel.yearData.set(yearList)
                        mViewModel.monthlyData.set(monthList)
                        mDatabind.click?.selectYear()
                    }
                    // Whenever the list carries a welfare plan, the old-user welfare dialog opens
                    // straight away and the welfare entry is shown.
                    if (data.welfarePlan != null) {
                        mViewModel.welfarePlan.set(data.welfarePlan)
                        showOldWelfareDialog()
                        mViewModel.isShowWelfarePlan.set(true)
                    } else {
                        mViewModel.isShowWelfarePlan.set(false)
                    }
                }
            }, { error -> showNetworkMsg(error) })
        })
        requestViewModel.mDeviceDataPlanResult.observe(this) {
            parseState(it, { dataPlan ->
                if (dataPlan != null) {
                    val devicePlanVO = dataPlan.devicePlanVO
                    if (devicePlanVO != null) {
                        // Fills the current plan name for display and the full item that ensureSub
                        // passes to the confirmation screen.
                        mViewModel.currentPlan.set(devicePlanVO.name)
                        mViewModel.currentPlanItem.set(devicePlanVO)
                    }
                }
            }, { error -> showNetworkMsg(error) })
        }
        requestViewModel.mBuyPlanByCoinsResult.observe(this) {
            parseState(it, { bean ->
                if (bean != null) {
                    paySuccess(bean)
                }
            }, { error ->
                val errorMsg = ErrorMsg.getErrorMsg(error.errCode, error.errorMsg)
                payFailure(errorMsg)
            })

        }

        requestViewModel.mPlanTimeResult.observe(this) {
            parseState(it, { bean ->
                if (bean != null) {
                    // This result is produced by the getPlanTime request sent from the welfare
                    // dialog.
                    showDataPlanTipDialog(bean)
                }
            }, { error -> showNetworkMsg(error) })
        }

        mViewModel.currentType.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The old list is cleared first. If the list for the chosen type has not loaded
                // yet, the adapter is left empty.
                mAdapter.list.clear()
                if (mViewModel.currentType.get().toInt() == 1) {
                    val data = mViewModel.monthlyData.get()
                    if (data != null) {
                        mDatabind.banner.setDatas(data)
                    }
                }
                if (mViewModel.currentType.get().toInt() == 2) {
                    val data = mViewModel.yearData.get()
                    if (data != null) {
                        mDatabind.banner.setDatas(data)
                    }
                }
                // This reads the banner's current page after setDatas, so the price text matches
                // the list that was just loaded. When the list for the chosen type is empty, the
                // price is not refreshed.
                if (mAdapter.realCount > 0) {
                    setPriceText(BannerUtils.getRealPosition(mDatabind.banner.isInfiniteLoop, mDatabind.banner.currentItem, mDatabind.banner.realCount))
                }
            }

        })
    }


    //显示下一步弹窗
    private fun showDataPlanTipDialog(bean: PlanTimeResp) {
        // What the tip dialog does depends on isClickWelfare, which is set when the user confirms
        // the welfare dialog.
        val dataPlanPurchaseDialog = DataPlanTipDialog(this).apply {
            setBean(bean)
        }

        if (mViewModel.isClickWelfare.get()) {
            dataPlanPurchaseDialog.apply {
                setOnConfirmClick {
                    val welfarePlan = mViewModel.welfarePlan.get()
                    if (welfarePlan != null) {
                        // Type 0 is the value passed when buying the welfare plan.
                        buyPlanByCoins(0, welfarePlan.id)
                    }
                }

                setOnCloseClick {
                    // Closing the tip dialog in the welfare path opens the welfare failure dialog.
                    val welfareFailureDialog = WelfareFailureDialog(this@DataPlanSubActivity)
                    welfareFailureDialog.fullScreenShow()
                }
            }.fullScreenShow()
        } else {
            dataPlanPurchaseDialog.apply {
                setOnConfirmClick {
                    // With a balance of zero or less, confirming does nothing and no payment
                    // dialog opens.
                    if (mViewModel.balance.get() > 0.0) {
                        showPaymentMethodDialog()
                    }
                }
                setOnCloseClick {

                }
            }
        }
        dataPlanPurchaseDialog.fullScreenShow()
    }

    //获取老用户福利弹窗
    fun showOldWelfareDialog() {
        WelfareOldUserDialog(
            this,
            mViewModel.balance.get().toDouble(),
            mViewModel.welfarePlan.get()
        ).apply {
            setOnConfirmClick {
                // Setting the flag before sending the request makes the tip dialog that follows
                // take the welfare branch. With no welfare plan, the literal text "null" is sent
                // as the id.
                mViewModel.isClickWelfare.set(true)
                requestViewModel.getPlanTime(mViewModel.welfarePlan.get()?.id?.toString() ?: "null")
            }
            setOnInfoClick {
                startActivity<BalanceActivity>()
            }
        }.fullScreenShow()
    }

    //打开支付方式选择弹窗
    fun showPaymentMethodDialog() {
        val selectPlan = mViewModel.selectPlan.get()
        // Receives the selected plan's symbol, its stored price and the current balance, all as
        // shown on screen.
        PaymentMethodDialog(
            this,
            selectPlan?.symbol,
            mViewModel.selectPlanPrice.get().toDouble(),
            mViewModel.balance.get().toDouble()
        ).apply {
            setOnBalanceClick {
                // Re-reads the plan on the banner's current page instead of selectPlan, then pays
                // from the balance with type 1.
                val data = mAdapter.getData(BannerUtils.getRealPosition(mDatabind.banner.isInfiniteLoop, mDatabind.banner.currentItem, mDatabind.banner.realCount))
                buyPlanByCoins(1, data.id)
            }
            setOnInfoClick {
                startActivity<BalanceActivity>()
            }
        }.fullScreenShow()
    }

    //购买套餐
    fun buyPlanByCoins(type: Int, planId: Int) {
        // All three values are sent as strings. With no current camera the purchase request is not
        // made.
        val cameraManageCurrentCameraMsg =
            CameraManageCurrentCameraMsg.getInstance()
        if (cameraManageCurrentCameraMsg != null) {
            requestViewModel.buyPlanByCoins(cameraManageCurrentCameraMsg.devId.toString(), planId.toString(), type.toString())
        }
    }

    private fun paySuccess(plan: PlaySuccessResp) {
        dismissLoading()
        // The timestamps are passed to Date, which reads them as milliseconds. The usage period is
        // shown as start, a hyphen, then end.
        val numEnd = DateTimeUtil.getCouponTimeFormatText(Date(plan.expireTimeStamp))
        val numStart = DateTimeUtil.getCouponTimeFormatText(Date(plan.startTimeStamp))
        val usage = "$numStart-$numEnd"
        //购买成功
        DataPlanChangesSuccessDialog(
            this,
            plan.planName,
            usage
        ).apply {
            setOnConfirmClick {
                // Confirming closes every open activity except MainActivity.
                AppManager.getAppManager().finishActivityExclude(MainActivity::class.java)
            }
        }.fullScreenShow()
    }

    private fun payFailure(msg: String?) {
        // The loading indicator is dismissed even when the message is empty and no dialog follows.
        dismissLoading()
        if (!TextUtils.isEmpty(msg)) {
            DataPlanChangesFailureDialog(
                this,
                msg
            ).fullScreenShow()
        }
    }

    companion object {
        fun start(context: FragmentActivity) {
            // An empty id makes the overload below read the current camera's id from the
            // singleton.
            DataPlanSubActivity.start(context, "")
        }

        @SuppressLint("NewApi")
        fun start(context: FragmentActivity, did: String) {
            var did = did
            // A non-empty id is written into the singleton; toInt throws if it is not numeric. The
            // pre-check screen runs first and receives the id under the key "did".
            if (TextUtils.isEmpty(did)) {
                did = CameraManageCurrentCameraMsg.getInstance().devId.toString()
            } else {
                CameraManageCurrentCameraMsg.getInstance().setDevId(did.toInt())
            }
            ActivityMessenger.startActivityForResult(
                context,
                DataPlanPerCheckActivity::class.java,
                "did" to did
            ) {
                // This screen opens only if the pre-check returns a non-null result. The id is
                // stored again first, so requestData reads this device.
                if (it != null) {
                    CameraManageCurrentCameraMsg.getInstance().setDevId(did.toInt())
                    val intent = Intent(context, DataPlanSubActivity::class.java)
                    context.startActivity(intent)
                }
            }
        }
    }
}
