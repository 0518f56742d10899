/*
 * A bottom-anchored, full-width dialog with take-photo, pick-photo and cancel buttons. All three
 * are routed through one internal handler that forwards the click to the listener given to the
 * constructor. The dialog does not dismiss itself, so the listener decides what each button does.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.util.Except;

public class FeedBackSelectPicDialog extends Dialog {

    private View.OnClickListener listener;

    public FeedBackSelectPicDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.dialog);
        initView(context);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Assigned after initView has run. This works because the click handler reads the field
        // only when a click happens.
        this.listener = listener;
    }

    private void initView(Context context) {
        setContentView(R.layout.dialog_private_info_select_pic);
        // A single handler serves all three buttons, so the listener must tell them apart from v,
        // for example by id.
        View.OnClickListener click = new View.OnClickListener() {

            @Except
            @Override
            public void onClick(View v) {
                // A null listener turns every button, including cancel, into a no-op.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };

        findViewById(R.id.takePhotoBtn).setOnClickListener(click);
        findViewById(R.id.pickPhotoBtn).setOnClickListener(click);
        findViewById(R.id.cancelBtn).setOnClickListener(click);
    }
}
