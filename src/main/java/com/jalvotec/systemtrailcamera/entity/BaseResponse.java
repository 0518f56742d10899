/*
 * Adapts the server's envelope to the parent type's accessors: isSucces, getResponseData,
 * getResponseCode and getResponseMsg forward to statu, content, errCode and msg, so the parent
 * sees the same answer.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * The envelope of every server answer: statu "0" on success, otherwise errCode and msg say why;
 * content carries the data.
 */
public class BaseResponse<T> extends me.hgj.jetpackmvvm.network.BaseResponse<T> {
    private String statu;
    private int errCode;
    private String msg;
    private T content;

    public boolean isSuccess() {
        // "0".equals also copes with a null statu: "0" gives true, while "1" or null give false.
        return "0".equals(statu);
    }

    @Override
    public boolean isSucces() {
        // Forwards to isSuccess, so the parent's check and local callers always agree.
        return isSuccess();
    }

    @Override
    public T getResponseData() {
        return content;
    }

    @Override
    public int getResponseCode() {
        return errCode;
    }

    @Override
    public String getResponseMsg() {
        // A missing message becomes an empty string, so error displays never receive null.
        return msg == null ? "" : msg;
    }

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

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
