/*
 * Edits a device's multi-shot setting and saves it to the server. A caller opens the screen
 * through start with the current value, and that string becomes the character array behind a list
 * adapter. Tapping the toolbar's save text sends the adapter's current string through
 * setDeviceConfig. The reply arrives in getbackresult, which on success returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.MultiShotAdapter;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

public class MultiShotSendActivity extends BaseActivity implements HttpCallBack {
    private ToastUtil mToastUtil;
    private MultiShotAdapter mMultiShotAdapter;
    private String mMultiShot;
    private RecyclerView mRecyclerView;
    private DeviceHttpService mDeviceHttpService;

    /**
     * Opens the screen for a result with request code 10086, so the calling activity receives
     * RESULT_OK only after a successful save.
     */
    public static void start(Activity activity, String multi_shot) {
        Intent intent = new Intent(activity, MultiShotSendActivity.class);
        intent.putExtra("multiShot", multi_shot);
        activity.startActivityForResult(intent, 10086);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_multi_shot_send);
        initToolBar();
        // Must run before initView, which splits this string into characters; if the extra is
        // missing the value is null and initView then throws.
        mMultiShot = getIntent().getStringExtra("multiShot");
        initView();
        mDeviceHttpService = new DeviceHttpService(this, this);
        mToastUtil = new ToastUtil(this.mContext);
    }

    private void initToolBar() {
        getTitleBar2().getTvTitleRight().setText(R.string.public_save);
        getTitleBar2().getTvTitleRight().setVisibility(View.VISIBLE);
        getTitleBar2().getTvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setConfig();
            }
        });
    }

    /**
     * Shows the loading indicator, which getbackresult hides later. Sends the adapter's edited
     * string under the key "multishotSend" for the current camera's device id.
     */
    private void setConfig() {
        showLoading();
        mDeviceHttpService.setDeviceConfig(CameraManageCurrentCameraMsg.getInstance().getDevId(),
                "multishotSend", mMultiShotAdapter.getDataString(), "cg_setting");
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.rv_multi_shot);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        mMultiShotAdapter = new MultiShotAdapter(mMultiShot.toCharArray());
        mRecyclerView.setAdapter(mMultiShotAdapter);
    }

    @Override
    public void getbackresult(int type, String result, String url) {
        hideLoading();
        if (url.equals("DeviceConsumer/device/setDeviceConfig")) {
            BaseResponse set = new Gson().fromJson(result, BaseResponse.class);
            if (set.isSuccess()) {
                mToastUtil.showToast(this.mContext, R.string.public_success);
                setResult(RESULT_OK);
                finish();
            } else {
                String msg = ErrorMsg.getErrorMsg(set.getErrCode(), set.getMsg());
                mToastUtil.showToast(this.mContext, msg);
            }
        }
    }
}
