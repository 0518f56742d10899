/*
 * Holds a camera saved on this device as a plain bean with a setter for every column. The two
 * constants name the uflag values, and nothing here checks that uflag or sysOrLocal stay within 0
 * and 1.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * A camera stored on this device (table Camera). uflag: 0 not signed in to the server, 1 signed in; sysOrLocal: 0 private, 1 system.
 */
public class Camera {
    /**
     * Compare uflag with these instead of writing 0 and 1.
     */
    public static final int UnLoginCamera = 0;
    public static final int LoginCamera = 1;

    /**
     * The local row id, separate from uid and mid.
     */
    private int id;
    private String nickName;
    /**
     * Coordinates are kept as text exactly as stored, with no parsing or range check.
     */
    private String latitude;
    private String longitude;
    private String serial;
    private String phoneNumber;
    private int uid;
    /**
     * 0 private, 1 system; other values are stored unchanged.
     */
    private int sysOrLocal;
    /**
     * Must hold UnLoginCamera or LoginCamera for callers to interpret it.
     */
    private int uflag;
    private int mid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSysOrLocal() {
        return sysOrLocal;
    }

    public void setSysOrLocal(int sysOrLocal) {
        this.sysOrLocal = sysOrLocal;
    }

    public int getUflag() {
        return uflag;
    }

    public void setUflag(int uflag) {
        this.uflag = uflag;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }
}
