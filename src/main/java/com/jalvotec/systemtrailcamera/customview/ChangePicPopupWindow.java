/*
 * Builds a full-width picture menu with delete, camera, gallery and cancel buttons that all share
 * one click listener. It uses a slide animation style and a semi-transparent black background. A
 * touch listener on the root view closes the popup when a touch is released above the inner
 * pop_layout area.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalvotec.systemtrailcamera.R;

public class ChangePicPopupWindow extends PopupWindow {
    private Button changeCamera, changeGallery, cancelBtn, delete;
    private View mMenuView;
    /**
     * The caller's itemsOnClick handles all four buttons and must tell them apart by view id; the
     * popup does not dismiss itself on button clicks.
     */
    public ChangePicPopupWindow(Context context, View.OnClickListener itemsOnClick){
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_dialog_pic_change, null);
        delete = mMenuView.findViewById(R.id.delete);
        changeCamera = mMenuView.findViewById(R.id.change_camera);
        changeGallery = mMenuView.findViewById(R.id.change_gallery);
        cancelBtn = mMenuView.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(itemsOnClick);
        changeGallery.setOnClickListener(itemsOnClick);
        changeCamera.setOnClickListener(itemsOnClick);
        delete.setOnClickListener(itemsOnClick);
        this.setContentView(mMenuView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Dismiss when the touch is released above the popup content
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Both values are relative to mMenuView: getTop is the offset of pop_layout inside
                // the root, and getY is the touch position in the root. For example, with a top of
                // 400, a release at y=250 dismisses the popup, while one at y=500 leaves it open.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, not only the
                // releases that dismiss.
                return true;
            }
        });

    }
}
