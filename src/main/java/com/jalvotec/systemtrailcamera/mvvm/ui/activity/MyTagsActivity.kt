/*
 * Shows the user's tags, lets them select some or all, and deletes the selected ones through the
 * view model. initView sets up the adapter and requests the list, and the get-tags observer
 * filters the result and shows it. Selection changes come from the adapter callback and from the
 * title bar's right text, whose current string doubles as the select-all or cancel state.
 * selectList holds the selected tags: deleteTags sends their ids, and the delete observer removes
 * them from the adapter.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityMyTagsBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MyTagsAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestMyTagViewModel
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class MyTagsActivity : BaseActivity<RequestMyTagViewModel, ActivityMyTagsBinding>() {

    lateinit var myTagsAdapter: MyTagsAdapter<TagBean>

    /**
     * Rebuilt from the adapter items' isSelect flags rather than toggled per item, so it matches
     * what is checked on screen.
     */
    val selectList = mutableListOf<TagBean>()

    override fun layoutId(): Int = R.layout.activity_my_tags

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        mDatabind.btnRemove.setOnClickListener {
            deleteTags()
        }
        // The adapter reports a Boolean, and true switches the title's right text to the cancel
        // string.
        myTagsAdapter = MyTagsAdapter {
            changeSelectAction(it)
        }
        mDatabind.rvTagList.init(myTagsAdapter)
        // myTagsAdapter must be assigned before a result reaches the get-tags observer, which
        // calls it.
        mViewModel.getTagList(MyPreference.getInstance().getUserID().toString())
    }

    private fun initTop() {
        getTitleBar()?.also { title ->
            title.setTitleText(R.string.tag_title2)
            // Case-insensitive, so "pl" also gets the smaller 14sp title texts.
            if ("PL".equals(MyPreference.getInstance().language, true)) {
                title.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                title.tvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            title.tvTitleRight.visibility = View.VISIBLE
            title.tvTitleRight.setText(R.string.tag_select)
            title.ivBack.setOnClickListener {
                finish()
            }
            title.tvTitleRight.setOnClickListener {
                selectAllOrCancel()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mGetTagsResult.observe(this) {
            parseState(it, { data ->
                data?.also {
                    // 过滤掉 tagType 为 1 的标签
                    val temp = mutableListOf<TagBean>()
                    it.forEach { t ->
                        if (t.tagType != 1) {
                            temp += t
                        }
                    }
                    // With three tags that all have tagType 1, temp is empty, so the no-tag text
                    // shows and the remove button hides.
                    if (temp.size <= 0) {
                        mDatabind.tvNoTag.visibility = View.VISIBLE
                        mDatabind.btnRemove.visibility = View.GONE
                    } else {
                        mDatabind.tvNoTag.visibility = View.GONE
                        mDatabind.btnRemove.visibility = View.VISIBLE
                    }
                    myTagsAdapter.setNewInstance(temp)
                }
            }, {
                showNetworkMsg(it)
            })
        }
        mViewModel.mDeleteResult.observe(this) {
            // Deleted tags are dropped from the local list instead of refetching, so selectList
            // must still hold the sent tags when this runs.
            myTagsAdapter.data.removeAll {
                selectList.contains(it)
            }
            selectList.clear()
            if (myTagsAdapter.data.size <= 0) {
                mDatabind.tvNoTag.visibility = View.VISIBLE
                mDatabind.btnRemove.visibility = View.GONE
            } else {
                mDatabind.tvNoTag.visibility = View.GONE
                mDatabind.btnRemove.visibility = View.VISIBLE
            }
            // The selection was just cleared, so nothing is left to remove.
            mDatabind.btnRemove.isEnabled = false
            myTagsAdapter.notifyDataSetChanged()
        }
    }

    private fun changeSelectAction(select: Boolean) {
        getTitleBar()?.also { title ->
            if (select) {
                title.tvTitleRight.setText(R.string.public_cancel)
            } else {
                title.tvTitleRight.setText(R.string.tag_select)
            }
        }
        // Rescans every item, so a single toggle still leaves selectList matching all checked
        // rows.
        selectList.clear()
        selectList.addAll(myTagsAdapter.data.filter {
            it.isSelect
        })

        mDatabind.btnRemove.isEnabled = selectList.size > 0
    }

    private fun selectAllOrCancel() {
        getTitleBar()?.also { title ->
            val selectAll = getString(R.string.public_cancel) != title.tvTitleRight.text
            if (selectAll) {
                title.tvTitleRight.setText(R.string.public_cancel)
            } else {
                title.tvTitleRight.setText(R.string.tag_select)
            }
            for (data in myTagsAdapter.data) {
                data.isSelect = selectAll
            }
            if (selectAll) {
                selectList.clear()
                selectList.addAll(myTagsAdapter.data)
                mDatabind.btnRemove.isEnabled = true
            } else {
                mDatabind.btnRemove.isEnabled = false
            }
            // Redraws the rows so their checkboxes match the isSelect flags set above.
            myTagsAdapter.notifyDataSetChanged()
        }
    }

    private fun deleteTags() {
        // Joins the selected ids with commas and cuts the trailing one, so ids 5 and 8 become
        // "5,8". With nothing selected the string is empty.
        val builder = StringBuilder()
        selectList.forEach {
            builder.append(it.id).append(",")
        }
        if (builder.length > 0) {
            builder.delete(builder.length - 1, builder.length)
        }
        mViewModel.deleteTag(builder.toString(), MyPreference.getInstance().getUserID())
    }


    companion object {
        /**
         * Starts this screen from any Context with a plain intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MyTagsActivity::class.java))
        }
    }

}
