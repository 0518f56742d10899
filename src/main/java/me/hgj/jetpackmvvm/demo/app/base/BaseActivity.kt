/*
 * Gives every screen the same loading and toast helpers: the loading calls go to the single
 * app-wide dialog in AppExt, and toasts go through one ToastUtil made on first use and kept for
 * the activity's life.
 */
package me.hgj.jetpackmvvm.demo.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.ToastUtil
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.ext.dismissLoadingExt
import me.hgj.jetpackmvvm.demo.app.ext.showLoadingExt
import me.hgj.jetpackmvvm.network.AppException

/**
 * The app's base screen: a data-bound activity (layoutId) with its ViewModel VM, the loading dialog,
 * toasts and the readable text of a failed request.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /**
     * The JVM getter is renamed so it does not clash with the explicit getToastUtil below, which
     * Java callers use.
     */
    @get:JvmName("toastUtilProperty")
    val toastUtil: ToastUtil by lazy { ToastUtil(this) }

    /** The same toasts, in the form some screens call. */
    fun getToastUtil(): ToastUtil = toastUtil

    abstract override fun layoutId(): Int

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    fun showToast(message: String) {
        toastUtil.showToast(message)
    }

    fun showToast(messageId: Int) {
        toastUtil.showToast(messageId)
    }

    /** Toasts the text the user should see for a failed request (by its error code). */
    fun showNetworkMsg(e: AppException) {
        // Passes the failure's code and message to ErrorMsg and toasts whatever text it returns.
        showToast(ErrorMsg.getErrorMsg(e.errCode, e.errorMsg))
    }
}
