/*
 * A mutable holder with a getter and setter per field and no checks. Apart from message and serial
 * every field is an int, so a missing value reads 0 rather than null, and callers cannot tell an
 * absent value from a real 0.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * A push message kept until the user taps it (MyPreference PUSH_BEAN): the fields of the push data (pullType says what it is about; cid, uid, imageid, serial, simId, simStatus, deviceModelId name the camera, picture and SIM).
 */
public class PushMessageBean {
    /**
     * pullType is only stored here; which values exist and what each one leads to is decided by
     * callers.
     */
    private int pullType;
    private String message;
    private int cid;
    private int uid;
    /**
     * The accessors keep the lowercase i: getImageid and setImageid.
     */
    private int imageid;
    private String serial;
    private int simId;
    private int simStatus;
    /**
     * deviceModelId reads 0 until set, like the other ints.
     */
    private int deviceModelId;

    public int getPullType() {
        return pullType;
    }

    public void setPullType(int pullType) {
        this.pullType = pullType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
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

    public int getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(int deviceModelId) {
        this.deviceModelId = deviceModelId;
    }
}
