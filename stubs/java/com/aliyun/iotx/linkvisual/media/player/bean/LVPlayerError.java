// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// a player error: a code, a sub-code and a message.
package com.aliyun.iotx.linkvisual.media.player.bean;

public class LVPlayerError extends Exception {
    /** The data source is missing or wrong. */
    public static final int SOURCE_ERROR = 1;

    private final int code;
    private final int subCode;

    public LVPlayerError(int code, int subCode, String message) {
        super(message);
        this.code = code;
        this.subCode = subCode;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }
}
