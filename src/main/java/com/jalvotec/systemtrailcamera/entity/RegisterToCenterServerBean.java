/*
 * Only getters: no code here sets the fields, so they hold what a JSON parser writes into them. An
 * absent errCode reads as 0 and absent strings as null.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * The centre server's answer to the registration (Constant.CENTER_SERVER_REGISTER): its status, and
 * on failure the error code and message.
 */
public class RegisterToCenterServerBean {
    private String statu;
    private int errCode;
    private String msg;

    public String getStatu() {
        return statu;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }
}
