/*
 * Shows albums by name in the platform's one-line list row, reusing a recycled row when the list
 * hands one back. Count, item, id and row all index the one list passed in, so that list is the
 * only state and changes to it show on the next redraw.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.entity.HxgalleryType;

import java.util.List;

/**
 * The local albums (HxgalleryType) as a plain list of their names, for the screens where the user
 * picks the album to move or download pictures to; row N is album N of the list it was built on.
 */
public class CameraTypeLisitAdapter extends BaseAdapter {
    private final Context context;
    private final List<HxgalleryType> data;

    public CameraTypeLisitAdapter(Context context, List<HxgalleryType> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so with a count of zero getItem and getView are not asked
        // for any row of it.
        return data == null ? 0 : data.size();
    }

    @Override
    public HxgalleryType getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the album's own id, not its position, so it stays with the album if the
        // list is reordered.
        return data.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(data.get(position).getName());
        return view;
    }
}
