/*
 * Lists locally stored Camera entries in the same row layout as the home device list. It fills in
 * only the nickname, and it reports taps on a row's more view to the Handler as message 1 with the
 * row position.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.Camera;

import java.util.List;

public class CameraHomeLocalAdapter extends BaseAdapter {

	/**
	 * Must be non-null, because getCount and getItem read it without a check.
	 */
	private List<Camera> data;
	private LayoutInflater inflater;
	private Context mContext;
	private Handler handler;

	public CameraHomeLocalAdapter(Context context,
			List<Camera> data,Handler handler) {
		this.inflater = LayoutInflater.from(context);
		this.mContext = context;
		this.data = data;
		this.handler = handler;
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
		// A row is inflated only when no recycled view is given, and its holder is stored as the
		// tag; on each bind only the name and the click listener change.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.fragment_camera_home_item, null);
			viewHolder.camera_name = (TextView) convertView.findViewById(R.id.camera_name);
			viewHolder.camera_time = (TextView) convertView.findViewById(R.id.camera_home_time);
			viewHolder.camera_picture_number = (TextView) convertView.findViewById(R.id.camera_picture_number);
			viewHolder.camera_picture = (ImageView) convertView.findViewById(R.id.camera_picture);
			viewHolder.camera_more = (ImageView) convertView.findViewById(R.id.camera_more);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// A null nickname writes an empty string, so a recycled row does not keep another camera's
		// name.
		if (this.data.get(position).getNickName() != null) {
			viewHolder.camera_name.setText(this.data.get(position).getNickName());
		}else{
			viewHolder.camera_name.setText("");
		}
			
		// The listener is replaced on every bind so the captured position matches the row's
		// current item; the Handler gets what = 1 and arg1 = position.
		viewHolder.camera_more.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				handler.obtainMessage(1,position,0).sendToTarget();
			}
		});
		return convertView;
	}
	
	/**
	 * Binding uses only camera_name and camera_more; the other views are looked up but left as the
	 * layout sets them.
	 */
	private class ViewHolder{
		public TextView camera_name;
		public TextView camera_time;
		public TextView camera_picture_number;
		public ImageView camera_picture;
		public ImageView camera_more;
	}
}
