/*
 * Carries exactly two UserDeviceImage slots and a time String. Nothing requires both slots to be
 * set, so either may read null, and the setters store references without copying.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

/**
 * @Description device alarm 2 images
 */
public class ListDeviceImage implements Serializable {

    private UserDeviceImage data1;
    private UserDeviceImage data2;
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public UserDeviceImage getData2() {
        return data2;
    }

    public void setData2(UserDeviceImage data2) {
        this.data2 = data2;
    }

    public UserDeviceImage getData1() {
        return data1;
    }

    public void setData1(UserDeviceImage data1) {
        this.data1 = data1;
    }
}
