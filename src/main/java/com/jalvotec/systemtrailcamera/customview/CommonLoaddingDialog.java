/*
 * Keeps one non-cancelable dark AlertDialog built from the send-progress layout, creating it
 * lazily and reusing it across show and hide. showDailog builds it with the optional loadingStr
 * text and a close button. showDialogNotClose builds it with neither. Whichever show method runs
 * first fixes the dialog's form, because both skip building once dialog exists. Both show methods
 * size the window to a square half the screen width wide.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

public class CommonLoaddingDialog {
    private AlertDialog dialog;
    /**
     * Read only while the dialog is being built. If empty, the layout's own text is kept, and
     * later changes don't affect a dialog that already exists.
     */
    private String loadingStr = "";
    private Context mContext;

    public CommonLoaddingDialog(Context context) {
        mContext = context;
    }

    public CommonLoaddingDialog(Context context, String string) {
        mContext = context;
        loadingStr = string;
    }

    /**
     * Does nothing once a dialog exists. The close button only dismisses, leaving the instance for
     * reuse.
     */
    private void initDailog() {
        if (null == dialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                    AlertDialog.THEME_HOLO_DARK);
            builder.setCancelable(false);
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.fragment_camera_location_setting_send, null);
            TextView textView = (TextView) view.findViewById(R.id.tv);
            if (!TextUtils.isEmpty(loadingStr)) {
                textView.setText(loadingStr);
            }
            builder.setView(view);
            builder.setNegativeButton(R.string.public_close,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This dialog is the callback parameter, which hides the field of the
                            // same name.
                            if (null != dialog) {
                                dialog.dismiss();
                            }
                        }
                    });
            dialog = builder.create();
        }
    }

    /**
     * Builds a variant with no close button and no custom text. If showDailog already built the
     * dialog, that one, with its button, is shown instead.
     */
    public void showDialogNotClose() {

        try {
            if (null == dialog) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                        AlertDialog.THEME_HOLO_DARK);
                builder.setCancelable(false);
                View view = LayoutInflater.from(mContext).inflate(
                        R.layout.fragment_camera_location_setting_send, null);
                builder.setView(view);
                dialog = builder.create();
            }
            if (null != dialog) {
                dialog.show();
                // The window is a square half the screen width on each side; for example, 1080
                // gives 540 by 540.
                int hw = ScreenUtil.getScreenWidth(mContext);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setLayout(hw / 2, hw / 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载等待对话框
     */
    public void showDailog() {
        try {
            if (null == dialog) {
                initDailog();
            }

            if (null != dialog) {
                // getButton only works after show(), so the button styling and sizing follow it.
                dialog.show();
                int hw = ScreenUtil.getScreenWidth(mContext);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setLayout(hw / 2, hw / 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载等待对话框
     */
    public void hideDailog() {
        // The instance is kept for reuse. Resetting loadingStr has no effect on this already-built
        // dialog.
        if (null != dialog) {
            dialog.dismiss();
            loadingStr = "";
        }
    }

    public boolean isShowing(){
        if (null != dialog){
            return dialog.isShowing();
        }
        return false;
    }
}
