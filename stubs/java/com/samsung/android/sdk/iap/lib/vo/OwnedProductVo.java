package com.samsung.android.sdk.iap.lib.vo;

/** Stands in for the Samsung IAP SDK's item the user owns (bought and maybe not yet consumed). */
public class OwnedProductVo {
    private final String itemId;
    private final String purchaseId;
    private final String passThroughParam;
    private final boolean consumable;

    public OwnedProductVo(String itemId, String purchaseId, String passThroughParam, boolean consumable) {
        this.itemId = itemId;
        this.purchaseId = purchaseId;
        this.passThroughParam = passThroughParam;
        this.consumable = consumable;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getPassThroughParam() {
        return passThroughParam;
    }

    public boolean getIsConsumable() {
        return consumable;
    }
}
