/*
 * Fills a list with gallery type rows, each showing a name, a count in parentheses, a cover image
 * from a local file and a modify button. Interaction goes out as Handler messages rather than
 * callbacks. A tap on modify sends what 1 with arg1 set to the row position. A touch that ends on
 * the first row sends what 2 with arg1 0. The first row consumes all its touch events, while every
 * other row returns false and leaves touches to the list.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.SwipeMenuListView;
import com.jalvotec.systemtrailcamera.entity.HxgalleryType;

import java.io.File;
import java.util.List;

public class GalleryHomeAdapter extends BaseAdapter {
	private Context mContext;
	private List<HxgalleryType> data;
	private LayoutInflater inflater;
	private Handler handler;
	private SwipeMenuListView listView;

	public GalleryHomeAdapter(Context mContext, List<HxgalleryType> data, Handler handler, SwipeMenuListView listView) {
		inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.data = data;
		this.handler = handler;
		this.listView = listView;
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
		// Inflates each row once and caches its child views in the tag; a recycled row reuses
		// them.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.fragment_gallery_home_item, parent, false);
			holder.camera_name = (TextView) convertView.findViewById(R.id.camera_name);
			holder.total_number = (TextView) convertView.findViewById(R.id.total_number);
			holder.modify = convertView.findViewById(R.id.modify);
			holder.camera_img = (ImageView) convertView.findViewById(R.id.camera_img);
			holder.line = convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null name is shown as empty text, so a recycled row does not keep the previous name.
		if (data.get(position).getName() != null) {
			holder.camera_name.setText(data.get(position).getName());
		} else {
			holder.camera_name.setText("");
		}
		// The modify button is hidden when getIsDefaultType is 0 and shown for any other value.
		if(data.get(position).getIsDefaultType() == 0){
			holder.modify.setVisibility(View.GONE);
		}else{
			holder.modify.setVisibility(View.VISIBLE);
		}
		// For example, a picture number of 12 is shown as "(12)".
		holder.total_number.setText("(" + data.get(position).getPictureNumber() + ")");

		// The path is wrapped as a file Uri. Disk and memory caching are both off, so a file
		// replaced at the same path is loaded fresh on each bind.
		if (!TextUtils.isEmpty(data.get(position).getImagePath())) {
			if (holder.camera_img != null) {
				RequestOptions requestOptions = new RequestOptions()
						.diskCacheStrategy(DiskCacheStrategy.NONE)
						.skipMemoryCache(true)
						.centerCrop()
						.placeholder(R.drawable.icon_b1_camera)
						.error(R.drawable.icon_b1_camera);

				Glide.with(mContext)
						.load(Uri.fromFile(new File(data.get(position).getImagePath())))
						.apply(requestOptions)
						.into(holder.camera_img);
			}
		} else {
			// With no path, the default icon goes through Glide too, which replaces any earlier
			// request on the recycled view.
			Glide.with(mContext).load(R.drawable.icon_b1_camera).into(holder.camera_img);
		}

		// The listener is reset on each bind so it carries the row's current position.
		holder.modify.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handler.obtainMessage(1, position, 0).sendToTarget();

			}
		});
		// A listener is set in both branches because views are recycled. A view that was once row
		// 0 and is reused lower down must stop consuming touches.
		if (position == 0) {
			convertView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						handler.obtainMessage(2, position, 0).sendToTarget();
					}
					// Returning true for every action claims the whole gesture for this row, so
					// only ACTION_UP produces a message.
					return true;
				}
			});
		} else {
			convertView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});
		}

		// The divider is hidden under the last row only, and is set both ways for recycled views.
		if(position == getCount()-1){
			holder.line.setVisibility(View.GONE);
		}else {
			holder.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private class ViewHolder {
		public TextView camera_name;
		public TextView total_number;
		public ImageView modify;
		public ImageView camera_img;
		public View line;
	}
}
