/*
 * Defines the local SQLite file, its single purchases table and the column names the database
 * helper uses. SQLiteOpenHelper calls onCreate only when the file is first created at version 1.
 */
package com.jalvotec.systemtrailcamera.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GooglePayDataBase extends SQLiteOpenHelper {
    private static final String DB_NAME = "google_pay_recode.db";
    private static final int VERSION = 1;

    /**
     * ORDER_ID is unique, so inserting an order id that is already stored collides, and the helper
     * handles that with replace-on-conflict. Purchase time goes into a varchar column, so numeric
     * times are stored and read back as text.
     */
    private static final String CREATE_GOOGLE_PAY_TABLE = "CREATE TABLE IF NOT EXISTS  " + Table.GOOLE_PAY_PURCHASE +
            " (_id integer primary key autoincrement, " +
            GooglePay.IS_CONSUME + " varchar(100)," +
            GooglePay.PURCHASE_TOKEN + " varchar(1000)," +
            GooglePay.RECHARGE_ID + " varchar(1000)," +
            GooglePay.SERVER + " varchar(1000)," +
            GooglePay.PURCHASE_TIME + " varchar(100)," +
            GooglePay.UID + " varchar(100)," +
            GooglePay.PRODUCT_ID + " varchar(100)," +
            GooglePay.ORDER_ID + " varchar(100) unique" +
            " )";

    public GooglePayDataBase(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_GOOGLE_PAY_TABLE);
    }

    /**
     * Empty while VERSION stays 1; if VERSION is raised with nothing added here, the existing
     * table is left as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }


    public static class Table {
        public static final String GOOLE_PAY_PURCHASE = "Goole_Pay_Purchase";
    }

    public static class GooglePay {
        public static final String ID = "_id";
        public static final String IS_CONSUME = "isConsume";
        public static final String PURCHASE_TOKEN = "PURCHASE_TOKEN";
        public static final String RECHARGE_ID = "RECHARGE_ID";
        public static final String SERVER = "server";
        public static final String PURCHASE_TIME = "PURCHASE_TIME";
        public static final String UID = "UID";
        public static final String PRODUCT_ID = "PRODUCT_ID";
        public static final String ORDER_ID = "ORDER_ID";
    }
}
