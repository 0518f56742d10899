/*
 * Shows a one-choice list of labels for a single device config key and, when the user saves a
 * different choice, sends it to the server as that key's new value. start packs the labels, the
 * current index and the key into the intent. onCreate reads them back in initData before initView
 * attaches the adapter. The title bar's save button calls setDeviceConfig, and getbackresult
 * closes the screen with RESULT_OK once the server accepts the change.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.CGSettingListAdapter;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;

public class CGCamSettingListActivity extends BaseActivity implements HttpCallBack {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private int[] mSettingList;
    private int currentIndex;
    private String setType;

    private CGSettingListAdapter mSettingListAdapter;
    private ToastUtil mToastUtil;
    private DeviceHttpService mDeviceHttpService;

    private String setTable = "cg_setting";

    /**
     * Starts the screen for a result with the settings screen's request code, so that screen
     * reloads the device config when this one finishes with RESULT_OK.
     */
    public static void start(Activity activity, int[] list, int currentSelectedIndex, String settype) {
        Intent intent = new Intent(activity, CGCamSettingListActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("currentIndex", currentSelectedIndex);
        intent.putExtra("setType", settype);
        activity.startActivityForResult(intent, CGCameraSettingActivity.REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_cg_cam_setting_list);
        ButterKnife.bind(this);
        initToolBar();
        initData();
        initView();
    }

    private void initToolBar() {
        getTitleBar2().getTvTitleRight().setVisibility(View.VISIBLE);
        getTitleBar2().getTvTitleRight().setText(R.string.public_save);
        getTitleBar2().getTvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing the adapter's selection with the index the screen was opened with
                // avoids sending a request when nothing has changed.
                if (mSettingListAdapter.getSelectPosition() == currentIndex) {
                    mToastUtil.showToast(mContext, R.string.value_no_change);
                } else {
                    setDeviceConfig();
                }
            }
        });
    }

    private void initData() {
        mSettingList = getIntent().getIntArrayExtra("list");
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        setType = getIntent().getStringExtra("setType");
        mSettingListAdapter = new CGSettingListAdapter(mSettingList, currentIndex);
        mToastUtil = new ToastUtil(mContext);
        mDeviceHttpService = new DeviceHttpService(this, this);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mSettingListAdapter);
    }

    private void setDeviceConfig() {
        showLoading();

        int value = mSettingListAdapter.getSelectPosition();
        // For these four keys the value sent counts from one, so position 1 (the second row) goes
        // out as "2". Every other key sends the zero-based position unchanged.
        if ("flashLed".equals(setType) || "pirSensiticity".equals(setType) || "picSize".equals(setType)||"remoteControl".equals(setType) ) {
            value = mSettingListAdapter.getSelectPosition() + 1;
        }

        // The key is the setType from the intent, the table is always cg_setting, and the value is
        // sent as a decimal string.
        mDeviceHttpService.setDeviceConfig(CameraManageCurrentCameraMsg.getInstance().getDevId(), setType, value + "", setTable);
    }


    @Override
    public void getbackresult(int result, String backdata, String urltag) {
        hideLoading();
        // Only replies to the set-config request are handled here. A result of 0 means a reply
        // arrived, and "statu" equal to "0" in its body means the device accepted the value.
        if ("DeviceConsumer/device/setDeviceConfig".equals(urltag)) {
            if (result == 0) {

                try {
                    JSONObject jsonObject = new JSONObject(backdata);

                    if ("0".equals(jsonObject.getString("statu"))) {
                        mToastUtil.showToast(mContext, R.string.public_success);

                        // RESULT_OK makes the caller fetch the config again, so its rows show the
                        // new value.
                        setResult(RESULT_OK);
                        finish();
                    } else {

                        // A rejected change shows the server's error text through ErrorMsg and
                        // leaves the screen open so another choice can be saved.
                        String msg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        mToastUtil.showToast(mContext, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                mToastUtil.showToast(mContext, R.string.public_requesttimeout);
            }

        }
    }
}
