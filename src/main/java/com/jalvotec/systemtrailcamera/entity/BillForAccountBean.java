/*
 * Holds one bill line with read-only fields and two display helpers. getCreateTimeFormat turns the
 * millisecond text into a readable time, and billPayWayIcon picks the payment icon for an
 * ImageView from paymentWay.
 */
package com.jalvotec.systemtrailcamera.entity;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.jalvotec.systemtrailcamera.R;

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
    /**
     * Already formatted time text, used when createTime can't be parsed.
     */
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
            // Uses the device's default locale and time zone. A null or non-numeric createTime,
            // such as "abc", makes parseLong throw, and the catch then returns ctime.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(createTime)));
        } catch (Exception e) {
            return ctime;
        }
    }

    /** The icon of the way a bill was paid (item_bill_account_recharge); none for an unknown way. */
    @BindingAdapter("billPayWayIcon")
    public static void billPayWayIcon(ImageView iv, BillForAccountBean bean) {
        int way = bean == null ? 0 : bean.getPaymentWay();
        // Slot 0 is a placeholder, so paymentWay indexes the array directly: 1 to 4 have icons.
        int[] icons = {0, R.drawable.img_paypal2, R.drawable.img_stripe1, R.drawable.icon_apple1, R.drawable.img_googlepay1};
        // Example: way 2 shows icons[2]. Ways 0, 5, -1 or a null bean (way 0) fall outside 1 to 4,
        // so the view is hidden rather than left showing a recycled icon.
        if (way > 0 && way < icons.length) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(icons[way]);
        } else {
            iv.setVisibility(View.GONE);
        }
    }
}
