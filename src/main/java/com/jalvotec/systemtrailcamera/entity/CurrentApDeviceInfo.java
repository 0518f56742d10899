/*
 * Keeps the details of the current AP device in one process-wide object reached through
 * getInstance, which builds it on the first call and returns that same object on every later call.
 * Callers fill fields through setters and read them back elsewhere, so values persist until they
 * are overwritten; nothing here clears them. subDevices starts null while masterApList starts as
 * an empty list, and the list getters hand out the stored references, so edits made through them
 * change the shared state.
 */
package com.jalvotec.systemtrailcamera.entity;

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean;

import java.util.ArrayList;

/**
 * Description: AP 设备单例， 保存着AP设备的详细信息。
 */
public class CurrentApDeviceInfo {
    /**
     * Holds the single instance; it stays null until the first getInstance call creates it.
     */
    private static CurrentApDeviceInfo crrrentInfo = null;

    /**
     * 单例模式获取实例对象
     */
    public static CurrentApDeviceInfo getInstance() {
        // Lazy creation: the constructor runs only when no instance exists yet, so every later
        // call returns the object already populated by earlier setters.
        if (crrrentInfo == null) {
            crrrentInfo = new CurrentApDeviceInfo();
        }
        return crrrentInfo;
    }

    private String accessKey;//许可
    private String areaId;
    private int cameraCount;// 相机个数
    private String deviceName;//ap名称
    /**
     * DevicePlan is the nested type from ApDeviceBean; the setter stores it by reference and does
     * not copy it.
     */
    private ApDeviceBean.DevicePlan devicePlan;
    private int did;// 当前设备did
    private String gpsAddress; // gps的地址
    private int isMaster;//是否是主摄像机
    private int linkStatus;//主从摄像机绑定状态
    private String macAddress;
    private String macAddress5g;//5g mac地址
    private String modelImg; // model图片
    /**
     * networkType is an int code; this class holds no mapping to its meanings.
     */
    private int networkType;
    private int signalStrength;//信号强度
    private String ssid24g;//wifi 2.4g 名称
    private String ssid5g;//wifi 5g 名称
    private String ssidPassword24g;// ssid 2.4g 密码
    private String ssidPassword5g;//ssid 5g密码
    /**
     * subDeviceList (text) and subDevices (list) are set separately; updating one never updates
     * the other, so callers must keep them in step themselves.
     */
    private String subDeviceList;// 子摄像机列表
    private ArrayList<ApDeviceBean> subDevices;//摄像机列表
    private int uid;// 用户ID
    /**
     * Initialised eagerly to an empty list, so getMasterApList returns non-null until
     * setMasterApList is given null.
     */
    private ArrayList<ApDeviceBean> masterApList = new ArrayList<>();

    /**
     * 私有构造，仅通过 getInstance() 获取
     */
    private CurrentApDeviceInfo() {

    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getCameraCount() {
        return cameraCount;
    }

    public void setCameraCount(int cameraCount) {
        this.cameraCount = cameraCount;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public ApDeviceBean.DevicePlan getDevicePlan() {
        return devicePlan;
    }

    public void setDevicePlan(ApDeviceBean.DevicePlan devicePlan) {
        this.devicePlan = devicePlan;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public int getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(int isMaster) {
        this.isMaster = isMaster;
    }

    public int getLinkStatus() {
        return linkStatus;
    }

    public void setLinkStatus(int linkStatus) {
        this.linkStatus = linkStatus;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacAddress5g() {
        return macAddress5g;
    }

    public void setMacAddress5g(String macAddress5g) {
        this.macAddress5g = macAddress5g;
    }

    public String getModelImg() {
        return modelImg;
    }

    public void setModelImg(String modelImg) {
        this.modelImg = modelImg;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getSsid24g() {
        return ssid24g;
    }

    public void setSsid24g(String ssid24g) {
        this.ssid24g = ssid24g;
    }

    public String getSsid5g() {
        return ssid5g;
    }

    public void setSsid5g(String ssid5g) {
        this.ssid5g = ssid5g;
    }

    public String getSsidPassword24g() {
        return ssidPassword24g;
    }

    public void setSsidPassword24g(String ssidPassword24g) {
        this.ssidPassword24g = ssidPassword24g;
    }

    public String getSsidPassword5g() {
        return ssidPassword5g;
    }

    public void setSsidPassword5g(String ssidPassword5g) {
        this.ssidPassword5g = ssidPassword5g;
    }

    public String getSubDeviceList() {
        return subDeviceList;
    }

    public void setSubDeviceList(String subDeviceList) {
        this.subDeviceList = subDeviceList;
    }

    /**
     * Returns null until setSubDevices has been called.
     */
    public ArrayList<ApDeviceBean> getSubDevices() {
        return subDevices;
    }

    public void setSubDevices(ArrayList<ApDeviceBean> subDevices) {
        this.subDevices = subDevices;
    }

    public ArrayList<ApDeviceBean> getMasterApList() {
        return masterApList;
    }

    /**
     * Replaces the list reference; lists obtained earlier from getMasterApList keep pointing at
     * the old list and no longer reflect the singleton.
     */
    public void setMasterApList(ArrayList<ApDeviceBean> masterApList) {
        this.masterApList = masterApList;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
