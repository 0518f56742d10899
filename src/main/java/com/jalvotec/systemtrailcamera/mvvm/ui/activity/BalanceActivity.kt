/*
 * Shows the user's account balance. Setup fills in the title bar and asks RequestBalanceViewModel
 * to load the balance, and the observer on mBalanceResult writes the loaded value into the balance
 * text view or passes a failure to showNetworkMsg. The title bar's right-hand text opens the bill
 * list screen.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityBalanceBinding
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestBalanceViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.putExtras

class BalanceActivity : BaseActivity<BaseViewModel, ActivityBalanceBinding>() {

    /**
     * The balance request lives here because the base class is typed only with the plain
     * BaseViewModel.
     */
    private val requestViewModel : RequestBalanceViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_balance

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        // The result does not come back from this call; it arrives through the mBalanceResult
        // observer set up in createObserver.
        requestViewModel.getBalance()
    }

    private fun initTop() {
        getTitleBar(this)?.apply {
            setTitleText(R.string.s_account_balance)
            tvTitleRight.visibility = View.VISIBLE
            tvTitleRight.setText(R.string.cameras_order_bill)
            tvTitleRight.setOnClickListener {
                startActivity(Intent(this@BalanceActivity,MyBillAccountActivity::class.java).apply {
                    putExtras()
                })
            }
        }
    }


    override fun createObserver() {
        super.createObserver()
        requestViewModel.mBalanceResult.observe(this,{ resultState ->
            parseState(resultState, {balance ->
                balance?.let {
                    mDatabind.tvBalance.text = it.balance.toString()
                }
            }, {
                showNetworkMsg(it)
            })
        })
    }

    fun contactCustomer(view:View){

    }

}
