/*
 * Shows a list of name and detail text pairs taken from GalleryPopWinData. Row views are reused
 * through a ViewHolder kept in the view tag.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.GalleryPopWinData;

import java.util.List;

public class GalleryPopWinAdapter extends BaseAdapter {

    /**
     * Used only by the log line in getView.
     */
    private static final String TAG = "GoodsListAdapter";
    List<GalleryPopWinData> data;
    private LayoutInflater inflater;
    private Context context;

    public GalleryPopWinAdapter(Context context, List<GalleryPopWinData> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout_ attributes on the item layout's root are
            // not applied.
            convertView = inflater.inflate(R.layout.fragment_gallery_popwin_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.detail = (TextView) convertView.findViewById(R.id.detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while filling the row is logged with its position, and the row is still
        // returned. It then shows whatever text the recycled holder last held.
        try {
            holder.name.setText(data.get(position).getName());
            holder.detail.setText(data.get(position).getDetail());
        } catch (Exception e) {
            Log.e(TAG, "空指针,位置：" + position);
        }
        return convertView;
    }

    /**
     * Holds the two text views looked up once per inflated row.
     */
    public final class ViewHolder {
        public TextView detail;
        public TextView name;
    }
}
