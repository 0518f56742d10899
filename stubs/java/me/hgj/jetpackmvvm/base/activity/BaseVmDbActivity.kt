/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) BaseVmDbActivity: a BaseVmActivity
 * whose content is the data-bound layout layoutId(), reachable as mDatabind.
 */
package me.hgj.jetpackmvvm.base.activity

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mDatabind: DB

    override fun initDataBind(): View? {
        mDatabind = DataBindingUtil.inflate(layoutInflater, layoutId(), null, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}
