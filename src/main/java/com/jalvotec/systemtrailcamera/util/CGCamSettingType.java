/*
 * Holds string constants for camera settings: a settings table name, the names of its flag and
 * value fields, and one key for each setting, such as GPS, daily report, picture and video size,
 * PIR level, flash, multi-shot, night mode and SD cycling.
 */
package com.jalvotec.systemtrailcamera.util;

/**
 * @ClassName: CGCamSettingType
 * @Description: 设置标签
 */

public class CGCamSettingType {
    public static final String SET_TABLE = "cg_setting";//表名
    /**
     * The stored text is "Falg", not "Flag". Any code that reads or writes by this key uses that
     * spelling.
     */
    public static final String FLAG = "Falg";//设置的标志
    public static final String VALUE = "Value";//数据
    public static final String GPS = "gps";//GPS设置
    public static final String DAILY_REPORT = "dailyreport";//日报设置
    public static final String REMOTE_CONTROL = "remoteControl";//遥控拍照
    /**
     * PIC_SIZE and IMAGE_SIZE are separate keys with different strings, picSize and imagesize, so
     * they do not refer to the same entry.
     */
    public static final String PIC_SIZE = "picSize";//图片尺寸
    public static final String TIMER1 = "timer1";//时间段1
    public static final String TIMER2 = "timer2";//时间段2
    public static final String PIR_SENSITICITY = "pirSensiticity";//红外感应等级
    public static final String TIMELAPSE = "timelapse";//延时拍照去
    public static final String IMAGE_SIZE = "imagesize";//图像尺寸
    public static final String VIDEO_SIZE = "videosize";//视屏尺寸
    public static final String VIDEO_LENGTH = "videolength";//视屏长度
    public static final String TRANSFER_PHOTO = "transferPhoto";//传输照片
    public static final String TRANSFER_VIDEO = "transferVideo";//传输视屏
    public static final String FLASH_LED = "flashLed";//Led灯亮模式
    public static final String MULTI_SHOT = "multishot";//多次拍照
    public static final String DELAY = "delay";//延时开起
    public static final String MAX_NUM = "maxnum";//连拍个数
    public static final String MULTI_SHOT_SEND = "multishotSend";//联拍发送个数
    public static final String CAMERA_MODE = "cammode";//拍摄模式
    public static final String NIGHT_MODE = "nightmode";//夜视模式
    public static final String SD_CYCLE = "sdcycle";//sd卡循环使用
    /**
     * The text is spelled "priswitchFalg", following the same spelling as FLAG.
     */
    public static final String PRISWITCH_FALG = "priswitchFalg";//红外拍照
}
