/*
 * Shows a list of FAQ detail entries, with an optional Int title, that the caller passes in
 * through start. start packs both values into Intent extras, and initView reads them back into the
 * title and list fields. Only then do initTop and initRecycleView run, because both read those
 * fields.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareFaqDetailBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareFaqDetailBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareFaqDetailAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init

class CameraShareFaqDetailActivity : BaseActivity<BaseViewModel, ActivityCameraShareFaqDetailBinding>() {
    companion object{
        fun start(context: Context,title:Int,list:Array<CameraShareFaqDetailBean>){
            val intent= Intent(context, CameraShareFaqDetailActivity::class.java)
            intent.putExtra("title",title)
            // The array goes through the Serializable putExtra overload, so the elements must be
            // serializable for the read at getSerializableExtra to succeed.
            intent.putExtra("list",list)
            context.startActivity(intent)
        }
    }
    private val mAdapter:CameraShareFaqDetailAdapter by lazy { CameraShareFaqDetailAdapter() }
    /**
     * -1 is the "no title" sentinel that initTop checks for.
     */
    private var title:Int?=-1
    private var list:Array<CameraShareFaqDetailBean> = arrayOf()
    override fun layoutId(): Int {
        return R.layout.activity_camera_share_faq_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.let {
            // A missing extra falls back to -1, so a launch without a title leaves the bar
            // untouched.
            title = it.getIntExtra("title", -1)
            list= it.getSerializableExtra("list") as Array<CameraShareFaqDetailBean>
        }
        initTop()
        initRecycleView()
    }

    private fun initTop() {
        getTitleBar(this)?.apply {
            // For -1 or null, the title bar keeps whatever text it already had.
            if(title==-1||title==null)return@apply
            title?.let { setTitleText(it) }
        }
    }

    private fun initRecycleView() {
        mDatabind.rv.init(mAdapter)
        // The list is never null here, so this always runs; an empty array gives an empty list.
        list?.let { mAdapter.setNewInstance(it.toMutableList()) }
    }
}
