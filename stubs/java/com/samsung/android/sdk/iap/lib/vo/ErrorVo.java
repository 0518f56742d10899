package com.samsung.android.sdk.iap.lib.vo;

/** Stands in for the Samsung IAP SDK's result of a call: an error code (0 is none) and its text. */
public class ErrorVo {
    private final int errorCode;
    private final String errorString;

    public ErrorVo(int errorCode, String errorString) {
        this.errorCode = errorCode;
        this.errorString = errorString;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }
}
