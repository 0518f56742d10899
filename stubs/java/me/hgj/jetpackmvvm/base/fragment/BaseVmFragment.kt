/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) BaseVmFragment: a Fragment that
 * creates its ViewModel (the first type argument), then after its view is made calls initView and
 * createObserver, and shows/hides the loading dialog its ViewModel asks for.
 */
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.getVmClazz
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.DEFAULT_LOADING_MESSAGE

abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = DEFAULT_LOADING_MESSAGE)

    abstract fun dismissLoading()

    /** Observes the LiveData the screen reacts to; called once after initView. */
    open fun createObserver() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>(this))
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView(savedInstanceState)
        // The library also runs lazyLoadData once, on the first onResume; this stub has no lazy
        // loading.
        createObserver()
    }
}
