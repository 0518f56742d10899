/*
 * A full-width bottom popup with delete and cancel buttons, drawn over a translucent backdrop.
 * Both buttons report to the single listener passed in. A finger lifted above the pop_layout panel
 * dismisses the popup.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalvotec.systemtrailcamera.R;

/**
 * 自定义PopupWindow
 */

public class DeleteNopictureCameraPopupWindow extends PopupWindow {

    /**
     * Kept only for wiring the click listener; nothing else reads them.
     */
    private Button delete, cancelBtn;
    private View mMenuView;

    public DeleteNopictureCameraPopupWindow(Context context,
                                            View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(
                R.layout.layout_dialog_no_picture_camera_delete, null);
        delete = (Button) mMenuView.findViewById(R.id.delete);
        cancelBtn = (Button) mMenuView.findViewById(R.id.cancel);
        // 取消按钮
        cancelBtn.setOnClickListener(itemsOnClick);
        // Both buttons share one listener, which receives the clicked Button as v and must tell
        // the two apart itself, for example by id.
        delete.setOnClickListener(itemsOnClick);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Covers the whole content view, so taps on the backdrop area above the panel reach this
        // handler.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top edge and the event's y are both in mMenuView's coordinates, so
                // they compare directly.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                // Dismisses only on release, so a drag that ends inside the panel does not close
                // it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch is consumed, including touches that do not dismiss.
                return true;
            }
        });

    }
}
