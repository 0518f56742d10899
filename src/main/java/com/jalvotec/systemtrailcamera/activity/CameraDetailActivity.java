/*
 * Shows the account's SIM cards in two lists, settled cards and unsettled cards, each sorted by
 * deduction order. From these lists the user can unbind a card, suspend a settled card, open the
 * data plan page for an unsettled card, or reorder the cards. Every action goes through
 * DeviceHttpService, and every reply arrives in getbackresult, which tells replies apart by API
 * path. After a successful unbind, suspend or reorder, the screen shows the loading dialog again
 * and refetches the list, so both adapters are rebuilt from the server's answer rather than edited
 * in place. The loading dialog is shown before each request and hidden at the top of the callback.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.CameraDetailAdapter;
import com.jalvotec.systemtrailcamera.adapter.CameraDetailAdapter2;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.RecycleViewDivider;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.SimCardBean;
import com.jalvotec.systemtrailcamera.entity.SimCardBeanList;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * 相机详情页SIM卡闭环
 */
public class CameraDetailActivity extends BaseActivity implements HttpCallBack {

    private ToastUtil mToastUtil;

    /**
     * Settled cards go in the first list and unsettled cards in the second; each list has its own
     * adapter below.
     */
    private RecyclerView mCameraDetailList, mCameraDetailList2;


    /**
     * Built with this activity as the HttpCallBack, so every response it produces lands in
     * getbackresult.
     */
    private DeviceHttpService mDeviceHttpService;//服务器请求
    /**
     * Shown before each request and hidden as soon as any response arrives.
     */
    private CommonLoaddingDialog mCommonLoaddingDialog;
    private CameraDetailAdapter mCameraDetailAdapter;
    private CameraDetailAdapter2 mCameraDetailAdapter2;

    /**
     * Starts the screen with no extras; the cards are loaded from the server, not passed in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CameraDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_camera_detail);
        mToastUtil = new ToastUtil(mContext);
        mDeviceHttpService = new DeviceHttpService(this, mContext);
        initTop();
        // initView must run before initData, because the list response handler uses the adapters
        // and the loading dialog that initView creates.
        initView();
        initData();
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.account_sim_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the SIM list every time the screen comes back to the front, for example after
        // returning from the data plan page, so changes made there show up.
        if (mDeviceHttpService != null) {
            mDeviceHttpService.getAccountSimListNew();
        }


    }

    private void initData() {
        mDeviceHttpService.getAccountSimListNew();
    }

    /**
     * 开启or停止流量卡
     *
     * @param simCardBean SIM卡
     * @param status      true 跳转流量套餐页，false 暂停该卡
     */
    private void suspendCard(SimCardBean simCardBean, boolean status) {
        if (status) {
            Intent intent = new Intent(CameraDetailActivity.this, DataPlanActivity.class);
            // The card's status goes into the shared CameraManageCurrentCameraMsg instance, while
            // only its id goes into the intent as "simId".
            CameraManageCurrentCameraMsg.getInstance().setSimStatus(simCardBean.getSimStatus());
            intent.putExtra("simId", simCardBean.getId());
            startActivity(intent);
        } else {
            CommonDialog commonDialog = new CommonDialog(mContext);
            commonDialog.creteDialog(getString(R.string.account_sim_suspendsim_tip));
            commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);
            // The suspend request is sent only after the user confirms; cancel has no listener and
            // just closes the dialog. Errors thrown while sending are printed and produce no
            // toast.
            commonDialog.setPositiveOnClickListener(R.string.public_yes, (dialog, which) -> {
                try {
                    mCommonLoaddingDialog.showDailog();
                    mDeviceHttpService.suspendSim(simCardBean.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            commonDialog.showTipDialog();
        }

    }

    /**
     * UNBIND  SIM CARD
     */
    private void unbindDevice(SimCardBean simCardBean) {
        CommonDialog commonDialog = new CommonDialog(mContext);

        commonDialog.creteDialog(R.string.unbind_sim_tip);

        commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);

        // Unbinding is keyed by the card's ICCID, whereas suspending uses its id.
        commonDialog.setPositiveOnClickListener(R.string.public_yes, (dialog, which) -> {
            mCommonLoaddingDialog.showDailog();
            mDeviceHttpService.unbindSim(simCardBean.getIccid());
        });
        commonDialog.showTipDialog();
    }

    /**
     * UPDATE SIM CARD POSITION
     */
    public void updateDeductionsOrderByUid(List<SimCardBean> list) {
        // Builds a comma-separated list of "iccid_order" pairs. Cards from the passed list get
        // orders 1..n, then the unsettled adapter's cards continue from n+1. For example, two
        // passed cards A and B plus one unsettled card C give "A_1,B_2,C_3".
        mCommonLoaddingDialog.showDailog();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getIccid()).append("_").append(i + 1).append(",");
        }

        // i runs from n to n + m - 1, so i - n indexes the unsettled list from 0 and i + 1 is the
        // card's place in the combined order.
        for (int i = list.size(); i < mCameraDetailAdapter2.getList().size() + list.size(); i++) {
            sb.append(mCameraDetailAdapter2.getList().get(i - list.size()).getIccid()).append("_").append(i + 1).append(",");
        }

        // Drops the trailing comma left by the last append.
        sb.delete(sb.length() - 1, sb.length());
        mDeviceHttpService.updateDeductionsOrderByUid(sb.toString());
    }


    private void initView() {
        mCommonLoaddingDialog = new CommonLoaddingDialog(mContext);
        mCameraDetailList = findViewById(R.id.camera_detail_list);
        mCameraDetailList.setLayoutManager(new LinearLayoutManager(mContext));
        // Both lists get the same divider: 20 dp tall, in the common background color, with
        // setIsLastLineShow enabled.
        mCameraDetailList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, ScreenUtil.dip2px(mContext, 20),
                ContextCompat.getColor(mContext, R.color.common_bg)).setIsLastLineShow(true));

        mCameraDetailList2 = findViewById(R.id.camera_detail_list2);
        mCameraDetailList2.setLayoutManager(new LinearLayoutManager(mContext));
        mCameraDetailList2.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, ScreenUtil.dip2px(mContext, 20),
                ContextCompat.getColor(mContext, R.color.common_bg)).setIsLastLineShow(true));

        //已经结算
        mCameraDetailAdapter = new CameraDetailAdapter(new ArrayList<>(), this);
        mCameraDetailList.setAdapter(mCameraDetailAdapter);

        mCameraDetailAdapter.setOnUnBindClickListener((view, position) -> {
            unbindDevice(mCameraDetailAdapter.getList().get(position));
        });

        // Called when the adapter reports a new order for its cards; the order is sent to the
        // server, and the list is refetched on success.
        mCameraDetailAdapter.setOnSimCardPositionChangeListener(list -> updateDeductionsOrderByUid(list));

        // Settled cards pass false, so tapping suspend asks for confirmation and then suspends the
        // card.
        mCameraDetailAdapter.setOnSuspendCardClickListener((view, position) -> suspendCard(mCameraDetailAdapter.getList().get(position), false));

        //未结算
        mCameraDetailAdapter2 = new CameraDetailAdapter2(new ArrayList<>(), this);
        mCameraDetailList2.setAdapter(mCameraDetailAdapter2);
        //解绑卡
        mCameraDetailAdapter2.setOnUnBindClickListener((view, position) -> unbindDevice(mCameraDetailAdapter2.getList().get(position)));

        // Unsettled cards pass true, so this button opens the data plan page instead of
        // suspending.
        mCameraDetailAdapter2.setOnSuspendCardClickListener((view, position) -> {
            suspendCard(mCameraDetailAdapter2.getList().get(position), true);
        });

    }


    @Override
    public void getbackresult(int code, String result, String apiName) {
        // The dialog is hidden before the result is read, so every reply, success or failure,
        // closes the spinner; the branches that refetch show it again.
        mCommonLoaddingDialog.hideDailog();
        // A non-zero code means the request itself failed, and it is reported as a timeout
        // whatever API was called.
        if (code == 0) {
            if ("TransactionConsumer/simCard/suspendSim".equals(apiName)) {
                try {
                    final Gson gson = new Gson();
                    BaseResponse baseResponse = gson.fromJson(result, BaseResponse.class);
                    if (baseResponse.isSuccess()) {
                        // Refetches so that the suspended card's new status is shown.
                        mCommonLoaddingDialog.showDailog();
                        mDeviceHttpService.getAccountSimListNew();
                    } else {
                        String error = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                        mToastUtil.showToast(mContext, error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that fails to parse is reported as a timeout.
                    mToastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            }

            if ("TransactionConsumer/simCard/selectSimByUidNew".equals(apiName)) {

                // TypeToken keeps the generic argument, so Gson fills content as SimCardBeanList;
                // passing BaseResponse.class alone would lose it.
                Type type = new TypeToken<BaseResponse<SimCardBeanList>>() {
                }.getType();
                BaseResponse<SimCardBeanList> baseSimCardBean = new Gson().fromJson(result, type);
                if (baseSimCardBean != null) {
                    if (baseSimCardBean.isSuccess()) {
                        //刷新
                        mCameraDetailAdapter.getList().clear();
                        mCameraDetailAdapter2.getList().clear();
                        if (baseSimCardBean.getContent() != null) {
                            if (baseSimCardBean.getContent().getSettleList() != null && baseSimCardBean.getContent().getSettleList().size() > 0) {

                                List<SimCardBean> mSimCardBeanList = baseSimCardBean.getContent().getSettleList();
                                // Sorted ascending by deduction order; for example, orders 3, 1, 2
                                // become 1, 2, 3, matching the 1-based numbers that
                                // updateDeductionsOrderByUid sends.
                                Collections.sort(mSimCardBeanList, new Comparator<SimCardBean>() {
                                    @Override
                                    public int compare(SimCardBean sim1, SimCardBean sim2) {
                                        return sim1.getDeductionsOrder() - sim2.getDeductionsOrder();
                                    }
                                });

                                mCameraDetailAdapter.getList().addAll(mSimCardBeanList);
                            }
                            if (baseSimCardBean.getContent().getNoSettleList() != null && baseSimCardBean.getContent().getNoSettleList().size() > 0) {

                                Collections.sort(baseSimCardBean.getContent().getNoSettleList(), new Comparator<SimCardBean>() {
                                    @Override
                                    public int compare(SimCardBean sim1, SimCardBean sim2) {
                                        return sim1.getDeductionsOrder() - sim2.getDeductionsOrder();
                                    }
                                });
                                mCameraDetailAdapter2.getList().addAll(baseSimCardBean.getContent().getNoSettleList());
                            }
                        }
                        // Each list gets one full refresh, after both lists are rebuilt.
                        mCameraDetailAdapter.notifyDataSetChanged();
                        mCameraDetailAdapter2.notifyDataSetChanged();
                    } else {
                        String error = ErrorMsg.getErrorMsg(baseSimCardBean.getErrCode(), baseSimCardBean.getMsg());
                        mToastUtil.showToast(mContext, error);
                    }
                } else {
                    // A null parse result, which Gson gives for an empty reply, is shown as a
                    // timeout.
                    mToastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            }


            if ("TransactionConsumer/simCard/unbindSim".equals(apiName)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Unlike the other branches, this reply is read with org.json, and success
                    // means the "statu" field equals "0"; a missing field throws, and the
                    // exception is only printed.
                    if ("0".equals(jsonObject.getString("statu"))) {
                        mCommonLoaddingDialog.showDailog();
                        mDeviceHttpService.getAccountSimListNew();
                    } else {
                        String error = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        mToastUtil.showToast(mContext, error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if ("TransactionConsumer/simCard/updateDeductionsOrderByUid".equals(apiName)) {
                try {
                    final Gson gson = new Gson();
                    BaseResponse baseResponse = gson.fromJson(result, BaseResponse.class);
                    if (baseResponse.isSuccess()) {
                        mCommonLoaddingDialog.showDailog();
                        mDeviceHttpService.getAccountSimListNew();
                    } else {
                        String error = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                        mToastUtil.showToast(mContext, error);
                    }
                } catch (Exception e) {
                    // Failures while reading the reorder reply are printed but not shown to the
                    // user.
                    e.printStackTrace();
                }
            }
        } else {
            mToastUtil.showToast(mContext, R.string.public_requesttimeout);
        }
    }
}
