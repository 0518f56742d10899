/*
 * Builds a popup menu with three add entries (camera, AP devices, share group), all wired to one
 * caller-supplied click listener. The constructor inflates the layout, sizes the window and then
 * wires the entries.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

public class AddPopWin extends PopupWindow {

   private static final String TAG = "AddPopWin";

   private View.OnClickListener onClickListener;
   private LayoutInflater inflater;


    /**
     * The listener must be stored before initView runs, because initView reads the field to attach
     * it.
     */
    public AddPopWin(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        View addWinView = inflater.inflate(R.layout.add_win_item, null);
        this.setContentView(addWinView);
        // The width is 60% of the screen width, truncated to an int; for example, a 1080-pixel
        // screen gives 648.
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.6));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(addWinView);

    }

    /**
     * All three entries share one listener, so the caller tells them apart by the clicked view's
     * id.
     */
    private void initView(View v) {
        TextView tvAddCamera = (TextView) v.findViewById(R.id.tv_add_camera);
        TextView tvAddAPDevices = (TextView) v.findViewById(R.id.tv_add_apdevices);
        TextView tvJoinShareGroup = (TextView) v.findViewById(R.id.tv_join_share_group);

        tvAddCamera.setOnClickListener(onClickListener);
        tvAddAPDevices.setOnClickListener(onClickListener);
        tvJoinShareGroup.setOnClickListener(onClickListener);
    }

}
