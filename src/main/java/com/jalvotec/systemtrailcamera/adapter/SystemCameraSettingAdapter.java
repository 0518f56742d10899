/*
 * Shows one row per array entry and marks the row matching the index given at construction,
 * shifted down by one. For the type multishot the entries are plain numbers printed as digits; for
 * any other type, null included, each entry is looked up as a string resource. The type is
 * compared as given, so only that exact text switches the mode.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;

/**
 * The choices of one camera setting in the setting screens' list: string resource ids, or for
 * the settype "multishot" the shot counts themselves. The current value is 1-based, as the setting screens send it: its row shows the check mark
 * (R.id.set_imageview), which the screens move on a tap.
 */
public class SystemCameraSettingAdapter extends BaseAdapter {

    private final Context mContext;
    private final int[] mData;
    private final int mCurrentIndex;
    private final String mSetType;

    public SystemCameraSettingAdapter(Context context, int[] data, int currentIndex, String settype) {
        mContext = context;
        mData = data == null ? new int[0] : data;
        mCurrentIndex = currentIndex;
        mSetType = settype;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_system_camera_setting, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.set_textview)).setText("multishot".equals(mSetType)
                ? String.valueOf(mData[position]) : mContext.getString(mData[position]));
        // Current 1 marks position 0; 0 marks nothing.
        convertView.findViewById(R.id.set_imageview)
                .setVisibility(position == mCurrentIndex - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
