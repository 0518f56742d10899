/*
 * Mirrors BaseActivity for fragments and adds the app-wide EventViewModel; the loading dialog
 * shown belongs to the hosting activity.
 */
package me.hgj.jetpackmvvm.demo.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.ToastUtil
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.event.EventViewModel
import me.hgj.jetpackmvvm.demo.app.ext.dismissLoadingExt
import me.hgj.jetpackmvvm.demo.app.ext.showLoadingExt
import me.hgj.jetpackmvvm.network.AppException

/**
 * The app's base fragment: a data-bound view (layoutId) with its ViewModel VM, the loading dialog,
 * toasts and the readable text of a failed request.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /** The app-wide events shared by the screens (one EventViewModel for the whole app). */
    val eventViewModel: EventViewModel
        get() = MyApplication.getInstance().getAppViewModelProvider()[EventViewModel::class.java]

    /** Toasts on the fragment's current context. */
    val toastUtil: ToastUtil
        get() = ToastUtil(requireContext())

    abstract override fun layoutId(): Int

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun showLoading(message: String) {
        // Shows the dialog over the hosting activity; nothing appears while the fragment is
        // detached.
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        // Dismisses the one shared dialog, even when another screen showed it.
        dismissLoadingExt()
    }

    fun showToast(message: String) {
        // toastUtil builds a new ToastUtil on each access through requireContext, so toasting from
        // a detached fragment throws IllegalStateException.
        toastUtil.showToast(message)
    }

    fun showToast(messageId: Int) {
        toastUtil.showToast(messageId)
    }

    /** Toasts the text the user should see for a failed request (by its error code). */
    fun showNetworkMsg(e: AppException) {
        // Passes the failure's code and message to ErrorMsg and toasts the text it returns.
        showToast(ErrorMsg.getErrorMsg(e.errCode, e.errorMsg))
    }
}
