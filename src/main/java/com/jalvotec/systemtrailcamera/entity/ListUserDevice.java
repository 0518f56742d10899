/*
 * Holds a list of per-device records together with a status code, error code and message, all as
 * plain fields with getters and setters. The nested ContentBean carries each device's fields,
 * including model, SIM and image details, and derives one boolean from its antiTheft code. Both
 * classes are Serializable, so a filled instance can be written out and read back whole through
 * Java serialization. No method here checks or converts values: ints and doubles start at 0,
 * strings and the list start at null, and each setter stores exactly what it is given.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;
import java.util.List;

public class ListUserDevice implements Serializable {
    /**
     * Kept as a raw int, and nothing in this class maps it to success or failure.
     */
    private int statu;
    private String errCode;
    private String msg;
    private List<ContentBean> content;

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it alter this
     * object's content; it is null until setContent is called.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Keeps the caller's list as given, including null or an empty list, and later edits to that
     * list show through getContent.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One device entry in content; every field is a plain value set from outside, except that
     * isOpenAntiTheft is derived from antiTheft.
     */
    public static class ContentBean implements Serializable {
        /**
         * True only when antiTheft equals exactly 1; 0, which is the default before setAntiTheft
         * runs, and any other value such as 2 or -1 give false.
         */
        public boolean isOpenAntiTheft() {
            return 1 == antiTheft;
        }

        private int devid;
        private String pointname;
        private int fid;
        private String serial;
        private String logintime;
        /**
         * xvalue and yvalue are stored separately from alertXvalue and alertYvalue, and no method
         * here relates or converts one pair to the other.
         */
        private double   xvalue;
        private double   yvalue;
        /**
         * Separate from lastImgUrl: setting one never changes the other, so each must be filled on
         * its own.
         */
        private String lastimage;
        private int overFlows;

        public int getOverFlows() {
            return overFlows;
        }

        public void setOverFlows(int overFlows) {
            this.overFlows = overFlows;
        }

        public int getNotifyType() {
            return notifyType;
        }

        public void setNotifyType(int notifyType) {
            this.notifyType = notifyType;
        }

        private int notifyType;
        private String lastImgUrl; // 最近一期图片URL

        public String getLastImgUrl() {
            return lastImgUrl;
        }

        public void setLastImgUrl(String lastImgUrl) {
            this.lastImgUrl = lastImgUrl;
        }

        public int getDateStyle() {
            return dateStyle;
        }

        public void setDateStyle(int dateStyle) {
            this.dateStyle = dateStyle;
        }

        /**
         * Shared by two accessor pairs, since getDateStyle/setDateStyle and
         * getDataStyle/setDataStyle both read and write this one field.
         */
        private int dateStyle;
        private double alertXvalue;
        private double alertYvalue;
        /**
         * Only the value 1 makes isOpenAntiTheft true; the getter still returns the raw int.
         */
        private int  antiTheft;

        public double getAlertXvalue() {
            return alertXvalue;
        }

        public void setAlertXvalue(double alertXvalue) {
            this.alertXvalue = alertXvalue;
        }

        public double getAlertYvalue() {
            return alertYvalue;
        }

        public void setAlertYvalue(double alertYvalue) {
            this.alertYvalue = alertYvalue;
        }

        public int getAntiTheft() {
            return antiTheft;
        }

        public void setAntiTheft(int antiTheft) {
            this.antiTheft = antiTheft;
        }

        public int getCycleDays() {
            return cycleDays;
        }

        public void setCycleDays(int cycleDays) {
            this.cycleDays = cycleDays;
        }

        private int cycleDays;

        /**
         * Despite the name, this returns dateStyle, so it always equals getDateStyle(); for
         * example, after setDateStyle(2) it returns 2.
         */
        public int getDataStyle() {
            return dateStyle;
        }

        /**
         * Writes dateStyle, overwriting any value set through setDateStyle; there is no separate
         * dataStyle field.
         */
        public void setDataStyle(int dateStyle) {
            this.dateStyle = dateStyle;
        }

        /**
         * Kept as a String with no parsing, so any format or null passes through unchanged.
         */
        private String lastimageTime;

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        // 0 offline or 1 online
        private int online;

        public int getDevid() {
            return devid;
        }

        public void setDevid(int devid) {
            this.devid = devid;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getPointname() {
            return pointname;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }

        public int getPhotoNum() {
            return photoNum;
        }

        public void setPhotoNum(int photoNum) {
            this.photoNum = photoNum;
        }

        private int photoNum;

        public double getXvalue() {
            return xvalue;
        }

        public void setXvalue(double xvalue) {
            this.xvalue = xvalue;
        }

        public double getYvalue() {
            return yvalue;
        }

        public void setYvalue(double yvalue) {
            this.yvalue = yvalue;
        }

        public String getLastimage() {
            return lastimage;
        }

        public void setLastimage(String lastimage) {
            this.lastimage = lastimage;
        }

        public String getLogintime() {
            return logintime;
        }

        public void setLogintime(String logintime) {
            this.logintime = logintime;
        }

        public String getLastimageTime() {
            return lastimageTime;
        }

        public void setLastimageTime(String lastimageTime) {
            this.lastimageTime = lastimageTime;
        }

        public int getDeviceModelId() {
            return deviceModelId;
        }

        public void setDeviceModelId(int deviceModelId) {
            this.deviceModelId = deviceModelId;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public String getDeviceMobile() {
            return deviceMobile;
        }

        public void setDeviceMobile(String deviceMobile) {
            this.deviceMobile = deviceMobile;
        }

        public int getSimId() {
            return simId;
        }

        public void setSimId(int simId) {
            this.simId = simId;
        }

        public int getSimStatus() {
            return simStatus;
        }

        public void setSimStatus(int simStatus) {
            this.simStatus = simStatus;
        }

        public int getSimNetworkStatus() {
            return simNetworkStatus;
        }

        public void setSimNetworkStatus(int simNetworkStatus) {
            this.simNetworkStatus = simNetworkStatus;
        }

        public double getSimFlow() {
            return simFlow;
        }

        public void setSimFlow(double simFlow) {
            this.simFlow = simFlow;
        }

        /**
         * Model and type are each held as an int id plus a separate name string; no code here ties
         * an id to its name.
         */
        private int deviceModelId;
        private String deviceModelName;
        private int deviceType;
        private String deviceTypeName;
        private String deviceMobile;

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        /**
         * SIM status values are raw ints with no range check, and simFlow is a double, so it keeps
         * fractional amounts.
         */
        private int    simId;
        private int    simStatus;
        private int    simNetworkStatus;
        private double simFlow;
        private String iccid;
    }
}
