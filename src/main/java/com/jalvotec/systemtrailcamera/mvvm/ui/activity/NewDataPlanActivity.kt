/*
 * Shows a two-page data plan screen. A ViewPager2 with swiping turned off holds the user's plan
 * page and a purchase page, and two text tabs switch between them, with the selected tab colored
 * text_color_1. The purchase tab opens the in-app page only when AppUtils.isSamsungPhone(true)
 * holds. Otherwise it sends the user to the plan web page in a browser. A page-change callback
 * keeps the tab colors in step with the pager, and each resume asks the Samsung Pay helper for its
 * owner list and the request view model for share notifications.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityNewDataPlanBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.MyPlanFragment
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.PurchasePlanFragment
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareNotificationViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareNotificationViewModel
import com.jalvotec.systemtrailcamera.util.AppUtils
import com.jalvotec.systemtrailcamera.util.SamsungPayHelper
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar

class NewDataPlanActivity : BaseActivity<CameraShareNotificationViewModel, ActivityNewDataPlanBinding>() {
    /**
     * Created on first access, which happens in onResume, and scoped to this activity's
     * ViewModelStore.
     */
    private val requestViewModel: RequestCameraShareNotificationViewModel by lazy {
        ViewModelProvider(this).get(RequestCameraShareNotificationViewModel::class.java)
    }
    /**
     * Kept as one instance so the adapter returns the same fragment for page 0, while page 1 gets
     * a new PurchasePlanFragment each time it is created.
     */
    private val myPlanFragment: MyPlanFragment by lazy { MyPlanFragment() }

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        mDatabind.viewPager.adapter = FragmentAdapter(this)
        // With swiping off, pages change only through the tab clicks or setCurrentItem, so a
        // non-Samsung phone cannot swipe its way to the purchase page.
        mDatabind.viewPager.isUserInputEnabled = false
        // The configure lambda is empty, so the tabs get no text. attach needs the adapter set on
        // the line above, or it throws.
        TabLayoutMediator(mDatabind.tabLayout, mDatabind.viewPager) { _, _ ->
        }.attach()
        mDatabind.tvMyDataPlan.setOnClickListener {
            mDatabind.tvMyDataPlan.setTextColor(getColor(R.color.text_color_1))
            mDatabind.tvPurchasePlan.setTextColor(getColor(R.color.text_color_2))
            mDatabind.viewPager.setCurrentItem(0, true)

        }
        mDatabind.tvPurchasePlan.setOnClickListener {
            if (AppUtils.isSamsungPhone(true)) {
                mDatabind.tvMyDataPlan.setTextColor(getColor(R.color.text_color_2))
                mDatabind.tvPurchasePlan.setTextColor(getColor(R.color.text_color_1))
                mDatabind.viewPager.setCurrentItem(1, true)
            } else {
                // Other phones buy plans on the web page in the browser
                var uri = Uri.parse("https://plans.example/#/")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Lets the browser reuse one window for links from this app.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Position 0 highlights My plan. Any other position, which here can only be 1,
            // highlights Purchase.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mDatabind.tvMyDataPlan.setTextColor(getColor(R.color.text_color_1))
                    mDatabind.tvPurchasePlan.setTextColor(getColor(R.color.text_color_2))

                } else {
                    mDatabind.tvMyDataPlan.setTextColor(getColor(R.color.text_color_2))
                    mDatabind.tvPurchasePlan.setTextColor(getColor(R.color.text_color_1))
                }
            }
        })

        // Jumps without animation. Page 0 is already the pager's default start.
        mDatabind.viewPager.setCurrentItem(0)

    }

    override fun onResume() {
        super.onResume()
       // Runs on every resume, including when the user comes back from the browser.
       SamsungPayHelper.getInstance().getOwnerList()
        requestViewModel.getShareNotify()
    }

    override fun createObserver() {
        super.createObserver()

    }

    private fun initTop() {
        getTitleBar()?.setTitleText(getString(R.string.date_plan_date_plan))
    }


    inner class FragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) myPlanFragment else PurchasePlanFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_new_data_plan
    }
}
