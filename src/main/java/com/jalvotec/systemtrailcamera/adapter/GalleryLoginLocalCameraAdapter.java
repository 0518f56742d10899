/*
 * Lists camera entries with a nickname, a picture count in parentheses, a cover image loaded from
 * a local file path, and a divider under each row except the last. Row views are reused through a
 * ViewHolder kept in the view tag. The adapter has no click handling of its own.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CameraExtend;

import java.io.File;
import java.util.List;

public class GalleryLoginLocalCameraAdapter extends BaseAdapter {
	private Context mContext;
	private List<CameraExtend> data;
	private LayoutInflater inflater;


	public GalleryLoginLocalCameraAdapter(Context mContext, List<CameraExtend> data) {
		inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.data = data;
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
		GalleryLoginLocalCameraAdapter.ViewHolder holder;
		// Inflates each row once and caches its views in the tag; recycled rows reuse them.
		if (convertView == null) {
			holder = new GalleryLoginLocalCameraAdapter.ViewHolder();
			convertView = inflater.inflate(R.layout.fragment_gallery_login_local_camera_item, parent, false);
			holder.camera_name = (TextView) convertView.findViewById(R.id.camera_name);
			holder.total_number = (TextView) convertView.findViewById(R.id.total_number);
			holder.camera_img = (ImageView) convertView.findViewById(R.id.camera_img);
			holder.line = convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (GalleryLoginLocalCameraAdapter.ViewHolder) convertView.getTag();
		}
		// A null nickname is shown as empty text so a recycled row does not keep the old name.
		if (data.get(position).getNickName() != null) {
			holder.camera_name.setText(data.get(position).getNickName());
		} else {
			holder.camera_name.setText("");
		}
		// For example, a picture size of 5 is shown as "(5)".
		holder.total_number.setText("(" + data.get(position).getCameraPictureSize() + ")");
		if (!TextUtils.isEmpty(data.get(position).getImagePath())) {
			if (holder.camera_img != null) {
				RequestOptions requestOptions = new RequestOptions()
						.centerCrop()
						.placeholder(R.drawable.icon_b1_camera)
						.error(R.drawable.icon_b1_camera);

				Glide.with(mContext)
						.load(Uri.fromFile(new File(data.get(position).getImagePath())))
						.apply(requestOptions)
						.into(holder.camera_img);
			}
		} else {
			// Cancel any request already pending for this recycled view, then set the default icon.
			Glide.with(mContext).clear(holder.camera_img);
			holder.camera_img.setImageResource(R.drawable.icon_b1_camera);
		}
		// The divider is hidden only under the last row, and is set both ways because views are
		// recycled.
		if(position == getCount()-1){
			holder.line.setVisibility(View.GONE);
		}else {
			holder.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Static, so a holder keeps no reference to the adapter.
	 */
	private static class ViewHolder {
		public TextView camera_name;
		public TextView total_number;
		public ImageView camera_img;
		public View line;
	}
}
