/*
 * Holds one device's reported state as a mutable, serializable record: battery, signal, storage,
 * login, remote-control and software fields, plus a nested DeviceAp carrying the device's
 * access-point details and a set of int flags. Each getter returns its field and each setter
 * stores the value given, with no checking, conversion or range limits. Any value can be
 * overwritten at any time, and no call order is required. Primitive fields read 0 until set and
 * object fields read null, so a 0 or null may mean "never set" rather than a real reading.
 * toString renders the outer fields as one line of text for logs.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

/**
 * @Description device daily report
 */
public class DeviceDailyReport implements Serializable{


    /**
     * Numeric battery value, kept apart from the text form in batteryHt; setting one never updates
     * the other.
     */
    private int battery;
    private String batteryHt;//Battery status
    /**
     * Text form kept alongside the int csq below; the two are set separately and are never
     * compared here.
     */
    private String communicationStrength;//status of 4G
    private int csq;//netwrok status
    private int dayNight;//Day and night
    /**
     * Because DeviceAp is an inner (non-static) class, a new one can only be made through an
     * existing report, as report.new DeviceAp(). Each DeviceAp keeps a hidden reference to that
     * report.
     */
    private DeviceAp deviceAp; //ssid & password
    /**
     * Numeric device id, while the id field below is a String; nothing here links or converts the
     * two.
     */
    private int did;//Device ID
    /**
     * Kept as text next to temperature; no conversion happens in this class, so the two values can
     * disagree.
     */
    private String fahrenheit;//Fahrenheit
    private String gpsAddress;
    private String id;
    private String imei;
    private String lastImage;
    private int linksStatus;//offline or online status
    /**
     * Text login time with no enforced format; loginTimeStamp is stored separately, so callers
     * must set both to keep them consistent.
     */
    private String loginTime;//last login time
    /**
     * A long, so it reads 0 until set, and 0 cannot be told apart from a missing value.
     */
    private long loginTimeStamp;//stamp of login time
    private String mobile;//communication interface
    private int pictotal;//Total number of pictures
    private String pointName;//device name
    private int powerSupplyType;//power supply type
    /**
     * remoteControl, remoteControlflag and remoteControlvalue are independent fields; nothing here
     * requires a value to be present when the flag is set.
     */
    private int remoteControl;//Remote control switch
    private int remoteControlflag;//Remote control mark The platform is for save operation and the device is for reset operation
    private String remoteControlvalue;//Control value
    /**
     * sdcap and sdfree are plain ints with no check that sdfree stays at or below sdcap. With 32
     * and 12 a caller computes 32 - 12 = 20; inconsistent inputs such as 8 and 12 give -4.
     */
    private int sdcap;//SD card max storage
    private int sdfree;//SD card storage remain
    private String signalStrengthHt;//Signal strength
    private String simInfo;//SIM card information
    private String supplyVoltage;//Supply voltage
    private String swVersion;//Software version
    private String temperature;//Temperature
    /**
     * Free-form text like the other time fields here; this class never parses or compares it.
     */
    private String updateTime;//Update time


    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getBatteryHt() {
        return batteryHt;
    }

    public void setBatteryHt(String batteryHt) {
        this.batteryHt = batteryHt;
    }

    public String getCommunicationStrength() {
        return communicationStrength;
    }

    public void setCommunicationStrength(String communicationStrength) {
        this.communicationStrength = communicationStrength;
    }

    public int getCsq() {
        return csq;
    }

    public void setCsq(int csq) {
        this.csq = csq;
    }

    public int getDayNight() {
        return dayNight;
    }

    public void setDayNight(int dayNight) {
        this.dayNight = dayNight;
    }

    /**
     * Returns the stored nested object itself, not a copy, so changes made through it change this
     * report's DeviceAp.
     */
    public DeviceAp getDeviceAp() {
        return deviceAp;
    }

    /**
     * Stores the reference as given; null is accepted, and getDeviceAp then returns null.
     */
    public void setDeviceAp(DeviceAp deviceAp) {
        this.deviceAp = deviceAp;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public String getFahrenheit() {
        return fahrenheit;
    }

    public void setFahrenheit(String fahrenheit) {
        this.fahrenheit = fahrenheit;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLastImage() {
        return lastImage;
    }

    public void setLastImage(String lastImage) {
        this.lastImage = lastImage;
    }

    public int getLinksStatus() {
        return linksStatus;
    }

    public void setLinksStatus(int linksStatus) {
        this.linksStatus = linksStatus;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * Reads 0 until setLoginTimeStamp is called.
     */
    public long getLoginTimeStamp() {
        return loginTimeStamp;
    }

    public void setLoginTimeStamp(long loginTimeStamp) {
        this.loginTimeStamp = loginTimeStamp;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPictotal() {
        return pictotal;
    }

    public void setPictotal(int pictotal) {
        this.pictotal = pictotal;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public int getPowerSupplyType() {
        return powerSupplyType;
    }

    public void setPowerSupplyType(int powerSupplyType) {
        this.powerSupplyType = powerSupplyType;
    }

    public int getRemoteControl() {
        return remoteControl;
    }

    public void setRemoteControl(int remoteControl) {
        this.remoteControl = remoteControl;
    }

    public int getRemoteControlflag() {
        return remoteControlflag;
    }

    public void setRemoteControlflag(int remoteControlflag) {
        this.remoteControlflag = remoteControlflag;
    }

    public String getRemoteControlvalue() {
        return remoteControlvalue;
    }

    public void setRemoteControlvalue(String remoteControlvalue) {
        this.remoteControlvalue = remoteControlvalue;
    }

    public int getSdcap() {
        return sdcap;
    }

    public void setSdcap(int sdcap) {
        this.sdcap = sdcap;
    }

    public int getSdfree() {
        return sdfree;
    }

    public void setSdfree(int sdfree) {
        this.sdfree = sdfree;
    }

    public String getSignalStrengthHt() {
        return signalStrengthHt;
    }

    public void setSignalStrengthHt(String signalStrengthHt) {
        this.signalStrengthHt = signalStrengthHt;
    }

    public String getSimInfo() {
        return simInfo;
    }

    public void setSimInfo(String simInfo) {
        this.simInfo = simInfo;
    }

    public String getSupplyVoltage() {
        return supplyVoltage;
    }

    public void setSupplyVoltage(String supplyVoltage) {
        this.supplyVoltage = supplyVoltage;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * Lists the outer fields in declaration order, except deviceAp, so access-point details never
     * appear in this text. Null strings print as "null" through string concatenation. Some values
     * are wrapped in single quotes and others are not, so the text is for reading and should not
     * be parsed back.
     */
    @Override
    public String toString() {
        return "DeviceDailyReport{" +
                "battery=" + battery +
                ", batteryHt=" + batteryHt +
                ", communicationStrength=" + communicationStrength +
                ", csq=" + csq +
                ", dayNight='" + dayNight + '\'' +
                ", did=" + did +
                ", fahrenheit=" +fahrenheit +
                ", gpsAddress=" + gpsAddress +
                ", id=" + id +
                ", imei='" + imei + '\'' +
                ", lastImage='" + lastImage + '\'' +
                ", linksStatus='" + linksStatus + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", loginTimeStamp='" + loginTimeStamp + '\'' +
                ", mobile='" + mobile + '\'' +
                ", pictotal='" + pictotal + '\'' +
                ", pointName='" + pointName + '\'' +
                ", powerSupplyType='" + powerSupplyType + '\'' +
                ", remoteControl='" + remoteControl + '\'' +
                ", remoteControlflag='" + remoteControlflag + '\'' +
                ", remoteControlvalue='" + remoteControlvalue + '\'' +
                ", sdcap='" + sdcap + '\'' +
                ", sdfree='" + sdfree + '\'' +
                ", signalStrengthHt='" + signalStrengthHt + '\'' +
                ", simInfo='" + simInfo + '\'' +
                ", supplyVoltage='" + supplyVoltage + '\'' +
                ", swVersion='" + swVersion + '\'' +
                ", temperature='" + temperature + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }

    /**
     * Inner, non-static holder for access-point settings and int flags, reached through
     * DeviceDailyReport.deviceAp. Like the outer class it only stores and returns values. Several
     * of its names also occur in the outer class (did, gpsAddress, imei, updateTime), but the
     * copies are separate fields and are never synchronized.
     */
    public class DeviceAp implements Serializable{


        /**
         * Stored as plain text; the setter accepts any value, including null.
         */
        private String accessKey;//Access key
        private String accessTime;//Access time
        private int areaId;
        /**
         * Int flag that reads 0 until set; this class attaches no meaning to any particular value.
         */
        private int configResetFlag;//Configure the reset mark and reset all configurations of the device
        private String createTime;//Creation time
        /**
         * Int status, 0 until set, with no check on which values are allowed.
         */
        private int delStatus;//Delete tag
        private String deviceName;//device name
        /**
         * deviceRestartFlag, fwOtaFlag, moduleOtaFlag and sdFormatFlag are separate ints; setting
         * one never changes the others.
         */
        private int deviceRestartFlag;//Device restart flag
        /**
         * Separate from the outer report's did; the two can hold different numbers.
         */
        private int did;//device id
        private int fwOtaFlag;//Device software upgrade flag
        private String gpsAddress;
        /**
         * An int here, while the outer report's id is a String.
         */
        private int id;
        private String imei;//IMEI number
        /**
         * Held as an int rather than a boolean, so any int is accepted, not only two values.
         */
        private int isMaster;
        private String localIp;
        private String macAddress;//MAC address
        private int moduleOtaFlag;//Module upgrade flag
        private String moduleVersion;//Module version
        private int sdFormatFlag;//SD formatting signs
        private int signalStrength;//signal strength
        private String simIccid;
        private String softVersion;//Software version
        /**
         * Each band has its own name and password field (ssid24g with ssidPassword24g, ssid5g with
         * ssidPassword5g); nothing checks that a pair is filled together.
         */
        private String ssid24g;
        private String ssid5g;
        private String ssidPassword24g;//2.4G Wifi password
        private String ssidPassword5g;//5G  Wifi password
        /**
         * A single String, not a collection; any splitting into entries is left to callers.
         */
        private String subDeviceList;
        private int uid;
        /**
         * Independent of the outer report's updateTime field.
         */
        private String updateTime;//Update time

        public String getAccessKey() {
            return accessKey;
        }

        public void setAccessKey(String accessKey) {
            this.accessKey = accessKey;
        }

        public String getAccessTime() {
            return accessTime;
        }

        public void setAccessTime(String accessTime) {
            this.accessTime = accessTime;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public int getConfigResetFlag() {
            return configResetFlag;
        }

        public void setConfigResetFlag(int configResetFlag) {
            this.configResetFlag = configResetFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDelStatus() {
            return delStatus;
        }

        public void setDelStatus(int delStatus) {
            this.delStatus = delStatus;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getDeviceRestartFlag() {
            return deviceRestartFlag;
        }

        public void setDeviceRestartFlag(int deviceRestartFlag) {
            this.deviceRestartFlag = deviceRestartFlag;
        }

        public int getDid() {
            return did;
        }

        public void setDid(int did) {
            this.did = did;
        }

        public int getFwOtaFlag() {
            return fwOtaFlag;
        }

        public void setFwOtaFlag(int fwOtaFlag) {
            this.fwOtaFlag = fwOtaFlag;
        }

        public String getGpsAddress() {
            return gpsAddress;
        }

        public void setGpsAddress(String gpsAddress) {
            this.gpsAddress = gpsAddress;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(int isMaster) {
            this.isMaster = isMaster;
        }

        public String getLocalIp() {
            return localIp;
        }

        public void setLocalIp(String localIp) {
            this.localIp = localIp;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public int getModuleOtaFlag() {
            return moduleOtaFlag;
        }

        public void setModuleOtaFlag(int moduleOtaFlag) {
            this.moduleOtaFlag = moduleOtaFlag;
        }

        public String getModuleVersion() {
            return moduleVersion;
        }

        public void setModuleVersion(String moduleVersion) {
            this.moduleVersion = moduleVersion;
        }

        public int getSdFormatFlag() {
            return sdFormatFlag;
        }

        public void setSdFormatFlag(int sdFormatFlag) {
            this.sdFormatFlag = sdFormatFlag;
        }

        public int getSignalStrength() {
            return signalStrength;
        }

        public void setSignalStrength(int signalStrength) {
            this.signalStrength = signalStrength;
        }

        public String getSimIccid() {
            return simIccid;
        }

        public void setSimIccid(String simIccid) {
            this.simIccid = simIccid;
        }

        public String getSoftVersion() {
            return softVersion;
        }

        public void setSoftVersion(String softVersion) {
            this.softVersion = softVersion;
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

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
