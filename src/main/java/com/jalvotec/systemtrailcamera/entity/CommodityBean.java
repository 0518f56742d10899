/*
 * A mutable holder with plain accessors and no checks. It implements Serializable so an instance
 * can pass through Java serialization, which works because every field is an int or a String.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

/**
 * Something the user pays for: a coin package of the top-up screen (its pid and price, from
 * deviceHttpService.commodityList()) or, for the app-store helpers, a store item by name (the
 * product id) for a camera (did).
 */
public class CommodityBean implements Serializable {
    private int pid;
    private String name;
    /**
     * price is kept as text, so any arithmetic on it needs parsing first.
     */
    private String price;
    private int did;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }
}
