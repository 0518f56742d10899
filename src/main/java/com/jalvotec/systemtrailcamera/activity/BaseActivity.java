/*
 * Shared base for the app's screens. On creation it stores the activity as mContext, records the
 * screen size in static fields and keeps the title bar. It also offers a loading dialog that is
 * created lazily and shown or hidden on request. onDestroy closes that dialog, and the protected
 * commonDialog if a subclass set one. getResources is overridden to reapply AutoSize's global
 * density conversion whenever resources are requested.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;

import me.jessyan.autosize.AutoSizeCompat;

public class BaseActivity extends AbActivity {

    protected Context mContext;
    protected CommonDialog commonDialog;
    private CommonLoaddingDialog mCommonLoaddingDialog;
    private AbTitleBar mAbTitleBar;

    /**
     * Static, so the reading from the most recently created activity is visible everywhere; values
     * are in pixels.
     */
    public static int Width;
    public static int Height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getWidth();
        mAbTitleBar = this.getTitleBar();
    }

    /**
     * Besides reading the display metrics, this also sets the window's gravity to center.
     */
    private void getWidth() {
        //获得窗口对象
        Window mWindow = getWindow();
        //获得窗口属性
        WindowManager.LayoutParams mWindowAttributes = mWindow.getAttributes();
        //设置窗口居中显示
        mWindowAttributes.gravity = Gravity.CENTER;
        // 在onCreate方法中调用，获得整个屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Width = dm.widthPixels;
        Height = dm.heightPixels;
    }


    public void showLoading() {
        // Created on first use and reused afterwards, so repeated calls show the same dialog.
        if (mCommonLoaddingDialog == null) {
            mCommonLoaddingDialog = new CommonLoaddingDialog(this);
        }
        mCommonLoaddingDialog.showDailog();
    }

    public void hideLoading() {
        if (mCommonLoaddingDialog != null && mCommonLoaddingDialog.isShowing()) {
            mCommonLoaddingDialog.hideDailog();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commonDialog != null) {
            commonDialog.hideTipDailog();
        }
        if (mCommonLoaddingDialog != null) {
            mCommonLoaddingDialog.hideDailog();
            // Nulling the field lets a later showLoading build a fresh dialog.
            mCommonLoaddingDialog = null;
        }
    }

    @Override
    public Resources getResources() {
        try {
            // On the main thread runOnUiThread runs the conversion immediately, so it applies
            // before the return below. From other threads it is queued and may affect only later
            // lookups. Exceptions are printed, so resource lookup always continues.
            runOnUiThread(() -> {
                try {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());//如果没有自定义需求用这个方法
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getResources();//这里不要返回null;
    }
}
