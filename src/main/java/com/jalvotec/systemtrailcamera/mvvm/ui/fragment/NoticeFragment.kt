/*
 * Shows the user's notifications and marks them as read. Setting up the view creates the HTTP
 * service with this fragment as its callback, wires the adapter to the shared list, then sends the
 * query and the read-mark requests. Both replies arrive in getbackresult, told apart by the
 * request path. A successful query is parsed with Gson, and its items replace the list's contents
 * in place, switching between the list and the empty view. A successful read-mark clears the
 * new-notice state through MainPresenter.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.adapter.NoticeAdapter
import com.jalvotec.systemtrailcamera.databinding.FragmentNoticeBinding
import com.jalvotec.systemtrailcamera.entity.CameraAndMsisdn
import com.jalvotec.systemtrailcamera.entity.Notice
import com.jalvotec.systemtrailcamera.http.DeviceHttpService
import com.jalvotec.systemtrailcamera.http.HttpCallBack
import com.jalvotec.systemtrailcamera.http.MainPresenter
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import org.json.JSONObject

class NoticeFragment : BaseFragment<BaseViewModel, FragmentNoticeBinding>(), HttpCallBack {

    /**
     * The same instance is passed to NoticeAdapter and is only changed with clear and addAll, so
     * the adapter always sees the current items.
     */
    private var list = ArrayList<Notice.ContentBean.ListBean>()
    private var listCameras = java.util.ArrayList<CameraAndMsisdn.ContentBean>()
    /**
     * Assigned only when a query reply is parsed.
     */
    private lateinit var notice: Notice
    private lateinit var deviceHttpService: DeviceHttpService
    private lateinit var noticeAdapter: NoticeAdapter
    override fun layoutId() = R.layout.fragment_notice

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before queryNotification and readNotifi, which both use this service.
        deviceHttpService = DeviceHttpService(this, requireContext())
        initAapter()
        queryNotification()
        readNotifi()
    }

    private fun initAapter() {
        noticeAdapter = NoticeAdapter(requireContext(),list)
        mDatabind.noticeRecyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mDatabind.noticeRecyclerview.itemAnimator = DefaultItemAnimator()
        mDatabind.noticeRecyclerview.adapter = noticeAdapter
    }

    /**
     * With no arguments it queries with did 0 and the offset from DateUtil.getLocalTimeOffset().
     */
    fun queryNotification(did: Int = 0, offsetTime: Int = DateUtil.getLocalTimeOffset()) {
        deviceHttpService.queryNotification(did, offsetTime)
    }
    private fun readNotifi() {
        deviceHttpService.readNotifi()
    }
    /**
     * The two path checks are independent, so each reply is handled by at most one branch. A
     * resultCode other than 0 shows the request-timeout toast.
     */
    override fun getbackresult(resultCode: Int, result: String?, requestMethod: String) {
        //获取通知
        if ("DeviceConsumer/notice/queryNotification" == requestMethod){
            if (0 == resultCode) {
                val gson = Gson()
                val type1 = object : TypeToken<Notice>() {}.type
                try {
                    // A parse failure is caught below and only printed, which leaves the list and
                    // the empty view as they were.
                    notice = gson.fromJson(result, type1)
                    //请求成功
                    if ("0" == notice.statu) {
                        // A null content, a null list or an empty list all lead to the empty view.
                        if (notice?.content?.list?.isNotEmpty() == true) {
                            //通知列表消息
                            list.clear()
                            list.addAll(notice.content.list)
                            noticeAdapter.notifyDataSetChanged()
                                mDatabind.empty.visibility = View.GONE
                                mDatabind.noticeRecyclerview.visibility = View.VISIBLE

                        } else {
                            //没有通知消息
                            mDatabind.empty.visibility = View.VISIBLE
                            mDatabind.noticeRecyclerview.visibility = View.GONE

                        }
                    } else {
                        //请求出错
                        mDatabind.empty.visibility = View.GONE
                        mDatabind.noticeRecyclerview.visibility = View.VISIBLE
                        val errorCode: Int = notice.errCode
                        // A toast is shown only when the mapped message is neither null nor empty.
                        val errorMsg = ErrorMsg.getErrorMsg(errorCode, notice.msg)
                        if (errorMsg != null && errorMsg != "") {
                            toastUtil.showToast(requireContext(), errorMsg)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                toastUtil.showToast(requireContext(), R.string.public_requesttimeout)
            }

        }
        if ("DeviceConsumer/notice/readNotifi" == requestMethod){
                if (0 == resultCode) {
                    try {
                        // Only statu is read here. If the field is missing, getString throws, and
                        // the catch below swallows it.
                        val jsonObject = JSONObject(result)
                        if ("0" == jsonObject.getString("statu")) {
                            //清除新通知
                            MainPresenter.getInstance().cancleNewNotice()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    toastUtil.showToast(requireContext(), R.string.public_requesttimeout)
                }
        }

    }
}
