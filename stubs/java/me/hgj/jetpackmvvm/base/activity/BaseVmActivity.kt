/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) BaseVmActivity: an AppCompatActivity
 * that creates its ViewModel (the first type argument), sets its content, then calls initView and
 * createObserver, and shows/hides the loading dialog its ViewModel asks for.
 */
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.getVmClazz
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.DEFAULT_LOADING_MESSAGE

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = DEFAULT_LOADING_MESSAGE)

    abstract fun dismissLoading()

    /** Observes the LiveData the screen reacts to; called once after initView. */
    open fun createObserver() {}

    /** The content view, or null to set layoutId() directly. */
    abstract fun initDataBind(): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = initDataBind()
        if (view != null) setContentView(view) else setContentView(layoutId())
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>(this))
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        initView(savedInstanceState)
        // The library then also observes network-state changes and passes them to
        // onNetworkStateChanged; this stub does not.
        createObserver()
    }
}
