/*
 * Lets the user edit one camera setting chosen by the "setType" extra (maxnum, timelapse, delay or
 * dailyreport) and sends it to the device service. onCreate reads the extras and fills tvValue and
 * the checkbox from the passed CGDeviceConfigBean. It then wires the Save button and the checkbox.
 * Tapping tvValue opens a picker dialog whose confirm writes formatted text back into tvValue, and
 * Save reads that text and the checkbox to build one setDeviceConfig request. The reply arrives in
 * getbackresult, which on success returns RESULT_OK to the caller and closes, so tvValue's text is
 * the state every step shares.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.customview.NumberPicker;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CGDeviceConfigBean;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

/**
 * Edits a single value of the device config (max number, time lapse, delay or daily report).
 */
public class CGSettingNumActivity extends BaseActivity implements HttpCallBack {

    TextView tvName;
    TextView tvValue;
    CheckBox cb;
    /**
     * Snapshot of the device settings passed in by the caller. It is read to fill the initial
     * value and to restore it when the checkbox is re-checked, and is never written here.
     */
    private CGDeviceConfigBean mCGDeviceConfigBean;
    /**
     * String resource id shown as the title; initEvent compares it with the setting-name resources
     * to choose which value to restore.
     */
    private int mSetName;
    /**
     * One of maxnum, timelapse, delay or dailyreport; it selects the dialog, the initial display
     * and the config key sent on save.
     */
    private String mSetType;

    /**
     * Created on the first tap and reused afterwards. Since mSetType is fixed for the activity, it
     * always holds the same kind of dialog.
     */
    private AlertDialog mDialog;

    /**
     * Hour, minute and second pickers of the time dialogs; the confirm listeners read them when
     * the user taps confirm.
     */
    private NumberPicker np;
    private NumberPicker np2;
    private NumberPicker np3;

    private ToastUtil mToastUtil;
    private DeviceHttpService mDeviceHttpService;
    /**
     * Device id of the currently managed camera, taken from the shared singleton at startup.
     */
    private int did;

    public static void start(Activity activity, CGDeviceConfigBean cgDeviceConfigBean, int setName, String setType) {
        Intent intent = new Intent(activity, CGSettingNumActivity.class);
        intent.putExtra("deviceConfig", cgDeviceConfigBean);
        intent.putExtra("setName", setName);
        intent.putExtra("setType", setType);
        // The caller gets the outcome in onActivityResult under this request code; RESULT_OK is
        // set only after a successful save.
        activity.startActivityForResult(intent, 10086);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_cg_max_num);
        // Binding must come before initView, which writes into tvName, tvValue and cb. initData
        // must also come before initView because it supplies the bean and mSetType.
        ButterKnife.bind(this);
        initData();
        initView();
        initToolBar();
        initEvent();
    }

    private void initEvent() {
        // Unchecking a time setting shows 00:00:00 and disables editing. Re-checking restores the
        // bean's value, not a value picked earlier on this screen. For dailyreport only the
        // enabled state changes.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvValue.setEnabled(isChecked);
            if (mSetName == R.string.cameras_cg_cameraset_max_num) {

            } else if (mSetName == R.string.cameras_cg_cameraset_time_lapse) {
                tvValue.setText(isChecked ? mCGDeviceConfigBean.getTimelapseValue() : "00:00:00");
            } else if (mSetName == R.string.cameras_cg_cameraset_delay) {
                tvValue.setText(isChecked ? mCGDeviceConfigBean.getDelayValue() : "00:00:00");
            }

        });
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

    /**
     * Turns mSetType into one request. maxnum sends the text as is, or "0" when the no-limit label
     * is shown. A time setting sends key type+"Value" with the shown text when checked (e.g.
     * "delayValue", "00:00:30"), or type+"Falg" with "0" when unchecked. Any other type sends
     * nothing.
     */
    private void setDeviceConfig() {
        showLoading();
        int i = -1;
        switch (mSetType) {
            case "maxnum":
                i = 0;
                break;
            case "timelapse":
                i = 2;
                break;
            case "dailyreport":
                i = 1;
                break;
            case "delay":
                i = 3;
                break;
        }
        switch (i) {
            case 0:
                if (tvValue.getText().toString().equals(getString(R.string.cameras_cg_cameraset_no_limit))) {
                    mDeviceHttpService.setDeviceConfig(did, mSetType, "0", "cg_setting");
                } else {
                    mDeviceHttpService.setDeviceConfig(did, mSetType, tvValue.getText().toString(), "cg_setting");
                }
                break;
            case 1:
            case 2:
            case 3:
                if (cb.isChecked()) {
                    mDeviceHttpService.setDeviceConfig(did, mSetType + "Value", tvValue.getText().toString(), "cg_setting");
                } else {
                    mDeviceHttpService.setDeviceConfig(did, mSetType + "Falg", "0", "cg_setting");
                }
                break;
        }
    }

    private void initData() {
        mToastUtil = new ToastUtil(mContext);
        mDeviceHttpService = new DeviceHttpService(this, this);
        mCGDeviceConfigBean = (CGDeviceConfigBean) getIntent().getSerializableExtra("deviceConfig");
        mSetName = getIntent().getIntExtra("setName", 0);
        mSetType = getIntent().getStringExtra("setType");
        did = CameraManageCurrentCameraMsg.getInstance().getDevId();
    }

    /**
     * Fills the title and value from the bean. maxnum hides the checkbox and shows the no-limit
     * label for 0. timelapse shows 00:00:00 when its flag is off, while delay and dailyreport show
     * the stored value whatever their flag.
     */
    private void initView() {
        if (mSetName != 0) {
            tvName.setText(mSetName);
        }
        int i = -1;
        switch (mSetType) {
            case "maxnum":
                i = 0;
                break;
            case "timelapse":
                i = 1;
                break;
            case "dailyreport":
                i = 3;
                break;
            case "delay":
                i = 2;
                break;
        }
        switch (i) {
            case 0:
                cb.setVisibility(View.INVISIBLE);
                if (mCGDeviceConfigBean.getMaxnum() == 0) {
                    tvValue.setText(R.string.cameras_cg_cameraset_no_limit);
                } else {
                    tvValue.setText(String.valueOf(mCGDeviceConfigBean.getMaxnum()));
                }
                break;
            case 1:
                cb.setChecked(mCGDeviceConfigBean.getTimelapseFalg());
                if (mCGDeviceConfigBean.getTimelapseFalg() == false) {
                    tvValue.setText("00:00:00");
                } else {
                    tvValue.setText(mCGDeviceConfigBean.getTimelapseValue());
                }
                break;
            case 2:
                cb.setChecked(mCGDeviceConfigBean.getDelayFalg());
                tvValue.setText(mCGDeviceConfigBean.getDelayValue());
                break;
            case 3:
                cb.setChecked(mCGDeviceConfigBean.getDailyreportFalg());
                tvValue.setText(mCGDeviceConfigBean.getDailyreportValue());
                break;
        }
        // tvValue accepts clicks only while the checkbox is checked, except for maxnum, where cb
        // is hidden and the value is always editable.
        tvValue.setEnabled(i == 0 || cb.isChecked());
    }

    /**
     * Called from the binding's click listener on tvValue, which fires only while tvValue is
     * enabled. Time lapse and delay share the three-picker dialog.
     */
    public void onViewClicked() {
        int i = -1;
        switch (mSetType) {
            case "maxnum":
                i = 0;
                break;
            case "timelapse":
                i = 1;
                break;
            case "dailyreport":
                i = 3;
                break;
            case "delay":
                i = 2;
                break;
        }
        switch (i) {
            case 0:
                initMaxNumDialog();
                break;
            case 1:
            case 2:
                initTimeLapseDialog();
                break;
            case 3:
                initDailyReportDialog();
                break;
        }
    }

    /**
     * Builds the hour/minute dialog once; later opens only re-seed the pickers from tvValue before
     * showing. The third picker is looked up but left unconfigured.
     */
    private void initDailyReportDialog() {
        if (mDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_interval_time, null);
            builder.setView(view);
            np = view.findViewById(R.id.numberPicker1);
            np2 = view.findViewById(R.id.numberPicker2);
            np3 = view.findViewById(R.id.numberPicker3);
            np.setMaxValue(23);
            np.setMinValue(0);
            np.setFocusable(true);
            np.setFocusableInTouchMode(true);
            np2.setMaxValue(59);
            np2.setMinValue(0);
            np2.setFocusable(true);
            np2.setFocusableInTouchMode(true);
            String time = tvValue.getText().toString();
            // Expects "HH:mm". A malformed value falls back to 00:00 on every open.
            String[] times = time.split(":");
            int time1 = 0;
            int time2 = 0;
            // Parts are parsed in order, so a value like "8" keeps hour 8 and only the missing
            // minute defaults, giving 08:00.
            try {
                time1 = Integer.parseInt(times[0]);
                time2 = Integer.parseInt(times[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            np.setValue(time1);
            np2.setValue(time2);
            builder.setPositiveButton(R.string.public_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Pads each part to two digits, e.g. hour 7 and minute 5 give "07:05".
                    String result = (np.getValue() > 9 ? np.getValue() : "0" + np.getValue()) + ":" + (np2.getValue() > 9 ? np2.getValue() : "0" + np2.getValue());
                    tvValue.setText(result);
                }
            });
            builder.setNegativeButton(R.string.public_cancel, null);
            mDialog = builder.create();
            mDialog.show();
            try {
                int width = ScreenUtil.getScreenWidth(mContext);
                // Sizes the window to a square of 90% of the screen width, e.g. 1080 px gives 972
                // x 972; this is repeated on every open.
                mDialog.getWindow().setLayout((int) (width * 0.9), (int) (width * 0.9));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String time = tvValue.getText().toString();
            String[] times = time.split(":");
            int time1 = 0;
            int time2 = 0;
            try {
                time1 = Integer.parseInt(times[0]);
                time2 = Integer.parseInt(times[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            np.setValue(time1);
            np2.setValue(time2);
            mDialog.show();
            try {
                int width = ScreenUtil.getScreenWidth(mContext);
                mDialog.getWindow().setLayout((int) (width * 0.9), (int) (width * 0.9));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTimeLapseDialog() {
        if (mDialog == null) {
            // Serves both time lapse and delay, since onViewClicked routes both here.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_camera_setting_timepicker_dialog, null);
            initTimeLapseView(view);
            builder.setView(view);
            builder.setPositiveButton(R.string.public_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Formats as HH:mm:ss, e.g. 1, 2 and 30 give "01:02:30".
                    String result = (np.getValue() > 9 ? np.getValue() : "0" + np.getValue()) + ":" + (np2.getValue() > 9 ? np2.getValue() : "0" + np2.getValue()) + ":" + (np3.getValue() > 9 ? np3.getValue() : "0" + np3.getValue());
                    tvValue.setText(result);
                }
            });
            builder.setNegativeButton(R.string.public_cancel, null);
            mDialog = builder.create();
            mDialog.show();
            try {
                int width = ScreenUtil.getScreenWidth(mContext);
                mDialog.getWindow().setLayout((int) (width * 0.9), (int) (width * 0.9));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Re-seeds the pickers from tvValue, because the checkbox may have reset the text
            // since the last open.
            setTimeLapseValue();
            mDialog.show();
            try {
                int width = ScreenUtil.getScreenWidth(mContext);
                mDialog.getWindow().setLayout((int) (width * 0.9), (int) (width * 0.9));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initTimeLapseView(View view) {
        np = view.findViewById(R.id.numberPicker1);
        np2 = view.findViewById(R.id.numberPicker2);
        np3 = view.findViewById(R.id.numberPicker3);
        np.setMaxValue(23);
        np.setMinValue(0);
        np.setFocusable(true);
        np.setFocusableInTouchMode(true);
        np2.setMaxValue(59);
        np2.setMinValue(0);
        np2.setFocusable(true);
        np2.setFocusableInTouchMode(true);
        np3.setMaxValue(59);
        np3.setMinValue(0);
        np3.setFocusable(true);
        np3.setFocusableInTouchMode(true);
        // Seeding happens before the listener is attached, so an initial value under 5 seconds is
        // shown unchanged.
        setTimeLapseValue();
        // Keep the total interval at 5 seconds or more
        np3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Clamps only when the seconds picker moves, e.g. at 00:00, scrolling the seconds
                // to 3 snaps them to 5.
                if (np.getValue() == 0 && np2.getValue() == 0 && newVal < 5) {
                    np3.setValue(5);
                }
            }
        });
    }

    /**
     * Expects tvValue as H:M:S with three parts. Unlike the daily report dialog there is no
     * fallback here, so a parse failure propagates out.
     */
    private void setTimeLapseValue() {
        String time = tvValue.getText().toString();
        String[] times = time.split(":");

        int time1 = Integer.parseInt(times[0]);

        int time2 = Integer.parseInt(times[1]);

        int time3 = Integer.parseInt(times[2]);
        np.setValue(time1);
        np2.setValue(time2);
        np3.setValue(time3);
    }

    /**
     * The picker here is local and shadows the field. Index 0 shows the no-limit label and indices
     * 1 to 99 show their own number, so the index equals the stored max number.
     */
    private void initMaxNumDialog() {
        if (mDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_camera_setting_maxnum_dialog, null);
            builder.setView(view);
            NumberPicker np = view.findViewById(R.id.numberPicker);
            final String[] strings = new String[100];
            strings[0] = RToString.RChangeToString(R.string.cameras_cg_cameraset_no_limit);
            for (int i = 1; i <= 99; i++) {
                strings[i] = "" + i;
            }

            np.setDisplayedValues(strings);
            np.setMaxValue(99);
            np.setMinValue(0);

            // Seeded from the bean only when the dialog is first built; reopening keeps the last
            // picked position.
            np.setValue(mCGDeviceConfigBean.getMaxnum());

            builder.setPositiveButton(R.string.public_confirm, (dialog, which) -> {
                // Index 0 writes the no-limit label, which setDeviceConfig turns back into "0".
                if (np.getValue() == 0) {
                    tvValue.setText(R.string.cameras_cg_cameraset_no_limit);
                } else {
                    tvValue.setText(String.valueOf(np.getValue()));
                }
            });
            builder.setNegativeButton(R.string.public_cancel, null);
            mDialog = builder.create();
            mDialog.show();
            try {
                int width = ScreenUtil.getScreenWidth(mContext);
                mDialog.getWindow().setLayout((int) (width * 0.9), (int) (width * 0.9));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mDialog.show();
            try {
                int width = ScreenUtil.getScreenWidth(mContext);
                mDialog.getWindow().setLayout((int) (width * 0.9), (int) (width * 0.9));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getbackresult(int requestType, String result, String resultpath) {
        hideLoading();
        if (requestType != 0) {
            mToastUtil.showToast(R.string.public_requesttimeout);
            return;
        }
        if (resultpath.equals("DeviceConsumer/device/setDeviceConfig")) {
            final Gson gson = new Gson();
            BaseResponse bridgeMsg = gson.fromJson(result, BaseResponse.class);
            boolean issuccess = bridgeMsg.isSuccess();
            final String msg;
            if (issuccess) {
                mToastUtil.showToast(mContext, R.string.public_success);
                setResult(RESULT_OK);
                finish();
            } else {
                // On failure the screen stays open with the edited value, so the user can retry
                // Save.
                msg = ErrorMsg.getErrorMsg(bridgeMsg.getErrCode(), bridgeMsg.getMsg());
                mToastUtil.showToast(mContext, msg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-visible dialog so that its window doesn't outlive the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
