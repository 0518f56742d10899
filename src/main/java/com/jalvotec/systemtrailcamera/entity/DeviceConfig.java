/*
 * Serializable carrier of one device's configuration keyed by did, holding mostly int flags and
 * codes, several of them paired with String values for timers, delay, time lapse and daily report.
 * Fields are scattered among their accessors and mix capitalised names (Timerflag, Smsctrl) with
 * lowercase ones, while accessor names use the lowercase spelling. getMaxnum is the only accessor
 * that changes a value: it reports 0 for anything outside 0-99. falseMotionDetection,
 * detectSpecies and detectZones are public fields used directly, with no accessors.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;
import java.util.List;

public class DeviceConfig implements Serializable {
    private int did;
    private int setFlag;
    private int video;
    private int videosize;
    private String mobile;
    private int nightmode;
    private int Smsctrl;
    private int videolength; // 视频长度
    private int Multishot;
    /**
     * There are two independent timer slots, Timerflag/Timervalue and Timerflag2/Timervalue2, each
     * a switch with a free-form string value; nothing relates one slot to the other.
     */
    private int Timerflag;
    private String Timervalue;
    private int Timerflag2;
    private String Timervalue2;
    /**
     * delayflag switches the delay held as text in Delayvalue; only the flag field name starts in
     * lowercase.
     */
    private int delayflag;
    private String Delayvalue;
    /**
     * Timelapseflag and Dailyreportflag follow the same switch-plus-text pattern with
     * Timelapsevalue and Dailyreportvalue.
     */
    private int Timelapseflag;
    private String Timelapsevalue;
    private int Dailyreportflag;
    private int pirsensitivity;//灵敏度
    private String Dailyreportvalue;
    /**
     * Maxnum is kept exactly as set, even outside 0-99; the range check happens only on read, in
     * getMaxnum.
     */
    private int Maxnum;

    private int picSort;
    private int pirswitch;//PIR开关: 0 on, 1 off (the "pirswitch" setting)

    public int getPirswitch() {
        return pirswitch;
    }

    public int getPirsensitivity()
    {
        return pirsensitivity;
    }
    public void setPirsensitivity(int pirsensitivity)
    {
        this.pirsensitivity =pirsensitivity;
    }

    /**
     * Reads Sdcycle, which is declared further down; field access in a Java method does not depend
     * on declaration order, so moving the declaration does not change behaviour.
     */
    public int getSdcycle() {
        return Sdcycle;
    }

    public void setSdcycle(int sdcycle) {
        Sdcycle = sdcycle;
    }

    private int Sdcycle;

    public int getSmsctrl() {
        return Smsctrl;
    }

    /**
     * The parameter smsctrl differs from the field Smsctrl only in case, so the plain assignment
     * needs no this. prefix; a parameter named Smsctrl would shadow the field and the assignment
     * would change nothing.
     */
    public void setSmsctrl(int smsctrl) {
        Smsctrl = smsctrl;
    }

    public int getVideolength() {
        return videolength;
    }

    public void setVideolength(int videolength) {
        this.videolength = videolength;
    }

    /**
     * sendBrustPic is a String, unlike the int sendPhoto and sendVideo switches, and it is stored
     * and returned unchanged.
     */
    public String getSendBrustPic() {
        return sendBrustPic;
    }

    public void setSendBrustPic(String sendBrustPic) {
        this.sendBrustPic = sendBrustPic;
    }

    private String sendBrustPic;

    private int sendPhoto;
    private int sendVideo;
    private int image;
    private int timezoneType;

    public int getSendPhoto() {
        return sendPhoto;
    }

    public void setSendPhoto(int sendPhoto) {
        this.sendPhoto = sendPhoto;
    }

    public int getSendVideo() {
        return sendVideo;
    }

    public void setSendVideo(int sendVideo) {
        this.sendVideo = sendVideo;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getVideosize() {
        return videosize;
    }

    public void setVideosize(int videosize) {
        this.videosize = videosize;
    }

    /**
     * The timezone text and the timezoneType int code are set independently, and no check keeps
     * the two consistent.
     */
    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getTimezoneType() {
        return timezoneType;
    }

    public void setTimezoneType(int timezoneType) {
        this.timezoneType = timezoneType;
    }

    public String getSynchTime() {
        return synchTime;
    }

    public void setSynchTime(String synchTime) {
        this.synchTime = synchTime;
    }

    private String synchTime;

    public int getSetFlag() {
        return this.setFlag;
    }

    /**
     * final on the parameter only stops it being reassigned inside this method; callers see no
     * difference.
     */
    public void setSetFlag(final int setFlag) {
        this.setFlag = setFlag;
    }

    public String getDailyreportvalue() {
        return this.Dailyreportvalue;
    }

    public void setDailyreportvalue(final String dailyreportvalue) {
        this.Dailyreportvalue = dailyreportvalue;
    }

    /**
     * Worked cases: a stored 150 or -1 both return 0, 99 returns 99, and a stored 0 also returns
     * 0, so a caller cannot tell 0 apart from an out-of-range value.
     */
    public int getMaxnum() {
        // 不在 0-99 范围内时显示0
        if (Maxnum < 0 || Maxnum > 99) {
            return 0;
        } else {
            return Maxnum;
        }
    }

    /**
     * Accepts any int without checking; a value such as 120 is kept and serialized as 120, even
     * though getMaxnum reports 0.
     */
    public void setMaxnum(final int maxnum) {
        this.Maxnum = maxnum;
    }

    public int getNightmode() {
        return this.nightmode;
    }

    public void setNightmode(final int nightmode) {
        this.nightmode = nightmode;
    }

    public int getAntiTheft() {
        return antiTheft;
    }

    public void setAntiTheft(int antiTheft) {
        this.antiTheft = antiTheft;
    }

    private int antiTheft;//防盗开关

    public int getGpsFlag() {
        return gpsFlag;
    }

    public void setGpsFlag(int gpsFlag) {
        this.gpsFlag = gpsFlag;
    }

    private int gpsFlag;//GPS开关

    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    /**
     * batteryType, frequency and captureMode are raw int codes, and this class maps none of them
     * to meanings.
     */
    private int batteryType;
    private int frequency;
    private int captureMode;

    public int getDebugSwitch() {
        return debugSwitch;
    }

    public void setDebugSwitch(int debugSwitch) {
        this.debugSwitch = debugSwitch;
    }

    /**
     * debugSwitch, like uploadVideo, sendMulti and uploadImage below, is a plain int holder with
     * no check on its value.
     */
    private int debugSwitch;

    public int getUploadVideo() {
        return uploadVideo;
    }

    public void setUploadVideo(int uploadVideo) {
        this.uploadVideo = uploadVideo;
    }

    private int uploadVideo;

    public int getSendMulti() {
        return sendMulti;
    }

    public void setSendMulti(int sendMulti) {
        this.sendMulti = sendMulti;
    }

    private int sendMulti;

    public int getUploadImage() {
        return uploadImage;
    }

    public void setUploadImage(int uploadImage) {
        this.uploadImage = uploadImage;
    }

    private int uploadImage;

    public int getTimerflag2() {
        return Timerflag2;
    }

    public void setTimerflag2(int timerflag2) {
        Timerflag2 = timerflag2;
    }

    public String getTimervalue2() {
        return Timervalue2;
    }

    public void setTimervalue2(String timervalue2) {
        Timervalue2 = timervalue2;
    }

    private String timezone;

    public int getDelayflag() {
        return delayflag;
    }

    public void setDelayflag(final int delayflag) {
        this.delayflag = delayflag;
    }

    public String getDelayvalue() {
        return this.Delayvalue;
    }

    public void setDelayvalue(final String delayvalue) {
        this.Delayvalue = delayvalue;
    }

    public int getTimerflag() {
        return this.Timerflag;
    }

    public void setTimerflag(final int timerflag) {
        this.Timerflag = timerflag;
    }

    public String getTimervalue() {
        return this.Timervalue;
    }

    public void setTimervalue(final String timervalue) {
        this.Timervalue = timervalue;
    }

    public int getDailyreportflag() {
        return this.Dailyreportflag;
    }

    public void setDailyreportflag(final int dailyreportflag) {
        this.Dailyreportflag = dailyreportflag;
    }

    public int getTimelapseflag() {
        return this.Timelapseflag;
    }

    public void setTimelapseflag(final int timelapseflag) {
        this.Timelapseflag = timelapseflag;
    }

    public String getTimelapsevalue() {
        return this.Timelapsevalue;
    }

    public void setTimelapsevalue(final String timelapsevalue) {
        this.Timelapsevalue = timelapsevalue;
    }

    public int getMultishot() {
        return this.Multishot;
    }

    public void setMultishot(final int multishot) {
        this.Multishot = multishot;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    public int getLedNumber() {
        return ledNumber;
    }

    public void setLedNumber(int ledNumber) {
        this.ledNumber = ledNumber;
    }

    private int ledNumber;

    public int getHourSystem() {
        return hourSystem;
    }

    public void setHourSystem(int hourSystem) {
        this.hourSystem = hourSystem;
    }

    private int hourSystem;

    public int getPicSort() {
        return picSort;
    }

    public void setPicSort(int picSort) {
        this.picSort = picSort;
    }


    /**
     * Returns the stored list reference, which is null until setWorkTimerList is called; changes
     * made to the returned list change this object's state.
     */
    public List<SystemCameraWorkTimeSettingFor53Bean> getWorkTimerList() {
        return workTimerList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits by the caller show through
     * getWorkTimerList.
     */
    public void setWorkTimerList(List<SystemCameraWorkTimeSettingFor53Bean> workTimerList) {
        this.workTimerList = workTimerList;
    }

    private List<SystemCameraWorkTimeSettingFor53Bean> workTimerList;

    public int getDateStyle() {
        return dateStyle;
    }

    public void setDateStyle(int dateStyle) {
        this.dateStyle = dateStyle;
    }

    /**
     * dateStyle and stamp are int codes with plain accessors; both default to 0.
     */
    private int dateStyle;

    public int getStamp() {
        return stamp;
    }

    public void setStamp(int stamp) {
        this.stamp = stamp;
    }

    private int stamp;
    /**
     * A public field read and written directly, bypassing accessors; it defaults to 0.
     */
    public int falseMotionDetection;

    /**
     * detectSpecies and detectZones are public String fields with no accessors; both stay null
     * until assigned directly.
     */
    public String detectSpecies;

    public String detectZones;
}
