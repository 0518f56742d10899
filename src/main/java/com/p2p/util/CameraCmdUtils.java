package com.p2p.util;

/**
 * Command frames for the camera's control channel, in the layout OriginalData reads back:
 * 0x55 0xAA, a 2-byte length (the bytes from offset 2 on: 6 plus the data), 0x00, the command,
 * two zero bytes, then the data.
 */
public final class CameraCmdUtils {

    private CameraCmdUtils() {
    }

    public static byte[] getBufferHaveByte(byte cmd, byte[] data) {
        int dataLength = data == null ? 0 : data.length;
        int length = dataLength + 6;
        byte[] frame = new byte[dataLength + 8];
        frame[0] = 0x55;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) ((length >> 8) & 0xFF);
        frame[3] = (byte) (length & 0xFF);
        frame[4] = 0x00;
        frame[5] = cmd;
        frame[6] = 0x00;
        frame[7] = 0x00;
        if (dataLength > 0) {
            System.arraycopy(data, 0, frame, 8, dataLength);
        }
        return frame;
    }
}
