/*
 * Records billing purchases in the local table so that those not yet marked consumed can be listed
 * again. insert stores a purchase with its consume flag at "0", getGooglePayRecord returns only
 * rows still at "0", and updateConsumeSuccess sets the flag to "1" by order id, which drops that
 * row from later reads. All three share one database handle opened once by the singleton and take
 * the same ReentrantLock, so calls from different threads run one at a time. Errors in any of them
 * are printed and swallowed, not thrown.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.entity.GooglePayPurchase;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class GooglePayDataBaseHelper {
    private final SQLiteDatabase sqLiteDatabase;
    private ReentrantLock lock = new ReentrantLock();

    /**
     * The holder class is loaded on the first getInstance call, so the helper and its database
     * handle are created lazily and only once, with no extra locking.
     */
    private static class PayPalDbHelperInstance {
        private static final GooglePayDataBaseHelper INSTANCE = new GooglePayDataBaseHelper();
    }

    public static GooglePayDataBaseHelper getInstance() {
        return PayPalDbHelperInstance.INSTANCE;
    }

    private GooglePayDataBaseHelper() {
        // MyApplication.getInstance() must already be available because it supplies the context;
        // the handle is kept in the field and this class does not close it.
        sqLiteDatabase = new GooglePayDataBase(MyApplication.getInstance()).getReadableDatabase();
    }

    public void insert(Purchase purchase) {
        if (lock != null) {
            lock.lock();
        }

        try {
            ContentValues contentValues = new ContentValues();

            // Only the first sku is recorded. An empty sku list makes get(0) throw here; the catch
            // below swallows it and no row is written.
            if (!TextUtils.isEmpty(purchase.getSkus().get(0))) {
                contentValues.put(GooglePayDataBase.GooglePay.PRODUCT_ID, purchase.getSkus().get(0));
            }

            // The account and profile ids are optional, and their columns stay null when they are
            // absent.
            if (purchase.getAccountIdentifiers() != null) {
                if (!TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedAccountId())) {
                    contentValues.put(GooglePayDataBase.GooglePay.RECHARGE_ID, purchase.getAccountIdentifiers().getObfuscatedAccountId());
                }

                if (!TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedProfileId())) {
                    contentValues.put(GooglePayDataBase.GooglePay.SERVER, purchase.getAccountIdentifiers().getObfuscatedProfileId());
                }
            }

            // With replace-on-conflict and a unique ORDER_ID, inserting the same order twice
            // leaves one row: the old row is deleted and a new one is written with a fresh _id and
            // IS_CONSUME back at "0", even if the old row had been marked "1".
            contentValues.put(GooglePayDataBase.GooglePay.ORDER_ID, purchase.getOrderId());
            contentValues.put(GooglePayDataBase.GooglePay.UID, MyPreference.getInstance().getUserID());
            contentValues.put(GooglePayDataBase.GooglePay.PURCHASE_TIME, purchase.getPurchaseTime());
            contentValues.put(GooglePayDataBase.GooglePay.PURCHASE_TOKEN, purchase.getPurchaseToken());
            contentValues.put(GooglePayDataBase.GooglePay.IS_CONSUME, "0");

            //默认0 标识未完成消耗，1标识完成消耗

            sqLiteDatabase.insertWithOnConflict(GooglePayDataBase.Table.GOOLE_PAY_PURCHASE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (lock != null) {
                lock.unlock();
            }
        }
    }

    public List<GooglePayPurchase> getGooglePayRecord() {
        List<GooglePayPurchase> payPurchases = new ArrayList<>();

        if (lock != null) {
            lock.lock();
        }

        Cursor cursor = null;
        try {
            // Filters on IS_CONSUME = "0", so every returned record has consume set to false and
            // consumed rows are never listed; when no rows match, the list is empty.
            cursor = sqLiteDatabase.query(GooglePayDataBase.Table.GOOLE_PAY_PURCHASE, null, GooglePayDataBase.GooglePay.IS_CONSUME + " =? ", new String[]{"0"}, null, null, null);

            while (cursor.moveToNext()) {
                String _id = cursor.getString(cursor.getColumnIndex(GooglePayDataBase.GooglePay.ID));
                String uid = cursor.getString(cursor.getColumnIndex(GooglePayDataBase.GooglePay.UID));
                String order_id = cursor.getString(cursor.getColumnIndex(GooglePayDataBase.GooglePay.ORDER_ID));
                String purchase_time = cursor.getString(cursor.getColumnIndex(GooglePayDataBase.GooglePay.PURCHASE_TIME));
                String purchase_token = cursor.getString(cursor.getColumnIndex(GooglePayDataBase.GooglePay.PURCHASE_TOKEN));
                String product_id = cursor.getString(cursor.getColumnIndex(GooglePayDataBase.GooglePay.PRODUCT_ID));
                String recharge_id = cursor.getString(cursor.getColumnIndex(GooglePayDataBase.GooglePay.RECHARGE_ID));
                String server = cursor.getString(cursor.getColumnIndex(GooglePayDataBase.GooglePay.SERVER));
                String isConsume = cursor.getString(cursor.getColumnIndex(GooglePayDataBase.GooglePay.IS_CONSUME));

                GooglePayPurchase googlePayPurchase = new GooglePayPurchase();
                googlePayPurchase.set_id(_id);
                googlePayPurchase.setOrderId(order_id);
                googlePayPurchase.setUid(uid);
                googlePayPurchase.setPurchaseTime(purchase_time);
                googlePayPurchase.setPurchaseToken(purchase_token);
                googlePayPurchase.setProductId(product_id);
                googlePayPurchase.setRechargeId(recharge_id);
                googlePayPurchase.setServer(server);
                googlePayPurchase.setConsume("1".equals(isConsume));

                payPurchases.add(googlePayPurchase);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released even if reading a row throws;
            // after such an exception, the rows read so far are still returned.
            if (lock != null) {
                lock.unlock();
            }

            if (cursor != null) {
                cursor.close();
            }
        }

        return payPurchases;
    }

    public void updateConsumeSuccess(String orderId) {
        if (lock != null) {
            lock.lock();
        }

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(GooglePayDataBase.GooglePay.IS_CONSUME, "1");
            // Matches on order id. An id with no stored row updates nothing, and nothing reports
            // that, because the returned row count is ignored.
            sqLiteDatabase.update(GooglePayDataBase.Table.GOOLE_PAY_PURCHASE, contentValues, GooglePayDataBase.GooglePay.ORDER_ID + "=?", new String[]{orderId});
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (lock != null) {
                lock.unlock();
            }
        }
    }
}
