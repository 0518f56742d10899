/*
 * Lists the user's points history. onCreate binds the RecyclerView through ButterKnife, sets the
 * title, starts the queryIntegral request, creates the list and adapter, and then attaches them to
 * the view. The reply arrives in getbackresult, which appends the returned entries to the list the
 * adapter shares and refreshes it, or shows the server's error in a toast.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.IntegralDetailAdapter;
import com.jalvotec.systemtrailcamera.customview.RecycleViewDivider;
import com.jalvotec.systemtrailcamera.entity.IntegralDetailBean;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.util.ArrayList;

public class IntegralDetailActivity extends BaseActivity implements HttpCallBack {


    @BindView(R.id.integrade_used_list)
    RecyclerView integradeUsedList;
    private IntegralDetailAdapter mIntegralDetailAdapter;
    /**
     * Backing list handed to the adapter. Rows are added to this same instance, so
     * notifyDataSetChanged shows them.
     */
    private ArrayList<IntegralDetailBean.ContentBean> mContentBeans;
    private DeviceHttpService mDeviceHttpService;
    private ToastUtil mToastUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_integral_detail);
        ButterKnife.bind(this);

        initTop();
        initData();
        initView();
    }

    private void initTop() {

        getTitleBar2().setTitleText(R.string.integral_detail_title);
    }

    private void initData() {
        mDeviceHttpService = new DeviceHttpService(this, this);
        mDeviceHttpService.queryIntegral();
        mContentBeans = new ArrayList<>();

        mToastUtil = new ToastUtil(mContext);
        mIntegralDetailAdapter = new IntegralDetailAdapter(mContentBeans);
    }

    private void initView() {

        integradeUsedList.setLayoutManager(new LinearLayoutManager(mContext));
        integradeUsedList.setAdapter(mIntegralDetailAdapter);
        // Dividers are 10 dp thick in the common background colour, with none after the last row.
        integradeUsedList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, ScreenUtil.dip2px(mContext,10),mContext.getResources().getColor(R.color.common_bg)).setIsLastLineShow(false));
    }

    @Override
    public void getbackresult(int resultCode, String result, String api) {
        // Only queryIntegralList replies are handled, and a non-zero resultCode is ignored without
        // a message. A statu of "0" appends every content entry without checking what is already
        // listed, so a repeated reply adds the rows again.
        if ("DeviceConsumer/integral/queryIntegralList".equals(api)) {
            if (resultCode == 0) {
                Gson gson = new Gson();
                IntegralDetailBean integralDetailBean = gson.fromJson(result, IntegralDetailBean.class);
                if (integralDetailBean.getStatu().equals("0")) {
                    mContentBeans.addAll(integralDetailBean.getContent());

                    mIntegralDetailAdapter.notifyDataSetChanged();
                } else {

                    // The message comes from ErrorMsg, built from the reply's errCode and msg.
                    String errMsg = ErrorMsg.getErrorMsg(integralDetailBean.getErrCode(), integralDetailBean.getMsg());
                    mToastUtil.showToast(mContext, errMsg);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pending toasts are stopped after the base class teardown.
        mToastUtil.toastStop();
    }
}
