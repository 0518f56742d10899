/*
 * A mutable page holder with accessors for the items and four paging counts. It is Serializable so
 * the whole page can be passed along.
 */
package com.jalvotec.systemtrailcamera.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a camera's cloud pictures as the older file list (CameraCloudActivity) reads the
 * whole list reply: the pictures (the reply's content), the paging, and the day the activity
 * groups them under.
 */
public class ListUserDeviceImage implements Serializable {
    /**
     * Gson reads and writes this field under the JSON key "content", while code uses getData and
     * setData; renaming the Java field leaves the wire name unchanged.
     */
    @SerializedName("content")
    private List<UserDeviceImage> data;
    private String time;
    private int pageNow;
    private int pageSize;
    /**
     * countPage and countSize are stored counts. Nothing here derives one from another; for
     * example, countPage is not computed as countSize divided by pageSize.
     */
    private int countPage;
    private int countSize;

    public List<UserDeviceImage> getData() {
        return data;
    }

    public void setData(List<UserDeviceImage> data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPageNow() {
        return pageNow;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCountPage() {
        return countPage;
    }

    public void setCountPage(int countPage) {
        this.countPage = countPage;
    }

    public int getCountSize() {
        return countSize;
    }

    public void setCountSize(int countSize) {
        this.countSize = countSize;
    }
}
