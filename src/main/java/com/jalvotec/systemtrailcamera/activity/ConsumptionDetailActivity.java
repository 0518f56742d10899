/*
 * Shows the user's consumption details as a list. Two requests are chained: the daily entries are
 * fetched first, and only if that succeeds is the thirty-day summary fetched and appended as one
 * final row labelled with the history string. That row therefore always comes after the daily
 * rows. A status other than 0 shows the request-timeout toast, and a response whose isSuccess is
 * false shows the error text from ErrorMsg.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.ConsumptionAdapter;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.ConsumptionDetailBean;
import com.jalvotec.systemtrailcamera.http.CgHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ConsumptionDetailActivity extends BaseActivity {
    private ToastUtil mToastUtil;
    private List<ConsumptionDetailBean> mDetailBeanList;
    private ListView lv;
    private ConsumptionAdapter mConsumptionAdapter;

    /**
     * Convenience launcher; the screen needs no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ConsumptionDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_consumption_detail);
        mToastUtil = new ToastUtil(mContext);
        initTitleBar();
        initView();
        requestData();
    }

    private void initTitleBar() {
        getTitleBar2().setTitleText(R.string.other_camera_consumption_details);
    }

    private void initView() {
        lv = (ListView) findViewById(R.id.lv);
        mDetailBeanList = new ArrayList<>();
        // The adapter is built on this same list, so later additions need only
        // notifyDataSetChanged.
        mConsumptionAdapter = new ConsumptionAdapter(this, mDetailBeanList);
        lv.setAdapter(mConsumptionAdapter);
    }

    private void requestData() {
        CgHttpService.getInstance().getDayIntegral(new HttpCallBack() {
            @Override
            public void getbackresult(int statusCode, String result, String desurl) {

                switch (statusCode) {
                    case 0:
                        // Status 0 means the request completed; the body is then read as a
                        // BaseResponse holding a list of detail entries.
                        Type type = new TypeToken<BaseResponse<List<ConsumptionDetailBean>>>() {
                        }.getType();
                        BaseResponse<List<ConsumptionDetailBean>> baseResponse = new Gson().fromJson(result, type);
                        if (baseResponse.isSuccess()) {
                            mDetailBeanList.addAll(baseResponse.getContent());
                            mConsumptionAdapter.notifyDataSetChanged();
                            // The second request starts only here, so the history row is added
                            // after the daily entries and never when the first request fails.
                            requestHistoryData();
                        } else {
                            String errMsg = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                            mToastUtil.showToast(mContext, errMsg);
                        }

                        break;

                    default:
                        mToastUtil.showToast(R.string.public_requesttimeout);
                        break;
                }

            }
        });
    }

    public void requestHistoryData() {
        CgHttpService.getInstance().getThirtyDaysIntegral(new HttpCallBack() {
            @Override
            public void getbackresult(int statusCode, String result, String desurl) {

                switch (statusCode) {
                    case 0:
                        // This body holds a single summary entry rather than a list.
                        Type type = new TypeToken<BaseResponse<ConsumptionDetailBean>>() {
                        }.getType();
                        BaseResponse<ConsumptionDetailBean> baseResponse = new Gson().fromJson(result, type);
                        if (baseResponse.isSuccess()) {
                            // The summary entry reuses the ctime field to carry its label, so the
                            // adapter shows the history text where a day would appear.
                            baseResponse.getContent().setCtime(getString(R.string.consumption_detail_history));
                            mDetailBeanList.add(baseResponse.getContent());
                            mConsumptionAdapter.notifyDataSetChanged();
                        } else {
                            String errMsg = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                            mToastUtil.showToast(mContext, errMsg);
                        }

                        break;

                    default:
                        mToastUtil.showToast(R.string.public_requesttimeout);
                        break;
                }

            }
        });
    }
}
