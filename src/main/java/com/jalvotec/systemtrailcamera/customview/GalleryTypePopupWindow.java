/*
 * A full-width drop-down listing two album choices built from string resources. Selecting a row
 * forwards the click to the current listener and then closes the popup; tapping the popup's
 * backgroundview also closes it. showAsDropDown resizes the popup so it runs from the bottom of
 * the anchor to the bottom of the screen.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.GalleryPopWinAdapter;
import com.jalvotec.systemtrailcamera.entity.GalleryPopWinData;
import com.jalvotec.systemtrailcamera.util.RToString;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册类型弹框
 */
public class GalleryTypePopupWindow extends PopupWindow {

    /** 活动 */
    private Context context;

    /** popwin监听 */
    AdapterView.OnItemClickListener listener;

    /**
     * 构造函数
     *
     * @param context
     *            活动
     * @param listener
     *            更新监听
     */
    public GalleryTypePopupWindow(Context context, AdapterView.OnItemClickListener listener) {
        super(context);
        this.context = context;
        // PopupWindow可触摸
        setTouchable(true);

        // PopupWindow可以获取焦点
        setFocusable(true);
        // 点击PopupWindow以外的区域可关闭
        setOutsideTouchable(true);
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        setBackgroundDrawable(new ColorDrawable());
        // 设置点击监听
        this.listener = listener;
        // 初始化画面
        initView();
    }

    /**
     * 设置监听
     *
     * @param listener
     *            更新监听
     */
    public void setListener(AdapterView.OnItemClickListener listener) {
        // Takes effect at once, because the row handler reads this field at click time.
        this.listener = listener;
    }

    /**
     * 画面初始化
     */
    private void initView() {

        // popWindow界面
        View popWindowView = LayoutInflater.from(context).inflate(R.layout.fragment_gallery_popwin, null);

        // 触摸关闭弹窗
        popWindowView.setOnClickListener(v -> dismiss());

        // popwin加入PopupWindow
        setContentView(popWindowView);

        ListView listview = (ListView) popWindowView.findViewById(R.id.popwin_listview);
        // Row positions follow initPopwinData: 0 is the gallery entry and 1 is the camera entry.
        listview.setAdapter(new GalleryPopWinAdapter(context, initPopwinData()));
        // 点击监听
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击监听回调事件
                if (null != listener) {
                    // The caller's handler runs before dismiss, so it still sees the popup as
                    // open.
                    listener.onItemClick(parent, view, position, id);
                }

                // 关闭PopWindow
                dismiss();
            }

        });
    }

    /**
     * 弹窗内容数据初始化
     *
     * @return GalleryPopWinData列表
     */
    private List<GalleryPopWinData> initPopwinData() {
        // The order of these entries sets the positions passed to the listener.
        List<GalleryPopWinData> data = new ArrayList<>();
        GalleryPopWinData pic = new GalleryPopWinData(RToString.RChangeToString(R.string.gallery_gallery), RToString.RChangeToString(R.string.gallery_galleryinfo));
        data.add(pic);
        GalleryPopWinData video = new GalleryPopWinData(RToString.RChangeToString(R.string.gallery_camera), RToString.RChangeToString(R.string.gallery_camerainfo));
        data.add(video);

        return data;
    }

    /**
     * 关闭弹窗
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 显示弹窗
     */
    @Override
    public void showAsDropDown(View anchor) {
        // Uses the anchor's visible bounds in screen coordinates.
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        // 获取屏幕高度
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        // 获取视图的底部
        int viewBottom = visibleFrame.bottom;
        // 计算弹窗高度
        int popupHeight = screenHeight - viewBottom;
        // 设置弹窗高度
        setHeight(popupHeight);
        // The height is set first so that it applies to this showing.
        super.showAsDropDown(anchor);
    }
}
