/*
 * Edits a device's working-time window: a toggle turns it on or off, and two text fields hold the
 * start and end times as HH:MM. onCreate reads the device id, the on/off flag, the original times
 * and the settype and setTable keys from the intent, then fills the views. Tapping a time field
 * while the toggle is on opens a 24-hour TimePicker dialog that writes the chosen time back to
 * that field. Save compares the fields and the toggle with the originals. If something changed, it
 * sends either a range like "0830-1745" or "off" through DeviceHttpService, and getbackresult
 * closes the screen with RESULT_OK on success.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.util.Calendar;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class SystemCameraTimeWorkingSettingActivity extends BaseActivity implements HttpCallBack, View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    private final String TAG = "ModeSettingActivity";

    private DeviceHttpService deviceHttpService;         //摄像机接口类

    private CommonLoaddingDialog commonLoaddingDialog;   //摄像机加载对话框
    /**
     * Built once by initDailog: it cannot be cancelled by the user and has only a close button.
     */
    private AlertDialog dialog;
    private ToastUtil toastUtil;                         //运用最新的toast
    private String settype;
    private String setTable;

    private int devId;                                   //设备ID
    /**
     * Original start and end times from the intent; setDeviceConfig compares against them and the
     * toggle handler restores them.
     */
    private String startTime;
    private String endTime;
    /**
     * Last hour, minute and second: set to the current clock by initTime and overwritten when a
     * picker's confirm button is pressed.
     */
    private int hourOfDay;
    private int minute;
    private int second;
    private Calendar calendar;

    /**
     * Copies of the field text, taken when a picker confirms or when the toggle restores the
     * originals.
     */
    private String workTimeStartCurrentValue;
    private String workTimeEndCurrentValue;

    private int currentValue;                          //原始工作时间模式   1  off为0

    private TextView mTitle;
    private TextView mWorkingTimerStart;
    private TextView mWorkingTimerEnd;
    private ToggleButton mWorkTimeOn;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_timeworking_setting);

        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);

        calendar = Calendar.getInstance();

        devId = getIntent().getExtras().getInt("id");
        currentValue = getIntent().getExtras().getInt("index");
        startTime = getIntent().getExtras().getString("startTime");
        endTime = getIntent().getExtras().getString("endTime");
        settype = getIntent().getExtras().getString("settype");
        setTable = getIntent().getExtras().getString("setTable");


        toastUtil = new ToastUtil(mContext);
        initTop();
        initTime();
        initView();
        initDailog();

    }


    private void initView() {

        mTitle = (TextView)findViewById(R.id.working_timer_name);
        mWorkingTimerStart = (TextView)findViewById(R.id.working_timer_start);
        mWorkingTimerEnd = (TextView)findViewById(R.id.working_timer_end);
        mWorkTimeOn = (ToggleButton)findViewById(R.id.working_timer_on);

        // Only 0 and 1 are mapped; any other value leaves the toggle in the state the layout gives
        // it.
        if (currentValue==0) {
            mWorkTimeOn.setChecked(false);
        }else if (currentValue==1){
            mWorkTimeOn.setChecked(true);
        }

        mWorkingTimerStart.setText(startTime);
        mWorkingTimerEnd.setText(endTime);

        mWorkingTimerStart.setOnClickListener(this);
        mWorkingTimerEnd.setOnClickListener(this);
        // The listener is attached after setChecked, so setting the toggle here does not run
        // onCheckedChanged and overwrite the times.
        mWorkTimeOn.setOnCheckedChangeListener(this);

        TextView tips = (TextView)findViewById(R.id.tvTip);
        // StringUtils gives an optional help text for this settype; the tip view is hidden when
        // that text is null or empty.
        String tip = StringUtils.getSettingTip(settype);

        if (TextUtils.isEmpty(tip)) {
            tips.setVisibility(View.GONE);
        } else {
            tips.setText(tip);
            tips.setVisibility(View.VISIBLE);
        }

    }

    private void initTop()
    {
        TextView save = getTitleBar2().getTvTitleRight();
        // settype must be non-null here; "timerFlag" picks the first work-time title, and any
        // other value picks the second.
        if (settype.equals("timerFlag")) {
            getTitleBar2().setTitleText(R.string.cameras_cameraset_work1);
        }else {
            getTitleBar2().setTitleText(R.string.cameras_cameraset_work2);
        }


        save.setVisibility(View.VISIBLE);
        save.setText(R.string.public_save);
        save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // No no-change check is made here because setDeviceConfig does it itself.
                setDeviceConfig();

            }
        });

    }


    /**
     * Seeds hourOfDay, minute and second with the current clock time; the picker dialogs seed
     * themselves from the field text instead.
     */
    private void initTime() {
        Calendar mCalendar= Calendar.getInstance();
        hourOfDay= mCalendar.get(Calendar.HOUR_OF_DAY);
        minute= mCalendar.get(Calendar.MINUTE);
        second= mCalendar.get(Calendar.SECOND);
    }


    /**
     * 提交保存配置
     */
    private void setDeviceConfig()
    {
        // The toggle decides the payload: on sends the time range, off sends the literal "off".
        boolean workTimeOn = mWorkTimeOn.isChecked();

        if (workTimeOn) {
            // Unchanged means both fields equal the originals and the saved flag was already on;
            // the end field is compared without trimming, unlike the start field.
            if (startTime.equals(mWorkingTimerStart.getText().toString().trim()) && endTime.equals(mWorkingTimerEnd.getText().toString()) && currentValue == 1) {
                toastUtil.showToast(mContext, R.string.value_no_change);
                return;
            }
            String start = mWorkingTimerStart.getText().toString().trim();
            String end = mWorkingTimerEnd.getText().toString().trim();

            // Colons are stripped and the two times are joined with a dash, so "08:30" and "17:45"
            // become "0830-1745".
            String time1 = start.replace(":","");
            String time2 = end.replace(":","");

            commonLoaddingDialog.showDailog();
            deviceHttpService.setDeviceConfig(devId,settype,time1 + "-" + time2,setTable);

        }else {
            // Turning the toggle off rewrites both fields to "00:00", so after a flip this check
            // sees no change only if both originals were "00:00".
            if (startTime.equals(mWorkingTimerStart.getText().toString().trim()) && endTime.equals(mWorkingTimerEnd.getText().toString()) && currentValue == 0) {
                toastUtil.showToast(mContext, R.string.value_no_change);
                return;
            }
            commonLoaddingDialog.showDailog();
            deviceHttpService.setDeviceConfig(devId,settype,"off",setTable);

        }

    }


    //封装请求参数
    private RequestParams initParam(String turl, int user_id, int devID, String settype, String value)
    {
        // Builds uid, id, settype and setvalue query parameters for the given URL.
        RequestParams params = new RequestParams(turl);
        params.addQueryStringParameter("uid", String.valueOf(user_id));
        params.addQueryStringParameter("id", String.valueOf(devID));
        params.addQueryStringParameter("settype", settype);
        params.addQueryStringParameter("setvalue", value);
        return params;
    }

    @Override
    public void getbackresult(int code, String result, String from)
    {
        // Only the save request's reply is handled; hiding the loader first closes it on every
        // outcome.
        if("DeviceConsumer/device/setDeviceConfig".equals(from)) {
            commonLoaddingDialog.hideDailog();
            if (code == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A statu of "0" is success: RESULT_OK is returned and the screen closes.
                    // Otherwise ErrorMsg turns errCode and msg into toast text, which is skipped
                    // when empty.
                    if ("0".equals(jsonObject.getString("statu")))
                    {
                        setResult(RESULT_OK);
                        finish();
                    }
                    else {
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
        // 停止toast 防止关闭activity再toast
        if (toastUtil != null)
        {
            toastUtil.toastStop();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.working_timer_start:


                // Time fields do not respond while the working time is switched off.
                if(!mWorkTimeOn.isChecked()) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.time_dialog, null);
                final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);

                // 把TextView时间显示到TimePicker上去
                String[] str = mWorkingTimerStart.getText().toString().split(":");


                // Expects the field to hold H:M with a colon; each part is parsed only if it
                // passes isInteger, otherwise the picker starts at 0.
                if (isInteger(str[0])) {
                    timePicker.setCurrentHour(Integer.parseInt(str[0]));
                }else {
                    timePicker.setCurrentHour(0);
                }

                if (isInteger(str[1])) {

                    timePicker.setCurrentMinute(Integer.parseInt(str[1]));

                }else {

                    timePicker.setCurrentMinute(0);
                }

                calendar.setTimeInMillis(System.currentTimeMillis());
                // 24-hour mode matches the HH:MM text that is written back on confirm.
                timePicker.setIs24HourView(true);
                builder.setView(view);

                builder.setPositiveButton(R.string.public_confirm, (dialog, which) -> {
                    hourOfDay = timePicker.getCurrentHour();
                    minute = timePicker.getCurrentMinute();
                    // Hours and minutes under 10 get a leading zero, so 7 and 5 give "07:05".
                    mWorkingTimerStart.setText( (hourOfDay < 10? ("0" + hourOfDay) : hourOfDay) +
                            ":" + ( minute < 10 ? ("0" + minute ) : minute));
                    workTimeStartCurrentValue = mWorkingTimerStart.getText().toString();
                    dialog.cancel();
                });

                builder.setNegativeButton(R.string.public_cancel, (dialog, which) -> dialog.cancel());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                try {
                    // The width is set to 90% of Width after show(); a failure here is only
                    // logged, and the dialog keeps its default size.
                    alertDialog.getWindow().setLayout((int) (Width * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.working_timer_end:


                // Same flow as the start field, applied to the end time.
                if(!mWorkTimeOn.isChecked()) {
                    return;
                }

                AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                LayoutInflater inflater1 = getLayoutInflater();
                View view1 = inflater1.inflate(R.layout.time_dialog, null);
                final TimePicker timePicker1 = (TimePicker) view1.findViewById(R.id.time_picker);

                // 把TextView时间显示到TimePicker上去
                String[] text = mWorkingTimerEnd.getText().toString().split(":");


                if (isInteger(text[0])) {
                    timePicker1.setCurrentHour(Integer.parseInt(text[0]));
                }else {
                    timePicker1.setCurrentHour(0);
                }

                if (isInteger(text[1])) {

                    timePicker1.setCurrentMinute(Integer.parseInt(text[1]));

                }else {

                    timePicker1.setCurrentMinute(0);
                }

                calendar.setTimeInMillis(System.currentTimeMillis());
                timePicker1.setIs24HourView(true);
                builder1.setView(view1);

                builder1.setPositiveButton(R.string.public_confirm, (dialog, which) -> {
                    hourOfDay = timePicker1.getCurrentHour();
                    minute = timePicker1.getCurrentMinute();
                    // Padded the same way as the start time, so 18 and 0 give "18:00".
                    String time = (hourOfDay < 10? ("0" + hourOfDay) : hourOfDay) +
                            ":" + ( minute < 10 ? ("0" + minute ) : minute);
                    mWorkingTimerEnd.setText(time);

                    workTimeEndCurrentValue=mWorkingTimerEnd.getText().toString();
                });

                builder1.setNegativeButton(R.string.public_cancel, (dialog, which) -> dialog.cancel());
                AlertDialog alertDialog1 = builder1.create();
                alertDialog1.show();
                try {
                    alertDialog1.getWindow().setLayout((int) (Width * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton any, boolean isCheck) {
        // Only the working-time toggle is handled.
        switch(any.getId()) {
            case R.id.working_timer_on:
                if (isCheck) {
                    // Switching on restores each original time that is non-empty; an empty
                    // original leaves its field as it was.
                    if (startTime != null && !"".equals(startTime)) {
                        mWorkingTimerStart.setText(startTime);
                        workTimeStartCurrentValue = startTime;
                    }
                    if (endTime != null && !"".equals(endTime)) {
                        mWorkingTimerEnd.setText(endTime);
                        workTimeEndCurrentValue = endTime;
                    }

                }else {
                    // Switching off shows 00:00 in both fields; these values are not sent, because
                    // setDeviceConfig sends "off" whenever the toggle is off.
                    mWorkingTimerStart.setText("00:00");
                    mWorkingTimerEnd.setText("00:00");

                }
                break;
        }

    }

    private void initDailog() {
        // The null check keeps the dialog from being rebuilt on a second call.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            View textEntryView = mInflater.inflate(R.layout.fragment_camera_location_setting_send, null);
            builder.setView(textEntryView);
            builder.setNegativeButton(R.string.public_close, (dialog, whichButton) ->
            {
                if (dialog != null)
                {
                    // 取消
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
        }

    }

    public boolean isInteger(String str) {
        // Matches an optional + or - followed by any number of digits, so "08" and "-3" pass, "ab"
        // fails, and an empty string also passes.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

}
