/*
 * Lets the user see and change a camera's timed-capture interval, given in hours and minutes,
 * together with an on/off switch. onCreate fetches the current setting. The reply comes back
 * through getbackresult and dispatchResult, which fill mHour, minute and timeSwitch and show the
 * time as HH:MM. Tapping the time opens a dialog with two pickers, and its confirm button writes
 * mHour and minute back. The title bar's save button sends those values with the checkbox state,
 * and a successful save closes the activity. Both requests share the one getbackresult callback,
 * so dispatchResult tells them apart by api path.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvotec.systemtrailcamera.customview.NumberPicker;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.http.CgHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此Activity是设置相机的定时拍照间隔时间
 */
public class SetGetPictureTimeActivity extends BaseActivity implements HttpCallBack {
    TextView tvTime;
    CheckBox cb;
    /**
     * Hour part of the interval. It is set by the fetch reply and by the dialog's confirm, and it
     * is sent on save.
     */
    private int mHour;
    /**
     * Minute choices for the right picker. The picker's index 0 or 1 selects one of these strings.
     */
    private String[] rightData;
    private ToastUtil mToastUtil;
    /**
     * Minute part as a number, converted from rightData when the dialog is confirmed.
     */
    private int minute;
    /**
     * Built once and reused, so the picker positions carry over from one opening to the next.
     */
    private AlertDialog mAlertDialog;
    /**
     * Switch value from the server. A value of 1 ticks the checkbox.
     */
    private int timeSwitch;


    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SetGetPictureTimeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_set_get_pic_time);
        ButterKnife.bind(this);
        initData();
        initView();
        getIntervalTime();
        mToastUtil = new ToastUtil(mContext);
    }

    private void initData() {
        rightData = new String[]{"0", "30"};
    }

    private void initView() {
        getTitleBar2().getTvTitleRight().setText(R.string.public_save);
        getTitleBar2().getTvTitleRight().setVisibility(View.VISIBLE);
        getTitleBar2().getTvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存时间
                showLoading();
                // The checkbox becomes 1 when ticked and 0 otherwise.
                int i = cb.isChecked() ? 1 : 0;
                // The activity itself is the callback, so the reply arrives in getbackresult with
                // the setIntervalTime api path.
                CgHttpService.getInstance().setIntervalTime(mHour, minute, i, SetGetPictureTimeActivity.this);

            }
        });
    }

    private void getIntervalTime() {
        showLoading();
        CgHttpService.getInstance().getIntervalTime(this);
    }


    public void onViewClicked() {
        setTime();
    }

    private void setTime() {
        // Reuses the built dialog. Its pickers keep their last positions and are not reset from
        // mHour and minute.
        if (mAlertDialog != null) {
            mAlertDialog.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_interval_time, null, false);
        final NumberPicker wheelLeft = (NumberPicker) inflate.findViewById(R.id.numberPicker1);
        final NumberPicker wheelRight = (NumberPicker) inflate.findViewById(R.id.numberPicker2);
        initWheelView(wheelLeft, wheelRight);
        builder.setView(inflate);
        builder.setPositiveButton(R.string.public_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mHour = wheelLeft.getValue();
                // The right picker returns an index, so the minute comes from rightData: index 1
                // gives 30 and index 0 gives 0.
                minute = Integer.parseInt(rightData[wheelRight.getValue()]);
                // Pads single digits. Hour 5 with minute 0 gives 05:00, and hour 12 with minute 30
                // gives 12:30.
                String str = (mHour > 9 ? mHour : "0" + mHour) + ":" + (minute > 9 ? minute : ("0" + minute));
                tvTime.setText(str);
            }
        });
        builder.setNegativeButton(R.string.public_cancel, null);
        mAlertDialog = builder.create();
        Window window = mAlertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Sets the dialog to 66% of Width.
            params.width = (int) (Width * 0.66);
            window.setAttributes(params);
        }
        mAlertDialog.show();
    }

    private void initWheelView(final NumberPicker wheelLeft, final NumberPicker wheelRight) {
        wheelRight.setDisplayedValues(rightData);
        wheelRight.setMaxValue(1);
        wheelRight.setMinValue(0);
        wheelLeft.setMaxValue(24);
        wheelLeft.setMinValue(0);
        // The left picker covers 0 to 24 and starts at the current hour.
        wheelLeft.setValue(mHour);
        wheelRight.setValue(minute);
        //0小时后不能选0分钟
        wheelLeft.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Any hour above 0 moves the minute wheel back to index 0, which is 0 minutes.
                if (newVal == 0) {
                    wheelRight.setValue(1);
                } else if (newVal > 0) {
                    wheelRight.setValue(0);
                }
            }
        });
        //选30分钟时小时归0，选0分钟时退回30分钟
        wheelRight.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // When the user turns a wheel by hand, these two listeners leave only 00:30 or a
                // whole hour from 01:00 to 24:00. For example, going from hour 5 back to hour 0
                // sets 30 minutes.
                if (newVal > 0) {
                    wheelLeft.setValue(0);
                } else if (newVal == 0) {
                    wheelRight.setValue(1);
                }
            }
        });
    }

    @Override
    public void getbackresult(int status, String data, String api) {
        hideLoading();
        // Status 0 means the transport worked. The body's statu field must also be "0" for the
        // server to have accepted the call.
        if (status == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if ("0".equals(jsonObject.optString("statu"))) {
                    dispatchResult(jsonObject, api);
                } else {
                    // getInt and getString throw if the error body lacks errCode or msg. That
                    // lands in the catch and shows the timeout toast.
                    String errMsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                    mToastUtil.showToast(mContext, errMsg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mToastUtil.showToast(R.string.public_requesttimeout);
            }
        } else {
            mToastUtil.showToast(mContext, R.string.public_requesttimeout);
        }
    }

    //分发处理接口调用结果
    private void dispatchResult(JSONObject jsonObject, String api) {
        // Only these two api paths are acted on. Any other successful reply is ignored.
        if (api.equals("CgmailConsumer/cgbanding/getIntervalTime")) {
            //成功获取到定时拍照时间
            JSONObject content = jsonObject.optJSONObject("content");
            // optInt gives 0 for a missing key, so absent fields read as 00:00 with the switch
            // off.
            mHour = content.optInt("hourTime");
            minute = content.optInt("minTime");
            timeSwitch = content.optInt("timeSwitch");
            String str = (mHour > 9 ? mHour : "0" + mHour) + ":" + (minute > 9 ? minute : ("0" + minute));
            tvTime.setText(str);
            cb.setChecked(timeSwitch == 1);
        }
        if (api.equals("CgmailConsumer/cgbanding/setIntervalTime")) {
            //成功更改定时拍照时间
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so its window does not outlive the activity.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }
}
