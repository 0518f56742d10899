/*
 * Extension functions that show a dialog and then size its window from the screen dimensions read
 * through the application instance, some also handling the soft keyboard. Each one calls show()
 * before resizing. Every sizing step sits in a try block that prints and swallows any exception,
 * so a failure leaves the dialog showing at its default size. One keyboard helper shows the dialog
 * with input forced visible, and the other hides the keyboard when the visible frame suggests it
 * is up.
 */
package com.jalvotec.systemtrailcamera.mvvm.app.ext

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.blankj.utilcode.util.SizeUtils
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil

/**
 * 显示 Dialog，宽度设为屏幕宽度的 90%
 */
fun Dialog.adapterShow() {
    show()
    try {
        val screenWidth = ScreenUtil.getScreenWidth(MyApplication.instance)

        // Example: a 1080-pixel-wide screen gives a 972-pixel window, while the height wraps the
        // content.
        window?.setLayout((screenWidth * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Dialog.fullScreenShow() {
    show()
    try {
        val screenWidth = ScreenUtil.getScreenWidth(MyApplication.instance)
        val screenHeight = ScreenUtil.getScreenHeight(MyApplication.instance)
        // Portrait fills the screen width. Equal sides count as landscape, and a 2400x1080 screen
        // gets a window 288 dp wide and 648 px high.
        if (screenWidth < screenHeight) {
            window?.setLayout(screenWidth, WRAP_CONTENT)
        } else {
            // 横屏：固定宽度，高度为屏幕高度的 60%
            window?.setLayout(SizeUtils.dp2px(288f), (screenHeight * 0.6f).toInt())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Also called with the dialog as its argument: fullScreenShow(dialog).
@JvmName("fullScreenShowOf")
fun fullScreenShow(dialog: Dialog) = dialog.fullScreenShow()

fun Dialog.fullScreenShowWithKey() {
    show()
    try {
        val screenWidth = ScreenUtil.getScreenWidth(MyApplication.instance)
        window?.setLayout(screenWidth, WRAP_CONTENT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        var inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?;
        // Asks the input method to show the keyboard for the focused view, then toggles it with
        // HIDE_NOT_ALWAYS, so the net effect depends on the keyboard's state at that moment.
        inputManager?.showSoftInput(currentFocus, 0)
        inputManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun Dialog.hideSoftKeyboard() {
    try {
        val screenHeight = window?.decorView?.height
        // 计算弹出键盘后，键盘上方可见区域的高度
        val rect = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        // 可见区域底部低于窗口高度的 2/3 时视为键盘已展示
        if (screenHeight != null && screenHeight * 2 / 3 > rect.bottom) {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?;
            inputManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        // Runs whatever the check above decided, as a second hide through the project helper.
        SoftKeyboardUtil.hideKeyboard(window?.decorView)


    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 显示 AlertDialog，按钮字号设为 14dp，宽度设为屏幕宽度的 90%
 */
fun AlertDialog.adapterShow() {
    show()
    try {
        val screenWidth = ScreenUtil.getScreenWidth(MyApplication.instance)
        // All three button calls share one try with the width step, so an exception here also
        // skips the resizing below.
        this.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        this.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        this.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)

        window?.setLayout((screenWidth * 0.9).toInt(), WRAP_CONTENT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Same steps as the framework AlertDialog version, applied to the AppCompat class, whose getButton
 * is separate.
 */
fun androidx.appcompat.app.AlertDialog.adapterShow() {
    show()
    try {
        val screenWidth = ScreenUtil.getScreenWidth(MyApplication.instance)
        this.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        this.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        this.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)

        window?.setLayout((screenWidth * 0.9).toInt(), WRAP_CONTENT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
