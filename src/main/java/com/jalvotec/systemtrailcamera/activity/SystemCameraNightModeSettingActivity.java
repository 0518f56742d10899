/*
 * Lets the user pick one option for a settype such as SMS control, night mode, picture sending or
 * LED count, and sends the zero-based choice to the device configuration service. onCreate reads
 * the extras and sets the title from settype. It then builds the list and shows a tip line when
 * StringUtils has text for this settype. A tap stores the row position and moves the check image.
 * Save posts the value only when it differs from the applied one. getbackresult closes the screen
 * with RESULT_OK on success and shows a toast otherwise.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

import timber.log.Timber;

public class SystemCameraNightModeSettingActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, HttpCallBack {

    private ListView listView;

    private SystemCameraNightModeSettingAdapter adapter;

    /**
     * Applied value from the "index" extra. It is compared directly with the zero-based row
     * position.
     */
    private int currentIndex;// 当前状态
    /**
     * Zero-based row position. It is sent unchanged as the setting value.
     */
    private int selectIndex;// 选中的状态
    private int[] data;
    private int devId;
    private String settype;
    private String setTable;
    private final String TAG = "SystemCameraNightMode";


    private ToastUtil toastUtil;
    private DeviceHttpService deviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;//转圈加载框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_setting);
        // mContext is set to this activity before the helpers below are built with it.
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

        // Starting equal means Save with no tap shows value_no_change.
        selectIndex = currentIndex;
        // initTop needs settype, so it runs only after the extras are read.
        initTop();
        initVeiw();
    }

    private void initVeiw() {
        listView = findViewById(R.id.set_listview);
        adapter = new SystemCameraNightModeSettingAdapter(mContext, data, currentIndex);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        TextView tvTip = findViewById(R.id.tvTip);
        // TextUtils.isEmpty treats null and "" alike, so a settype with no tip hides the tip view.
        String nightModeSettingTip = StringUtils.getSettingTip(settype);
        if (TextUtils.isEmpty(nightModeSettingTip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(nightModeSettingTip);
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    private void initTop() {
        Timber.tag("CameraSetting").d("settype:" + settype);
        CustomTitleBar title = getTitleBar2();
        // -1 means no match; the title bar then keeps its current text.
        int titleRes = -1;
        // settype must not be null here: a switch on a null String throws a NullPointerException.
        switch (settype) {
            case "smsctrl":
                titleRes = R.string.get_picture_switch; //彩信控制图片获取方式
                break;
            case "neightMode":
                titleRes = R.string.cameras_cameraset_nightmode;
                break;
            case "picSort":
                titleRes = R.string.cameras_cameraset_sendpic;
                break;
            case "ledNumber":
                titleRes = R.string.cameras_cameraset_power;
                break;
        }
        if (titleRes != -1) {
            title.setTitleText(titleRes);
        }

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
        // Unlike the image setting screens, this index is zero-based: the first row is 0 and is
        // sent as "0".
        selectIndex = position;
        // Clears the check image on every child except the one at index position, then shows it
        // there. getChildAt counts only children the list currently holds.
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
     * Builds xUtils request params for httpUrl, adding uid, id, settype and setvalue as
     * query-string parameters; the numbers become decimal strings.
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
        // Only setDeviceConfig replies are handled, and the spinner is hidden before parsing.
        if ("DeviceConsumer/device/setDeviceConfig".equals(setName)) {
            commonLoaddingDialog.hideDailog();
            // A transport status of 0 means a body arrived; any other value shows the timeout
            // toast.
            if (statu == 0) {
                try {
                    JSONObject json = new JSONObject(data);
                    String status = json.getString("statu");
                    // The body's "statu" of "0" means accepted, and the caller gets RESULT_OK.
                    if ("0".equals(status)) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        int errCode = json.getInt("errCode");
                        String msg = json.getString("msg");
                        // An error reply shows the mapped text when it is non-empty, and the
                        // screen stays open for another try.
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
