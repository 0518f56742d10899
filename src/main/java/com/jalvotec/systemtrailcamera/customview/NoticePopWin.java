/*
 * Lists the cameras in a focusable popup that is 60% of the screen wide. A check icon marks the
 * camera whose device id matches the selected id given to the constructor. Row clicks go straight
 * to the caller's item-click listener, and the position is an index into the same camera list. The
 * popup never dismisses itself on a click, so the caller must close it.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

import java.util.List;

/**
 * 列出相机供选择的弹窗
 */
public class NoticePopWin extends PopupWindow {
    private static final String TAG = "NoticePopWin";

    private LayoutInflater inflater;
    private AdapterView.OnItemClickListener onItemClickListener;
    private List<CameraBean> cameras;
    /**
     * The icon is shown when this value equals a camera's devid.
     */
    private int selectCamera;//选中相机的id

    public NoticePopWin(Context context, List<CameraBean> cameras, AdapterView.OnItemClickListener onItemClickListener,
                        int selectCamera) {
        super(context);
        this.cameras = cameras;
        this.inflater =LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
        this.selectCamera =selectCamera;

        View view = inflater.inflate(R.layout.notice_popwin, null);
        setContentView(view);

        // 设置宽高
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.6));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗口可获得焦点
        setFocusable(true);

        // 窗口背景
        setBackgroundDrawable(new ColorDrawable(00000000));
        initView(view);
    }

    private void initView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.gallery_popwin_list);
        listView.setAdapter(new ListAdapter());
        // The caller's listener is attached unchanged, so it receives the list position, which
        // maps to cameras.get(position).
        listView.setOnItemClickListener(onItemClickListener);
    }

    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cameras.size();
        }

        @Override
        public Object getItem(int i) {
            return cameras.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A view is inflated only when there is none to recycle. Because of this, each
            // recycled row must have both its icon and its divider visibility reset below.
            if (view == null) {
                view = inflater.inflate(R.layout.notice_win_item, null);

            }
            TextView cameraName = (TextView) view.findViewById(R.id.camera_name);
            ImageView selectIcon =  (ImageView)view.findViewById(R.id.select_icon);
            cameraName.setText(cameras.get(i).getPointname());
            // Exactly matching ids show the check icon. Every other row hides it with GONE so no
            // space is left for it.
            if(selectCamera ==cameras.get(i).getDevid()){
                selectIcon.setVisibility(View.VISIBLE);
            }else {
                selectIcon.setVisibility(View.GONE);
            }
            View lineView = view.findViewById(R.id.v_divide_line);
            // The last row hides its divider, so no line appears below the final camera.
            if (i == cameras.size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            return view;
        }
    }

}
