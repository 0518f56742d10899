/*
 * Converts between bytes and the ints and text used when framing and logging the camera link.
 */
package com.p2p.util;

/**
 * Byte helpers of the P2P link: log text of a buffer, and the frame lengths the camera sends.
 */
public final class SFByteUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private SFByteUtils() {
    }

    /** "55 AA 00 07" for a log line; empty for null. */
    public static String toHexStringForLog(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Masking with 0xF undoes the sign extension of >>, so (byte) 0xAA gives A then A.
            sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return sb.toString();
    }

    /** The first four bytes as a big-endian int, the way the camera writes a frame length. */
    public static int bytesToInt2(byte[] src) {
        // Needs at least four bytes; e.g. 00 00 01 02 gives 258, and the masks keep bytes above
        // 0x7F from turning negative.
        return ((src[0] & 0xFF) << 24) | ((src[1] & 0xFF) << 16) | ((src[2] & 0xFF) << 8) | (src[3] & 0xFF);
    }

    /** The low two bytes of value, big-endian: the length field of a command frame. */
    public static byte[] intTo2Byte(int value) {
        // Higher bits are dropped, e.g. 300 gives 01 2C and 65536 gives 00 00.
        return new byte[]{(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    /** An unsigned byte. */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }
}
