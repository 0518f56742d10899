/*
 * Static helpers that convert between characters, integers, byte arrays, and hex, decimal or
 * binary strings. The byte-based hex methods emit two lowercase digits per byte with a leading
 * zero. asciiToHex, asciiToHex2 and intToHex use Integer.toString with radix 16 and have no
 * padding. Parsing methods throw NumberFormatException on bad digits, and only
 * binaryString2hexString checks for null input.
 */
package com.jalvotec.systemtrailcamera.util;

public class TypeConversion {
    /**
     * Returns one unpadded lowercase hex string per char: "A\n" gives ["41", "a"].
     */
    public static String[] asciiToHex(String asciiValue) {
        // 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为字符串

        char[] chars = asciiValue.toCharArray();// 把字符中转换为字符数组
        StringBuffer hex = new StringBuffer();// 创建字符缓冲区
        String[] array = new String[asciiValue.length()];

        for (int i = 0; i < asciiValue.length(); i++) {// 遍历字符数组，并转换成16进制字符串
            String str = Integer.toString((int) chars[i], 16);

            hex.append(str);// 将特定的 str 追加到此序列中。
            array[i] = str;
        }

        return array;
    }

    /**
     * Joins the same unpadded digits with no separator, so "A\n" gives "41a" and the result can't
     * always be split back into bytes.
     */
    public static String asciiToHex2(String asciiValue) {
        // 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为字符串

        char[] chars = asciiValue.toCharArray();// 把字符中转换为字符数组
        StringBuffer hex = new StringBuffer();// 创建字符缓冲区

        for (int i = 0; i < asciiValue.length(); i++) {// 遍历字符数组，并转换成16进制字符串
            String str = Integer.toString((int) chars[i], 16);

            hex.append(str);// 将特定的 str 追加到此序列中。

        }

        return hex.toString();
    }

    public static String asciiToHex(char asciiValue) {
        // 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为字符串

        String hexStr = Integer.toString((int) asciiValue, 16);
        return hexStr;
    }

    /**
     * A negative value keeps a minus sign instead of becoming two's complement: -1 gives "-1", not
     * "ffffffff".
     */
    public static String intToHex(int value) {
        // 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为字符串

        String hex_String = Integer.toString(value, 16);
        return hex_String;
    }

    /**
     * Each comma-separated hex token keeps only its low 8 bits: "ff,1A,100" gives [-1, 26, 0].
     * Spaces around a token make Integer.valueOf throw.
     */
    public static byte[] stringToByteArray(String str) {// 字符串转换16进制byte[]

        String[] charStr = str.split(",");
        byte[] bs = new byte[charStr.length];

        byte[] bs2 = new byte[charStr.length + 1];
        for (int i = 0; i < charStr.length; i++) {
            int integer = Integer.valueOf(charStr[i], 16);// 把16进制字符串转成字节--str字符串转为16进制byte
            byte tmpLen = (byte) (integer & 0xFF);
            bs[i] = tmpLen;
        }

        return bs;

    }

    /**
     * Same as above with decimal tokens: "255,-1,256" gives [-1, -1, 0].
     */
    public static byte[] stringToIntByteArray(String str) {// 10进制字符串转换为byte[]

        String[] charStr = str.split(",");
        byte[] bs = new byte[charStr.length];

        byte[] bs2 = new byte[charStr.length + 1];
        for (int i = 0; i < charStr.length; i++) {
            int integer = Integer.valueOf(charStr[i], 10);// 把10进制字符串转成字节
            byte tmpLen = (byte) (integer & 0xFF);
            bs[i] = tmpLen;
        }

        return bs;

    }

    // 字符串转换16进制byte[]
    public static byte[] stringToByteArray(String[] strs) {

        // Array form of the hex parser, with the same 8-bit masking per element.
        byte[] bs = new byte[strs.length];
        for (int i = 0; i < strs.length; i++) {
            int integer = Integer.valueOf(strs[i], 16);// 把16进制字符串转成字节--str字符串转为16进制byte
            byte tmpLen = (byte) (integer & 0xFF);
            bs[i] = tmpLen;
        }

        return bs;

    }

    /**
     * Keeps the low 16 bits, high byte first: 0x1234 gives [0x12, 0x34], and 0x12345 gives [0x23,
     * 0x45].
     */
    public static byte[] intTobyteArray(int dataInt) {

        byte[] result = new byte[2];

        result[0] = (byte) (dataInt >>> 8);
        result[1] = (byte) (dataInt);

        return result;
    }

    // int转换字节数组
    public static String[] int2byteArray(int dataInt) {

        // Two zero-padded hex strings for the low 16 bits, high byte first: 300 gives ["01",
        // "2c"].
        String[] data = new String[2];
        byte[] result = new byte[2];

        result[0] = (byte) (dataInt >>> 8);
        result[1] = (byte) (dataInt);

        // 把字节转成16进制字符串

        int integer = result[0] & 0xff;
        String hex_String = Integer.toHexString(integer);
        if (hex_String.length() == 1) {
            hex_String = "0" + hex_String;
        }
        data[0] = hex_String;

        integer = result[1] & 0xff;
        hex_String = Integer.toHexString(integer);
        if (hex_String.length() == 1) {
            hex_String = "0" + hex_String;
        }
        data[1] = hex_String;

        return data;

    }

    // int转换字节数组,3字节
    public static String[] int2byteArray2(int dataInt) {

        // Three zero-padded hex strings for the low 24 bits, high byte first: 0x0A0B0C gives
        // ["0a", "0b", "0c"].
        String[] data = new String[3];
        byte[] result = new byte[3];

        result[0] = (byte) (dataInt >>> 16);
        result[1] = (byte) (dataInt >>> 8);
        result[2] = (byte) (dataInt);

        // 把字节转成16进制字符串

        int integer = result[0] & 0xff;
        String hex_String = Integer.toHexString(integer);
        if (hex_String.length() == 1) {
            hex_String = "0" + hex_String;
        }
        data[0] = hex_String;

        integer = result[1] & 0xff;
        hex_String = Integer.toHexString(integer);
        if (hex_String.length() == 1) {
            hex_String = "0" + hex_String;
        }
        data[1] = hex_String;

        integer = result[2] & 0xff;
        hex_String = Integer.toHexString(integer);
        if (hex_String.length() == 1) {
            hex_String = "0" + hex_String;
        }
        data[2] = hex_String;

        return data;

    }

    // 二进制字符串转化成十六进制字符串
    public static String binaryString2hexString(String bString) {// 8位转换

        // Length must be a multiple of 8, and null or empty input returns null. Each group of 4
        // bits, most significant first, becomes one hex digit: "00011111" gives "1f".
        if (bString == null || bString.equals("") || bString.length() % 8 != 0)
            return null;
        StringBuffer tmp = new StringBuffer();
        int iTmp = 0;
        for (int i = 0; i < bString.length(); i += 4) {
            iTmp = 0;
            for (int j = 0; j < 4; j++) {
                iTmp += Integer
                        .parseInt(bString.substring(i + j, i + j + 1)) << (4 - j - 1);
            }
            tmp.append(Integer.toHexString(iTmp));
        }
        return tmp.toString();

    }

    // 16进制字符串转化成十进制整数
    public static int hexToUcharInt(String hexVal) {

        // Trims, then parses as hex and prints the pair to standard output on every call: " ff "
        // gives 255. Values above 7fffffff throw NumberFormatException.
        int intValue = Integer.parseInt(hexVal.trim(), 16);// 去掉首尾空格后解析
        System.out.println(hexVal + "data  *********" + intValue);

        return intValue;

    }

    // 把字节数组转成16进制字符串
    public static String intToHexString(byte[] cc) {// 转换字节数据
        // Masking with 0xff maps negative bytes to 80 to ff: [-1, 10] gives "ff0a".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < cc.length; i++) {
            int integer = 0x000000ff & cc[i];
            String hex_String = Integer.toHexString(integer);// 把字节转成16进制字符串
            if (hex_String.length() == 1) {
                hex_String = "0" + hex_String;
            }
            stringBuffer.append(hex_String);
        }

        return stringBuffer.toString();

    }

    public static String intToHexString(byte cc) {// 转换字节数据
        StringBuffer stringBuffer = new StringBuffer();
        int integer = 0x000000ff & cc;
        String hex_String = Integer.toHexString(integer);// 把字节转成16进制字符串
        if (hex_String.length() == 1) {
            hex_String = "0" + hex_String;
        }
        stringBuffer.append(hex_String);

        return stringBuffer.toString();

    }

    public static String intToHexString(int cc) {// 转换字节数据
        StringBuffer stringBuffer = new StringBuffer();
        // Only the low byte of the int is used: 0x1ff gives "ff".
        int integer = 0x000000ff & cc;
        String hex_String = Integer.toHexString(integer);// 把字节转成16进制字符串
        if (hex_String.length() == 1) {
            hex_String = "0" + hex_String;
        }
        stringBuffer.append(hex_String);

        return stringBuffer.toString();

    }

    // 把字节数组转成ASCII字符串
    public static String intToAssiicString(byte[] cc) {// 转换字节数据
        String str = "";

        for (int i = 0; i < cc.length; i++) {
            int integer = cc[i];

            // Bytes outside 32 to 127 become spaces, and negative bytes fall below 32: [72, 10,
            // -1] gives "H  ". The value 127 passes through unchanged.
            if (integer < 32 || integer > 127) {
                integer = 32;// 其他字符，变成空格
            }

            str = str + (char) integer;

        }

        return str;
    }

    // 把字节数组转成字符串
    public static String intToAssiicString2(byte[] cc) {// 转换字节数据
        String str = "";

        for (int i = 0; i < cc.length; i++) {
            int integer = cc[i];

            str = str + (char) integer;

        }

        return str;
    }

    /**
     * Produces the same output as intToHexString(byte[]).
     */
    public static String intToString(byte[] cc) {// 转换字节数据
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < cc.length; i++) {
            int integer = 0x000000ff & cc[i];
            String hex_String = Integer.toHexString(integer);// 把字节转成16进制字符串
            if (hex_String.length() == 1) {
                hex_String = "0" + hex_String;
            }
            stringBuffer.append(hex_String);
        }

        return stringBuffer.toString();

    }

    public static byte[] stringToByteArray2(String str) {// 16进制字符串转换为byte[]

        // Splits the string into 2-character pairs and parses each as hex: "0aff" gives [10, -1].
        // An odd length makes substring throw on the last pair.
        String[] charStr = new String[str.length() / 2];

        int j = 0;
        for (int i = 0; i < str.length(); i = i + 2) {
            charStr[j] = str.substring(i, i + 2);// [0,2)
            j++;

        }

        byte[] bs = new byte[charStr.length];

        for (int i = 0; i < charStr.length; i++) {
            int integer = Integer.valueOf(charStr[i], 16);// 把16进制字符串转成字节--str字符串转为16进制byte
            byte tmpLen = (byte) (integer & 0xFF);
            bs[i] = tmpLen;
        }

        return bs;

    }

    public static int byteToBit(int b, int offset) {// 转二进制

        // Shifts right by offset and keeps the lowest bit: b = 4, offset = 2 gives 1.
        return (b >> offset) & 0x1;// 判断对应位是否为1
    }

    public static int charLength(char value) {
        int len = 1;
        // Any char above 0x7F counts as 2, so both 'é' and '中' give 2.
        if (value > 0x0000007F) {
            len = 2;
        }

        return len;
    }

}
