package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.iap.lib.constants.HelperDefine;
import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.ProductVo;

import java.util.ArrayList;

/**
 * Stands in for the Samsung IAP SDK (Galaxy Store in-app purchase), which no registry serves. It is
 * a store where nothing is ever paid: the user owns nothing, the asked items are known, and every
 * payment comes back cancelled (IAP_PAYMENT_IS_CANCELED). Answers arrive on the main looper, as
 * the SDK's do.
 */
public class IapHelper {
    public static final int IAP_ERROR_NONE = 0;
    public static final int IAP_PAYMENT_IS_CANCELED = 1;

    private static IapHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HelperDefine.OperationMode mode = HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION;

    private IapHelper() {
    }

    public static synchronized IapHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IapHelper();
        }
        return instance;
    }

    /**
     * Stored but read nowhere here, so test modes change nothing; in the SDK's test mode payments
     * succeed.
     */
    public void setOperationMode(HelperDefine.OperationMode mode) {
        this.mode = mode;
    }

    /** Nothing is owned: no list. */
    public boolean getOwnedList(String productType, OnGetOwnedListListener listener) {
        handler.post(() -> listener.onGetOwnedProducts(new ErrorVo(IAP_ERROR_NONE, ""), null));
        return true;
    }

    /** The store knows each asked item (ids separated by commas). */
    public boolean getProductsDetails(String itemIds, OnGetProductsDetailsListener listener) {
        ArrayList<ProductVo> list = new ArrayList<>();
        // An empty or blank string gives an empty list here, while the SDK returns all of the
        // app's items for an empty string.
        for (String id : itemIds.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(new ProductVo(id.trim()));
            }
        }
        handler.post(() -> listener.onGetProducts(new ErrorVo(IAP_ERROR_NONE, ""), list));
        return true;
    }

    /** No payment goes through: the user is told it was cancelled. */
    public boolean startPayment(String itemId, String passThroughParam, OnPaymentListener listener) {
        handler.post(() -> listener.onPayment(new ErrorVo(IAP_PAYMENT_IS_CANCELED, "Payment canceled"), null));
        return true;
    }

    /** Nothing was bought, so nothing is consumed. */
    public boolean consumePurchasedItems(String purchaseIds, OnConsumePurchasedItemsListener listener) {
        handler.post(() -> listener.onConsumePurchasedItems(new ErrorVo(IAP_ERROR_NONE, ""), null));
        return true;
    }
}
