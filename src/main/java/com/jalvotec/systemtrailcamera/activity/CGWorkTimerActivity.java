/*
 * Lets the user edit one time-window setting of the current camera and save it through
 * DeviceHttpService. The setting is chosen by the type passed to start: "timer1", "timer2", or any
 * other value for the daily report. onCreate reads the bean and type from the intent in initData
 * before initView and setText use them, so that order matters. The checkbox enables the two time
 * fields, and tapping a field opens a 24-hour TimePicker dialog that writes "HH:MM" back. Saving
 * sends either the joined window or a cleared flag, and a successful reply in getbackresult
 * returns RESULT_OK and closes the screen.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CGDeviceConfigBean;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.util.regex.Pattern;

/**
 * Passes itself to DeviceHttpService as the callback, so the save reply arrives in getbackresult.
 */
public class CGWorkTimerActivity extends BaseActivity implements HttpCallBack {

    /**
     * These package-visible view fields are assigned by CGWorkTimerActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and they are null before that.
     */
    TextView tvName;
    TextView tvStart;
    TextView tvEnd;
    CheckBox cb;
    /**
     * Also the prefix of the config key sent on save, such as "timer1Value" or "timer1Falg".
     */
    private String setType;
    private CGDeviceConfigBean mConfigBean;
    private DeviceHttpService mDeviceHttpService;
    private ToastUtil mToastUtil;

    /**
     * The bean must be Serializable, because initData reads it back with getSerializableExtra.
     * After a successful save the caller's onActivityResult gets request code 10086 with
     * RESULT_OK.
     */
    public static void start(Activity mActivity, CGDeviceConfigBean bean, String type) {
        Intent intent = new Intent(mActivity, CGWorkTimerActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("setType", type);
        mActivity.startActivityForResult(intent, 10086);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_work_timer);
        ButterKnife.bind(this);
        initToolBar();
        // initData must come before initView and initEvent, because both read mConfigBean and
        // setType, and setText would throw on a null setType.
        initData();
        initView();
        initEvent();
    }

    private void initToolBar() {
        getTitleBar2().getTvTitleRight().setText(R.string.public_save);
        getTitleBar2().getTvTitleRight().setVisibility(View.VISIBLE);
        getTitleBar2().getTvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeviceConfig();
            }
        });
    }

    private void initData() {
        mConfigBean = (CGDeviceConfigBean) getIntent().getSerializableExtra("bean");
        setType = getIntent().getStringExtra("setType");
        mToastUtil = new ToastUtil(mContext);
        mDeviceHttpService = new DeviceHttpService(this, this);
    }

    private void initView() {

        setText();
        // Any type other than the two timers is treated as the daily report.
        if (setType.equals("timer1")) {
            cb.setChecked(mConfigBean.getTimer1Falg());
        } else if (setType.equals("timer2")) {
            cb.setChecked(mConfigBean.getTimer2Falg());
        } else {
            cb.setChecked(mConfigBean.getDailyreportFalg());
        }
        // The time fields can only be edited while the box is ticked, because a disabled view does
        // not fire click listeners from touches.
        tvStart.setEnabled(cb.isChecked());
        tvEnd.setEnabled(cb.isChecked());
    }

    /**
     * Copies the chosen window into currentTimer and splits it at "-", so "08:00-18:30" shows
     * 08:00 and 18:30. A null value or one without "-" throws inside the try, and the exception is
     * only printed, leaving one or both time fields as they were.
     */
    private void setText() {
        try {
            if (setType.equals("timer1")) {
                currentTimer = mConfigBean.getTimer1Value();
                tvName.setText(R.string.cameras_cg_cameraset_work_time1);
            } else if (setType.equals("timer2")) {
                currentTimer = mConfigBean.getTimer2Value();
                tvName.setText(R.string.cameras_cg_cameraset_work_time2);
            } else {
                tvName.setText(R.string.cameras_cg_cameraset_daily_report);
                currentTimer = mConfigBean.getDailyreportValue();
            }
            String[] split = currentTimer.split("-");
            tvStart.setText(split[0]);
            tvEnd.setText(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEvent() {
        // Unticking shows 00:00 in both fields. Reticking calls setText, which restores the window
        // stored in mConfigBean and discards any times picked in the dialog.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvStart.setEnabled(isChecked);
            tvEnd.setEnabled(isChecked);
            if (!isChecked) {
                tvStart.setText("00:00");
                tvEnd.setText("00:00");
            } else {
                setText();
            }
        });
    }

    /**
     * Called by the binding class for clicks on either time field. The clicked field is passed on,
     * so the picked time is written back to that same field.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                initDialog(tvStart);
                break;
            case R.id.tv_end:
                initDialog(tvEnd);
                break;
        }
    }

    private void initDialog(final TextView view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = getLayoutInflater().inflate(R.layout.time_dialog, null);
        final TimePicker picker = (TimePicker) inflate.findViewById(R.id.time_picker);
        // The field text is expected as "HH:MM".
        String[] times = view.getText().toString().split(":");
        // A part that is missing, empty or not an integer falls back to 0.
        int sTimeH = !times[0].isEmpty() && isInteger(times[0]) ? Integer.parseInt(times[0]) : 0;

        // The minute falls back to 0 when the text has no ":". For "7:5" this gives 7 and 5, and
        // for "00:00" both become 0.
        int sTimeM = times.length > 1 && !times[1].isEmpty() && isInteger(times[1]) ? Integer.parseInt(times[1]) : 0;
        picker.setCurrentHour(sTimeH);
        picker.setCurrentMinute(sTimeM);
        picker.setIs24HourView(true);
        builder.setView(inflate);
        builder.setPositiveButton(R.string.public_confirm, (dialog, which) -> {
            int hour = picker.getCurrentHour();
            int minute = picker.getCurrentMinute();
            // Pads single digits, so hour 7 and minute 5 become "07:05", the format that
            // setDeviceConfig joins with "-".
            view.setText(new StringBuilder()
                    .append((hour < 10) ? ("0" + hour) : (hour)).append(":")
                    .append((minute < 10) ? ("0" + minute) : (minute)));
        });
        builder.setNegativeButton(R.string.public_cancel, (dialog, which) -> {
            dialog.cancel();
        });
        // The dialog is shown first and then resized to a square of 90% of the screen width, for
        // example 972 by 972 pixels on a 1080-pixel screen. Any failure while resizing is only
        // printed.
        final AlertDialog dialog = builder.create();
        dialog.show();
        try {
            int width = ScreenUtil.getScreenWidth(mContext);
            Window window = dialog.getWindow();
            int w = (int) (width * 0.9);
            window.setLayout(w, w);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the timer setting to the device.
     */
    private void setDeviceConfig() {
        // When ticked, sends setType+"Value" with "start-end", for example "timer1Value" =
        // "08:00-18:30". When unticked, sends setType+"Falg" = "0" instead. Both requests use the
        // "cg_setting" group and the device id from CameraManageCurrentCameraMsg, and the reply
        // arrives in getbackresult.
        if (cb.isChecked()) {
            String value = tvStart.getText().toString() + "-" + tvEnd.getText().toString();
            showLoading();
            mDeviceHttpService.setDeviceConfig(
                    CameraManageCurrentCameraMsg.getInstance().getDevId(), setType + "Value", value, "cg_setting");
        } else {
            showLoading();
            mDeviceHttpService.setDeviceConfig(
                    CameraManageCurrentCameraMsg.getInstance().getDevId(), setType + "Falg", "0", "cg_setting");
        }
    }

    /**
     * Holds the window string most recently read by setText from the bean.
     */
    private String currentTimer;

    /**
     * hideLoading pairs with showLoading in setDeviceConfig. Any nonzero statu is shown as a
     * timeout, and only the setDeviceConfig method name is handled after that. A failed response
     * shows the message produced by ErrorMsg and keeps the screen open.
     */
    @Override
    public void getbackresult(int statu, String json, String method) {
        hideLoading();
        if (statu != 0) {
            mToastUtil.showToast(R.string.public_requesttimeout);
            return;
        }
        if (method.equals("DeviceConsumer/device/setDeviceConfig")) {
            Gson gson = new Gson();
            BaseResponse response = gson.fromJson(json, BaseResponse.class);
            if (response.isSuccess()) {
                mToastUtil.showToast(mContext, R.string.public_success);
                setResult(RESULT_OK);
                finish();
            } else {
                String errorMsg = ErrorMsg.getErrorMsg(response.getErrCode(), response.getMsg());
                mToastUtil.showToast(mContext, errorMsg);
            }
        }
    }

    /**
     * Matches an optional "+" or "-" followed by zero or more digits, so "", "+" and "12" all
     * pass. initDialog checks for emptiness before calling this. The pattern is compiled again on
     * each call.
     */
    public boolean isInteger(String nub) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(nub).matches();
    }
}
