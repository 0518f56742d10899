/*
 * Holds a camera's mail settings (POP and SMTP account, password, server and port, an SSL flag and
 * a send address), together with an interval, a device type, an upload result, a CG-camera flag, a
 * phone number, a point name and x/y coordinates. It is Serializable, and its accessors store and
 * return each value unchanged.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

public class CameraBean implements Serializable{

    private String popAccount;
    /**
     * Ports are kept as Strings and are not parsed or range-checked here, so any text is accepted.
     */
    private String popPort;
    private String popPwd;
    /**
     * A single SSL flag sits in this class next to both the POP and the SMTP settings.
     */
    private boolean ssl;
    private String sendMail;
    private String popServer;

    private String smtpAccount;
    private String smtpPwd;
    private String smtpServer;
    private String smtpPort;//邮件！

    private String intervalTime;


    private int deviceType;
    /**
     * Holds the result of the camera's upload to the website, as text.
     */
    private String result;//相机上传网站的结果

    /**
     * The getter is isCGCamera() and the setter is setCGCamera(), so the bean property name drops
     * the "is" prefix.
     */
    private boolean isCGCamera;

    public boolean isCGCamera() {
        return isCGCamera;
    }

    public void setCGCamera(boolean CGCamera) {
        isCGCamera = CGCamera;
    }

    public String getPopAccount() {
        return popAccount;
    }

    public void setPopAccount(String popAccount) {
        this.popAccount = popAccount;
    }

    public String getPopPort() {
        return popPort;
    }

    public void setPopPort(String popPort) {
        this.popPort = popPort;
    }

    public String getPopPwd() {
        return popPwd;
    }

    public void setPopPwd(String popPwd) {
        this.popPwd = popPwd;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    public String getSendMail() {
        return sendMail;
    }

    public void setSendMail(String sendMail) {
        this.sendMail = sendMail;
    }

    public String getPopServer() {
        return popServer;
    }

    public void setPopServer(String popServer) {
        this.popServer = popServer;
    }

    private String mobile;// 相机设备电话号码

    private String pointname;//拍摄点名称

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPointname() {
        return pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    public double getxValue() {
        return xValue;
    }

    public void setxValue(double xValue) {
        this.xValue = xValue;
    }

    public double getyValue() {
        return yValue;
    }

    public void setyValue(double yValue) {
        this.yValue = yValue;
    }

    /**
     * Both coordinates default to 0.0, so a bean whose position was never set reports 0,0.
     */
    private double xValue;
    private double yValue;

    public String getSmtpAccount() {
        return smtpAccount;
    }

    public void setSmtpAccount(String smtpAccount) {
        this.smtpAccount = smtpAccount;
    }

    public String getSmtpPwd() {
        return smtpPwd;
    }

    public void setSmtpPwd(String smtpPwd) {
        this.smtpPwd = smtpPwd;
    }

    public String getSmtpServer() {
        return smtpServer;
    }

    public void setSmtpServer(String smtpServer) {
        this.smtpServer = smtpServer;
    }

    public String getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(String smtpPort) {
        this.smtpPort = smtpPort;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Lists all 18 fields, including both password fields. String fields are wrapped in single
     * quotes, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "CameraBean{" +
                "popAccount='" + popAccount + '\'' +
                ", popPort='" + popPort + '\'' +
                ", popPwd='" + popPwd + '\'' +
                ", ssl=" + ssl +
                ", sendMail='" + sendMail + '\'' +
                ", popServer='" + popServer + '\'' +
                ", smtpAccount='" + smtpAccount + '\'' +
                ", smtpPwd='" + smtpPwd + '\'' +
                ", smtpServer='" + smtpServer + '\'' +
                ", smtpPort='" + smtpPort + '\'' +
                ", intervalTime='" + intervalTime + '\'' +
                ", deviceType=" + deviceType +
                ", result='" + result + '\'' +
                ", isCGCamera=" + isCGCamera +
                ", mobile='" + mobile + '\'' +
                ", pointname='" + pointname + '\'' +
                ", xValue=" + xValue +
                ", yValue=" + yValue +
                '}';
    }
}
