/*
 * Keeps a local SQLite record of PayPal payments whose top-up has not yet been confirmed, each
 * tagged with the current user's id, currency and user name read from MyPreference. A single
 * instance, created on the first getInstance call, opens the PayPalDB database once and shares one
 * ReentrantLock across its three methods so that concurrent callers take turns. The intended flow
 * is: insert writes a row with IS_TOP_UP "0", getAllUnTopUpPay returns the current account's rows
 * still at "0", and updateTopUpSuccess flips one of them to "1" by its _id.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.entity.UnTopUpPaypalBean;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class PayPalDbHelper {

    /**
     * Shared by insert, updateTopUpSuccess and getAllUnTopUpPay, so a write and the query on the
     * one database handle never run at the same time.
     */
    private ReentrantLock lock = new ReentrantLock();
    /**
     * Opened once in the constructor and kept for the instance's life; inserts and updates also go
     * through this handle, since getReadableDatabase normally returns a database that can be
     * written.
     */
    private final SQLiteDatabase sqLiteDatabase;

    /**
     * Holder idiom: the JVM initialises PayPalDbHelperInstance, and so runs the constructor,
     * exactly once, on the first call here, even with several threads calling.
     */
    public static PayPalDbHelper getInstance() {
        return PayPalDbHelperInstance.INSTANCE;
    }

    private static class PayPalDbHelperInstance {
        private static final PayPalDbHelper INSTANCE = new PayPalDbHelper();
    }

    /**
     * Needs MyApplication.getInstance() to return the live application, so the first getInstance
     * call must come after the application object is set up.
     */
    private PayPalDbHelper() {
        PayPalDB mDBHelper = new PayPalDB(MyApplication.getInstance());
        sqLiteDatabase = mDBHelper.getReadableDatabase();
    }

    /**
     *  插入到本地数据库
     * @param amount  充值金额
     * @param paymentNum 支付在payPal上的订单号
     * @param pid 申请充值的id编号
     * @return  插入结果的id，-1代表插入失败
     */
    public long insert(String amount, String paymentNum, String pid) {
        lock.lock();
        ContentValues values = new ContentValues();
        values.put("AMOUNT", amount);
        values.put("PAYMENT_NUM", paymentNum);
        // The user id is stored as an integer; Integer.valueOf throws NumberFormatException if the
        // stored preference is not a decimal integer.
        values.put("UID", Integer.valueOf(MyPreference.getInstance().getUserID()));
        values.put("CURRENCY", MyPreference.getInstance().getCurrency());
        values.put("PID", pid);
        // "0" marks a pending payment; getAllUnTopUpPay selects on this value and
        // updateTopUpSuccess changes it to "1".
        values.put("IS_TOP_UP", "0");
        // The query filters on ACCOUNT, so rows written while one user name is stored are not
        // returned after switching to another.
        values.put("ACCOUNT",MyPreference.getInstance().getUserName());
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, which is passed straight
        // back to the caller.
        long insert = sqLiteDatabase.insert("PAYPAL", null, values);
        lock.unlock();
        return insert;
    }


    /**
     * 更新操作，用于更新充值成功的记录
     */
    public void updateTopUpSuccess(String id) {
        lock.lock();
        ContentValues values = new ContentValues();
        values.put("IS_TOP_UP", "1");
        // id is expected to be the _id string of a bean returned by getAllUnTopUpPay; if no row
        // matches, nothing changes and the caller is not told, because the affected-row count is
        // ignored.
        sqLiteDatabase.update("PAYPAL", values,"_id=?",new String[]{id});
        lock.unlock();
    }

    /**
     * 查询所有未充值的PayPal订单
     */
    public List<UnTopUpPaypalBean> getAllUnTopUpPay() {
        // Stays empty when no row matches or the query throws before any row is read.
        List<UnTopUpPaypalBean> paypalBeanList = new ArrayList<>();
        Cursor cursor = null;
        try {
            lock.lock();
            // Selects every column of rows with IS_TOP_UP "0" whose ACCOUNT equals the user name
            // now stored in MyPreference.
            cursor = sqLiteDatabase.query("PAYPAL", null,
                    "IS_TOP_UP=? and ACCOUNT =? ",
                    new String[]{"0", MyPreference.getInstance().getUserName()},
                    null,
                    null,
                    null);
            while (cursor.moveToNext()) {
                // Every column is read as a string, including _id and the integer UID; SQLite
                // converts the stored values to text.
                String _id = cursor.getString(cursor.getColumnIndex("_id"));
                String amount = cursor.getString(cursor.getColumnIndex("AMOUNT"));
                String currency = cursor.getString(cursor.getColumnIndex("CURRENCY"));
                String pid = cursor.getString(cursor.getColumnIndex("PID"));
                String uid = cursor.getString(cursor.getColumnIndex("UID"));
                String paymentNum = cursor.getString(cursor.getColumnIndex("PAYMENT_NUM"));
                String account = cursor.getString(cursor.getColumnIndex("ACCOUNT"));
                UnTopUpPaypalBean paypalBean = new UnTopUpPaypalBean();
                paypalBean.set_id(_id);
                paypalBean.setAmount(amount);
                paypalBean.setCurrency(currency);
                paypalBean.setPaymentNum(paymentNum);
                paypalBean.setPID(pid);
                paypalBean.setUid(uid);
                paypalBean.setAccount(account);
                paypalBeanList.add(paypalBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releases the lock before closing the cursor.
            lock.unlock();
            if (null != cursor) {
                cursor.close();
            }
        }
        return paypalBeanList;
    }

}
