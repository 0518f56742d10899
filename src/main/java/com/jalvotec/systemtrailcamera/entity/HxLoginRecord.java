/*
 * A mutable row holder with plain accessors and no checks; id and uid are ints and everything else
 * is text.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * One account that signed in on this device (table HxLoginRecord): describe holds the local path of its avatar, newIP the regional server it signs in to.
 */
public class HxLoginRecord {
    private int id;
    private int uid;
    private String name;
    private String email;
    /**
     * pwd is stored and returned exactly as set; this class does no transformation of it.
     */
    private String pwd;
    /**
     * The getter and setter for the avatar path keep the field's name, describe.
     */
    private String describe;
    /**
     * newIP is a string set by the caller, and nothing here checks its format.
     */
    private String newIP;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getNewIP() {
        return newIP;
    }

    public void setNewIP(String newIP) {
        this.newIP = newIP;
    }
}
