/*
 * Has the same shape as ListDeviceImage, but both slots hold HxgalleryImage instead of
 * UserDeviceImage. Either slot may stay null, and references are stored without copying.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

/**
 * @Description local device alarm 2images
 */
public class ListLocalDeviceImage implements Serializable {

    private HxgalleryImage data1;
    private HxgalleryImage data2;
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public HxgalleryImage getData1() {
        return data1;
    }

    public void setData1(HxgalleryImage data1) {
        this.data1 = data1;
    }

    public HxgalleryImage getData2() {
        return data2;
    }

    public void setData2(HxgalleryImage data2) {
        this.data2 = data2;
    }
}
