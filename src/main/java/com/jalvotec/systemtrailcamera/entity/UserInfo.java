/*
 * The outer fields carry the request's outcome, and content carries the profile.
 * MainPresenter.saveUserName requires statu "0" and a non-null content before copying nickName and
 * id into the login record.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * The answer of UserConsumer/user/getUserDetailInfo: the signed-in user's profile.
 */
public class UserInfo {
    private String statu;
    private int errCode;
    private String msg;
    /**
     * Null when the answer had no content, so callers check it before reading the profile.
     */
    private ContentBean content;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so a parser can build it without an outer UserInfo. Its id is what
     * saveUserName writes into the login record's uid.
     */
    public static class ContentBean {
        private int id;
        private String nickName;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

    }
}
