/*
 * Drops down a list of saved login records under an anchor view and reports the record the user
 * taps. addAction and cleanAction change the backing list and mark it dirty. show rebuilds the
 * list adapter only when the dirty flag is set, then places the popup 16 dp below the anchor. A
 * tapped row closes the popup before the listener receives that row's record and position, so the
 * list shown is the one held at the last show call.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.HxLoginRecord;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

import java.util.ArrayList;

public class LoginRecordPopup extends PopupWindow {
    private static int bgFlag = 1;
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];
    private int mScreenWidth, mScreenHeight;
    private boolean mIsDirty;

    private OnItemOnClickListener mItemOnClickListener;
    protected final int LIST_PADDING = 10;

    private int popupGravity = Gravity.NO_GRAVITY;

    private ListView mListView;
    private ArrayList<HxLoginRecord> mActionItems = new ArrayList<>();
    private Context mContext;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public LoginRecordPopup(Context context, int width) {
        this(context, width, ViewGroup.LayoutParams.WRAP_CONTENT, bgFlag);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param width   宽度
     * @param height  高度
     */
    public LoginRecordPopup(Context context, int width, int height, int bgFlag) {
        this.mContext = context;
        LoginRecordPopup.bgFlag = bgFlag;

        setTouchable(true);
        setOutsideTouchable(true);

        // A background drawable is set, together with outside-touchable, so the popup can close
        // when the user touches outside it.
        setBackgroundDrawable(new BitmapDrawable());

        mScreenWidth = ScreenUtil.getScreenWidth(mContext);
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);

        setWidth(width);
        setHeight(height);

        setBackgroundDrawable(new BitmapDrawable());

        setContentView(LayoutInflater.from(mContext).inflate(R.layout.title_popup, null));

        initUI();
    }

    /**
     * 初始化ui
     */
    private void initUI() {
        mListView = (ListView) getContentView().findViewById(R.id.title_list);
        // The click position indexes mActionItems directly. This holds because the adapter reads
        // the same list in the same order.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first closes the popup before the listener runs, so the listener can
                // safely show other UI.
                dismiss();

                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(mActionItems.get(position), position);
                }
            }
        });
    }

    /**
     * 显示悬浮窗体
     *
     * @param anchor 锚地
     */
    public void show(View anchor) {
        anchor.getLocationOnScreen(mLocation);

        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(), mLocation[1]
                + anchor.getHeight());

        // Without the dirty check the adapter would be rebuilt on every show. If addAction is
        // never called before the first show, no adapter is set and the list is empty.
        if (this.mIsDirty) {
            populateActions();
        }

        // A vertical offset of 16 dp, converted to pixels, leaves a gap between the anchor's
        // bottom edge and the list.
        showAsDropDown(anchor, 0, ScreenUtil.dip2px(16));
    }

    /**
     * 初始化列表数据
     */
    private void populateActions() {
        // The flag is cleared before the adapter is set, so later changes mark the list dirty
        // again.
        this.mIsDirty = false;

        this.mListView.setAdapter(new BaseAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = null;

                // Rows are recycled. A new row is inflated only when no old view is passed in, and
                // the text view is looked up in both cases.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.title_popup_item,
                            null);

                    text = (TextView) convertView.findViewById(R.id.text);
                } else {
                    text = (TextView) convertView.findViewById(R.id.text);
                }

                // Each row shows only the record's email.
                text.setText(mActionItems.get(position).getEmail());
                text.setCompoundDrawablePadding(10);

                return convertView;
            }

            @Override
            public Object getItem(int position) {
                return mActionItems.get(position);
            }

            @Override
            public int getCount() {
                return mActionItems.size();
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        });
    }

    /**
     * 显示项
     */
    public void addAction(HxLoginRecord item) {
        // Null records are ignored, so the list and the click callbacks never receive null.
        if (item != null) {
            mActionItems.add(item);
            mIsDirty = true;
        }
    }

    public void cleanAction() {
        // Clearing an already empty list leaves the dirty flag untouched, so show does not rebuild
        // the adapter for nothing.
        if (!mActionItems.isEmpty()) {
            mActionItems.clear();
            mIsDirty = true;
        }
    }

    public HxLoginRecord getAction(int position) {
        // An out-of-range position, such as -1 or size(), returns null instead of throwing.
        if (position < 0 || position >= mActionItems.size()) {
            return null;
        }

        return mActionItems.get(position);
    }

    /**
     * 设置监听
     */
    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener {
        void onItemClick(HxLoginRecord item, int position);
    }
}
