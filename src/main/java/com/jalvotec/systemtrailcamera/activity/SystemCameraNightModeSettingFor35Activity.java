/*
 * Shows the options of one setting for a device and sends the chosen zero-based row position to
 * the device configuration service. onCreate reads the device id, applied index, settype, option
 * array and table from the intent extras, then builds the Save button and the list. A tap stores
 * the position and moves the check image. Save sends the value only when it differs from the
 * applied one. The reply arrives in getbackresult, which either finishes with RESULT_OK or shows
 * an error or timeout toast.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.SystemCameraNightModeSettingAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 35定制夜间模式
 **/

public class SystemCameraNightModeSettingFor35Activity extends BaseActivity implements
        AdapterView.OnItemClickListener, HttpCallBack {

    private ListView listView;

    private SystemCameraNightModeSettingAdapter adapter;

    /**
     * Applied value from the caller, compared directly with the zero-based position.
     */
    private int currentIndex;// 当前状态
    /**
     * Zero-based row position, sent unchanged as the setting value.
     */
    private int selectIndex;// 选中的状态
    private int[] data;
    private int devId;
    private String settype;
    private String setTable;
    private String TAG = "SystemCameraNightMode";


    private ToastUtil toastUtil;
    private DeviceHttpService deviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;//转圈加载框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_setting);
        // mContext is set to this activity before the helpers take it.
        mContext = this;
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);

        // getExtras() must not be null, and a missing int key reads as 0.
        devId = getIntent().getExtras().getInt("id");
        currentIndex = getIntent().getExtras().getInt("index");
        settype = getIntent().getExtras().getString("settype");
        data = getIntent().getExtras().getIntArray("setting");
        setTable = getIntent().getExtras().getString("setTable");

        // Equal at start, so Save before any tap reports no change.
        selectIndex = currentIndex;
        initTop();
        initVeiw();
    }

    private void initVeiw() {
        listView = findViewById(R.id.set_listview);
        adapter = new SystemCameraNightModeSettingAdapter(mContext, data, currentIndex);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initTop() {
        CustomTitleBar title = getTitleBar2();
        TextView btn = title.getTvTitleRight();
        btn.setVisibility(View.VISIBLE);
        btn.setVisibility(View.VISIBLE);
        btn.setText(R.string.public_save);
        btn.setOnClickListener(v -> {
            // Unchanged selection gives a toast and no request.
            if (selectIndex == currentIndex) {
                toastUtil.showToast(mContext, R.string.value_no_change);
            } else {
                setDeviceConfig();
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Zero-based: the first row is 0 and is sent as "0".
        selectIndex = position;
        // Hides the check image on every child except the one at index position, then shows it
        // there.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            if (position == i) {
                continue;
            }
            View v = parent.getChildAt(i);
            v.findViewById(R.id.set_imageview).setVisibility(View.GONE);
        }
        parent.getChildAt(position).findViewById(R.id.set_imageview).setVisibility(View.VISIBLE);
    }


    private void setDeviceConfig() {

        commonLoaddingDialog.showDailog();
        // Shows the spinner, then sends the position as a decimal string; the reply comes to
        // getbackresult.
        deviceHttpService.setDeviceConfig(devId, settype, selectIndex + "", setTable);


    }


    /**
     * Builds xUtils params for httpUrl with uid, id, settype and setvalue as query-string
     * parameters; the numbers are turned into decimal strings.
     */
    private RequestParams initParam(String httpUrl, int userId, int devid, String type, int setvalue) {
        RequestParams params = new RequestParams(httpUrl);
        params.addQueryStringParameter("uid", String.valueOf(userId));
        params.addQueryStringParameter("id", String.valueOf(devid));
        params.addQueryStringParameter("settype", type);
        params.addQueryStringParameter("setvalue", String.valueOf(setvalue));
        return params;
    }

    @Override
    public void getbackresult(int statu, String data, String setName) {
        // Only setDeviceConfig replies are handled, and the spinner is hidden first.
        if ("DeviceConsumer/device/setDeviceConfig".equals(setName)) {
            commonLoaddingDialog.hideDailog();
            // A transport status of 0 means a body arrived; anything else shows the timeout toast.
            if (statu == 0) {
                try {
                    JSONObject json = new JSONObject(data);
                    String status = json.getString("statu");
                    // The body's "statu" of "0" means accepted; the caller gets RESULT_OK and the
                    // screen closes.
                    if ("0".equals(status)) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        int errCode = json.getInt("errCode");
                        String msg = json.getString("msg");
                        // An error reply shows the mapped text only if it is non-empty, and the
                        // screen stays open.
                        String str = ErrorMsg.getErrorMsg(errCode, msg);
                        if (str != null && !"".equals(str)) {
                            toastUtil.showToast(mContext, str);
                        }

                    }
                } catch (Exception e) {
                    // A malformed body or missing key is only printed.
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
        // Stops the helper's toast on pause, if the helper exists.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }
}
