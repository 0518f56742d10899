/*
 * Holds one camera's configuration values and is Serializable, so it can be passed whole between
 * components. Every setter stores the raw int or String unchanged. Several getters change the
 * value on the way out: picSize, flashLed, pirSensiticity and remoteControl come back one lower
 * than stored, and sdcycle, gps and the dailyreport, delay, timelapse, timer1 and timer2 flags
 * come back as booleans that are true only for a stored 1. Because of this, copying a value with
 * getX into setX does not return the same value.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

/**
 *  CG设备参数配置  实体类
 */

public class CGDeviceConfigBean implements Serializable {
    /**
     * Stored and returned unchanged, with no offset, unlike several neighbouring int fields.
     */
    private int cammode;
    private String priswitchValue;
    /**
     * Unlike the other *Falg fields, this flag's getter returns the raw int instead of a
     * comparison with 1.
     */
    private int priswitchFalg;

    private String imei;

    private int videosize;
    private int videolength;
    private int maxnum;
    private int sdcycle;
    private int flashLed;
    private int pirSensiticity;

    private String multishotSend;
    private int remoteControl;
    /**
     * Each *Value String is paired with an int *Falg field that has its own setter, so the two can
     * be set independently.
     */
    private String dailyreportValue;
    private int dailyreportFalg;
    private String delayValue;
    private int delayFalg;
    private String timelapseValue ;
    private int  timelapseFalg;
    private String timer1Value;
    private int  timer1Falg;
    private String timer2Value;
    private int  timer2Falg;
    private int imagesize;


    /**
     * Returns the stored number minus one: setPicSize(3) reads back as 2, and an unset field
     * (default 0) reads back as -1.
     */
    public int getPicSize() {
        return picSize-1;
    }

    public void setPicSize(int picSize) {
        this.picSize = picSize;
    }

    /**
     * Declared after its accessors, which Java allows; the field still defaults to 0 until set.
     */
    private int picSize;


    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
    public int getImagesize() {
        return imagesize;
    }

    public void setImagesize(int imagesize) {
        this.imagesize = imagesize;
    }
    public String getPriswitchValue() {
        return priswitchValue;
    }

    public void setPriswitchValue(String priswitchValue) {
        this.priswitchValue = priswitchValue;
    }

    public int getPriswitchFalg() {
        return priswitchFalg;
    }

    public void setPriswitchFalg(int priswitchFalg) {
        this.priswitchFalg = priswitchFalg;
    }
    public int getCammode() {
        return cammode;
    }

    public void setCammode(int cammode) {
        this.cammode = cammode;
    }

    public int getNightmode() {
        return nightmode;
    }

    public void setNightmode(int nightmode) {
        this.nightmode = nightmode;
    }

    public int getMultishot() {
        return multishot;
    }

    public void setMultishot(int multishot) {
        this.multishot = multishot;
    }

    public int getVideosize() {
        return videosize;
    }

    public void setVideosize(int videosize) {
        this.videosize = videosize;
    }

    public int getVideolength() {
        return videolength;
    }

    public void setVideolength(int videolength) {
        this.videolength = videolength;
    }

    public int getMaxnum() {
        return maxnum;
    }

    public void setMaxnum(int maxnum) {
        this.maxnum = maxnum;
    }

    /**
     * The setter takes an int but this getter answers only whether it equals 1: set 1 gives true,
     * while 0, 2 or -1 all give false.
     */
    public boolean getSdcycle() {
        return sdcycle == 1;
    }

    public void setSdcycle(int sdcycle) {
        this.sdcycle = sdcycle;
    }

    /**
     * Same minus-one offset as getPicSize: a stored 1 reads as 0.
     */
    public int getFlashLed() {
        return flashLed-1;
    }

    public void setFlashLed(int flashLed) {
        this.flashLed = flashLed;
    }

    /**
     * Stored value minus one, so an unset sensitivity reads as -1.
     */
    public int getPirSensiticity() {
        return pirSensiticity-1;
    }

    public void setPirSensiticity(int pirSensiticity) {
        this.pirSensiticity = pirSensiticity;
    }

    public String getMultishotSend() {
        return multishotSend;
    }

    public void setMultishotSend(String multishotSend) {
        this.multishotSend = multishotSend;
    }

    /**
     * Stored value minus one, the same as the other offset getters.
     */
    public int getRemoteControl() {
        return remoteControl-1;
    }

    public void setRemoteControl(int remoteControl) {
        this.remoteControl = remoteControl;
    }

    /**
     * True only when the stored int is exactly 1.
     */
    public boolean getGps() {
        return gps==1;

    }

    public void setGps(int gps) {
        this.gps = gps;
    }

    public int getTransferPhoto() {
        return transferPhoto;
    }

    public void setTransferPhoto(int transferPhoto) {
        this.transferPhoto = transferPhoto;
    }

    public int getTransferVideo() {
        return transferVideo;
    }

    public void setTransferVideo(int transferVideo) {
        this.transferVideo = transferVideo;
    }

    /**
     * Fields backing the accessors above; they default to 0 and read as 0 or false until set.
     */
    private int nightmode;
    private int multishot;

    private int gps;
    private int transferPhoto;
    private int transferVideo;

    public String getDailyreportValue() {
        return dailyreportValue;
    }

    public void setDailyreportValue(String dailyreportValue) {
        this.dailyreportValue = dailyreportValue;
    }

    /**
     * True only for a stored 1, so any other number the caller sets reads back as false.
     */
    public boolean getDailyreportFalg() {
        return dailyreportFalg==1;
    }

    public void setDailyreportFalg(int dailyreportFalg) {
        this.dailyreportFalg = dailyreportFalg;
    }

    public String getDelayValue() {
        return delayValue;
    }

    public void setDelayValue(String delayValue) {
        this.delayValue = delayValue;
    }

    public boolean getDelayFalg() {
        return delayFalg==1;
    }

    public void setDelayFalg(int delayFalg) {
        this.delayFalg = delayFalg;
    }

    public String getTimelapseValue() {
        return timelapseValue;
    }

    public void setTimelapseValue(String timelapseValue) {
        this.timelapseValue = timelapseValue;
    }

    public boolean getTimelapseFalg() {
        return timelapseFalg==1;
    }

    public void setTimelapseFalg(int timelapseFalg) {
        this.timelapseFalg = timelapseFalg;
    }

    public String getTimer1Value() {
        return timer1Value;
    }

    public void setTimer1Value(String timer1Value) {
        this.timer1Value = timer1Value;
    }

    /**
     * The timer1 and timer2 flags follow the same exactly-1 rule as the other boolean getters.
     */
    public boolean getTimer1Falg() {
        return timer1Falg==1;
    }

    public void setTimer1Falg(int timer1Falg) {
        this.timer1Falg = timer1Falg;
    }

    public String getTimer2Value() {
        return timer2Value;
    }

    public void setTimer2Value(String timer2Value) {
        this.timer2Value = timer2Value;
    }

    public boolean getTimer2Falg() {
        return timer2Falg==1;
    }

    public void setTimer2Falg(int timer2Falg) {
        this.timer2Falg = timer2Falg;
    }
}
