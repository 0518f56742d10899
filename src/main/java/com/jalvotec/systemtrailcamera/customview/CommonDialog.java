/*
 * Wraps one AlertDialog built from the tip_dialog layout, showing a message with an optional
 * title. Each creteDialog overload makes a fresh builder through initTipDailog and fills the title
 * and content views. The button setters attach to that builder, so the order of calls is
 * creteDialog, then the button setters, then showTipDialog. showTipDialog() turns the current
 * builder into a new dialog, shows it and sizes it. showTipDialog(int) reuses the dialog held in
 * tipDialog, or builds one if there is none, and swaps only the message text. hideTipDailog
 * dismisses the dialog but keeps the reference, so later calls reuse it.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

/**
 * 消息提示，询问 Dialog
 */
public class CommonDialog {
    private Context mContext;
    private LayoutInflater inflater;
    private AlertDialog tipDialog;
    /**
     * Replaced on every creteDialog call, so buttons set on an earlier builder are lost when a new
     * one is made.
     */
    AlertDialog.Builder tipBuild;
    /**
     * These views belong to the layout of the latest builder; they stay null until the first
     * creteDialog or showTipDialog(int).
     */
    TextView title;
    TextView content;

    public CommonDialog(Context context) {
        mContext = context;
    }

    /**
     * Builds a non-cancelable light builder, inflates a new tip_dialog view and repoints title and
     * content at it. Any text or buttons from an earlier call are discarded.
     */
    private void initTipDailog() {
        tipBuild = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        tipBuild.setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.tip_dialog, null);
        title = (TextView) view.findViewById(R.id.title);
        content = (TextView) view.findViewById(R.id.content);
        tipBuild.setView(view);
    }

    /**
     * 添加按钮监听
     *
     * @param resId 文字资源id
     * @param listener 更新被点击的按钮选项监听事件（点击监听）
     */
    public void setPositiveOnClickListener(int resId,
                                           DialogInterface.OnClickListener listener) {
        // Before the first creteDialog, tipBuild is null and the call is silently ignored. Call it
        // after creteDialog, because creteDialog replaces the builder.
        if (null != tipBuild) {
            tipBuild.setPositiveButton(resId, listener);
        }
    }

    /**
     * 添加按钮监听
     *
     * @param resId 文字资源id
     * @param listener 更新被点击的按钮选项监听事件（点击监听）
     */
    public void setNegativeOnClickListener(int resId,
                                           DialogInterface.OnClickListener listener) {
        if (null != tipBuild) {
            tipBuild.setNegativeButton(resId, listener);
        }
    }

    /**
     * 创建只含有提示文字的dialog
     *
     * @param contentStr 提示文字
     */
    public void creteDialog(String contentStr) {
        // Only an exactly empty string returns early; null still goes through to setText.
        if ("".equals(contentStr)) {
            return;
        }
        initTipDailog();
        title.setVisibility(View.GONE);
        content.setText(contentStr);
    }

    /**
     * 创建只含有提示文字的dialog
     *
     * @param contentR 提示文字资源id
     */
    public void creteDialog(int contentR) {
        // 0 is treated as "no resource", and nothing is built.
        if (0 == contentR) {
            return;
        }
        initTipDailog();
        title.setVisibility(View.GONE);
        content.setText(contentR);
    }

    /**
     * 创建含有提示文字和标题文字的dialog
     *
     * @param titleR 标题id
     * @param contentR 内容id
     */
    public void creteDialog(int titleR, int contentR) {
        // Returns only when both ids are 0. With one of them 0, the other still goes on and
        // setText is called only for the non-zero id.
        if (0 == titleR && 0 == contentR) {
            return;
        }
        initTipDailog();
        // The title stays visible even when titleR is 0; in that case it keeps whatever text the
        // inflated layout gives it.
        title.setVisibility(View.VISIBLE);
        if (0 != contentR) {
            content.setText(contentR);
        }
        if (0 != titleR) {
            title.setText(titleR);
        }
    }

    /**
     * 创建含有提示文字和标题文字的dialog
     *
     * @param titleStr 标题
     * @param contentStr 内容
     */
    public void creteDialog(String titleStr, String contentStr) {
        // Returns only when both strings are empty. With one empty string, the other is still
        // shown and the empty one is set as blank text.
        if ("".equals(titleStr) && "".equals(contentStr)) {
            return;
        }
        initTipDailog();
        title.setVisibility(View.VISIBLE);
        content.setText(contentStr);
        title.setText(titleStr);
    }

    /**
     * 创建含有提示文字和标题文字的dialog
     *
     * @param titleR 标题id
     * @param contentStr 内容
     */
    public void creteDialog(int titleR, String contentStr) {
        if (0 == titleR && "".equals(contentStr)) {
            return;
        }
        initTipDailog();
        title.setVisibility(View.VISIBLE);
        content.setText(contentStr);
        title.setText(titleR);
    }

    /**
     * 创建含有提示文字和标题文字的dialog
     *
     * @param titleStr 标题
     * @param contentR 内容id
     */
    public void creteDialog(String titleStr, int contentR) {
        if ("".equals(titleStr) && 0 == contentR) {
            return;
        }
        initTipDailog();
        title.setVisibility(View.VISIBLE);
        content.setText(contentR);
        title.setText(titleStr);
    }

    /**
     * 显示询问或者提示对话框
     */
    public void showTipDialog() {
        try {
            // The hidden title's text still counts here. creteDialog must have run first:
            // otherwise title is null and the exception ends in the catch below.
            if ("".equals(title.getText().toString())&&"".equals(content.getText().toString())){
                return;
            }
            // Drops any previous dialog so the one shown always comes from the current builder,
            // with its latest text and buttons.
            if (null != tipDialog) {
                tipDialog.dismiss();
                tipDialog = null;
            }
            tipDialog = tipBuild.create();
            if (null != tipDialog) {
                tipDialog.dismiss();
                tipDialog.show();
                // getButton needs the dialog to be shown first, which is why sizing and text-size
                // changes follow show().
                int hw = ScreenUtil.getScreenWidth(mContext);
                tipDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tipDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tipDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                        .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                Window dialogWindow = tipDialog.getWindow();
                // A square window 0.8 of the screen width on each side; for example, a width of
                // 1080 gives 864 by 864.
                dialogWindow.setLayout((int) (hw * 0.8), (int) (hw * 0.8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示询问或者提示对话框
     *
     * @param contentR 提示文字资源id
     */
    public void showTipDialog(int contentR) {
        // Unlike the no-argument version, nothing here catches exceptions; a null title before
        // creteDialog skips the empty-text check.
        if (null != title && "".equals(title.getText().toString())&&"".equals(content.getText().toString())){
            return;
        }
        // An existing dialog is reused. Its views are the ones title and content point to, so the
        // text change below updates the visible dialog.
        if (null == tipDialog) {
            initTipDailog();
            tipDialog = tipBuild.create();
        }

        // Always hidden here, so this path shows a single message with no title.
        title.setVisibility(View.GONE);
        content.setText(contentR);
        // If no earlier showTipDialog() call has created a dialog, one is created above after
        // initTipDailog.
        if (null != tipDialog) {
            tipDialog.show();
            int hw = ScreenUtil.getScreenWidth(mContext);
            Window dialogWindow = tipDialog.getWindow();
            // Half the screen width on each side; for example, 1080 gives 540 by 540.
            dialogWindow.setLayout(hw / 2, hw / 2);
        }
    }

    /**
     * 隐藏提示对话框
     */
    public void hideTipDailog() {
        // The reference is kept, so showTipDialog(int) can show the same dialog again.
        if (null != tipDialog) {
            tipDialog.dismiss();
        }
    }

    /**
     * content is null until a creteDialog or showTipDialog(int) call has built the view.
     */
    public void setOnContentClick(View.OnClickListener listener){
        content.setOnClickListener(listener);
    }

    public boolean isShowing(){
        if (null != tipDialog&&tipDialog.isShowing()){
            return true;
        }
        return false;
    }
}
