/*
 * A lazily created, process-wide single instance. getInstance makes the one object on its first
 * call and returns that object afterwards, so every caller reads and writes the same fields. The
 * values live only as long as the static field does, so a new process starts with zeros and nulls.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * The camera whose local album the user is browsing (the local gallery screens): the album screen
 * keeps the camera it shows here and restores it after the system recreates the screen.
 */
public class GalleryManageCurrentCameraMsg {
    private static GalleryManageCurrentCameraMsg instance;

    public static GalleryManageCurrentCameraMsg getInstance() {
        // Only the first call creates the object; later calls return the same one, so values set
        // by one screen are seen by the next.
        if (instance == null) {
            instance = new GalleryManageCurrentCameraMsg();
        }
        return instance;
    }

    private int devId;
    private int fid;
    private String serial;
    /**
     * latitude and longitude are kept as text, not numbers.
     */
    private String latitude;
    private String longitude;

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

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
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
}
