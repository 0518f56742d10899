/*
 * Status fields shared by several answer beans; Serializable lets those beans be put into a Bundle
 * or Intent.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

/**
 * The status part of an answer (statu "0" on success, errCode and msg otherwise), for the beans that add their content to it.
 */
public class BaseBean implements Serializable {
    /**
     * Kept as text, so success is a string comparison with "0", and null means no status was
     * received.
     */
    private String statu;
    private int errCode;
    private String msg;

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
