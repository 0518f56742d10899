/*
 * Lists the user's cameras in a vertical RecyclerView. onCreate builds the list and adapter, then
 * asks DeviceHttpService for the user's devices, passing the local time offset from DateUtil.
 * getbackresult parses the reply into ListUserDevice and, when its status is 0, replaces the
 * adapter's rows.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.MyCameraListAdapter;
import com.jalvotec.systemtrailcamera.customview.RecycleViewDivider;
import com.jalvotec.systemtrailcamera.entity.ListUserDevice;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

public class MyCameraListActivity extends BaseActivity implements HttpCallBack {

    private MyCameraListAdapter mAdapter;
    private RecyclerView rv;
    private DeviceHttpService deviceHttpService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_my_camera_list);
        deviceHttpService = new DeviceHttpService(this, this);
        initTop();
        initView();
        // initData runs after initView so the adapter exists before the response can arrive.
        initData();
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.account_my_camera);
    }

    private void initData() {
        int timeOfTimezone = DateUtil.getLocalTimeOffset();
        deviceHttpService.getUserDeviceList(timeOfTimezone);
    }

    private void initView() {
        rv = findViewById(R.id.camera_detail_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);

        // The divider is 20 dp, converted to pixels by ScreenUtil and drawn in black, with
        // setIsLastLineShow(true) passed for the final row.
        rv.addItemDecoration(new RecycleViewDivider(mContext, 0, ScreenUtil.dip2px(mContext.getApplicationContext(), 20), ContextCompat.getColor(mContext, R.color.color_black)).setIsLastLineShow(true));
        mAdapter = new MyCameraListAdapter(MyCameraListActivity.this);
        rv.setAdapter(mAdapter);
    }

    @Override
    public void getbackresult(int result, String backdata, String urlpath) {

        // Only a received reply (result 0) for the device-list path is handled; everything else is
        // ignored.
        if (result == 0) {
            Gson gson = new Gson();
            if ("DeviceConsumer/device/listUserDeviceForPC".equals(urlpath)) {
                ListUserDevice datas = gson.fromJson(backdata, ListUserDevice.class);
                if (datas.getStatu() == 0) {
                    // Clearing before addAll replaces the rows, so a repeated response does not
                    // duplicate cameras.
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(datas.getContent());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
