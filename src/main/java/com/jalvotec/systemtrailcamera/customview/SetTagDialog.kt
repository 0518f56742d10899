/*
 * A bottom-anchored dialog that cannot be cancelled, in which the user picks tags from two lists
 * that can be folded open or shut, "my tags" and "popular tags", each shown through its own
 * CloudFliterAdapter. Callers feed tags in with addMyTagSelect and addAdviceSelect, which skip
 * repeated tag names and hand the backing lists to the adapters. Selection lives on each TagBean's
 * own flag. The clean and clear-all buttons reset those flags. Confirm copies the selected beans
 * into selectMyTagList and selectPopularTagsList before calling onConfirmClick, so the callback
 * reads its result from those two lists.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogSetTagBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CloudFliterAdapter
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MultiSelectAdapter
import me.hgj.jetpackmvvm.demo.app.ext.init

/**
 *
 * 设置标签
 *
 **/
class SetTagDialog(
    context: Context,
    var onConfirmClick: (() -> Unit)? = null,
    var onAddTagClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {
    /**
     * Assigned in initView, which runs from init, so it is set before any click handler or add
     * method touches it.
     */
    lateinit var dataBinding: DialogSetTagBinding

    /**
     * Both adapters are built in initClick with empty item-click lambdas; which tags are chosen is
     * read later from each bean's isSelect, not from clicks.
     */
    lateinit var myTagsFilterAdapter: CloudFliterAdapter<TagBean>
    lateinit var popularTagsFilterAdapter: CloudFliterAdapter<TagBean>

    /**
     * Backing list handed to the adapter by addMyTagSelect; the clean buttons swap the field for a
     * new empty list, so the adapter keeps showing the old list until the next add call passes the
     * new one.
     */
    var myTagList: MutableList<TagBean> = mutableListOf()
    /**
     * Rebuilt from scratch on every confirm: cleared, then filled with the adapter's beans whose
     * isSelect is true.
     */
    var selectMyTagList: MutableList<TagBean> = mutableListOf()
    var popularTagsList: MutableList<TagBean> = mutableListOf()
    var selectPopularTagsList: MutableList<TagBean> = mutableListOf()

    lateinit var mAdapter: MultiSelectAdapter<TagBean>

    /**
     * initView must run first so the content view exists before the window is positioned and
     * sized.
     */
    init {
        initView()
        window!!.setGravity(Gravity.BOTTOM) //显示的位置
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }


    private fun initView() {
        //绑定layout里面的所有组件
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_set_tag, null, false
        )
        // Back press and outside taps do nothing, so only ivClose, llAddTag or a successful
        // confirm close the dialog.
        setCancelable(false)
        setContentView(dataBinding.root)

        initClick()
    }


    private fun initClick() {
        dataBinding.ivClose.setOnClickListener {
            dismiss()
        }
        dataBinding.llAddTag.setOnClickListener {
            onAddTagClick?.invoke()
            dismiss()
        }

        myTagsFilterAdapter = CloudFliterAdapter { }
        dataBinding.myTagsListView.init(myTagsFilterAdapter)
        popularTagsFilterAdapter = CloudFliterAdapter { }
        dataBinding.popularListView.init(popularTagsFilterAdapter)

        dataBinding.llPopularTags.setOnClickListener {
            // The arrow icon is the only record of the fold state: the selected icon means open,
            // so a click hides the list and divider and shows the normal icon, and the reverse
            // otherwise.
            if (isExpanded(dataBinding.ivNext5)) {
                dataBinding.vDivideLine5.visibility = View.GONE
                dataBinding.popularListView.visibility = View.GONE
                dataBinding.ivNext5.setImageResource(R.drawable.icon_filter_next_nor)
            } else {
                dataBinding.vDivideLine5.visibility = View.VISIBLE
                dataBinding.popularListView.visibility = View.VISIBLE
                dataBinding.ivNext5.setImageResource(R.drawable.icon_filter_next_sel)
            }
        }
        dataBinding.ivPopularClean.setOnClickListener {
            popularTagsFilterAdapter.data.forEach {
                it.setSelect(false)
            }
            // Flags are cleared on the adapter's current items first, because replacing the field
            // does not change what the adapter already holds.
            popularTagsList = mutableListOf()
            popularTagsFilterAdapter.notifyDataSetChanged()
        }
        dataBinding.llMyTags.setOnClickListener {
            if (isExpanded(dataBinding.ivNext6)) {
                dataBinding.myTagsListView.visibility = View.GONE
                dataBinding.vDivideLine6.visibility = View.GONE
                dataBinding.ivNext6.setImageResource(R.drawable.icon_filter_next_nor)
            } else {
                dataBinding.myTagsListView.visibility = View.VISIBLE
                dataBinding.vDivideLine6.visibility = View.VISIBLE
                dataBinding.ivNext6.setImageResource(R.drawable.icon_filter_next_sel)
            }
        }
        dataBinding.ivMyTagsClean.setOnClickListener {
            myTagsFilterAdapter.data.forEach {
                it.setSelect(false)
            }
            myTagList = mutableListOf()
            myTagsFilterAdapter.notifyDataSetChanged()
        }
        // Clear-all does the work of both clean buttons: it resets every flag in both adapters and
        // empties both backing lists.
        dataBinding.tvClearAll.setOnClickListener {
            myTagList = mutableListOf()
            myTagsFilterAdapter.data.forEach {
                it.setSelect(false)
            }
            myTagsFilterAdapter.notifyDataSetChanged()
            popularTagsList = mutableListOf()
            popularTagsFilterAdapter.data.forEach {
                it.setSelect(false)
            }
            popularTagsFilterAdapter.notifyDataSetChanged()
        }

        dataBinding.tvConfirm.setOnClickListener {
            // Any exception is only printed, and the dialog stays open without calling
            // onConfirmClick.
            try {
                selectMyTagList.clear()
                myTagsFilterAdapter.data.forEach {
                    if (it.isSelect) {
                        selectMyTagList.add(it)
                    }
                }

                selectPopularTagsList.clear()
                popularTagsFilterAdapter.data.forEach {
                    if (it.isSelect) {
                        selectPopularTagsList.add(it)
                    }
                }

                // With nothing selected, a toast is shown and the handler returns without calling
                // back or dismissing; e.g. one selected my-tag gives selectMyTagList size 1, so
                // the callback runs.
                if (selectMyTagList.isEmpty() && selectPopularTagsList.isEmpty()) {
                    Toast.makeText(context, R.string.parameters_null, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                onConfirmClick?.invoke()
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Expanded state is tracked by which arrow icon is currently shown
    private fun isExpanded(iv: ImageView): Boolean {
        // Drawables loaded from the same resource share one constant state, so equality means the
        // selected arrow is showing.
        return iv.drawable.current.constantState ==
            context.resources.getDrawable(R.drawable.icon_filter_next_sel).constantState
    }

    fun addMyTagSelect(tagBean: TagBean) {
        // Matching is by tagName: with the list [A], adding B appends it, while adding another A
        // appends nothing and only marks the passed bean selected.
        if (myTagList.firstOrNull { it.tagName == tagBean.tagName } == null) {
            myTagList.add(tagBean)
        } else {
            tagBean.setSelect(true)
        }
        // The list object itself is handed over, so later changes to myTagList show up in the
        // adapter's data.
        myTagsFilterAdapter.setNewInstance(myTagList);

    }

    /**
     * Works the same way as addMyTagSelect, but on popularTagsList and its adapter.
     */
    fun addAdviceSelect(tagBean: TagBean) {
        if (popularTagsList.firstOrNull { it.tagName == tagBean.tagName } == null) {
            popularTagsList.add(tagBean)
        } else {
            tagBean.setSelect(true)
        }
        popularTagsFilterAdapter.setNewInstance(popularTagsList)
    }


}
