/*
 * Shows a list of bill account deductions with a total row beneath it. Setup binds the list to the
 * adapter and starts a bill request, after which the view model's result stream drives the UI. A
 * successful result replaces the items with the deduction entries and rebuilds the footer with the
 * deduction total, while a failure shows a network message.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.FragmentBillAccountDeductionBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.BillAccountDeductionAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestMyBillAccountViewModel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class BillAccountDeductionFragment :
    BaseFragment<BaseViewModel, FragmentBillAccountDeductionBinding>() {

    /**
     * Created by viewModels, so it is scoped to this fragment.
     */
    private val requestViewModel by viewModels<RequestMyBillAccountViewModel>()

    val mAdapter: BillAccountDeductionAdapter by lazy { BillAccountDeductionAdapter() }


    override fun initView(savedInstanceState: Bundle?) {

        initRecycleView()

        // Runs after the adapter is attached, so the result has a list to fill.
        requestViewModel.getBill()
    }



    /**
     * 初始化RecyclerView
     */
    private fun initRecycleView() {
        mDatabind.rv.init(mAdapter)
    }

    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
        super.createObserver()
        requestViewModel.mBillAccountResult.observe(this) { resultState ->
            parseState(resultState, {
                // A null payload is skipped, keeping the current items and footer.
                it?.let { accountData ->
                    mAdapter.setNewInstance(accountData.deduction.toMutableList())
                    initFootView(accountData.deductionTotal)
                }
            }, {
                showNetworkMsg(it)
            })
        }

    }


    fun initFootView(total: String) {
        // Removing old footers first keeps a single total row when results arrive more than once.
        mAdapter.removeAllFooterView()
        val view = LayoutInflater.from(context).inflate(R.layout.item_foot_total, null)
        mAdapter.addFooterView(view)
        val totalTv = view.findViewById<TextView>(R.id.tv_total)
        totalTv.text = total
    }

    override fun layoutId(): Int {
        return R.layout.fragment_bill_account_deduction
    }

}
