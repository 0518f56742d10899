/*
 * Bottom sheet for choosing how to pay a given price: Google Pay, account balance, or an info
 * action. Each callback can come from the constructor or be replaced later through the setters.
 * The click listeners read the fields when tapped, so a setter call takes effect for every later
 * tap. toShow displays the dialog through fullScreenShow.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogPaymentMethodBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

/**
 * 支付方式选择
 */
class PaymentMethodDialog(
    context: Context,
    var symbols: String? = "",
    var price: Double,
    var balance: Double,
    private var onGooglePayClick: (() -> Unit)? = null,
    private var onBalanceClick: (() -> Unit)? = null,
    private var onInfoClick: (() -> Unit)? = null
) :
    Dialog(context, R.style.dialog) {

    init {
        initView()
        window!!.apply {
            this.setGravity(Gravity.BOTTOM)
            val params = this.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    private fun initView() {
        val binding: DialogPaymentMethodBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_payment_method,
            null,
            false
        )
        setContentView(binding.root)
        setCancelable(false)
        // The label is the resource prefix followed by the symbol, a space and the raw Double. For
        // example, symbols "$" and price 9.5 give the prefix followed by "$ 9.5".
        binding.tvPrice.text =
            context.getString(R.string.payment_method_total) + symbols + " " + price
        binding.tvBalance.text = balance.toString()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.rlGoogle.setOnClickListener {
            dismiss()
            onGooglePayClick?.invoke()
        }
        binding.ivInfo.setOnClickListener {
            dismiss()
            onInfoClick?.invoke()
        }
        binding.rlBalance.setOnClickListener {
            // Balance pays only when it covers the price. For example, balance 5.0 and price 9.5
            // keeps the dialog open and reveals tvBalanceTip. Unlike the other options, this
            // callback runs before dismiss.
            if (balance >= price) {
                onBalanceClick?.invoke()
                dismiss()
            } else {
                binding.tvBalanceTip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * These setters let a caller build the dialog first and attach callbacks afterwards.
     */
    fun setOnGooglePayClick(click: () -> Unit) { onGooglePayClick = click }
    fun setOnBalanceClick(click: () -> Unit) { onBalanceClick = click }
    fun setOnInfoClick(click: () -> Unit) { onInfoClick = click }

    fun toShow() {
        fullScreenShow(this)
    }
}
