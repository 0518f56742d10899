/*
 * Hosts a two-page ViewPager2 with a recharge bill fragment and a deduction bill fragment, and
 * turns off swiping. Pages change only through ProxyClick, which the layout binds together with
 * the view model. Each click handler first writes the type into mViewModel.mCurrentType (0 for
 * recharge, 1 for deduction) and then moves the pager, so the stored type and the visible page
 * stay in step.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityMyBillAccountBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.BillAccountDeductionFragment
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.BillAccountRechargeFragment
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.MyBillAccountViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar

class MyBillAccountActivity : BaseActivity<MyBillAccountViewModel, ActivityMyBillAccountBinding>(){
    override fun initView(savedInstanceState: Bundle?) {
        //绑定 ViewModel
        mDatabind.viewmodel = mViewModel
        //绑定点击事件
        mDatabind.click = ProxyClick()
        //初始化顶部
        initTop()
        //初始化 ViewPager
        initVp()

    }

    private fun initVp() {
        // With swiping off, the only way to reach the other page is through ProxyClick, which
        // keeps mCurrentType matched to the page shown.
        mDatabind.vp.isUserInputEnabled = false//禁止滑动
        // With two pages, a limit of 2 keeps both fragments around, so switching between them does
        // not recreate either one.
        mDatabind.vp.offscreenPageLimit = 2//限制缓存界面
        mDatabind.vp.adapter = object :FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                // getItemCount returns 2, so the else branch is not reached through normal paging.
                return when(position){
                    0 -> BillAccountRechargeFragment()//充值界面
                    1 -> BillAccountDeductionFragment()//扣费界面
                    else -> BillAccountRechargeFragment()//充值界面
                }
            }

            override fun getItemCount() = 2//两个界面
        }
    }


    /**
     * Handlers called from the layout's click binding. Each one sets the type before it changes
     * the page.
     */
    inner class ProxyClick {
        /**
         * 充值列表被点击
         */
        fun recharge() {
            //修改当前选择类型 0为充值 1为扣费
            mViewModel.mCurrentType.set(0)
            //跳转页面
            mDatabind.vp.setCurrentItem(0)
            mDatabind.vp.setCurrentItem(0,false)
        }
        /**
         * 扣费列表被点击
         */
        fun deduction() {
            //修改当前选择类型 0为充值 1为扣费
            mViewModel.mCurrentType.set(1)
            //跳转页面
            mDatabind.vp.setCurrentItem(1,false)
        }
    }

    private fun initTop() {
        //设置标题
        getTitleBar()?.setTitleText(R.string.my_account_bill)
    }

    override fun layoutId() = R.layout.activity_my_bill_account
}
