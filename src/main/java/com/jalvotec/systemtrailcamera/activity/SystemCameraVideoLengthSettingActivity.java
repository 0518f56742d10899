/*
 * Edits one numeric device setting, such as video length, with a SeekBar bounded by min and max
 * values from the intent. The bar works in offsets from minValue, and each move writes the real
 * value into mValue. Save compares mValue with the original and, if they differ, sends the text
 * through DeviceHttpService. getbackresult then closes the screen with RESULT_OK when the reply's
 * statu is "0", or shows an error toast.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ab.view.CustomTitleBar;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class SystemCameraVideoLengthSettingActivity extends BaseActivity implements HttpCallBack, SeekBar.OnSeekBarChangeListener
{

    private static final String TAG = "SystemCameraVideoLength";

    private DeviceHttpService deviceHttpService;		   //摄像机接口类

    private CommonLoaddingDialog commonLoaddingDialog;   //摄像机加载对话框
    private ToastUtil toastUtil;                         //运用最新的toast

    private AlertDialog dialog;
    private int devId;

    /**
     * Value the device holds now, from the index extra. If it lies outside min..max, the SeekBar
     * clamps its position while mValue still shows the original.
     */
    private int currentValue;           //原始值
    private int maxValue;
    private int minValue;

    private String settype;
    private String title;
    private String setTable;

    private SeekBar mSeekBar;
    private TextView mTitle;
    private TextView mValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_videolength_setting_item);
        toastUtil = new ToastUtil(mContext);

        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);

        devId = getIntent().getExtras().getInt("id");
        currentValue = getIntent().getExtras().getInt("index");
        maxValue = getIntent().getExtras().getInt("max");
        minValue = getIntent().getExtras().getInt("min");
        title = getIntent().getExtras().getString("title");
        settype = getIntent().getExtras().getString("settype");
        setTable = getIntent().getExtras().getString("setTable");

        initTop();
        initVeiw();
        initDailog();
    }

    private void initVeiw() {

        mSeekBar = (SeekBar)findViewById(R.id.set_seekbar);
        mTitle = (TextView)findViewById(R.id.set_title);
        mValue = (TextView)findViewById(R.id.set_value);

        if (title!=null) {
            mTitle.setText(title);
        }
        // The SeekBar counts from 0, so the bounds are shifted by minValue: min 5, max 60 and
        // current 10 give a bar max of 55 and a progress of 5.
        mSeekBar.setMax(maxValue-minValue);
        mSeekBar.setProgress(currentValue-minValue);
        // Shows the value itself, not the offset; the listener is attached later, so this line is
        // what fills mValue at start.
        mValue.setText(currentValue + "");

        mSeekBar.setOnSeekBarChangeListener(this);

        TextView tips =  (TextView) findViewById(R.id.tvTip);
        String tip = StringUtils.getSettingTip(settype);

        // The help text from StringUtils is hidden when it is null or empty.
        if (TextUtils.isEmpty(tip)) {
            tips.setVisibility(View.GONE);
        } else {
            tips.setText(tip);
            tips.setVisibility(View.VISIBLE);
        }

    }

    private void initTop() {

        CustomTitleBar title2 = getTitleBar2();
        // Only "videolength" sets a title here; other settypes keep the title bar's existing text,
        // and a null settype throws.
        if (settype.equals("videolength")) {
            title2.setTitleText(R.string.camera_setting_video_length);
        }
        TextView save = getTitleBar2().getTvTitleRight();
        save.setVisibility(View.VISIBLE);
        save.setText(R.string.public_save);
        save.setOnClickListener(v -> {
            // Compares the original as text with the shown value, so moving the bar away and back
            // still counts as no change.
            if (("" + currentValue).equals(mValue.getText().toString())) {
                toastUtil.showToast(mContext, R.string.value_no_change);
                return;
            }

            setDeviceConfig();
        });

    }

    /**
     * 提交保存配置
     */
    private void setDeviceConfig() {

        commonLoaddingDialog.showDailog();
        // Sends the shown text, which onProgressChanged keeps equal to progress + minValue.
        deviceHttpService.setDeviceConfig(devId,settype,mValue.getText().toString(),setTable);

    }

    //封装请求参数
    private RequestParams initParam(String turl, int user_id, int devID, String settype, String value) {
        // Builds uid, id, settype and setvalue query parameters for the given URL.
        RequestParams params = new RequestParams(turl);
        params.addQueryStringParameter("uid", String.valueOf(user_id));
        params.addQueryStringParameter("id", String.valueOf(devID));
        params.addQueryStringParameter("settype", settype);
        params.addQueryStringParameter("setvalue", value);
        return params;
    }

    @Override
    public void getbackresult(int code, String result, String from) {
        // Only the save reply is handled; the loader is hidden first so it closes on every
        // outcome.
        if("DeviceConsumer/device/setDeviceConfig".equals(from) ) {
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A statu of "0" is success: RESULT_OK is returned and the screen closes.
                    if ("0".equals(jsonObject.getString("statu"))) {

                        setResult(RESULT_OK);
                        finish();

                    } else {
                        // ErrorMsg turns errCode and msg into toast text; a null or empty result
                        // shows nothing.
                        String errCode = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (errCode != null && !"".equals(errCode)) {
                            toastUtil.showToast(mContext, errCode);
                        }
                    }
                } catch (Exception e) {
                    // Bad JSON or a missing key is only logged; the screen stays open.
                    e.printStackTrace();
                }
            } else {
                //请求超时
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Converts the offset back to a real value, so progress 20 with min 5 shows "25".
        mValue.setText(""+ (progress+minValue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {

    }

    private void initDailog() {
        // The null check keeps the dialog, which cannot be cancelled by the user and has only a
        // close button, from being rebuilt.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            View textEntryView = mInflater.inflate(R.layout.fragment_camera_location_setting_send, null);
            builder.setView(textEntryView);
            builder.setNegativeButton(R.string.public_close, (dialogInterface, whichButton) ->
            {
                if (dialogInterface != null) {
                    // 取消
                    dialogInterface.dismiss();
                }
            });
            dialog = builder.create();
        }

    }


}
