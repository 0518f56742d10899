/*
 * A mutable holder with plain accessors for five fields. Four of them are ints that read 0 until
 * set; msg is the only text.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * A pop-up notice from the server for the main screen: its id (to mark it read), type and text, and the SIM card it is about (simId 0 when none).
 */
public class Notice731 {
    private int id;
    private int type;
    private String msg;
    /**
     * simId and simStatus are set independently; nothing here keeps simStatus meaningful when
     * simId is 0.
     */
    private int simId;
    private int simStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSimId() {
        return simId;
    }

    public void setSimId(int simId) {
        this.simId = simId;
    }

    public int getSimStatus() {
        return simStatus;
    }

    public void setSimStatus(int simStatus) {
        this.simStatus = simStatus;
    }
}
