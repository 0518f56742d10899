/*
 * A plain mutable holder of seven String fields, each with a getter and a setter and no checks.
 * Null is allowed everywhere and nothing is validated or converted, so whoever writes or reads the
 * record owns the format of each value.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * A PayPal payment recorded on this device until the server has credited it to the account (table PAYPAL).
 */
public class UnTopUpPaypalBean {
    private String _id;
    private String uid;
    /**
     * Kept as text like every other field, so the amount keeps exactly the characters it was set
     * with; nothing here rounds or parses it.
     */
    private String amount;
    private String currency;
    private String paymentNum;
    private String PID;
    private String account;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPaymentNum() {
        return paymentNum;
    }

    public void setPaymentNum(String paymentNum) {
        this.paymentNum = paymentNum;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
