/*
 * Mutable holder of one camera's parameter settings, keyed by id, with no logic beyond field
 * access. Most settings come as a value plus a separate int ...IsOn switch, so a caller can keep a
 * value while its switch is off, and must set both to change a setting fully. Values are stored
 * exactly as given, with no range, format or consistency checks; int fields start at 0 and String
 * fields at null.
 */
package com.jalvotec.systemtrailcamera.entity;

public class CameraInfo {
    private int id;//摄像机did
    private String phoneNumber;//摄像机参数信息
    /**
     * phoneNumber1, phoneNumber2, email1 and email2 are independent slots; nothing here ties them
     * to phoneNumber or requires them to be filled in order.
     */
    private String phoneNumber1;
    private String phoneNumber2;
    private String email1;
    private String email2;
    /**
     * cameraMode, nightMode, pictureSize, videoSize, videoLength and multiShot are raw int codes,
     * and this class holds no mapping from a code to its meaning.
     */
    private int cameraMode;
    private int nightMode;
    private int pictureSize;
    private int videoSize;
    private int videoLength;
    private int multiShot;
    /**
     * Timer start and end are free-form strings; workingTimerIsOn is the only switch for the pair,
     * and nothing checks that start comes before end.
     */
    private String workingTimerStart;
    private String workingTimerEnd;
    private int workingTimerIsOn;
    private String delay;
    private int delayIsOn;
    private String timeLapse;
    private int timeLapseIsOn;
    /**
     * maxNum is text here, unlike the int Maxnum in DeviceConfig, whose getter turns values
     * outside 0-99 into 0; no such clamp applies to this field.
     */
    private String maxNum;
    private int maxNumIsOn;
    /**
     * sdCycleIsOn has no paired value field, so the switch alone carries this setting.
     */
    private int sdCycleIsOn;
    private String serial;
    /**
     * mmsIsOn, smtpIsOn, smsRemoteControl and ftpOn are standalone int switches without paired
     * values.
     */
    private int mmsIsOn;
    private int smtpIsOn;
    private int smsRemoteControl;
    private int ftpOn;
    /**
     * dailyReport holds the report value as text and dailyReportIsOn is its switch, following the
     * same value-plus-flag pattern as delay and timeLapse.
     */
    private String dailyReport;
    private int dailyReportIsOn;
    /**
     * pirSensitivity is an int level, unlike the text-valued settings above, but it is still
     * paired with its own pirSensitivityIsOn switch.
     */
    private int pirSensitivity;
    private int pirSensitivityIsOn;

    public int getId() {
        return id;
    }

    /**
     * The parameter is named did but is stored in id, so getId returns the device did; the class
     * has no separate did field.
     */
    public void setId(int did) {
        this.id = did;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber1() {
        return phoneNumber1;
    }

    public void setPhoneNumber1(String phoneNumber1) {
        this.phoneNumber1 = phoneNumber1;
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }

    public void setPhoneNumber2(String phoneNumber2) {
        this.phoneNumber2 = phoneNumber2;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public int getNightMode() {
        return nightMode;
    }

    public void setNightMode(int nightMode) {
        this.nightMode = nightMode;
    }

    public int getPictureSize() {
        return pictureSize;
    }

    public void setPictureSize(int pictureSize) {
        this.pictureSize = pictureSize;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {

        this.videoLength = videoLength;
    }

    public int getMultiShot() {
        return multiShot;
    }

    public void setMultiShot(int multiShot) {
        this.multiShot = multiShot;
    }

    public String getWorkingTimerStart() {
        return workingTimerStart;
    }

    public void setWorkingTimerStart(String workingTimerStart) {
        this.workingTimerStart = workingTimerStart;
    }

    public String getWorkingTimerEnd() {
        return workingTimerEnd;
    }

    public void setWorkingTimerEnd(String workingTimerEnd) {
        this.workingTimerEnd = workingTimerEnd;
    }

    public int getWorkingTimerIsOn() {
        return workingTimerIsOn;
    }

    /**
     * This setter only records the switch; workingTimerStart and workingTimerEnd keep their values
     * when it is turned off.
     */
    public void setWorkingTimerIsOn(int workingTimerIsOn) {
        this.workingTimerIsOn = workingTimerIsOn;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public int getDelayIsOn() {
        return delayIsOn;
    }

    public void setDelayIsOn(int delayIsOn) {
        this.delayIsOn = delayIsOn;
    }

    public String getTimeLapse() {
        return timeLapse;
    }

    public void setTimeLapse(String timeLapse) {
        this.timeLapse = timeLapse;
    }

    public int getTimeLapseIsOn() {
        return timeLapseIsOn;
    }

    public void setTimeLapseIsOn(int timeLapseIsOn) {
        this.timeLapseIsOn = timeLapseIsOn;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public int getMaxNumIsOn() {
        return maxNumIsOn;
    }

    public void setMaxNumIsOn(int maxNumIsOn) {
        this.maxNumIsOn = maxNumIsOn;
    }

    public int getSdCycleIsOn() {
        return sdCycleIsOn;
    }

    public void setSdCycleIsOn(int sdCycleIsOn) {
        this.sdCycleIsOn = sdCycleIsOn;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getMmsIsOn() {
        return mmsIsOn;
    }

    public void setMmsIsOn(int mmsIsOn) {
        this.mmsIsOn = mmsIsOn;
    }

    public int getSmtpIsOn() {
        return smtpIsOn;
    }

    public void setSmtpIsOn(int smtpIsOn) {
        this.smtpIsOn = smtpIsOn;
    }

    public int getSmsRemoteControl() {
        return smsRemoteControl;
    }

    public void setSmsRemoteControl(int smsRemoteControl) {
        this.smsRemoteControl = smsRemoteControl;
    }

    public int getFtpOn() {
        return ftpOn;
    }

    public void setFtpOn(int ftpOn) {
        this.ftpOn = ftpOn;
    }

    public String getDailyReport() {
        return dailyReport;
    }

    public void setDailyReport(String dailyReport) {
        this.dailyReport = dailyReport;
    }

    public int getDailyReportIsOn() {
        return dailyReportIsOn;
    }

    public void setDailyReportIsOn(int dailyReportIsOn) {
        this.dailyReportIsOn = dailyReportIsOn;
    }

    public int getPirSensitivity() {
        return pirSensitivity;
    }

    public void setPirSensitivity(int pirSensitivity) {
        this.pirSensitivity = pirSensitivity;
    }

    public int getPirSensitivityIsOn() {
        return pirSensitivityIsOn;
    }

    public void setPirSensitivityIsOn(int pirSensitivityIsOn) {
        this.pirSensitivityIsOn = pirSensitivityIsOn;
    }
}
