/*
 * Shows a review screen for changing a camera's data plan, then takes payment for the chosen plan.
 * The start helper packs the current plan, the selected plan and the balance into the intent;
 * initView reads them into the bound view model, asks requestViewModel for the new plan's period,
 * and registers a Google Pay listener that onDestroy removes. Confirming opens a payment method
 * dialog when the balance is positive, otherwise goes straight to Google Pay. Coin purchases and
 * Google Pay both end in paySuccess or payFailure, which clear the loading indicator and show a
 * result dialog.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.MainActivity
import com.jalvotec.systemtrailcamera.customview.DataPlanChangesFailureDialog
import com.jalvotec.systemtrailcamera.customview.DataPlanChangesSuccessDialog
import com.jalvotec.systemtrailcamera.customview.DataPlanTipDialog
import com.jalvotec.systemtrailcamera.customview.PaymentMethodDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityDataPlanConfirmBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.CommodityBean
import com.jalvotec.systemtrailcamera.entity.DevicePlanVO
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanItem
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestDataPlanConfirmViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanConfirmViewModel
import com.jalvotec.systemtrailcamera.util.AppManager
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.GooglePayHelper
import java.io.Serializable
import java.util.Date
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.putExtras
import timber.log.Timber

/**
 * The generic arguments type mViewModel as the state view model holding the bound display fields,
 * and mDatabind as the binding of the layout returned by layoutId.
 */
class DataPlanConfirmActivity : BaseActivity<DataPlanConfirmViewModel, ActivityDataPlanConfirmBinding>() {
    /**
     * Holds the network calls; its LiveData results are observed in createObserver rather than
     * returned to callers.
     */
    private val requestViewModel: RequestDataPlanConfirmViewModel by viewModels()
    /**
     * A single instance, filled through setBean when the plan period arrives, so the tip dialog
     * shows the latest period.
     */
    private val dataPlanTipDialog:DataPlanTipDialog by lazy {
        DataPlanTipDialog(this)
    }

    companion object {
        /**
         * The extra keys must match the ones initData reads back; a missing or mistyped extra
         * leaves those fields at their view model defaults.
         */
        fun start(context: Context, currentPlan:DevicePlanVO, selectPlan:PlanItem,balance: Double) {
            val intent = Intent(context, DataPlanConfirmActivity::class.java)
            intent.putExtra("currentPlan", currentPlan)
            intent.putExtra("selectPlan", selectPlan)
            intent.putExtra("balance", balance)
            context.startActivity(intent)
        }
    }

    /**
     * The binding gets its view model and click handler before initData fills the fields they
     * display.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        initTop()
        initData()
        GooglePayHelper.getInstance().addOnGooglePayListener(onGooglePayListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        GooglePayHelper.getInstance().removeOnGooglePayListener(onGooglePayListener)
    }

    /**
     * The answer of the Google Pay purchase that startGooglePay starts; added while this screen
     * exists, since the singleton helper keeps its listeners.
     */
    private val onGooglePayListener = object : GooglePayHelper.OnGooglePayListener {
        // A null response only dismisses loading, so the user sees no result dialog.
        override fun onSuccess(plan: PlaySuccessResp?) {
            if (plan != null) paySuccess(plan) else dismissLoading()
        }

        override fun onFailure(errorMsg: String?) {
            // A null message becomes empty, and payFailure then shows no dialog, only hiding the
            // loading indicator.
            payFailure(errorMsg.orEmpty())
        }

        override fun onUserCancel() {
            payFailure(getString(R.string.in_apppurchase_cancel))
        }

        override fun onNetworkError() {
            payFailure(getString(R.string.in_apppurchase_timeout))
        }

        // ErrorMsg turns the status code and server message into the text the failure dialog
        // shows.
        override fun onServerFailure(statu: Int, msg: String?) {
            payFailure(ErrorMsg.getErrorMsg(statu, msg))
        }
    }

    private fun initTop() {
        getTitleBar(this)?.setTitleText(R.string.a_review_change)
    }

    override fun layoutId(): Int {
        return R.layout.activity_data_plan_confirm
    }

    /**
     * Each extra is used only when present and of the expected type, so a missing one just leaves
     * its fields unset.
     */
    private fun initData() {
        val serializableExtra: Serializable? = intent.getSerializableExtra("currentPlan")
        if (serializableExtra != null && serializableExtra is DevicePlanVO) {
            // The camera name comes from the shared current-camera singleton, not the intent; an
            // empty name is only logged.
            if(!TextUtils.isEmpty(CameraManageCurrentCameraMsg.getInstance().nickName)){
                mViewModel.cameraName.set(CameraManageCurrentCameraMsg.getInstance().nickName)
            }else{
               Timber.tag("planconfirm").e("拿不到相机名称了--------------")
            }
            mViewModel.currentPlan.set(serializableExtra.name)
            // expireTimeStamp is widened to a Long and read as epoch milliseconds by Date.
            mViewModel.currentEndTime.set(getDateFormat(Date(serializableExtra.expireTimeStamp.toLong())))
        }
        val serializableExtra2: Serializable? = intent.getSerializableExtra("selectPlan")
        if (serializableExtra2 != null && serializableExtra2 is PlanItem) {
            mViewModel.selectPlan.set(serializableExtra2)
            mViewModel.selectTextPlan.set(serializableExtra2.name)
            // The period the new plan would cover is fetched asynchronously and arrives through
            // mPlanTimeResult.
            requestViewModel.getPlanTime(serializableExtra2.id.toString());
            // discountType 1 uses the list price and any other value the discount price; for
            // example symbol "$", discountType 2 and discountPrice 4.99 give "$4.99" followed by
            // two spaces and the change label.
            val price:Double=if(serializableExtra2.discountType==1){
                 serializableExtra2.price
            }else{
                serializableExtra2.discountPrice
            }
            mViewModel.btnText.set(serializableExtra2.symbol+""+price+"  "+getString(R.string.public_change))
        }
        // A missing balance reads as 0.0, which sends onConfirm straight to Google Pay.
        mViewModel.balance.set(intent.getDoubleExtra("balance", 0.0));
        // The ticks do nothing; only onFinish matters, setting isEnable true three seconds after
        // the data loads.
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                mViewModel.isEnable.set(true)
            }
        }.start()
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mPlanTimeResult.observe(this){
            // A null period response is ignored, leaving the start and end times unset.
            parseState(resultState = it,{resp->
                resp?.let {
                    mViewModel.selectStartTime.set(getDateFormat(Date(it.startTimeStamp)))
                    mViewModel.selectEndTime.set(getDateFormat(Date(it.expireTimeStamp)))
                    dataPlanTipDialog.setBean(it)
                }
            },{
                showNetworkMsg(it)
            })
        }
        requestViewModel.mBuyPlanByCoinsResult.observe(this){state->
            parseState(state,{resp->
                if(resp!=null){
                    paySuccess(resp)
                }
            },{
                // A failed coin purchase gets the same mapped message and failure dialog as a
                // failed Google Pay purchase.
                val errorMsg = ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)
                payFailure(errorMsg)
            })


        }
    }

    inner class ProxyClick {
        fun onCancel(){
            finish()
        }
        /**
         * Only a balance above zero offers the choice of paying with coins; zero goes straight to
         * Google Pay.
         */
        fun onConfirm() {
            if(mViewModel.balance.get()>0.0){
                showPaymentMethodDialog()
            }else{
                startGooglePay()
            }

        }
    }

    /**
     * The success dialog shows the plan name and its period as start-end; its confirm button
     * closes every activity except MainActivity.
     */
    private fun paySuccess(plan:PlaySuccessResp){
        dismissLoading()
        val changeTime=DateTimeUtil.getCouponTimeFormatText(Date(plan.startTimeStamp))+"-"+DateTimeUtil.getCouponTimeFormatText(Date(plan.expireTimeStamp))
        val dialog = DataPlanChangesSuccessDialog(this, plan.planName,changeTime).apply {
            setOnConfirmClick {
                AppManager.getAppManager().finishActivityExclude(MainActivity::class.java)
            }
        }
        fullScreenShow(dialog)
    }

    /**
     * An empty message means no dialog at all, only the loading indicator is cleared.
     */
    private fun payFailure(msg:String){
        dismissLoading()
        if(!TextUtils.isEmpty(msg)){
            val dialog = DataPlanChangesFailureDialog(this, msg)
            fullScreenShow(dialog)
        }
    }

    /**
     * 显示套餐变更提示弹窗
     */
    private fun showDataPlanTipDialog() {
        // Handlers are set again on each call; confirm takes the same balance branch as onConfirm,
        // and the close handler is empty.
        dataPlanTipDialog.apply {
            setOnConfirmClick {
                if (mViewModel.balance.get() > 0){
                    showPaymentMethodDialog()
                }else{
                    startGooglePay()
                }
            }
            setOnCloseClick {

            }
        }
        fullScreenShow(dataPlanTipDialog)
    }

    /**
     * Reached from onConfirm and the dialogs; with no selected plan it shows no loading and buys
     * nothing.
     */
    fun startGooglePay(){
        mViewModel.selectPlan.get()?.let {
            // Shows loading and buys the plan num for the current device id through Google Play;
            // onGooglePayListener hears the answer.
            showLoading()
            val commodityBean = CommodityBean().apply {
                name = it.num
                did = CameraManageCurrentCameraMsg.getInstance().devId
            }
            GooglePayHelper.getInstance().start(commodityBean, this)
        }
    }

    /**
     * 显示支付方式
     */
    private fun showPaymentMethodDialog() {
        // The price shown in the dialog is chosen by discountType the same way as in initData.
        mViewModel.selectPlan.get()?.let {selectPlan->
            var price:Double=if(selectPlan.discountType==1){
                selectPlan.price
            }else{
                selectPlan.discountPrice
            }
            val dialog = PaymentMethodDialog(this@DataPlanConfirmActivity, mViewModel.selectPlan.get()?.symbol, price, mViewModel.balance.get())
            dialog.setOnGooglePayClick {
                startGooglePay()
            }
            dialog.setOnBalanceClick {
                // Pays with coins using type 1 and the plan id; the answer arrives through
                // mBuyPlanByCoinsResult.
                buyPlanByCoins(1,selectPlan.id)
            }
            dialog.setOnInfoClick {
                // Opens BalanceActivity with no extras, leaving the payment dialog showing.
                startActivity(Intent(this, BalanceActivity::class.java).putExtras(
                    *emptyArray()
                ))
            }
            fullScreenShow(dialog)
        }
    }

    /**
     * Device id, plan id and type are all sent as strings, with the device id taken from the
     * current-camera singleton.
     */
    fun buyPlanByCoins(type:Int,planId:Int){
        CameraManageCurrentCameraMsg.getInstance()?.apply {
            requestViewModel.buyPlanByCoins(devId.toString(),planId.toString(),type.toString())
        }
    }

    /**
     * A date falling today shows the localized today label instead of a formatted date.
     */
    fun getDateFormat(date: Date):String{
        return if(DateUtil.isToday(date)){
            resources.getString(R.string.a_today)
        }else{
            DateTimeUtil.getCouponTimeFormatText(date)
        }

    }
}
