/*
 * Holds one time entry as a time string with flag and switch ints, and isSame compares two entries
 * field by field.
 */
package com.jalvotec.systemtrailcamera.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class SystemCameraWorkTimeSettingFor53Bean implements Serializable {
    private String time;
    // 時間旗標
    private int    timeFlag;
    // 開關狀態
    private int    timeSwitch;

    public SystemCameraWorkTimeSettingFor53Bean(String time, int timeFlag, int timeSwitch) {
        this.time = time;
        this.timeFlag = timeFlag;
        this.timeSwitch = timeSwitch;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(int timeFlag) {
        this.timeFlag = timeFlag;
    }

    public int getTimeSwitch() {
        return timeSwitch;
    }

    public void setTimeSwitch(int timeSwitch) {
        this.timeSwitch = timeSwitch;
    }

    // 判斷兩物件內容是否相同
    public boolean isSame(SystemCameraWorkTimeSettingFor53Bean bean) {
        // True only when all three fields match; TextUtils.equals treats two null times as equal,
        // so (null, 1, 0) matches (null, 1, 0). The bean argument must be non-null, since
        // bean.getTime() is called on it.
        if (TextUtils.equals(time, bean.getTime()) && timeFlag == bean.getTimeFlag() && timeSwitch == bean.getTimeSwitch()) {
            return true;
        } else {
            return false;
        }
    }
}
