/*
 * Lists a device's work-time slots. The user can add up to six, delete one by long press, open one
 * for editing, and the list is uploaded when the screen is left. The adapter starts with the
 * entries of deviceConfig's list, and edited entries come back through onActivityResult, which
 * replaces the entry at the returned position. Leaving by back or by the title bar's left view
 * calls saveData2Service. It finishes at once when the Gson form of the list is unchanged;
 * otherwise it posts the list, and getbackresult finishes the activity.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ab.util.AbViewUtil;
import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.SystemCameraWorkTimeSettingFor53Adapter;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.entity.SystemCameraWorkTimeSettingFor53Bean;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 摄像机工作时间设置
 */
public class SystemCameraWorkTimeSettingFor53Activity extends BaseActivity implements HttpCallBack {
    private static final String TAG = SystemCameraWorkTimeSettingFor53Activity.class.getName();
    private ListView lv;
    private ImageView ivAdd;
    private SystemCameraWorkTimeSettingFor53Adapter mAdapter;
    private DeviceHttpService deviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;
    private DeviceConfig deviceConfig;
    private int id;
    private ToastUtil toastUtil;

    /**
     * Starts for result with request code 1; a null config is replaced by an empty one so onCreate
     * does not get a null deviceConfig.
     */
    public static void start(Activity mContext, DeviceConfig deviceConfig, int id) {
        if (deviceConfig == null) {
            deviceConfig = new DeviceConfig();
        }
        Intent intent = new Intent(mContext, SystemCameraWorkTimeSettingFor53Activity.class);
        intent.putExtra("deviceConfig", deviceConfig);
        intent.putExtra("id", id);
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_work_time_setting_for53);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        deviceConfig = (DeviceConfig) getIntent().getSerializableExtra("deviceConfig");
        // -1 when the caller gave no id; it is sent as is in the upload.
        id = getIntent().getIntExtra("id", -1);
        initTop();
        initView();
    }

    private void initView() {
        lv = findViewById(R.id.lv);
        // The adapter gets its own list, but addAll below copies references, so its entries are
        // the same objects as in deviceConfig's list until replaced.
        mAdapter = new SystemCameraWorkTimeSettingFor53Adapter(new ArrayList<>(), this);
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.startToSetting(mAdapter.getList().get(position), position);
            }
        });

        // A missing list becomes empty, so both addAll and the later JSON comparison work on a
        // list.
        if (deviceConfig.getWorkTimerList() == null) {
            deviceConfig.setWorkTimerList(new ArrayList<>());
        }
        mAdapter.getList().addAll(deviceConfig.getWorkTimerList());
        mAdapter.notifyDataSetChanged();
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                CommonDialog commonDialog = new CommonDialog(mContext);
                commonDialog.creteDialog(R.string.delete_tip);
                commonDialog.setPositiveOnClickListener(R.string.public_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A removal can drop the count under six, so the add footer is offered
                        // again.
                        mAdapter.getList().remove(position);
                        mAdapter.notifyDataSetChanged();
                        addFootImageView();
                        dialog.dismiss();
                    }
                });
                commonDialog.setNegativeOnClickListener(R.string.public_no, null);
                commonDialog.showTipDialog();

                return true;
            }
        });
        addFootImageView();
    }

    /**
     * Adds the add-button footer only when none is attached and fewer than six entries exist, so
     * repeated calls never stack footers.
     */
    public void addFootImageView() {
        if (lv.getFooterViewsCount() <= 0) {
            if (mAdapter.getCount() < 6) {
                ivAdd = new ImageView(this);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ivAdd.setLayoutParams(params);
                ivAdd.setPadding(0, (int) AbViewUtil.dip2px(mContext, 20), 0, 0);
                ivAdd.setImageResource(R.drawable.btn_b1_add);
                ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addItem();
                    }
                });
                lv.addFooterView(ivAdd);
            }
        }
    }

    private void addItem() {
        // New entries start with time "0000-0000" and both numbers 0; reaching six entries removes
        // the footer, capping the list at six.
        mAdapter.getList().add(new SystemCameraWorkTimeSettingFor53Bean("0000-0000", 0, 0));
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getList().size() >= 6) {
            lv.removeFooterView(ivAdd);
        }
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_cameraset_worktimer);
        getTitleBar2().getRlLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData2Service();
            }
        });
    }

    /**
     * Does not call super: the activity closes only through saveData2Service, either at once or
     * after the upload answer.
     */
    @Override
    public void onBackPressed() {
        saveData2Service();
    }

    private void saveData2Service() {
        Gson gson = new Gson();
        // Change detection compares the JSON text of both lists. This works because edits replace
        // entries (see onActivityResult) rather than altering the shared objects.
        String newList = gson.toJson(mAdapter.getList());
        String oldList = gson.toJson(deviceConfig.getWorkTimerList());
        if (newList.equals(oldList)) {
            finish();
        } else {
            commonLoaddingDialog.showDailog();
            MyPreference mp = MyPreference.getInstance(this);
            String url = "DeviceConsumer/device/setDeviceConfig";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("uid", String.valueOf(mp.getUserID()));
            params.addBodyParameter("userToken", mp.getUserToken());
            params.addBodyParameter("id", String.valueOf(id));
            // Uploads the whole list as JSON under settype workTimerList, not only the changed
            // entries.
            params.addBodyParameter("settype", "workTimerList");
            params.addBodyParameter("setvaue", newList);
            params.addBodyParameter("setTable", "model");
            MyHttpRequest.getInstance().sendToServerPost(url, params, this);
        }
    }

    @Override
    public void getbackresult(int flag, String message, String state) {
        // Every outcome hides the loading dialog and finishes. Only flag 0 with a response whose
        // statu is "0" sets RESULT_OK, so the caller sees success only then. Another flag or an
        // unreadable response shows the timeout toast.
        commonLoaddingDialog.hideDailog();
        try {
            if (flag == 0) {
                JSONObject jb = new JSONObject(message);
                String statu = jb.getString("statu");
                if ("0".equals(statu)) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
            } else {
                finish();
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            toastUtil.showToast(mContext, R.string.public_requesttimeout);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Writes the returned bean over the entry at its position. That bean is a separate
                // instance, so the JSON comparison in saveData2Service sees the edit.
                SystemCameraWorkTimeSettingFor53Bean bean = (SystemCameraWorkTimeSettingFor53Bean) data.getSerializableExtra("bean");
                int position = data.getIntExtra("position", 0);
                if (bean != null) {
                    mAdapter.getList().set(position, bean);
                    mAdapter.notifyDataSetChanged();
                }
            }

        }
    }
}
