/*
 * Shows the AI processing tasks in a bottom-anchored, full-width dialog. Either an empty-state
 * label or the task list is visible, with a header time taken from the first task. setNewList
 * fills the list and registers a progress listener with AiTaskManager. After each success or
 * failure, that listener rebuilds the list from AiTaskManager.taskQueue. Dismissing the dialog
 * removes the listener, so setNewList should only be called after construction and before showing.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.ai.AiProcessingListener
import com.jalvotec.systemtrailcamera.ai.AiTaskManager
import com.jalvotec.systemtrailcamera.databinding.DialogAiTaskBinding
import com.jalvotec.systemtrailcamera.entity.SrTaskEntity
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.AiSuperTaskAdapter
import com.jalvotec.systemtrailcamera.util.DateTimeUtil.getTimeFormatLong

import java.util.Date

import me.hgj.jetpackmvvm.demo.app.ext.init

import timber.log.Timber

/**
 * <p>超分任务dialog</P>
 */
class AiTaskDialog(context: Context) :
    Dialog(context, R.style.dialog) {
    lateinit var aisuperTaskAdapter: AiSuperTaskAdapter<SrTaskEntity>
    /**
     * Holds the list passed to setNewList; the adapter is given this same list object.
     */
    var taskList:MutableList<SrTaskEntity> = mutableListOf()
    lateinit var dataBinding: DialogAiTaskBinding
    /**
     * Success and failure are handled identically, each re-reading the whole queue rather than
     * editing the entry passed in; start events are ignored.
     */
    private val progressListener = object : AiProcessingListener {
        override fun onProcessStart(srTaskEntity: SrTaskEntity) {

        }

        override fun onProcessSuccess(srTaskEntity: SrTaskEntity) {
            Timber.d("AISuper Photo/Video, 超分完成一个，更新UI")
            if (AiTaskManager.taskQueue.isNotEmpty()){
                // toMutableList hands the adapter a fresh copy, so later queue changes do not
                // alter the shown list until the next callback.
                aisuperTaskAdapter.setNewInstance(AiTaskManager.taskQueue.toMutableList())
                dataBinding.tvNoTask.visibility = View.GONE
                dataBinding.llTask.visibility = View.VISIBLE
                // The header shows the creation time of the first queued task, e.g. the oldest one
                // if the queue is kept in ascending order.
                dataBinding.tvTaskCreateTime.text =
                    getTimeFormatLong(Date(AiTaskManager.taskQueue[0].createTimeStamp))

            }else{
                dataBinding.tvNoTask.visibility = View.VISIBLE
                dataBinding.llTask.visibility = View.GONE
            }
        }

        override fun onProcessFailed(srTaskEntity: SrTaskEntity) {
            if (AiTaskManager.taskQueue.isNotEmpty()){
                aisuperTaskAdapter.setNewInstance(AiTaskManager.taskQueue.toMutableList())
                dataBinding.tvNoTask.visibility = View.GONE
                dataBinding.llTask.visibility = View.VISIBLE
                dataBinding.tvTaskCreateTime.text =
                    getTimeFormatLong(Date(AiTaskManager.taskQueue[0].createTimeStamp))

            }else{
                dataBinding.tvNoTask.visibility = View.VISIBLE
                dataBinding.llTask.visibility = View.GONE
            }
        }

    }

    init {
        initView()
        val layoutParams = window!!
        layoutParams.setGravity(Gravity.BOTTOM)
        val params = layoutParams.attributes   //获取对话框当前的参数值
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun initView() {
        dataBinding = DataBindingUtil.inflate<DialogAiTaskBinding>(
            LayoutInflater.from(context), R.layout.dialog_ai_task,
            null,
            false
        )
        // Not cancelable by back press or outside touch; ivClose is the way out, and the dismiss
        // listener below then unregisters the progress listener.
        setCancelable(false)
        setContentView(dataBinding!!.root)
        dataBinding!!.ivClose.setOnClickListener {
            dismiss()
        }

        // The adapter is created here, so setNewList and the progress callbacks depend on initView
        // having run in init.
        aisuperTaskAdapter = AiSuperTaskAdapter()
        dataBinding!!.rvTask.init(aisuperTaskAdapter)

        // Unregistering on dismiss stops queue callbacks from updating views of a dialog no longer
        // shown.
        setOnDismissListener {
            AiTaskManager.removeProgressListener(progressListener)
        }
    }

    /**
     * Toggles between the empty label and the task area, shows the first task's time, and starts
     * listening for progress. An empty list still registers the listener, so a later callback can
     * fill the dialog.
     */
    fun setNewList(list: MutableList<SrTaskEntity>) {
        taskList = list
        if (taskList.isEmpty()) {
            dataBinding!!.llTask.visibility = View.GONE
            dataBinding!!.tvNoTask.visibility = View.VISIBLE
        } else {
            dataBinding!!.llTask.visibility = View.VISIBLE
            dataBinding!!.tvNoTask.visibility = View.GONE
            //只有一个时间，那么默认列表中第一个item的创建时间为AI任务的时间，所以需要确保升序排列
            dataBinding!!.tvTaskCreateTime.text =
                getTimeFormatLong(Date(taskList[0].createTimeStamp))
        }
        aisuperTaskAdapter.setNewInstance(taskList)
        // Registered after the initial list is set, so later callbacks replace this list with the
        // live queue contents.
        AiTaskManager.addProgressListener(progressListener)
    }
}
