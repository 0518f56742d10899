/*
 * Shows a searchable list of time zone IDs from TimezoneUtil and hands the chosen ID back to the
 * caller. The result is a "zone" string extra with RESULT_OK, after which the activity finishes.
 * The main list is grouped by region prefix under sticky headers. A second, flat list holds every
 * ID for filtering, and a text watcher switches between the two as the search box fills or
 * empties. Up to three IDs stored in MyPreference appear as tappable chips above the list.
 * initRecycleView creates both adapters, and the watcher and click handlers set up around it use
 * them.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager

import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import com.google.android.flexbox.FlexboxLayout
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityTimeZoneBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TimeZoneBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.TimeZoneAdapter
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.TimeZoneFilterAdapter
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import com.jalvotec.systemtrailcamera.util.TimezoneUtil

import java.text.ParseException

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init

class TimeZoneActivity : BaseActivity<BaseViewModel, ActivityTimeZoneBinding>() {

    override fun layoutId(): Int = R.layout.activity_time_zone
    private lateinit var mAdapter: TimeZoneAdapter
    private lateinit var mAdapterFilter: TimeZoneFilterAdapter
    private lateinit var decoration: PowerfulStickyDecoration
    /**
     * Pixel sizes from ScreenUtil, reused for the chip margins and padding and for the top padding
     * of the empty views.
     */
    val dp8 = ScreenUtil.dip2px(8f)
    val dp16 = ScreenUtil.dip2px(16f)

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        initRecycleView()
        initFilter()
        initHistory()


    }

    private fun initTop() {
        getTitleBar()?.setTitleText(getString(R.string.timezone_title))
    }

    private fun initHistory() {
        var list = MyPreference.getInstance().zone
        // Only indices 0, 1 and 2 become chips, so at most three stored zones are shown, in stored
        // order.
        list.forEachIndexed { index, name ->
            if (index <= 2) {
                var textName = name
                try {
                    // Cuts the text at the first slash only: "Europe/Paris" shows as "Paris", but
                    // "America/Argentina/Buenos_Aires" shows as "Argentina/Buenos_Aires".
                    if (textName.contains("/")) {
                        textName = textName.substring(textName.indexOf("/") + 1, textName.length)
                    }
                } catch (e: Exception) {
                    textName = name
                }
                var v = TextView(this).apply {
                    text = textName
                    // The tag keeps the full ID, so a click returns "Europe/Paris" rather than the
                    // shortened label.
                    tag = name
                    setBackgroundResource(R.drawable.bg_shape_6dp_gray)
                    setPadding(dp8)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    setTextColor(ContextCompat.getColor(this@TimeZoneActivity, R.color.text_color_two))
                    val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.marginEnd = dp16
                    layoutParams.bottomMargin = dp16
                    setLayoutParams(layoutParams)

                    setOnClickListener {
                        val intent = Intent()
                        intent.putExtra("zone", it.tag.toString())
                        setResult(RESULT_OK, intent)

                        finish()
                    }
                }
                mDatabind.flb.addView(v)
            }
        }
    }

    private fun initFilter() {
        mDatabind.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The filter adapter gets every change, including an empty one, so its contents
                // follow the box even while it is hidden.
                mAdapterFilter.filter.filter(s)
                // Empty text brings back the grouped list and chips and scrolls to the top. Any
                // text hides both and shows only the filter results and the clear button.
                if (s.isNullOrEmpty()) {
                    mDatabind.ivClean.isVisible = false
                    mDatabind.rvFilter.isVisible = false
                    mDatabind.rv.isVisible = true
                    mDatabind.flb.isVisible = true
                    mDatabind.rv.scrollToPosition(0)
                } else {
                    mDatabind.ivClean.isVisible = true
                    mDatabind.rvFilter.isVisible = true
                    mDatabind.rv.isVisible = false
                    mDatabind.flb.isVisible = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Builds both adapters over the same TimezoneUtil data, then adds the sticky header decoration
     * and the click and empty handlers.
     */
    internal fun initRecycleView() {
        val list = getData()

        mAdapter = TimeZoneAdapter(list)
        mDatabind.rv.init(mAdapter)
        mAdapter.initSource(list)

        //Filter
        val listFilter = TimezoneUtil.getData().map {
            // Each ID goes into the flat filter list as its own row. None of these rows has a
            // header, so every row in this list can be clicked.
            TimeZoneBean(false, it, it, it)
        }.toMutableList()
        mAdapterFilter = TimeZoneFilterAdapter(listFilter)
        mDatabind.rvFilter.init(mAdapterFilter)
        mAdapterFilter.initSource(listFilter)

        mDatabind.ivClean.setOnClickListener {
            // Clearing the box fires onTextChanged with empty text, which resets the filter and
            // restores the grouped view.
            mDatabind.et.setText("")
        }




        //初始化RecyclerView的LayoutManager等设置---------------------------------------------
        val layoutManager = LinearLayoutManager(this)

        //设置Decoration---------------------------------------------
        decoration = PowerfulStickyDecoration.Builder
            .init(object : PowerGroupListener {
                // The decoration treats neighbouring rows with equal header text as one group.
                // With no data it gets null and draws no group.
                override fun getGroupName(position: Int): String? {
                    //获取组名，用于判断是否是同一组
                    if (mAdapter.data.size > 0) return "${mAdapter.getItem(position).header}"
                    else return null
                }


                override fun getGroupView(position: Int): View? {
                    try {
                        //获取自定定义的组View
                        if (mAdapter.data.size > 0) {
                            val view =
                                LayoutInflater.from(this@TimeZoneActivity).inflate(R.layout.item_time_zone_head, null)
                            view.findViewById<TextView>(R.id.tv).text = "${mAdapter.getItem(position).header}"
                            return view
                        } else {
                            return null
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    return null
                }
            })
            .setSticky(true)
            .setCacheEnable(true)
            .build()


        mDatabind.rv.layoutManager = layoutManager
        mDatabind.rv.addItemDecoration(decoration)

        //设置item点击事件---------------------------------------------
        mAdapter.setOnItemClickListener { _, view, position ->

            try {
                // Header rows ignore clicks, and only entry rows return their originalData. Any
                // exception during lookup is swallowed, so the screen stays open.
                if (!mAdapter.getItem(position).isHeader) {
                    val intent = Intent()
                    intent.putExtra("zone", mAdapter.getItem(position).originalData)
                    setResult(RESULT_OK, intent)

                    finish()
                }
            } catch (e: Exception) {
            }
        }

        mAdapterFilter.setOnItemClickListener { _, view, position ->

            try {
                val intent = Intent()
                intent.putExtra("zone", mAdapterFilter.getItem(position).originalData)
                setResult(RESULT_OK, intent)

                finish()
            } catch (e: Exception) {
            }
        }
        mAdapter.setEmptyView(TextView(this).apply {
            text = context.getString(R.string.timezone_remind2)
            setTextColor(Color.parseColor("#A3A3A3"))
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the message spans the full width and
            // is centred.
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            gravity = Gravity.CENTER
            setPadding(0, dp8, 0, 0)
        })

        mAdapterFilter.setEmptyView(TextView(this).apply {
            text = context.getString(R.string.timezone_remind2)
            setTextColor(Color.parseColor("#A3A3A3"))
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            gravity = Gravity.CENTER
            setPadding(0, dp16, 0, 0)
        })
    }

    /**
     * Returns the IDs as one flat list, grouped by the text before the first slash. IDs without a
     * slash go under the localized "other" label. Europe comes first, then US, then the remaining
     * groups in first-seen order (mutableMapOf keeps insertion order), then "other". For example,
     * [UTC, US/Eastern, Asia/Tokyo, Europe/Paris, US/Pacific] becomes Europe/Paris, US/Eastern,
     * US/Pacific, Asia/Tokyo, UTC.
     */
    private fun getData(): MutableList<String> {
        val mapData = mutableMapOf<String, MutableList<String>>()
        val list = mutableListOf<String>()

        TimezoneUtil.getData().forEach {
            var head = getString(R.string.public_other)
            if (it.contains("/")) {
                head = it.substring(0, it.indexOf("/"))
            }
            // Adds an ID to its prefix's existing group, or starts a new group on first sight, so
            // IDs keep their source order within a group.
            if (mapData.containsKey(head)) {
                mapData[head]?.add(it)
            } else {
                mapData[head] = mutableListOf<String>().apply { add(it) }
            }
        }


        mapData["Europe"]?.run {
            list.addAll(this)
        }
        mapData["US"]?.run {
            list.addAll(this)
        }

        mapData.forEach {
            // Skips the groups already added before this loop or after it, so no ID appears twice.
            if (it.key != getString(R.string.public_other) && it.key != "Europe" && it.key != "US") {
                list.addAll(it.value)
            }
        }

        mapData[getString(R.string.public_other)]?.run {
            list.addAll(this)
        }
        return list

    }
}
