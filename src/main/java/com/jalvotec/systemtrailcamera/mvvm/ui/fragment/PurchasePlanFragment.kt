/*
 * Shows the data plans a user can buy for the current camera and starts a purchase for the one
 * chosen. On start it requests the device's plan list and its active plan. The plan list is sorted
 * into monthly, yearly and package lists held in the state view model. A tab click sets
 * currentType, and a property callback then loads the matching list into the banner and fills in
 * the price of the page shown. The purchase button checks agreement and the active plan, then
 * hands the selected plan's num to the payment helper singleton, whose listener closes the loading
 * state and reports the result.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.UserAgreeActivity
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.databinding.FragmentPurchasePlanBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.CommodityBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanItem
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.PurchasePlanAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestDataPlanSubViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanSubViewModel
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.SamsungPayHelper
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull
import me.hgj.jetpackmvvm.ext.parseState
import timber.log.Timber

class PurchasePlanFragment : BaseFragment<DataPlanSubViewModel, FragmentPurchasePlanBinding>() {

    /**
     * Does the network calls; mViewModel (from BaseFragment) holds the bound UI state such as the
     * tab, the lists and the selected plan.
     */
    private val requestViewModel: RequestDataPlanSubViewModel by viewModels()
    /**
     * Starts empty; its list is cleared and replaced whenever the tab changes.
     */
    private val mAdapter by lazy { PurchasePlanAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        // banner
        mDatabind.banner.addBannerLifecycleObserver(this).run {
            // Start on page 0 with no auto loop, so the first page shown is index 0 of whichever
            // list the tab loads.
            setStartPosition(0)
            setAdapter(mAdapter)
            isAutoLoop(false)
            setIndicator(mDatabind.indicator, false)
            setIndicatorSelectedWidth(BannerUtils.dp2px(18f).toInt())
            setIndicatorNormalWidth(BannerUtils.dp2px(18f).toInt())
            setIndicatorSelectedColor(requireContext().getColor(R.color.text_color_1))
            setIndicatorRadius(BannerUtils.dp2px(4f).toInt())  // 设置为圆角矩形
            setIndicatorHeight(BannerUtils.dp2px(4f).toInt())
            setIndicatorSpace(BannerUtils.dp2px(8f).toInt())
            setIndicatorNormalColor(requireContext().getColor(R.color.text_color_3))
        }
        // Swiping to another page re-selects the plan and its price; the other two callbacks are
        // left empty.
        mDatabind.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                setPriceText(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // With no current camera instance no request is sent and the banner stays empty.
        CameraManageCurrentCameraMsg.getInstance()?.let {
            requestViewModel.getPlanList(it.devId)
            requestViewModel.queryPlanBydid(it.devId.toString())
        }
    }

    /**
     * position must be a real index into the adapter list, not the banner's looped position.
     */
    private fun setPriceText(position: Int) {
        val selectItem = mAdapter.getData(position)
        mViewModel.selectPlan.set(selectItem)
        // discountType 1 takes the full price, any other value the discount price; for example
        // price 9.99, discountPrice 7.99 and discountType 0 give 7.99 and the text "symbol 7.99 "
        // followed by the package_purchase string.
        val price =
            if (selectItem.discountType == 1) selectItem.price else selectItem.discountPrice
        mViewModel.selectPlanPrice.set(price)
        mViewModel.selectPlanPriceText.set(
            selectItem.symbol + " " + price + " " + getString(R.string.package_purchase)
        )
    }

    override fun createObserver() {
        super.createObserver()
        // Sorts the plan response into the three lists and picks the first tab to show.
        requestViewModel.mPlanResult.observe(this) {
            parseState(it, { data ->
                data?.run {
                    val monthList = mutableListOf<PlanItem>()
                    val yearList = mutableListOf<PlanItem>()
                    val packageList = mutableListOf<PlanItem>()
                    if (planItems.isNotNull() && planItems.isNotEmpty()) {
                        planItems.forEach {
                            // planType 1 goes to the monthly list and 2 to the yearly list; other
                            // types are dropped.
                            when (it.planType) {
                                1 -> monthList.add(it)
                                2 -> yearList.add(it)
                            }
                        }
                        mViewModel.yearData.set(yearList)
                        mViewModel.monthlyData.set(monthList)
                        // packageList is stored here while still empty and filled with products
                        // below; the field holds this same list object, so it sees them.
                        mViewModel.packageData.set(packageList)
                        // tab容器是否需要显示
                        mDatabind.llTab.isVisible = !(monthList.isEmpty() && yearList.isEmpty())
                        // Calls selectYear, which sets currentType to 2 and fires the callback
                        // below to load the yearly list; an ObservableField only notifies when the
                        // value changes, so nothing reloads if 2 was already set.
                        mDatabind.click?.selectYear()
                    }
                    // 附加商品放入套餐列表
                    productNews.forEach {
                        val pi = PlanItem()
                        pi.describe = it.description
                        pi.symbol = it.symbol
                        pi.name = it.name
                        pi.price = it.price.toDouble()
                        pi.num = it.iapNum
                        pi.discountType = it.discountType
                        pi.discountPrice = it.bargainPrice.toDouble()
                        // Offsets the product type by 10000, so a product of type 3 gets level
                        // 10003.
                        pi.level = 10000 + it.type // 这里是商品的类型
                        packageList.add(pi)
                    }
                    // With exactly one plan, that plan is put first in the package list and the
                    // package tab (3) is selected.
                    if (planItems.size == 1) {
                        packageList.addAll(0, planItems)
                        mViewModel.packageData.set(packageList)
                        mViewModel.currentType.set(3)
                    }
                    // Hides the package tab when there is nothing to show in it.
                    if (mViewModel.packageData.get()?.isEmpty() == true) {
                        mDatabind.tvPackage.isGone = true
                    }
                }
            },
                {
                    showNetworkMsg(it)
                })
        }
        // Stores the device's active plan; purchasePlan uses it to decide whether a new purchase
        // is allowed.
        requestViewModel.mDeviceDataPlanResult.observe(this) {
            parseState(it, { data ->
                data?.run {
                    devicePlanVO?.let {
                        mViewModel.currentPlanItem.set(it)
                    }
                }
            },
                {
                    showNetworkMsg(it)
                })
        }
        (mViewModel.currentType).addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            // Runs on every currentType change: 1 shows monthly, 2 yearly, 3 package plans.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Clears the old tab's items before setDatas loads the new list.
                mAdapter.list.clear()
                when (mViewModel.currentType.get()) {
                    1 -> {
                        (mViewModel.monthlyData.get() as MutableList<PlanItem>?)?.let {
                            mDatabind.banner.setDatas(it)
                        }
                    }

                    2 -> {
                        (mViewModel.yearData.get() as MutableList<PlanItem>?)?.let {
                            mDatabind.banner.setDatas(it)
                        }
                    }

                    3 -> {
                        (mViewModel.packageData.get() as MutableList<PlanItem>?)?.let {
                            mDatabind.banner.setDatas(it)
                        }
                    }
                }

                // Skipped for an empty list, since setPriceText would read a missing item.
                if (mDatabind.banner.adapter.realCount > 0) {
                    // getRealPosition maps the banner's current item back to an index in the list,
                    // taking infinite looping into account.
                    setPriceText(BannerUtils.getRealPosition(mDatabind.banner.isInfiniteLoop, mDatabind.banner.currentItem, mDatabind.banner.realCount))
                }
            }

        })
    }

    inner class ProxyClick {
        fun selectYear() {
            mViewModel.currentType.set(2)
        }

        fun selectMonth() {
            mViewModel.currentType.set(1)
        }

        fun selectPackage() {
            mViewModel.currentType.set(3)
        }

        /**
         * Toggles the agreement checkbox that purchasePlan requires.
         */
        fun setAgree() {
            mViewModel.isAgree.set(!mViewModel.isAgree.get())
        }

        fun toPlanWebView() {
            UserAgreeActivity.start(
                requireContext(),
                Constant.planAgreement(),
                R.string.package_agree_policy1
            )
        }

        /**
         * Purchases are refused until the agreement is checked; nothing happens if no plan has
         * been selected.
         */
        fun purchasePlan() {
            if (!mViewModel.isAgree.get()) {
                toastUtil.showToast(getString(R.string.purchase_agree_tips))
                return
            }
            // With no active plan on the device, the selected plan is bought straight away.
            val currentPlan = mViewModel.currentPlanItem.get()
            if (currentPlan == null) {
                val plan = mViewModel.selectPlan.get()
                if (plan != null) {
                    showLoading()
                    val commodityBean = CommodityBean()
                    commodityBean.name = plan.num
                    commodityBean.did = CameraManageCurrentCameraMsg.getInstance().devId
                    SamsungPayHelper.getInstance()
                        .setOnSamsungPayListener(onSamsungPayListener)
                    SamsungPayHelper.getInstance().beginPurchase(commodityBean)
                }
            } else {
                // isQueue == 1 且 subType == 1 时不重复购买月/年套餐
                if (currentPlan.isQueue == 1 && currentPlan.subType == 1
                    && (mViewModel.currentType.get() == 1 || mViewModel.currentType.get() == 2)
                ) {
                    toastUtil.showToast(getString(R.string.date_plan_no_need_purchase))
                    return
                }
                // On the package tab, with the same active-plan state, the product whose num
                // matches this id is also refused.
                if (currentPlan.isQueue == 1 && currentPlan.subType == 1) {
                    val plan = mViewModel.selectPlan.get()
                    if (plan?.num == "com.trailcamace.us.m.other") {
                        toastUtil.showToast(getString(R.string.date_plan_no_need_purchase))
                        return
                    }
                }
                // Otherwise the selected plan is bought as in the no-active-plan branch: loading
                // is shown, the listener is set and the plan's num and the device id are passed
                // on.
                val plan = mViewModel.selectPlan.get()
                if (plan != null) {
                    showLoading()
                    val commodityBean = CommodityBean()
                    commodityBean.name = plan.num
                    commodityBean.did = CameraManageCurrentCameraMsg.getInstance().devId
                    SamsungPayHelper.getInstance()
                        .setOnSamsungPayListener(onSamsungPayListener)
                    SamsungPayHelper.getInstance().beginPurchase(commodityBean)
                }
            }
        }
    }

    /**
     * Each callback closes the loading state that purchasePlan opened; cancel and network errors
     * also show a failure dialog.
     */
    private val onSamsungPayListener = object : SamsungPayHelper.OnSamsungPayListener {
        override fun onUserCancel() {
            // 取消订单支付
            // 解除loading状态
            dismissLoading()
            // 弹窗提示
            payFailure(getString(R.string.in_apppurchase_cancel))
        }

        override fun onNetworkError() {
            // 网络异常
            // 解除loading状态
            dismissLoading()
            // 弹窗提示
            payFailure(getString(R.string.in_apppurchase_timeout))
        }

        override fun dismissDialog() {
            // 解除loading状态
            dismissLoading()
        }

        override fun samsungPaySuccess(planSuccessResp: PlaySuccessResp) {
            // 解除loading状态
            dismissLoading()
            // 提示购买成功
            toastUtil.showToast(getString(R.string.s_share_havesettlement))
            Timber.tag("planpay").d("onSuccess: ")
        }

    }

    /**
     * Calls dismissLoading again, so the dialog path works even if the caller has not closed
     * loading; an empty message shows no dialog.
     */
    private fun payFailure(msg: String) {
        dismissLoading()
        if (!TextUtils.isEmpty(msg)) {
            CameraSettingTipDialog.show(
                requireActivity(),
                getString(R.string.dataplan_change_failure),
                msg, "",
                getString(R.string.public_ok),
                null
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the payment helper for its owned-item list each time the fragment resumes.
        SamsungPayHelper.getInstance().getOwnerList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener from the singleton helper so no later callback reaches this
        // destroyed fragment.
        SamsungPayHelper.getInstance().setOnSamsungPayListener(null)
    }

    override fun layoutId(): Int = R.layout.fragment_purchase_plan

}
