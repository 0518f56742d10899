/*
 * Fetches the user's credits history from the device service and shows it in a RecyclerView.
 * initView installs an adapter over an empty list first and initData then sends the query.
 * getbackresult, called by DeviceHttpService on this activity, replaces the adapter's rows on
 * success or shows a toast otherwise.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.CreditsHistoryAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CreditsHistoryBean;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CreditsHistoryActivity extends BaseActivity implements HttpCallBack {

    private CommonLoaddingDialog mCommonLoaddingDialog;
    private DeviceHttpService mDeviceHttpService;
    private ToastUtil mToastUtil;
    private CreditsHistoryAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_creadits_history);
        ButterKnife.bind(this);
        mToastUtil = new ToastUtil(mContext);
        mDeviceHttpService = new DeviceHttpService(this, mContext);
        initTop();
        initView();
        // initView runs before initData so the adapter and dialog exist before any response can
        // reach getbackresult.
        initData();
    }

    private void initData() {
        mDeviceHttpService.queryIntegralHistory();
    }

    private void initView() {
        mCommonLoaddingDialog = new CommonLoaddingDialog(mContext);
        rv.setLayoutManager(new LinearLayoutManager(this));
        List<CreditsHistoryBean> list = new ArrayList<>();
        // Starts empty; the callback later fills whatever list getData returns.
        mAdapter = new CreditsHistoryAdapter(this, list);
        rv.setAdapter(mAdapter);
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.account_history_title);
    }

    @Override
    public void getbackresult(int backCode, String result, String urlp) {
        // The dialog is hidden for every response, including ones for other paths.
        mCommonLoaddingDialog.hideDailog();
        if (backCode == 0) {
            if ("DeviceConsumer/integral/queryIntegralHistory".equals(urlp)) {
                // The TypeToken keeps the generic List<CreditsHistoryBean> type, so Gson builds
                // beans rather than maps.
                Type type = new TypeToken<BaseResponse<List<CreditsHistoryBean>>>() {
                }.getType();
                Gson gson = new Gson();
                BaseResponse<List<CreditsHistoryBean>> responseBean = gson.fromJson(result, type);
                if (responseBean != null) {
                    boolean isSuccess = responseBean.isSuccess();
                    if (isSuccess) {
                        List<CreditsHistoryBean> content = responseBean.getContent();
                        // A null content leaves the current rows untouched, while an empty list
                        // clears them.
                        if (content != null) {
                            // The list is cleared and refilled in place, not replaced, then
                            // notifyDataSetChanged redraws every row.
                            mAdapter.getData().clear();
                            mAdapter.getData().addAll(content);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        int errCode = responseBean.getErrCode();
                        String formatMsg = ErrorMsg.getErrorMsg(errCode, responseBean.getMsg());
                        mToastUtil.showToast(mContext, formatMsg);
                    }
                } else {
                    mToastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            }
        } else {
            mToastUtil.showToast(mContext, R.string.public_requesttimeout);
        }
    }
}
