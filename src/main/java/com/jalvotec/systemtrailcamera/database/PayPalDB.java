/*
 * Opens a separate SQLite database with a single payment-record table. onCreate builds the table
 * and then replays each upgrade step, so a fresh install ends with the same columns as an upgraded
 * one. Nested classes hold the table and column names used in the SQL.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PayPalDB extends SQLiteOpenHelper {
    private static final int version = 2;
    private static final String DBName = "paypal_recode.db";
    /**
     * Every column, amounts included, is created as varchar text. The ACCOUNT column is not part
     * of this statement.
     */
    private static final String CREATE_PAYPAL = "CREATE TABLE IF NOT EXISTS  " + Table.PAYPAL + " (" + PALPAL._id + " integer primary key autoincrement, "
            + PALPAL.PID + " varchar(100),"
            + PALPAL.AMOUNT + " varchar(100)," +
            PALPAL.CURRENCY + " varchar(100)," +
            PALPAL.IS_TOP_UP + " varchar(100)," +
            PALPAL.UID + " varchar(100)," +
            PALPAL.PAYMENT_NUM + " varchar(100)" +
            " )";

    public PayPalDB(Context context) {
        super(context, DBName, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_PAYPAL);
        // With version 2, i=1 matches no case and i=2 adds ACCOUNT, so a new database gets the
        // column without a real upgrade.
        for (int i = 1; i <= version; i++) {
            onUpgrade(db, 1, i);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Chooses the step by newVersion alone and ignores oldVersion: moving from 1 to 2 runs
        // case 2 once.
        switch (newVersion) {
            case 2:
                db.execSQL("ALTER TABLE " + Table.PAYPAL + " ADD COLUMN " + PALPAL.ACCOUNT
                        + " VARCHAR(100)");
                break;
            default:
                break;
        }
    }

    public static class Table {
        public final static String PAYPAL = "PAYPAL";
    }

    /**
     * Column names shared by the create and alter statements; ACCOUNT exists only after the
     * version 2 step.
     */
    public static class PALPAL {
        public final static String _id = "_id";
        // paypal 返回的ID
        public final static String PID = "PID";
        //实际支付
        public final static String AMOUNT = "AMOUNT";
        public final static String CURRENCY = "CURRENCY";
        //充值金额
        public final static String ACCOUNT="ACCOUNT";
        //是否是充值
        public final static String IS_TOP_UP = "IS_TOP_UP";
        public final static String UID = "UID";
        public final static String PAYMENT_NUM = "PAYMENT_NUM";
    }
}
