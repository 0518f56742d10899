/*
 * Edits one camera work-time slot: a seven-day selection, an on/off switch and a start–end time.
 * The incoming bean is only read to fill the views. A Gson round trip makes changeBean, which
 * collects the edits. The time dialogs write into it through saveChangeTime. The title-bar save
 * button adds the day flags and switch, then returns it with the list position as the activity
 * result. The day views and the flag share one bit order: array index 0 is the most significant of
 * seven bits and index 6 the least.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.WorkTimeCheckTextView;
import com.jalvotec.systemtrailcamera.entity.SystemCameraWorkTimeSettingFor53Bean;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 摄像机工作时间多时段设置
 */
public class SystemCameraWorkTimeMoreSettingFor53Activity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SystemCameraWorkTimeMoreSettingFor53Activity.class.getName();
    /**
     * Day views indexed by their place in the flag's bit string; index i is labelled with
     * strings[i].
     */
    private WorkTimeCheckTextView[] mCtv = new WorkTimeCheckTextView[7];

    /**
     * Labels from sun to sat, matched to mCtv by index, so mCtv[0] gets sun and mCtv[6] gets sat.
     */
    private int[] strings=new int[]{
            R.string.sun, R.string.mon, R.string.tue, R.string.wed, R.string.thu, R.string.fri, R.string.sat};
    private TextView mWorkingTimerStart;
    private TextView mWorkingTimerEnd;
    private ToggleButton tb;
    private Calendar calendar;
    /**
     * Set from the current clock in initTime; each confirmed time dialog overwrites hourOfDay and
     * minute with the picker's values before formatting them.
     */
    private int hourOfDay;
    private int minute;
    private int second;
    /**
     * bean is the slot as received and only fills the views; changeBean is the separate copy that
     * collects edits and is returned.
     */
    private SystemCameraWorkTimeSettingFor53Bean bean;
    private SystemCameraWorkTimeSettingFor53Bean changeBean;
    private int position;
    private CommonLoaddingDialog commonLoaddingDialog;
    private ToastUtil toastUtil;


    /**
     * Starts the editor for result with request code 12; position is handed back unchanged so the
     * caller knows which list entry to replace.
     */
    public static void start(Activity mContext, SystemCameraWorkTimeSettingFor53Bean bean, int position) {
        Intent intent = new Intent(mContext, SystemCameraWorkTimeMoreSettingFor53Activity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("position", position);
        mContext.startActivityForResult(intent, 12);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_system_camera_work_time_more_setting_for53);
        Log.e(TAG, "onCreate");
        toastUtil = new ToastUtil(mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        bean = (SystemCameraWorkTimeSettingFor53Bean) getIntent().getSerializableExtra("bean");
        position = getIntent().getIntExtra("position", 0);
        // Serializing and parsing back gives changeBean its own state, so the edits made here
        // never change bean.
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        changeBean = gson.fromJson(json, SystemCameraWorkTimeSettingFor53Bean.class);
        calendar = Calendar.getInstance();
        initTop();
        initTime();
        initView();
    }

    private void initView() {
        mWorkingTimerStart = findViewById(R.id.working_timer_start);
        mWorkingTimerEnd = findViewById(R.id.working_timer_end);
        tb = findViewById(R.id.tb);
        // The first layout view, ctv1, fills the last slot (sat label); ctv2 to ctv7 fill slots 0
        // to 5.
        mCtv[6] = findViewById(R.id.ctv1);
        mCtv[0] = findViewById(R.id.ctv2);
        mCtv[1] = findViewById(R.id.ctv3);
        mCtv[2] = findViewById(R.id.ctv4);
        mCtv[3] = findViewById(R.id.ctv5);
        mCtv[4] = findViewById(R.id.ctv6);
        mCtv[5] = findViewById(R.id.ctv7);
        tb.setChecked(bean.getTimeSwitch() == 1);
        // The switch only enables or disables editing of the day views; their checked state is
        // kept, and the switch value itself is read again on save.
        tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < mCtv.length; i++) {
                    mCtv[i].setEdit(isChecked);
                }
            }
        });
        for (int i = 0; i < mCtv.length; i++) {
            mCtv[i].setText(strings[i]);
            mCtv[i].setEdit(bean.getTimeSwitch() == 1);
        }
        // Left-pads the binary flag to seven digits so chars[0] is bit 6; for example flag 65
        // gives "1000001", which checks mCtv[0] and mCtv[6].
        String s = Integer.toBinaryString(bean.getTimeFlag());
        while (true){
            if (s.length() < 7){
                s = "0" + s;
            }else {
                break;
            }
        }
        char[] chars = s.toCharArray();
        for (int i = chars.length - 1; i >= 0; i--) {
            mCtv[i].setCheck('1' == chars[i]);
        }
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        // Time is stored as "HHMM-HHMM", with the dash at index 4 skipped; "0830-1745" shows as
        // "08:30" and "17:45".
        stringBuilder.append(bean.getTime().substring(0,2)).append(":").append(bean.getTime().substring(2,4));
        stringBuilder2.append(bean.getTime().substring(5,7)).append(":").append(bean.getTime().substring(7,9));
        mWorkingTimerStart.setText(stringBuilder);
        mWorkingTimerEnd.setText(stringBuilder2);
        mWorkingTimerStart.setOnClickListener(this);
        mWorkingTimerEnd.setOnClickListener(this);

    }

    /**
     * Rebuilds changeBean's time from the two "HH:MM" labels, taking characters 0-1 and 3-4 of
     * each: "08:30" and "17:45" give "0830-1745". Called after each confirmed picker so changeBean
     * follows the visible text.
     */
    private void saveChangeTime() {
        String stringStart = mWorkingTimerStart.getText().toString();
        String stringEnd = mWorkingTimerEnd.getText().toString();
        String hourOfDayStart = stringStart.substring(0, 2);
        String minuteStart = stringStart.substring(3, 5);
        String hourOfDayEnd = stringEnd.substring(0, 2);
        String minuteEnd = stringEnd.substring(3, 5);
        changeBean.setTime(hourOfDayStart + minuteStart + "-" + hourOfDayEnd + minuteEnd);

    }


    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    private void initTop() {
        TextView rightTitle = getTitleBar2().getTvTitleRight();
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(R.string.public_save);
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags and switch are read from the views only at save time, while the time was
                // already written by saveChangeTime.
                changeBean.setTimeFlag(getSelectInt());
                changeBean.setTimeSwitch(tb.isChecked() ? 1 : 0);
                Intent intent = new Intent();
                intent.putExtra("bean", changeBean);
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Reads the day views in index order as binary digits, the inverse of the decoding in
     * initView: sun and sat checked gives "1000001", parsed base 2 to 65.
     */
    private int getSelectInt() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < mCtv.length; i++) {
            s.append(mCtv[i].isCheck() ? 1 : 0);
        }
        return Integer.valueOf(s.toString(), 2);
    }

    /**
     * Optional sign followed by a run of digits; checked before Integer.parseInt on the label
     * parts.
     */
    Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.working_timer_start:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                View inflate = getLayoutInflater().inflate(R.layout.time_dialog, null);
                TimePicker tp = inflate.findViewById(R.id.time_picker);
                String s = mWorkingTimerStart.getText().toString();
                // Pre-fills the picker from the current label; a part that fails the pattern falls
                // back to 0.
                String hour = s.split(":")[0];
                String minuteStr = s.split(":")[1];
                if (isInteger(hour)) {
                    tp.setCurrentHour(Integer.parseInt(hour));
                } else {
                    tp.setCurrentHour(0);
                }
                if (isInteger(minuteStr)) {
                    tp.setCurrentMinute(Integer.parseInt(minuteStr));
                } else {
                    tp.setCurrentMinute(0);
                }
                calendar.setTimeInMillis(System.currentTimeMillis());
                tp.setIs24HourView(true);
                builder.setView(inflate);
                builder.setPositiveButton(R.string.public_confirm, (dialog, which) -> {
                    hourOfDay = tp.getCurrentHour();
                    minute = tp.getCurrentMinute();
                    // Zero-pads each part to two digits, so 7 and 5 become "07:05", keeping the
                    // fixed layout that saveChangeTime slices.
                    mWorkingTimerStart.setText(new StringBuilder().append(hourOfDay < 10 ? "0" + hourOfDay : hourOfDay).append(":").append(minute < 10 ? "0" + minute : minute));
                    saveChangeTime();
                    dialog.cancel();
                });
                builder.setNegativeButton(R.string.public_cancel, (dialog, which) -> {
                    dialog.cancel();
                });
                AlertDialog create = builder.create();
                create.show();
                // Widens the shown dialog to 90% of Width; any failure here is only logged, and
                // the dialog keeps its default size.
                try {
                    create.getWindow().setLayout((int) (Width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same flow as the start picker, but reads and updates the end label.
            case R.id.working_timer_end:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                View inflate1 = getLayoutInflater().inflate(R.layout.time_dialog, null);
                TimePicker tp1 = inflate1.findViewById(R.id.time_picker);
                String s1 = mWorkingTimerEnd.getText().toString();
                String hour1 = s1.split(":")[0];
                String minute1 = s1.split(":")[1];
                if (isInteger(hour1)) {
                    tp1.setCurrentHour(Integer.parseInt(hour1));
                } else {
                    tp1.setCurrentHour(0);
                }
                if (isInteger(minute1)) {
                    tp1.setCurrentMinute(Integer.parseInt(minute1));
                } else {
                    tp1.setCurrentMinute(0);
                }
                calendar.setTimeInMillis(System.currentTimeMillis());
                tp1.setIs24HourView(true);
                builder1.setView(inflate1);
                builder1.setPositiveButton(R.string.public_confirm, (dialog, which) -> {
                    hourOfDay = tp1.getCurrentHour();
                    minute = tp1.getCurrentMinute();
                    String intervalEnd = new StringBuilder().append(hourOfDay < 10 ? "0" + hourOfDay : hourOfDay).append(":").append(minute < 10 ? "0" + minute : minute).toString();
                    mWorkingTimerEnd.setText(intervalEnd);
                    saveChangeTime();
                });
                builder1.setNegativeButton(R.string.public_cancel, (dialog, which) -> {
                    dialog.cancel();
                });
                AlertDialog create1 = builder1.create();
                create1.show();
                try {
                    create1.getWindow().setLayout((int) (Width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public boolean isInteger(String str) {
        // True only when the whole string matches pattern, not just a prefix.
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }
}
