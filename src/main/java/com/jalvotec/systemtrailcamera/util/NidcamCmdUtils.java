/*
 * Holds the one-byte command codes of a camera control protocol and builds the byte frames that
 * carry them. Every builder lays out the same frame: a 55 AA header, a two-byte length, a type
 * field of 00 followed by the command code, a 00 00 control field, the data bytes and an FF EE
 * tail. The builders differ only in where the data comes from: a fixed zero byte, one caller byte,
 * a caller array or the bytes of a string. Each call returns a new array and keeps no state, so
 * the methods can be called in any order.
 */
package com.jalvotec.systemtrailcamera.util;

import com.p2p.util.SFByteUtils;

/**
 * Codes 0x01 to 0x05 read data, 0x10 to 0x1E change settings and 0x30 to 0x3B trigger remote
 * actions. Whichever code is chosen travels as the second type byte, and its setting value, where
 * one is needed, goes in the data section.
 */
public class NidcamCmdUtils {

    /**
     * -------------------------- 获取数据指令 --------------------------
     */

    /**
     * description: 获取摄像机信息的指令
     */
    public static final byte GET_CAMERA_INFORMATIION = 0x01;
    /**
     * description: 获取所有参数的指令
     */
    public static final byte GET_CAMERA_PARAM = 0x02;
    /**
     * description: 获取所有日志的指令
     */
    public static final byte GET_CAMERA_LOG = 0x03;
    /**
     * description: 获取高清照片
     */
    public static final byte GET_CAMERA_HD_FILE = 0x04;
    /**
     * description: 获取当前设备的上传下载速率
     */
    public static final byte GET_NETWORK_SPEED = 0x05;

    /**
     * -------------------------- 设置摄像机指令 --------------------------
     */

    /**
     * description: 工作模式 5种 0x00 - 0x04 （0：拍照；1：摄像；2：定时拍照；3：低功耗；4：传感器拍照定时）
     */
    public static final byte SET_CAMERA_WorkMode = 0x10;

    /**
     * description: 工作模式 7种 0x00 - 0x06（1个照片；2个照片；5个照片；10个照片；15个照片；60s；20S）
     */
    public static final byte SET_CAMERA_Mode = 0X11;
    /**
     * description: 变焦
     */
    public static final byte SET_CAMERA_Zoom = 0x12;
    /**
     * description: 拍照分辨率
     */
    public static final byte SET_CAMERA_ImageSize = 0x13;
    /**
     * description: PIR灵敏度
     */
    public static final byte SET_CAMERA_PirSensitivity = 0x14;
    /**
     * description: 定时拍照和定时录像
     */
    public static final byte SET_CAMERA_Timer = 0x15;
    /**
     * description: 间隔拍照（秒）0s、1s、2s、5s、15s、20s、30s、45s
     */
    public static final byte SET_CAMERA_Delay = 0x16;
    /**
     * description: SD卡循环
     */
    public static final byte SET_CAMERA_SDLoop = 0x17;
    /**
     * description: 夜视模式
     */
    public static final byte SET_CAMERA_NightVersion = 0x18;
    /**
     * description: LED状态灯 FF开灯，00关灯
     */
    public static final byte SET_CAMERA_StatusLight = 0x19;
    /**
     * description: 扬声器音量 FF静音，01低，02中，03高
     */
    public static final byte SET_CAMERA_SpeakerVolume = 0x1a;
    /**
     * description: 录像分辨率 0~2 =》VGA/720P/1080P
     */
    public static final byte SET_CAMERA_VideoSize = 0x1b;
    /**
     * description: 录像时长 0~2 =》5s/15s/30s
     */
    public static final byte SET_CAMERA_VideoLength = 0x1c;
    /**
     * description: set camera waterStamp
     */
    public static final byte SET_CAMERA_WaterStamp = 0x1d;
    /**
     * description: set camera multishots 0=》I take one  01=》I take 3  02 =》I take 5
     */

    public static final byte SET_CAMERA_MultiShot = 0x1e;

    /**
     * -------------------------- 设置（远程指令） --------------------------
     */

    /**
     * description:  格式化SD卡，（添加参数：1 表示生产模式格式化  0表示普通格式化，参数放在value数组中）
     */
    public static final byte CONTROL_CAMERA_FormatSDCard = 0x30;
    /**
     * description: 重启
     */
    public static final byte CONTROL_CAMERA_Reboot = 0x31;
    /**
     * description: 恢复镜像
     */
    public static final byte CONTROL_CAMERA_Recovery = 0x32;
    /**
     * description: 升级固件
     */
    public static final byte CONTROL_CAMERA_Update = 0x33;
    /**
     * description: debug模式关闭
     */
    public static final byte CONTROL_CAMERA_DebugMode = 0x34;
    /**
     * description: 打开直播（参数在value中第一个字节 07参数）
     */
    public static final byte CONTROL_CAMERA_OpenLive = 0x35;
    /**
     * description: 直播清晰度，0低、1中、2高
     */
    public static final byte CONTROL_CAMERA_LiveClarity = 0x36;
    /**
     * description: 警报声
     */
    public static final byte CONTROL_CAMERA_AlertSound = 0x37;
    /**
     * description: 鸟鸣声
     */
    public static final byte CONTROL_CAMERA_BirdSound = 0x38;
    /**
     * description: LED灯 0关、1开、2自动
     */
    public static final byte CONTROL_CAMERA_LedLight = 0x39;
    /**
     * description: 对讲
     */
    public static final byte CONTROL_CAMERA_Talk = 0x3B;


    /**
     * byte[] head, byte[] length, byte[] type, byte[] controlCmd, byte[] flowValue, byte[] tail
     *
     * @param commandCode：指令值
     * @return 不带数据的指令帧
     */
    public static byte[] getBufferNoData(byte commandCode) {
        // Even without data the frame carries one 0x00 data byte, so this output is byte for byte
        // the same as getBufferHaveOneByte(commandCode, (byte) 0).
        byte[] startHead = new byte[]{(byte) 0x55, (byte) 0xAA};
        byte[] type = new byte[]{(byte) 0x00, commandCode};
        byte[] controlCmd = new byte[]{(byte) 0x00, (byte) 0x00};
        byte[] flowValue = new byte[]{(byte) 0x00};
        byte[] tail = new byte[]{(byte) 0xFF, (byte) 0xEE};
        // The length counts everything after itself: type 2 + control 2 + data 1 + tail 2 = 7. The
        // header and the length field are not included, and the byte order is whatever
        // SFByteUtils.intTo2Byte produces.
        byte[] length = SFByteUtils.intTo2Byte(type.length + controlCmd.length + flowValue.length + tail.length);

        // Total size is 2 + 2 + 7 = 11 bytes for this frame.
        int length1 = startHead.length + length.length + type.length + controlCmd.length + flowValue.length + tail.length;
        byte[] buffer = new byte[length1];

        // Fields are copied back to back at offsets 0 (header), 2 (length), 4 (type), 6 (control),
        // 8 (data) and 8 + data length (tail). Each offset is the sum of the earlier field
        // lengths, so changing one field's size shifts everything after it.
        System.arraycopy(startHead, 0, buffer, 0, startHead.length);
        System.arraycopy(length, 0, buffer, startHead.length, length.length);
        System.arraycopy(type, 0, buffer, startHead.length + length.length, type.length);
        System.arraycopy(controlCmd, 0, buffer, startHead.length + length.length + type.length, controlCmd.length);
        System.arraycopy(flowValue, 0, buffer, startHead.length + length.length + type.length + controlCmd.length, flowValue.length);
        System.arraycopy(tail, 0, buffer, startHead.length + length.length + type.length + controlCmd.length + flowValue.length, tail.length);
        return buffer;
    }

    /**
     * description: Builds a command frame carrying a single data byte
     */
    public static byte[] getBufferHaveOneByte(byte commandCode, byte value) {
        // Same layout as getBufferNoData with value placed at offset 8, so the frame is again 11
        // bytes with a length field of 7. For example, SET_CAMERA_VideoSize with value 2 gives 55
        // AA, length, 00 1B, 00 00, 02, FF EE.
        byte[] startHead = new byte[]{(byte) 0x55, (byte) 0xAA};
        byte[] type = new byte[]{(byte) 0x00, commandCode};
        byte[] controlCmd = new byte[]{(byte) 0x00, (byte) 0x00};
        byte[] flowValue = new byte[]{value};
        byte[] tail = new byte[]{(byte) 0xFF, (byte) 0xEE};
        byte[] length = SFByteUtils.intTo2Byte(type.length + controlCmd.length + flowValue.length + tail.length);

        int length1 = startHead.length + length.length + type.length + controlCmd.length + flowValue.length + tail.length;
        byte[] buffer = new byte[length1];

        System.arraycopy(startHead, 0, buffer, 0, startHead.length);
        System.arraycopy(length, 0, buffer, startHead.length, length.length);
        System.arraycopy(type, 0, buffer, startHead.length + length.length, type.length);
        System.arraycopy(controlCmd, 0, buffer, startHead.length + length.length + type.length, controlCmd.length);
        System.arraycopy(flowValue, 0, buffer, startHead.length + length.length + type.length + controlCmd.length, flowValue.length);
        System.arraycopy(tail, 0, buffer, startHead.length + length.length + type.length + controlCmd.length + flowValue.length, tail.length);
        return buffer;
    }


    /**
     * description: byte[] type command code, byte[] value data
     */
    public static byte[] getBufferHaveByte(byte commandCode, byte[] value) {

        // A null or empty array falls back to the no-data frame, which still carries one 0x00 data
        // byte, so an empty array and new byte[]{0} produce the same frame.
        if (value == null || value.length == 0) return getBufferNoData(commandCode);

        byte[] startHead = new byte[]{(byte) 0x55, (byte) 0xAA};
        byte[] type = new byte[]{(byte) 0x00, commandCode};
        byte[] controlCmd = new byte[]{(byte) 0x00, (byte) 0x00};
        // The caller's array is only read here and is copied into the new buffer by arraycopy, so
        // later changes to it do not alter the returned frame.
        byte[] flowValue = value;
        byte[] tail = new byte[]{(byte) 0xFF, (byte) 0xEE};
        // Length grows with the data: a 4-byte value gives 2 + 2 + 4 + 2 = 10 and a 14-byte frame.
        byte[] length = SFByteUtils.intTo2Byte(type.length + controlCmd.length + flowValue.length + tail.length);

        int length1 = startHead.length + length.length + type.length + controlCmd.length + flowValue.length + tail.length;
        byte[] buffer = new byte[length1];

        System.arraycopy(startHead, 0, buffer, 0, startHead.length);
        System.arraycopy(length, 0, buffer, startHead.length, length.length);
        System.arraycopy(type, 0, buffer, startHead.length + length.length, type.length);
        System.arraycopy(controlCmd, 0, buffer, startHead.length + length.length + type.length, controlCmd.length);
        System.arraycopy(flowValue, 0, buffer, startHead.length + length.length + type.length + controlCmd.length, flowValue.length);
        System.arraycopy(tail, 0, buffer, startHead.length + length.length + type.length + controlCmd.length + flowValue.length, tail.length);
        return buffer;

    }


    /**
     * description: 拼接字符串
     */
    public static byte[] getBufferHaveDataWithStr(byte commandCode, String value) {

        byte[] startHead = new byte[]{(byte) 0x55, (byte) 0xAA};
        byte[] type = new byte[]{(byte) 0x00, commandCode};
        byte[] controlCmd = new byte[]{(byte) 0x00, (byte) 0x00};
        // The string is encoded with the platform default charset, so the data length is its byte
        // count, not its character count. value must be non-null, and unlike getBufferHaveByte an
        // empty string is not replaced by a zero byte, giving a length field of 6 and a 10-byte
        // frame.
        byte[] flowValue = value.getBytes();
        byte[] tail = new byte[]{(byte) 0xFF, (byte) 0xEE};
        byte[] length = SFByteUtils.intTo2Byte(type.length + controlCmd.length + flowValue.length + tail.length);

        int length1 = startHead.length + length.length + type.length + controlCmd.length + flowValue.length + tail.length;
        byte[] buffer = new byte[length1];

        System.arraycopy(startHead, 0, buffer, 0, startHead.length);
        System.arraycopy(length, 0, buffer, startHead.length, length.length);
        System.arraycopy(type, 0, buffer, startHead.length + length.length, type.length);
        System.arraycopy(controlCmd, 0, buffer, startHead.length + length.length + type.length, controlCmd.length);
        System.arraycopy(flowValue, 0, buffer, startHead.length + length.length + type.length + controlCmd.length, flowValue.length);
        System.arraycopy(tail, 0, buffer, startHead.length + length.length + type.length + controlCmd.length + flowValue.length, tail.length);
        return buffer;
    }

}
