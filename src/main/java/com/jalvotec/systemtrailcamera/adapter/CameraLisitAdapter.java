/*
 * Shows a plain list of Camera entries from activity_camera_list_item, one name label per row,
 * using the nickname or an empty string when it is null.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.Camera;

import java.util.List;

public class CameraLisitAdapter extends BaseAdapter {

	/**
	 * Must be non-null, since getCount and getItem use it directly.
	 */
	private List<Camera> data;
	private LayoutInflater inflater;
	private Context mContext;
	private Handler handler;

	public CameraLisitAdapter(Context context,
			List<Camera> data) {
		this.inflater = LayoutInflater.from(context);
		this.mContext = context;
		this.data = data;
	}
	
	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The holder is created with the row and stored as its tag, so recycled rows skip the
		// findViewById lookup.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.activity_camera_list_item, null);
			viewHolder.camera_name = (TextView) convertView.findViewById(R.id.camera_name);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Setting an empty string for a null nickname stops a recycled row from showing the
		// previous camera's name.
		if (this.data.get(position).getNickName() != null) {
			viewHolder.camera_name.setText(this.data.get(position).getNickName());
		}else{
			viewHolder.camera_name.setText("");
		}
			
		return convertView;
	}
	
	private class ViewHolder{
		public TextView camera_name;
	}
}
