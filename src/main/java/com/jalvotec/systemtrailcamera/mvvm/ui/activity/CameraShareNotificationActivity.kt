/*
 * Shows a two-tab notification screen: tab 0 holds one shared NoticeFragment and tab 1 a
 * ShareGroupFragment, with swiping turned off. The request view model loads the device list once
 * in initView and the notification counts on every onResume. The observers append devices to
 * listCameras and push the counts to the title badge and the state view model. The title-bar
 * button opens a NoticePopWin over listCameras with this activity as its item listener, and
 * picking a camera filters the notice tab by it. initTop must run before the page callback,
 * because the callback and the popup use moreBtn.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.NoticePopWin
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareNotificationBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.NoticeFragment
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.ShareGroupFragment
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareNotificationViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareNotificationViewModel
import com.jalvotec.systemtrailcamera.util.DateUtil
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareNotificationActivity :
    BaseActivity<CameraShareNotificationViewModel, ActivityCameraShareNotificationBinding>(),
    AdapterView.OnItemClickListener
{

    /**
     * 请求viewModel对象
     */
    private val requestViewModel by lazy {
        ViewModelProvider(this).get(RequestCameraShareNotificationViewModel::class.java)
    }

    /**
     * 其他Fragment
     */
    private val noticeFragment: NoticeFragment by lazy { NoticeFragment() }

    /**
     * 右侧消息弹窗
     */
    private lateinit var noticePopWin: NoticePopWin

    // Assigned in initTop only when getTitleBar returns a title bar, and read later by the page
    // callback and the dismiss listener.
    private lateinit var moreBtn: ImageView

    // The devid of the camera that currently filters the notice tab; 0 means no filter.
    private var selectCamera = 0

    // In this class, entries are only appended and are never cleared, so each device-list result
    // adds to what is already here.
    var listCameras: ArrayList<CameraBean> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {

        initTop()

        mDatabind.viewPager.adapter = FragmentAdapter(this)

        //不允许滑动
        mDatabind.viewPager.isUserInputEnabled = false

        TabLayoutMediator(mDatabind.tabLayout, mDatabind.viewPager) { tab, position ->

            when (position) {
                0 -> tab.text = getString(R.string.s_noti_other)
                1 -> {
                    tab.text = getString(R.string.date_plan_share_group)
                }
            }

        }.attach()

        // The title button filters only the notice tab, so it is hidden whenever tab 1 is
        // selected.
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> moreBtn.visibility = View.VISIBLE
                    1 -> moreBtn.visibility = View.GONE
                }

            }

        })

        //请求设备列表
        requestViewModel.queryDeviceListForPC()

    }

    // Counts are fetched again each time the screen comes back, not only once at creation.
    override fun onResume() {
        super.onResume()
        requestViewModel.getShareNotify()
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mCameraShareNotifyResult.observe(this) { resultState ->
            parseState(resultState, {
                if (it != null) {
                    // The badge shows the sum of four counts. For example, invite 2, myApply 0,
                    // other 1 and receive 3 show "6". sysCount and subCount are stored below but
                    // are not added in.
                    if (it.inviteCount > 0 || it.myApplyCount > 0 || it.otherCount > 0 || it.receiveCount > 0) {
                        mDatabind.tvNotifyCount.visibility = View.VISIBLE
                        mDatabind.tvNotifyCount.text =
                            (it.inviteCount + it.myApplyCount + it.otherCount + it.receiveCount).toString()
                    } else {
                        mDatabind.tvNotifyCount.visibility = View.GONE

                    }
                    //消息数量设置
                    mViewModel.inviteCount.set(it.inviteCount)
                    mViewModel.myApplyCount.set(it.myApplyCount)
                    mViewModel.otherCount.set(it.otherCount)
                    mViewModel.receiveApplyCount.set(it.receiveCount)
                    mViewModel.sysCount.set(it.sysCount)
                    mViewModel.subCount.set(it.subCount)
                }
            }, {

                // Failures are shown as a message; the badge and counts keep their previous
                // values.
                showNetworkMsg(it)
            })
        }

        requestViewModel.mCameraBeanResult.observe(this) {
            parseState(it, {
                if (it != null) {
                    // The device list may be empty, and then the popup has no rows to pick.
                    listCameras.addAll(it)
                }
            })
        }

    }

    private fun initTop() {

        getTitleBar(this)?.run {
            setTitleText(getString(R.string.s_noti_title))
            moreBtn = ivTitleRight
            ivTitleRight.setImageResource(R.drawable.btn_down)

            // 下拉框
            ivTitleRight.setOnClickListener {
                // The icon turns to "up" while the popup is open, and the dismiss listener in
                // initPopWin turns it back.
                ivTitleRight.setImageResource(R.drawable.btn_up)
                initPopWin()
            }
        }

    }

    private fun initPopWin() {

        // A new popup is built on every tap with the current list and selectCamera, so it can mark
        // the selected camera.
        noticePopWin = NoticePopWin(this, listCameras, this, selectCamera)
        noticePopWin.showAsDropDown(getTitleBar(this)!!.ivTitleRight)
        noticePopWin.setOnDismissListener { moreBtn.setImageResource(R.drawable.btn_down) }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The popup is closed before the selection is handled, and a position outside listCameras
        // is ignored.
        noticePopWin.dismiss()

        if (listCameras.size > position) {

            //取消选中
            if (selectCamera == listCameras[position].devid) {
                // Tapping the selected camera again clears the filter, hides every check icon and
                // re-queries without a device.
                selectCamera = 0
                noticeFragment.queryNotification()
                // Only the child rows that currently exist in the list view are cleared.
                var count = parent!!.childCount
                for (index in 0 until count) {
                    parent.getChildAt(index).findViewById<ImageView>(R.id.select_icon).visibility =
                        View.GONE
                }

            } else {
                val filteredId = listCameras[position].devid
                val count = parent!!.childCount
                val findView = view!!
                for (index in 0 until count) {
                    parent.getChildAt(index).findViewById<ImageView>(R.id.select_icon).visibility =
                        View.GONE
                }

                findView.findViewById<ImageView>(R.id.select_icon).visibility = View.VISIBLE
                // The local time offset is passed together with the devid so the filtered query
                // uses the device's local time.
                val timeZone = DateUtil.getLocalTimeOffset()

                selectCamera = listCameras[position].devid
                noticeFragment.queryNotification(filteredId, timeZone)
            }

        }

    }

    override fun layoutId(): Int = R.layout.activity_camera_share_notification

    inner class FragmentAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> {
                    // This returns the shared instance rather than a new one, so queries from
                    // onItemClick reach the visible tab.
                    return noticeFragment
                }
                else -> {
                    // A new ShareGroupFragment is made each time the adapter asks for position 1.
                    return ShareGroupFragment()
                }
            }
        }
    }

}
