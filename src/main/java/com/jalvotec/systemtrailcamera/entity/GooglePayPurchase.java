/*
 * A mutable record of one purchase, with a getter and setter per field and no checks. Every
 * identifying value, including purchaseTime, is kept as a string. consume is the only flag and
 * starts false, so a freshly built record counts as not yet credited until setConsume(true) is
 * called.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * A Google Play purchase recorded on this device until the server has credited it (isConsume).
 */
public class GooglePayPurchase {
    /**
     * The accessors keep the leading underscore as get_id and set_id, so anything matching
     * accessor names sees that exact spelling.
     */
    private String _id;
    private String uid;
    private String orderId;
    /**
     * purchaseTime is text, not a number, so comparing or sorting by it needs parsing.
     */
    private String purchaseTime;
    private String purchaseToken;
    private String productId;
    private String rechargeId;
    private String server;
    /**
     * The getter for this boolean is isConsume, following the usual is- naming for booleans.
     */
    private boolean consume;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public boolean isConsume() {
        return consume;
    }

    public void setConsume(boolean consume) {
        this.consume = consume;
    }
}
