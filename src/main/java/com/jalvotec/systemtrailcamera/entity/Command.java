/*
 * A plain mutable holder with a getter and setter for each field and no checks. Unset numbers read
 * 0 and unset strings read null, so whoever builds or reads it fills it field by field.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * A command typed for a camera and kept in its history (history_cmd.db): the name it was saved under, the text, the camera (did) and account it belongs to, and when it was written.
 */
public class Command {
    /**
     * id and writeTime are longs, so they hold values beyond the int range; did is only an int.
     */
    private long id;
    private String name;
    private String command;
    private int did;
    private long writeTime;
    private String account;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public long getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(long writeTime) {
        this.writeTime = writeTime;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
