/*
 * Lets the user pick a value for one camera setting and sends it to the device configuration
 * service, translating the list choice into the form each setting type expects. onCreate reads the
 * device id, applied index, setting type, options and table from the intent extras, plus videoSize
 * for video settings. A tap records a one-based selectIndex and moves the check image. The Save
 * button sends nothing if the choice is unchanged, and asks for confirmation for certain video
 * choices first. setDeviceConfig converts selectIndex per settype and posts the request.
 * getbackresult closes the screen with RESULT_OK on success, and for video and videosize changes
 * it first broadcasts a device-list refresh event.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.SystemCameraSettingAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SystemCameraImageSettingFor53Activity extends BaseActivity implements
        AdapterView.OnItemClickListener, HttpCallBack {

    private ListView listView;

    private SystemCameraSettingAdapter adapter;

    private int currentIndex;// 当前状态
    /**
     * One-based, from onItemClick. setDeviceConfig turns it into the wire value for settype.
     */
    private int selectIndex;// 选中的状态
    private int[] data;
    private int devId;
    private String settype;
    private String setTable;
    private String TAG = "SystemCameraImageSet";


    private ToastUtil toastUtil;
    private DeviceHttpService deviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;//转圈加载框
    /**
     * Stays -1 unless settype is "video". In that case the caller's videoSize extra decides
     * whether choices 2 and 3 need a warning first.
     */
    private int videoSize = -1;//视频类型 -1无效


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_image_setting_for53);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);

        // getExtras() must not be null, and a missing int key reads as 0.
        devId = getIntent().getExtras().getInt("id");
        currentIndex = getIntent().getExtras().getInt("index");
        settype = getIntent().getExtras().getString("settype");
        data = getIntent().getExtras().getIntArray("setting");
        setTable = getIntent().getExtras().getString("setTable");

        // settype must be supplied, because it is dereferenced here; a missing extra throws a
        // NullPointerException.
        if (settype.equals("video")) {
            videoSize = getIntent().getExtras().getInt("videoSize");
        }

        // The selection starts equal to the applied value, so Save with no tap shows
        // value_no_change.
        selectIndex = currentIndex;
        initTop();
        initVeiw();
    }

    private void initVeiw() {
        listView = findViewById(R.id.set_listview);
        // This adapter also receives settype, unlike the plainer setting screens.
        adapter = new SystemCameraSettingAdapter(mContext, data, currentIndex, settype);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initTop() {
        CustomTitleBar title = getTitleBar2();
        TextView btn = title.getTvTitleRight();
        btn.setVisibility(View.VISIBLE);
        btn.setText(R.string.public_save);
        btn.setOnClickListener(v -> {
            // No request is sent when the choice matches the applied value.
            if (selectIndex == currentIndex) {
                toastUtil.showToast(mContext, R.string.value_no_change);
            } else {
                // For video with videoSize 1, choices 2 and 3 go through the cameras_remind_1080
                // dialog first. For videosize, choice 1 does. Everything else is sent at once.
                if (settype.equals("video")) {
                    if (videoSize == 1) {
                        if (selectIndex == 2 || selectIndex == 3) {
                            showChangeDialog(R.string.cameras_remind_1080);
                        } else {
                            setDeviceConfig();
                        }
                    } else {
                        setDeviceConfig();
                    }
                } else if (selectIndex == 1 && settype.equals("videosize")) {
                    showChangeDialog(R.string.cameras_remind_1080);
                } else {
                    setDeviceConfig();
                }
            }
        });
    }

    /**
     * Only the Yes button goes on to setDeviceConfig; Cancel has an empty handler, so nothing is
     * sent.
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
        // Zero-based list position to one-based selection, so the first row is 1.
        selectIndex = position + 1;
        change(parent, position);
    }

    /**
     * getChildAt indexes only the rows currently on screen, so the adapter position is shifted by
     * the first visible position. For example, with row 3 at the top, tapping position 5 marks
     * child 2 and clears the rest.
     */
    private void change(AdapterView<?> parent, int position) {
        int count = parent.getChildCount();
        int first = parent.getFirstVisiblePosition();
        for (int i = 0; i < count; i++) {
            if (position - first == i) {
                continue;
            }
            View v = parent.getChildAt(i);
            View imageview = v.findViewById(R.id.set_imageview);
            imageview.setVisibility(View.GONE);
        }
        View i = parent.getChildAt(position - first).findViewById(R.id.set_imageview);
        i.setVisibility(View.VISIBLE);
    }

    private void setDeviceConfig() {
        commonLoaddingDialog.showDailog();
        // Converted value for the device, chosen by settype from the one-based selectIndex.
        String value;
        switch (settype) {
            case "captureMode":
            case "batteryType":
                // These two types are zero-based on the device, so the first row sends "0".
                value = (selectIndex - 1) + "";
                break;
            case "frequency":
                // Frequency keeps the one-based index, so the first row sends "1".
                value = selectIndex + "";
                break;
            case "pirsentivity":
                // Sensitivity runs in reverse: rows 1, 2, 3 and 4 send "3", "2", "1" and "0".
                if (selectIndex == 4) {
                    value = "0";
                } else {
                    value = (4 - selectIndex) + "";
                }
                break;
            case "dailyreportFlag":
                // Rows 1 and 2 send the words off and realTime. Rows 3 to 10 are report intervals
                // sent as a four-digit HHMM string.
                if (selectIndex == 1) {
                    value = "off";
                } else if (selectIndex == 2) {
                    value = "realTime";
                } else {
                    // hour entries become HHMM, e.g. 2H -> 0200, 0.5H -> 0030
                    String[] ts = {"OFF", "Real Time", "0.5H", "1H", "2H", "3H", "4H", "6H", "12H", "24H"};
                    // ts has ten entries, so selectIndex must be at most 10. Only rows 3 to 10 get
                    // here, and the text before "H" gives the hours.
                    String ss = ts[selectIndex - 1];
                    String hs = ss.split("H")[0];
                    // Only "0.5H" has a decimal point, and it maps to a fixed half hour.
                    if (hs.contains(".")) {
                        value = "0030";
                    } else {
                        int h = Integer.parseInt(hs);
                        // Hours below 12 get a leading zero to make four digits: 6H gives "0600",
                        // while 12H and 24H give "1200" and "2400".
                        if (h < 12) {
                            value = "0" + h + "00";
                        } else {
                            value = h + "00";
                        }
                    }
                }
                break;
            default:
                // Any other type sends the one-based index unchanged.
                value = selectIndex + "";
                break;
        }
        // Logs the converted value at error level under TAG before sending.
        Log.e(TAG, "setDeviceConfig: " + value);
        deviceHttpService.setDeviceConfig(devId, settype, value, setTable);

    }

    @Override
    public void getbackresult(int statu, String data, String setName) {
        // Only setDeviceConfig replies are handled here. The spinner is hidden first, whatever the
        // outcome.
        if ("DeviceConsumer/device/setDeviceConfig".equals(setName)) {
            commonLoaddingDialog.hideDailog();
            // A transport status of 0 means a body arrived; any other value shows the timeout
            // toast.
            if (statu == 0) {
                try {
                    JSONObject json = new JSONObject(data);
                    String status = json.getString("statu");
                    if ("0".equals(status)) {
                        // Video and videosize changes post TAG_REFRESH_DEVICE_LIST on the default
                        // EventBus before the screen closes, so subscribers to that tag hear about
                        // it.
                        if (settype.equals("video") || settype.equals("videosize")) {
                            EventBus.getDefault().post(new EventBusTag("TAG_REFRESH_DEVICE_LIST"));
                        }
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        int errCode = json.getInt("errCode");
                        String msg = json.getString("msg");
                        // An error reply shows the mapped message only when it is non-empty, and
                        // the screen stays open.
                        String str = ErrorMsg.getErrorMsg(errCode, msg);
                        if (str != null && !"".equals(str)) {
                            toastUtil.showToast(mContext, str);
                        }

                    }
                } catch (Exception e) {
                    // A parse failure or missing key is only printed.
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
