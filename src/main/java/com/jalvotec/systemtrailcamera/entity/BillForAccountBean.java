package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One line of the account's bills (TransactionConsumer/bill/getBill): a top-up or a deduction.
 * createTime is the time in milliseconds as text; paymentWay is 0 unknown, 1 PayPal, 2 Stripe,
 * 3 Apple Pay, 4 Google Pay.
 */
public class BillForAccountBean implements Serializable {
    private String typeName;
    private String content;
    private String currency;
    private String money;
    private String ctime;
    private String createTime;
    private int paymentWay;

    public String getTypeName() {
        return typeName;
    }

    public String getContent() {
        return content;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMoney() {
        return money;
    }

    public String getCtime() {
        return ctime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    /** createTime as a date and time; ctime when createTime is not a number. */
    public String getCreateTimeFormat() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(createTime)));
        } catch (Exception e) {
            return ctime;
        }
    }
}
