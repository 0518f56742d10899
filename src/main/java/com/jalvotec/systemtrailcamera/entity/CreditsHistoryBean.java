/*
 * A read-only holder with no setters or constructor, so its fields are filled from outside only,
 * by reflection; integral is a number while money and createTime stay text.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * One line of the account's credits history (DeviceConsumer/integral/queryIntegralHistory): the
 * credits (integral) and coins (money) of a conversion and when it was made.
 */
public class CreditsHistoryBean {
    private int integral;
    private String money;
    private String createTime;

    public int getIntegral() {
        return integral;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
