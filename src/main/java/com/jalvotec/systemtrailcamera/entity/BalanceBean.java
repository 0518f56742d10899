/*
 * Holds the balance answer read-only. Unlike BaseBean, statu is an int here, so success is
 * compared with 0, not "0".
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * The answer of TransactionConsumer/userInfo/queryBalance as the credit conversion screen reads it:
 * statu 0 on success, the account's balance (coins) in content.
 */
public class BalanceBean {
    private int statu;
    private int errCode;
    private String msg;
    /**
     * Null when the answer carries no content, so check it before reading the balance.
     */
    private ContentBean content;

    public int getStatu() {
        return statu;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * A fractional amount; it is 0 when absent.
         */
        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
