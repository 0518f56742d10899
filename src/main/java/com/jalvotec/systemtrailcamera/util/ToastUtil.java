/*
 * Shows short, centered toasts. Below API 27 one Toast built in the constructor is reused, and its
 * text is replaced before each show; from API 27 a new Toast is built on every call. Null or empty
 * text, a null context or a resource id of 0 show nothing, and exceptions are printed instead of
 * thrown. The one-argument overloads use the context given to the constructor.
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    private Toast mToast;
    private Context context;

    public ToastUtil(Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT < 27 && mToast == null) {//此时复用同一个Toast
            //mToast默认消息内容是“”
            mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            //居中显示TextView内容
            setTextViewGravity(mToast);
        }
    }

    /**
     * The context argument is used only on API 27 and above; below that the shared toast built
     * from the constructor context is shown.
     */
    public void showToast(Context context, String content) {
        try {
            if (content == null || "".equals(content) || context == null)
                return;


            if (Build.VERSION.SDK_INT >= 27) {//此时每次新建Toast
                Toast mToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                //居中显示TextView内容
                setTextViewGravity(mToast);
                mToast.show();
            } else {
                if (mToast == null) {
                    return;
                }
                //调用setText方法后，show()方法会立即显示mToast中的text
                mToast.setText(content);

                mToast.show();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Same flow as the string overload, but takes a string resource id and rejects 0 before trying
     * to show anything.
     */
    public void showToast(Context context, int contentID) {
        if (context == null)
            return;
        if (contentID == 0)
            return;

        try {
            if (Build.VERSION.SDK_INT >= 27) {//此时每次新建Toast
                Toast mToast = Toast.makeText(context, contentID, Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                //居中显示TextView内容
                setTextViewGravity(mToast);
                mToast.show();
            } else {
                if (mToast == null) {
                    return;
                }
                //调用setText方法后，show()方法会立即显示mToast中的text
                mToast.setText(contentID);

                mToast.show();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * 取消Toast显示
     */
    public void toastStop() {
        // Only the shared pre-27 toast can be cancelled; toasts built per call on API 27 and above
        // are not kept, so they are not stopped here.
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * 使Toast内居中显示TextView内容
     */
    public void setTextViewGravity(Toast toast) {
        try {
            // Treats the toast view as a ViewGroup whose first child is the TextView. Any failure,
            // such as a null view, is swallowed and leaves the default alignment.
            TextView textView = (TextView) ((ViewGroup) toast.getView()).getChildAt(0);
            textView.setGravity(Gravity.CENTER);
        } catch (Exception e) {
        }

    }

    /**
     * 使用toast
     *
     * @param contentID
     */
    public void showToast(int contentID) {
        showToast(context, contentID);

    }

    /**
     * 使用toast
     *
     * @param content
     */
    public void showToast(String content) {
        showToast(context, content);
    }
}
