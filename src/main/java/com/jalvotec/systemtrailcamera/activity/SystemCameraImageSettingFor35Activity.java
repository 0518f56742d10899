/*
 * Shows the choices for one camera setting as a list and sends the user's pick to the device
 * configuration service once they confirm it. onCreate reads the device id, applied index, setting
 * type, option array and table name from the intent extras, then builds the title bar and the
 * list. Tapping a row stores a one-based selectIndex and moves the check image to that row. The
 * Yes button in showChangeDialog calls setDeviceConfig, which shows a spinner and posts the
 * request. The result comes back through getbackresult, which hides the spinner and then either
 * finishes with RESULT_OK or shows an error toast.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.SystemCameraSetting35Adapter;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;

public class SystemCameraImageSettingFor35Activity extends BaseActivity implements
        AdapterView.OnItemClickListener, HttpCallBack {

    private ListView listView;

    private SystemCameraSetting35Adapter adapter;

    private int currentIndex;// 当前状态
    /**
     * One-based: onItemClick sets it to the list position plus one. It is sent unchanged as the
     * setting value.
     */
    private int selectIndex;// 选中的状态
    /**
     * Option values from the caller, passed to the adapter unchanged.
     */
    private int[] data;
    private int devId;
    /**
     * settype and setTable are passed through to setDeviceConfig unchanged to name what is being
     * changed.
     */
    private String settype;
    private String setTable;
    private String TAG = "SystemCameraImageSet";


    private ToastUtil toastUtil;
    private DeviceHttpService deviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;//转圈加载框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_setting);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);

        // getExtras() must not be null. getInt returns 0 when a key is absent, so a caller that
        // leaves out "id" or "index" gets 0 silently.
        devId = getIntent().getExtras().getInt("id");
        currentIndex = getIntent().getExtras().getInt("index");
        settype = getIntent().getExtras().getString("settype");
        data = getIntent().getExtras().getIntArray("setting");
        setTable = getIntent().getExtras().getString("setTable");

        // The selection starts at the applied value, so it stays unchanged until a row is tapped.
        selectIndex = currentIndex;
        initTop();
        initVeiw();
    }

    private void initVeiw() {
        listView = findViewById(R.id.set_listview);
        adapter = new SystemCameraSetting35Adapter(mContext, data, currentIndex);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initTop() {
        CustomTitleBar title = getTitleBar2();
        TextView btn = title.getTvTitleRight();
        btn.setVisibility(View.VISIBLE);
        btn.setText(R.string.public_save);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(v -> {
        });
    }

    /**
     * Asks the user to confirm, with ResId as the message. Only Yes sends the request; Cancel has
     * an empty handler.
     */
    public void showChangeDialog(int ResId) {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(ResId);
        commonDialog.setPositiveOnClickListener(R.string.public_yes, (dialog, which) -> setDeviceConfig());
        commonDialog.setNegativeOnClickListener(R.string.public_cancel, (dialog, which) -> {
        });
        commonDialog.showTipDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // ListView positions start at 0, so tapping the first row selects setting 1.
        selectIndex = position + 1;
        change(parent, position);
    }

    /**
     * Hides the check image on every child the AdapterView currently holds except the one at index
     * position, then shows the image on that child.
     */
    private void change(AdapterView<?> parent, int position) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            if (position == i) {
                continue;
            }
            View v = parent.getChildAt(i);
            View imageview = v.findViewById(R.id.set_imageview);
            imageview.setVisibility(View.GONE);
        }
        View i = parent.getChildAt(position).findViewById(R.id.set_imageview);
        i.setVisibility(View.VISIBLE);
    }

    private void setDeviceConfig() {
        commonLoaddingDialog.showDailog();
        // The one-based choice is sent as a decimal string, so tapping the third row sends "3".
        // The reply arrives asynchronously in getbackresult.
        deviceHttpService.setDeviceConfig(devId, settype, selectIndex + "", setTable);

    }

    @Override
    public void getbackresult(int statu, String data, String setName) {
        // Only replies to the setDeviceConfig call are handled here; any other request name is
        // ignored.
        if ("DeviceConsumer/device/setDeviceConfig".equals(setName)) {
            // The spinner is hidden before parsing, so it also closes on an error reply or a parse
            // failure.
            commonLoaddingDialog.hideDailog();
            // statu is the transport result: 0 means a body arrived, and anything else shows the
            // request-timeout toast.
            if (statu == 0) {
                try {
                    JSONObject json = new JSONObject(data);
                    String status = json.getString("statu");
                    // The body's own "statu" field, read as a string, says whether the device
                    // accepted the value.
                    if ("0".equals(status)) {
                        // The applied index is updated and the list refreshed before the activity
                        // closes and returns RESULT_OK to its caller.
                        currentIndex = selectIndex;
                        adapter.notifyDataSetChanged();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        int errCode = json.getInt("errCode");
                        String msg = json.getString("msg");
                        // ErrorMsg turns the code and server text into display text. A null or
                        // empty result shows no toast, and the screen stays open so the user can
                        // retry.
                        String str = ErrorMsg.getErrorMsg(errCode, msg);
                        if (str != null && !"".equals(str)) {
                            toastUtil.showToast(mContext, str);
                        }

                    }
                } catch (Exception e) {
                    // A malformed body or a missing key ends up here and is only printed; the user
                    // sees no message.
                    e.printStackTrace();
                }

            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the helper's toast when the screen pauses. The null check covers the helper not
        // having been created yet.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }
}
