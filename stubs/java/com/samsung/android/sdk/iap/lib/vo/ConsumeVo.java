package com.samsung.android.sdk.iap.lib.vo;

/** Stands in for the Samsung IAP SDK's answer for one consumed item (status 0 is consumed). */
public class ConsumeVo {
    private final String purchaseId;
    private final int statusCode;

    public ConsumeVo(String purchaseId, int statusCode) {
        this.purchaseId = purchaseId;
        this.statusCode = statusCode;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
