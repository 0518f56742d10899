/*
 * Shows a tip dialog with one agree button. The button forwards the click to an optional listener
 * and then always dismisses the dialog.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.content.DialogInterface;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.util.Except;

public class BalanceToCoinsDialog {
    public static void create(Context context, DialogInterface.OnClickListener listener) {
        CommonDialog builder = new CommonDialog(context);
        builder.creteDialog(R.string.balance_coins_tip);
        builder.setPositiveOnClickListener(R.string.agree, new DialogInterface.OnClickListener() {
            @Override
            @Except
            public void onClick(DialogInterface dialog, int which) {
                // A null listener is allowed; the button then only closes the dialog.
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            }
        });

        builder.showTipDialog();
    }
}
