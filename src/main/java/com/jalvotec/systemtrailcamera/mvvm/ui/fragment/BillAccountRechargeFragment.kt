/*
 * Shows the account's recharge records in a list with a total in a footer. Setting up the view
 * attaches the adapter to the RecyclerView and asks the request ViewModel to load the bill. The
 * observer on its result LiveData parses the state: on success it fills the adapter from the
 * response's recharge records and shows the recharge total; on failure it shows a network message.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.FragmentBillAccountRechargeBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.BillAccountRechargeAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestMyBillAccountViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class BillAccountRechargeFragment : BaseFragment<BaseViewModel, FragmentBillAccountRechargeBinding>() {
    private val requestViewModel: RequestMyBillAccountViewModel by viewModels()

    /**
     * Created lazily on first use and reused for both the list rows and the footer.
     */
    internal val mAdapter: BillAccountRechargeAdapter by lazy { BillAccountRechargeAdapter() }

    override fun layoutId(): Int = R.layout.fragment_bill_account_recharge

    override fun initView(savedInstanceState: Bundle?) {
        initRecycleView()
        requestViewModel.getBill()
    }

    private fun initRecycleView() {
        mDatabind.rv.apply {
            init(mAdapter)
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mBillAccountResult.observe(this, Observer { resultState ->
            parseState(resultState, { resp ->
                resp?.let {
                    // setNewInstance gets a new mutable copy of recharge, so the adapter never
                    // holds the response's own list.
                    mAdapter.setNewInstance(it.recharge.toMutableList())
                    initFootView(it.rechargeTotal)
                }
            }, {
                showNetworkMsg(it)
            })
        })
    }

    fun initFootView(total: String) {
        // Clearing footers first keeps exactly one total row when the result is delivered more
        // than once.
        mAdapter.removeAllFooterView()
        // Inflated with no parent, so the layout parameters on the footer layout's root element
        // are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.item_foot_total, null)
        mAdapter.addFooterView(view)
        view.findViewById<TextView>(R.id.tv_total).text = total
    }


}
