/*
 * Only four strings of a payment are kept here, fixed at construction; the SDK's PurchaseVo also
 * carries the item's name and price.
 */
package com.samsung.android.sdk.iap.lib.vo;

/** Stands in for the Samsung IAP SDK's completed payment. */
public class PurchaseVo {
    private final String itemId;
    private final String purchaseId;
    private final String orderId;
    private final String purchaseDate;

    public PurchaseVo(String itemId, String purchaseId, String orderId, String purchaseDate) {
        this.itemId = itemId;
        this.purchaseId = purchaseId;
        this.orderId = orderId;
        this.purchaseDate = purchaseDate;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }
}
