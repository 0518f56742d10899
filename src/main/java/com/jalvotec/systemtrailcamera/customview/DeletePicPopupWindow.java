/*
 * A full-width bottom popup offering download, delete and cancel over a translucent backdrop. All
 * three buttons report to the single listener given to the constructor. Lifting a finger above the
 * pop_layout panel dismisses the popup.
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

public class DeletePicPopupWindow extends PopupWindow {
	private Button download,delete, cancelBtn;
	private View mMenuView;

	public DeletePicPopupWindow(Context context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.layout_dialog_pic_delete, null);
		download = (Button)mMenuView.findViewById(R.id.download);
		delete = (Button) mMenuView.findViewById(R.id.delete);
		cancelBtn = (Button) mMenuView.findViewById(R.id.cancel);
		// 取消按钮
		cancelBtn.setOnClickListener(itemsOnClick);
		// All three buttons share one listener, which receives the clicked Button and must tell
		// them apart, for example by id.
		download.setOnClickListener(itemsOnClick);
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
		// Touches on the backdrop above the panel land here because the listener is on the root
		// view.
		mMenuView.setOnTouchListener((v, event) -> {

            // Both values are in mMenuView's coordinates, so a y above the panel's top means a tap
            // on the backdrop.
            int height = mMenuView.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            // Consumes every touch, whether or not it dismisses.
            return true;
        });
	}
}
