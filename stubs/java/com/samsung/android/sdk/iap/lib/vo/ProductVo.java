package com.samsung.android.sdk.iap.lib.vo;

/** Stands in for the Samsung IAP SDK's store item: its id. */
public class ProductVo {
    private final String itemId;

    public ProductVo(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
