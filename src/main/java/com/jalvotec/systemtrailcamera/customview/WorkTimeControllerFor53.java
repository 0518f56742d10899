/*
 * Shows one work-time entry read from a bean: a toggle for whether the schedule is on, a formatted
 * start-end time, and seven display-only day chips ordered Sunday to Saturday. setBean stores the
 * bean and at once calls notifyDataSetChanged, which rebuilds every child from it, so a bean must
 * be set before notifyDataSetChanged is called. The toggle is exposed to callers, while the day
 * chips are made unclickable.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.SystemCameraWorkTimeSettingFor53Bean;

public class WorkTimeControllerFor53 extends LinearLayout {

    //星期天-周一-周二-周三-周四-周五-周六

    private TextView tvTime;
    private ToggleButton tb;

    private WorkTimeCheckTextView ctv1;
    private WorkTimeCheckTextView ctv2;
    private WorkTimeCheckTextView ctv3;
    private WorkTimeCheckTextView ctv4;
    private WorkTimeCheckTextView ctv5;
    private WorkTimeCheckTextView ctv6;
    private WorkTimeCheckTextView ctv7;

    private WorkTimeCheckTextView[] mCtv = new WorkTimeCheckTextView[7];

    public WorkTimeControllerFor53(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public WorkTimeControllerFor53(@NonNull Context context) {
        this(context, null);
    }

    public WorkTimeControllerFor53(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.work_time_controller_for_53, this);
        tvTime = findViewById(R.id.tvTime);
        tb = findViewById(R.id.tb);

        // Index order here must match the strings array and the bit order decoded in
        // notifyDataSetChanged, with index 0 being Sunday.
        mCtv[0] = ctv1 = findViewById(R.id.ctv1);
        mCtv[1] = ctv2 = findViewById(R.id.ctv2);
        mCtv[2] = ctv3 = findViewById(R.id.ctv3);
        mCtv[3] = ctv4 = findViewById(R.id.ctv4);
        mCtv[4] = ctv5 = findViewById(R.id.ctv5);
        mCtv[5] = ctv6 = findViewById(R.id.ctv6);
        mCtv[6] = ctv7 = findViewById(R.id.ctv7);

        // strings is a field initialiser, so it is already filled when the constructor body calls
        // initView.
        for (int i = 0; i < mCtv.length; i++) {
            mCtv[i].setClickable(false);
            mCtv[i].setText(strings[i]);
        }
    }

    private int[] strings = {R.string.sun, R.string.mon, R.string.tue,
            R.string.wed, R.string.thu, R.string.fri, R.string.sat};


    public void notifyDataSetChanged() {

        tb.setChecked(bean.getTimeSwitch() == 1);

        // A non-zero day mask forces the toggle on even if timeSwitch is not 1.
        if (bean.getTimeFlag() != 0) {
            tb.setChecked(true);
            // The mask is written in binary and left-padded to seven digits, with the leftmost
            // digit for Sunday: timeFlag 65 gives 1000001, which checks Sunday and Saturday.
            String s = Integer.toBinaryString(bean.getTimeFlag());

            int length = 7;
            while (s.length() < length) {
                s = "0" + s;
            }

            final char[] c = s.toCharArray();


            for (int i = 0; i < c.length; i++) {
                int index = i;
                mCtv[index].setCheck('1' == (c[index]));
            }
        } else {

            for (WorkTimeCheckTextView ctv : mCtv) {
                ctv.setCheck(false);
            }

        }

        if (TextUtils.isEmpty(bean.getTime())) {
            tvTime.setText("0000:0000");
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                // Reads the digits at 0-1, 2-3, 5-6 and 7-8 and skips the character at index 4, so
                // 0830-1745 becomes 08:30-17:45; a shorter string throws and falls back to the
                // placeholder.
                sb.append(bean.getTime().substring(0, 2)).append(":").append(bean.getTime().substring(2, 4))
                        .append("-").append(bean.getTime().substring(5, 7)).append(":").append(bean.getTime().substring(7, 9));
                tvTime.setText(sb.toString());
            } catch (Exception e) {
                tvTime.setText("0000:0000");
                e.printStackTrace();

            }
        }

    }

    private SystemCameraWorkTimeSettingFor53Bean bean;

    public void setBean(SystemCameraWorkTimeSettingFor53Bean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }


    /**
     * Returned so callers can attach their own listener; notifyDataSetChanged calls setChecked on
     * it, which fires such a listener whenever the state changes.
     */
    public ToggleButton getToggleButton() {
        return tb;
    }
}
