/*
 * Parses one control frame. The byte at index 5 becomes the command byte when the frame is over 6
 * bytes, and the byte at index 3 gives length; a length over 6 yields a body of length minus 6
 * bytes taken from index 8. Null or empty input leaves every field at its default, and the head
 * bytes are only set through setHeadBytes.
 */
package com.p2p.model;

import android.util.Log;

import com.p2p.util.SFByteUtils;

import java.io.Serializable;

public final class OriginalData implements Serializable {

    public int length;

    private byte mCmdBytes;

    private byte[] mHeadBytes;

    private byte[] mBodyBytes;

    public OriginalData(byte[] originalData) {
        Log.e(OriginalData.class.getSimpleName(), "WFPPCS-----" + "original data>" + SFByteUtils.toHexStringForLog(originalData));
        if (originalData == null || originalData.length == 0) {
            return;
        }
        try {
            byte[] b2 = new byte[2];
            System.arraycopy(originalData, 2, b2, 0, 2);
            if (originalData.length > 6) {
                setCmdBytes(originalData[5]);
            }
            //获取长度
            length = SFByteUtils.byteToInt(b2[1]);
            if (length > 6) {
                byte[] bodyByte = new byte[length - 6];
                // Example: length 10 copies bytes 8 to 11; a frame too short for this throws, and
                // the catch keeps the fields set so far.
                System.arraycopy(originalData, 8, bodyByte, 0, length - 6);
                setBodyBytes(bodyByte);
                Log.e(OriginalData.class.getSimpleName(), "WFPPCS-----" + "body data>" + SFByteUtils.toHexStringForLog(bodyByte));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte getCmdByte() {
        return mCmdBytes;
    }

    public void setCmdBytes(byte cmdBytes) {
        this.mCmdBytes = cmdBytes;
    }

    public byte[] getHeadBytes() {
        return mHeadBytes;
    }

    public void setHeadBytes(byte[] headBytes) {
        this.mHeadBytes = headBytes;
    }

    public byte[] getBodyBytes() {
        return mBodyBytes;
    }

    public void setBodyBytes(byte[] bodyBytes) {
        this.mBodyBytes = bodyBytes;
    }
}
