/*
 * Keeps a single shared copy of the current camera's details. getInstance creates it on first use
 * and returns the same object afterwards, so every screen reads what the camera list last wrote.
 * Fields are never reset between cameras, so a field the caller doesn't set keeps the previous
 * camera's value. The two checks at the end derive ownership from shareType and position access
 * from sharePermiss and shareSwitch.
 */
package com.jalvotec.systemtrailcamera.entity;

import com.p2p.model.PPCSModel;

/**
 * The camera the user is working on, shared by every screen that acts on it: the camera list copies the chosen camera in before it opens a screen for it, and that screen reads it from here.
 */
public class CameraManageCurrentCameraMsg {
    /**
     * Public and writable, so code may replace or clear it directly; getInstance then makes a new
     * empty one if it is null.
     */
    public static CameraManageCurrentCameraMsg instance;

    public static CameraManageCurrentCameraMsg getInstance() {
        if (instance == null) {
            // Created lazily on the first call; later calls reuse it until instance is changed.
            instance = new CameraManageCurrentCameraMsg();
        }
        return instance;
    }

    /** Thumbnail of the camera's latest picture. */
    public String lastImgUrl;

    private String nickName;
    private String phoneNumber;
    private String serial;
    /**
     * The server device id, kept apart from fid, simId and the serial.
     */
    private int devId;
    private int fid;
    /**
     * Coordinates are kept as text, unparsed.
     */
    private String latitude;
    private String longitude;
    private int sysOrLocal;
    private int deviceType;
    private int deviceModelId;
    private int online;
    private int simId;
    private int simStatus;
    private int simNetworkStatus;
    private String simNumber;
    /**
     * Fractional data amount; it stays 0 unless set.
     */
    private double simFlow;
    private int cycleDays;
    private int dataStyle;
    /**
     * A list of permission digits as text; isGpsPermissions searches it for "1".
     */
    private String sharePermiss;
    private int shareSwitch;
    private int shareType;
    private int autoSettle;
    private String masterIp;
    private String iccid;
    /**
     * False until set, and not cleared when another camera is copied in.
     */
    private boolean realTime;
    /** P2P link data of the camera (model 28 is woken through it). */
    private PPCSModel syP2p;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getDevId() {
        return devId;
    }

    public void setDevId(int devId) {
        this.devId = devId;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getSysOrLocal() {
        return sysOrLocal;
    }

    public void setSysOrLocal(int sysOrLocal) {
        this.sysOrLocal = sysOrLocal;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(int deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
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

    public String getSimNumber() {
        return simNumber;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public double getSimFlow() {
        return simFlow;
    }

    public void setSimFlow(double simFlow) {
        this.simFlow = simFlow;
    }

    public int getCycleDays() {
        return cycleDays;
    }

    public void setCycleDays(int cycleDays) {
        this.cycleDays = cycleDays;
    }

    public int getDataStyle() {
        return dataStyle;
    }

    public void setDataStyle(int dataStyle) {
        this.dataStyle = dataStyle;
    }

    public String getSharePermiss() {
        return sharePermiss;
    }

    public void setSharePermiss(String sharePermiss) {
        this.sharePermiss = sharePermiss;
    }

    public int getShareSwitch() {
        return shareSwitch;
    }

    public void setShareSwitch(int shareSwitch) {
        this.shareSwitch = shareSwitch;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getAutoSettle() {
        return autoSettle;
    }

    public void setAutoSettle(int autoSettle) {
        this.autoSettle = autoSettle;
    }

    public String getMasterIp() {
        return masterIp;
    }

    public void setMasterIp(String masterIp) {
        this.masterIp = masterIp;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public boolean isRealTime() {
        return realTime;
    }

    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    public PPCSModel getSyP2p() {
        return syP2p;
    }

    public void setSyP2p(PPCSModel syP2p) {
        this.syP2p = syP2p;
    }

    /** shareType 1 is a camera shared with me; any other value is my own camera. */
    public boolean isSelfCamera() {
        // Example: shareType 1 gives false; 0, 2 or any other value gives true.
        return shareType != 1;
    }

    /**
     * Whether the camera's position may be used: sharePermiss lists the rights granted (0 pictures,
     * 1 position, 2 anti-theft, 3 naming, 4 share management) and shareSwitch 2 allows viewing.
     */
    public boolean isGpsPermissions() {
        // All three conditions must hold. Example: "0,1" with shareSwitch 2 gives true; a null
        // sharePermiss or shareSwitch 1 gives false.
        return sharePermiss != null && sharePermiss.contains("1") && shareSwitch == 2;
    }
}
