/*
 * Lets the user pick one of their cameras as the target for a set of images. The user's cameras
 * are loaded from the local database into a list. A tap passes the chosen camera's serial,
 * together with the integer list from the launching intent, to HxgalleryImageService.updateById.
 * The result code tells the caller whether that update succeeded, and the screen finishes on every
 * tap.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.CameraLisitAdapter;
import com.jalvotec.systemtrailcamera.database.CameraService;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.entity.Camera;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步图片到其他相机
 */
public class CameraListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "CameraListActivity";
    private CameraService service;//数据库
    private CameraLisitAdapter adapter;
    private ListView listView;
    private List<Camera> data;

    private ToastUtil toastUtil;

    private List<Integer> list;

    private HxgalleryImageService hxgalleryImageService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_camera_list);
        Log.e(TAG, "onCreateView");
        mContext = this;
        toastUtil = new ToastUtil(mContext);
        service = CameraService.getInstance(mContext);
        hxgalleryImageService = HxgalleryImageService.getInstance(mContext);
        data = new ArrayList<>();
        // getExtras() must be non-null, so callers have to start this screen with extras; a
        // missing "list" key leaves list null, and any tap then returns RESULT_CANCELED.
        list = getIntent().getExtras().getIntegerArrayList("list");
        initTop();
        // initData fills data before initView wraps it in the adapter.
        initData();
        initView();
    }

    private void initTop() {
        getTitleBar2().setTitleText("");
    }

    private void initData() {
        // Only cameras found for the stored user id are offered.
        int userId = MyPreference.getInstance(mContext).getUserID();//用户id

        List<Camera> cameralist = service.findAllSystemCamera(userId);
        data.clear();
        // A null or empty query result leaves data empty and the list blank.
        if (cameralist != null && cameralist.size() > 0) {
            data.addAll(cameralist);
        }
    }

    private void initView() {
        listView = findViewById(R.id.camera_list);
        adapter = new CameraLisitAdapter(mContext, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (list != null) {
            // RESULT_OK is returned only when updateById returns true; every other path returns
            // RESULT_CANCELED.
            if (hxgalleryImageService.updateById(data.get(position).getSerial(), list)) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toastUtil != null)
            toastUtil.toastStop();
    }
}
