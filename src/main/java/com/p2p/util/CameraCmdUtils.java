/*
 * Wraps a command byte and its payload into one control-channel frame.
 */
package com.p2p.util;

/**
 * Command frames for the camera's control channel, in the layout of the app's NidcamCmdUtils and
 * the one OriginalData reads back: 0x55 0xAA, a 2-byte length (the bytes after it: 6 plus the
 * data), 0x00, the command, two zero bytes, the data (one 00 byte when there is none), 0xFF 0xEE.
 * The smallest frame is 11 bytes, the size below which SFControlReadThread does not split.
 */
public final class CameraCmdUtils {

    private CameraCmdUtils() {
    }

    public static byte[] getBufferHaveByte(byte cmd, byte[] data) {
        if (data == null || data.length == 0) {
            data = new byte[]{0x00};
        }
        // Worked example with data {0x01, 0x02}: the length field is 8 (00 08), the frame is 12
        // bytes, the data sits at 8..9 and FF EE at 10..11; only the low 16 bits of the length are
        // kept.
        byte[] length = SFByteUtils.intTo2Byte(data.length + 6);
        byte[] frame = new byte[data.length + 10];
        frame[0] = 0x55;
        frame[1] = (byte) 0xAA;
        frame[2] = length[0];
        frame[3] = length[1];
        frame[4] = 0x00;
        frame[5] = cmd;
        frame[6] = 0x00;
        frame[7] = 0x00;
        System.arraycopy(data, 0, frame, 8, data.length);
        frame[frame.length - 2] = (byte) 0xFF;
        frame[frame.length - 1] = (byte) 0xEE;
        return frame;
    }
}
