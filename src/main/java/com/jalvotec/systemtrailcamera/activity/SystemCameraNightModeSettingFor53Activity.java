/*
 * Lets the user pick one night-mode option from a list and saves the choice to a device over HTTP.
 * onCreate reads the device id, the current index, the option array and the settype and setTable
 * keys from the intent. It then builds the list with the current index marked. Taps move
 * selectIndex and the check mark, and the title-bar save button sends selectIndex through
 * DeviceHttpService. The reply arrives in getbackresult, which closes the activity with RESULT_OK
 * on success or shows an error toast.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.SystemCameraNightModeSettingAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class SystemCameraNightModeSettingFor53Activity extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallBack {
    private String TAG ="SystemCameraNightMode";


    private DeviceHttpService deviceHttpService;         //摄像机接口类
    private CommonLoaddingDialog commonLoaddingDialog;   //摄像机加载对话框
    private ToastUtil toastUtil;                         //运用最新的toast

    private int devId;                                   // 设备ID
    /**
     * Option values handed to the list adapter; the value that is saved is a list position, not an
     * entry of this array.
     */
    private int[] data;                                  // 实现动态初始化List数据
    /**
     * Position the device reports now; selectIndex is compared against it to detect an unchanged
     * choice.
     */
    private int currentIndex;
    /**
     * Passed untouched to setDeviceConfig alongside settype.
     */
    private String setTable;

    private String settype;

    private ListView listView;
    private int selectIndex;


    private SystemCameraNightModeSettingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAbContentView(R.layout.activity_system_camera_night_mode_setting_for53);
        mContext = this;

        toastUtil = new ToastUtil(mContext);

        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);

        // Each extra is required: if the intent carries no extras, getExtras() returns null and
        // these reads throw.
        devId = getIntent().getExtras().getInt("id");
        currentIndex = getIntent().getExtras().getInt("index");
        settype = getIntent().getExtras().getString("settype");
        data = getIntent().getExtras().getIntArray("setting");
        setTable = getIntent().getExtras().getString("setTable");
        // Starting selectIndex at the current position makes an untouched list count as no change.
        selectIndex = currentIndex;

        initTop();
        initVeiw();
    }

    private void initVeiw() {
        listView = (ListView) findViewById(R.id.set_listview);
        adapter=new SystemCameraNightModeSettingAdapter(mContext, data, currentIndex);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initTop() {
        TextView save = getTitleBar2().getTvTitleRight();
        save.setVisibility(View.VISIBLE);
        save.setText(R.string.public_save);
        save.setOnClickListener(v -> {
            // Choosing the same position again would only resend the current value, so it is
            // refused with a toast.
            if (selectIndex == currentIndex) {
                toastUtil.showToast(mContext, R.string.value_no_change);
                return;
            }
            setDeviceConfig();
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The ListView holds views only for visible rows, and child i shows position first + i.
        // For example, with first 3 and a tap on position 5, child 2 keeps its mark and every
        // other visible child hides it.
        selectIndex = position;
        int n = parent.getChildCount();
        int first = parent.getFirstVisiblePosition();
        for(int i = 0; i < n; i++){
            if(position != first + i){
                (parent.getChildAt(i).findViewById(R.id.set_imageview)).setVisibility(View.GONE) ;
            }
        }
        (view.findViewById(R.id.set_imageview)).setVisibility(View.VISIBLE);
    }

    /**
     * 提交保存配置
     */
    private void setDeviceConfig() {
        commonLoaddingDialog.showDailog();
        // The value sent is the list position as text (position 2 sends "2"), not the entry of
        // data at that position.
        deviceHttpService.setDeviceConfig(devId, settype, selectIndex + "", setTable);
    }

    //封装请求参数
    private RequestParams initParam(String url, int userID, int devID, String settype, int value) {
        // Builds uid, id, settype and setvalue query parameters for the given URL; value is sent
        // as its decimal text.
        RequestParams requestParams = new RequestParams(url);
        requestParams.addQueryStringParameter("uid", String.valueOf(userID));
        requestParams.addQueryStringParameter("id", String.valueOf(devID));
        requestParams.addQueryStringParameter("settype", settype);
        requestParams.addQueryStringParameter("setvalue", String.valueOf(value));
        return requestParams;
    }

    @Override
    public void getbackresult(int code, String result, String from) {
        // Only replies to the save request are handled; other sources are ignored.
        if ("DeviceConsumer/device/setDeviceConfig".equals(from)) {
            // The loading dialog is hidden before the reply is inspected, so it closes on success,
            // error and timeout alike.
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A statu of "0" means success: the caller gets RESULT_OK and the screen
                    // closes.
                    if ("0".equals(jsonObject.getString("statu"))) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // ErrorMsg turns the errCode and the server msg into display text; a null
                        // or empty result shows nothing.
                        String errCode = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (errCode != null && !"".equals(errCode)) {
                            toastUtil.showToast(mContext, errCode);
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing key is only logged, leaving the activity open
                    // with no toast.
                    e.printStackTrace();
                }
            } else {
                // 请求超时
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

    }

    public void onDestroy() {
        super.onDestroy();

    }

    public void onPause() {
        super.onPause();
        // Stops pending toasts so none appear after the screen leaves the foreground.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }


}
