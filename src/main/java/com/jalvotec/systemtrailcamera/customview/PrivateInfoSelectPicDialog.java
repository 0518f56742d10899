/*
 * Shows a dialog anchored to the bottom of the window, with take-photo, pick-photo and cancel
 * buttons. Each button forwards its click to the caller's listener and then closes the dialog. The
 * caller tells the choices apart by view id.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.util.Except;

/**
 * 隐私信息页面选择图片的dialog
 */
public class PrivateInfoSelectPicDialog extends Dialog {

    private View.OnClickListener listener;

    public PrivateInfoSelectPicDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.dialog);
        // initView runs before the listener is stored. This order is fine because the click
        // handler reads the field only when a click happens.
        initView(context);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = window.getAttributes();
        // The dialog fills the window width, and its height wraps its content.
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.listener = listener;
    }

    private void initView(Context context) {
        setContentView(R.layout.dialog_private_info_select_pic);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @Except
            public void onClick(View v) {
                // Without a listener, a click only dismisses the dialog. The cancel button also
                // reaches the listener before the dialog closes.
                if (PrivateInfoSelectPicDialog.this.listener != null) {
                    PrivateInfoSelectPicDialog.this.listener.onClick(v);
                }
                dismiss();
            }
        };

        findViewById(R.id.takePhotoBtn).setOnClickListener(onClickListener);
        findViewById(R.id.pickPhotoBtn).setOnClickListener(onClickListener);
        findViewById(R.id.cancelBtn).setOnClickListener(onClickListener);
    }
}
