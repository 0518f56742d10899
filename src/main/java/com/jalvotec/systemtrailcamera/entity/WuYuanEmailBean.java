/*
 * Getters only: the four values are filled by parsing the answer. All of them stay text, mailPort
 * included, so whoever uses the port must parse it.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * The sending mailbox the cloud makes for an e-mail camera (CgHttpService.generateEmail, the
 * "content" of its answer): the SMTP account, password, server and port the camera sends with.
 */
public class WuYuanEmailBean {
    private String userName;
    private String passWord;
    private String mailServer;
    private String mailPort;

    public String getUserName() {
        return userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getMailServer() {
        return mailServer;
    }

    public String getMailPort() {
        return mailPort;
    }
}
