/*
 * Inflates its layout in the constructor, so the three tick images are found at once, and the tick
 * array and the row array line up by index. A row tap ticks that row, reports its index to the
 * listener if one is set, then dismisses. The close icon only dismisses and reports nothing.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jalvotec.systemtrailcamera.R;

/**
 * 选择充值方式弹窗: PayPal (0), Stripe (1) or Google Pay (2), the indexes MemberRechargeActivity
 * passes to initSelect and gets back in onSelect. Choosing a row reports it and closes.
 */
public class SelectPaymentMethodDialog extends Dialog {

    public interface OnSelectPaymentMethodListener {
        void onSelect(int currentChoose);
    }

    private OnSelectPaymentMethodListener onSelectPaymentMethodListener;
    private final ImageView[] checks = new ImageView[3];

    public SelectPaymentMethodDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_select_payment_method);
        checks[0] = findViewById(R.id.ivPaypalCheck);
        checks[1] = findViewById(R.id.ivStripeCheck);
        checks[2] = findViewById(R.id.ivGooglePayCheck);
        int[] rows = {R.id.rlPaypal, R.id.rlStripe, R.id.rlGooglePay};
        for (int i = 0; i < rows.length; i++) {
            final int choose = i;
            // choose is a final copy of i, so each lambda keeps its own row index instead of the
            // loop's last value.
            findViewById(rows[i]).setOnClickListener(v -> {
                initSelect(choose);
                if (onSelectPaymentMethodListener != null) {
                    onSelectPaymentMethodListener.onSelect(choose);
                }
                dismiss();
            });
        }
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
    }

    /** Ticks the row of the payment method now chosen. */
    public void initSelect(int currentChoose) {
        for (int i = 0; i < checks.length; i++) {
            // INVISIBLE rather than GONE keeps each row's layout fixed. An index outside 0..2,
            // such as -1, hides every tick.
            checks[i].setVisibility(i == currentChoose ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setOnSelectPaymentMethodListener(OnSelectPaymentMethodListener listener) {
        this.onSelectPaymentMethodListener = listener;
    }
}
