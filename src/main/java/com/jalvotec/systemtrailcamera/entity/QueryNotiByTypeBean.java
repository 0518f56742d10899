/*
 * A mutable holder with plain accessors for every field, plus one formatting helper. time stays a
 * raw string and only becomes a readable date in timeFormat, which parses it as epoch milliseconds
 * and hands it to DateTimeUtil.getTimeFormatLong. The flags are mixed: isRead is an int while
 * monthlyNotify is a boolean, so an unset isRead reads 0 and an unset monthlyNotify reads false.
 */
package com.jalvotec.systemtrailcamera.entity;

import com.jalvotec.systemtrailcamera.util.DateTimeUtil;

import java.util.Date;

/**
 * A notification from the server (alerts, share news, subscription and system notices): what it says (info, info2), when (time, epoch milliseconds as text), and the camera and account it is about.
 */
public class QueryNotiByTypeBean {
    private int id;
    /**
     * type and notifyType are two separate ints, and nothing here ties one to the other.
     */
    private int type;
    private int notifyType;
    private String info;
    private String info2;
    /**
     * Kept as text so that values which are not numbers survive; timeFormat falls back to them
     * unchanged.
     */
    private String time;
    private String accountInfo;
    private String cameraName;
    private String pointName;
    private int did;
    private int deviceModelId;
    private boolean monthlyNotify;
    private int isRead;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(int deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public boolean isMonthlyNotify() {
        return monthlyNotify;
    }

    public void setMonthlyNotify(boolean monthlyNotify) {
        this.monthlyNotify = monthlyNotify;
    }
    /** The time as a date to read; the raw text when it is not a number. */
    public String timeFormat() {
        // For example, time "0" parses to 0 and becomes the epoch start as formatted by
        // DateTimeUtil. Time "yesterday", or a number too big for a long such as
        // "99999999999999999999", throws NumberFormatException, and the method returns the text as
        // it is.
        try {
            // A null time also makes Long.parseLong throw NumberFormatException, so the method
            // then returns null.
            return DateTimeUtil.getTimeFormatLong(new Date(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught; any other exception from the formatter goes to
            // the caller.
            return time;
        }
    }
}
