/*
 * Binds gallery items into a list whose rows each show a rounded thumbnail, a time, a video icon,
 * an HD badge and an overlay badge, all images loaded through Glide. A tap on the thumbnail does
 * one of two things, decided by isSelsec at tap time. In selection mode it toggles the item's key
 * in mSelectedImage and calls the OnSelectChangeListener. Otherwise it posts an IMAGE_CLICK_INTO
 * message to the Handler given to the constructor. Mode changes through setImageSelect reach the
 * rows only as they are next bound, while clearSelect empties the selection and rebinds every row.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter2 extends BaseQuickAdapter<HxgalleryImage, BaseViewHolder> {
	/**
	 * May stay null; the click handler checks it before each call.
	 */
	OnSelectChangeListener onSelectChangeListener;

	// 用户选择的文件，存储为完整路径
	public ArrayList<String> mSelectedImage = new ArrayList<String>();

	/**
	 * Read both when a row is bound and when its thumbnail is tapped, so changing it affects taps
	 * at once but the tick icons only after rows are rebound.
	 */
	public boolean isSelsec = false;

	/**
	 * Receives IMAGE_CLICK_INTO messages with arg1 set to the item's position and obj set to the
	 * tapped item. It is used without a null check whenever selection mode is off.
	 */
	private Handler handler;
	/**
	 * When true, every row with an image path shows the FCN badge, ahead of the file:/content:
	 * check.
	 */
	private boolean isFCN;


	public GalleryAdapter2(List<HxgalleryImage> images, Handler handler) {
		super(R.layout.fragment_list_item2, images);
		this.handler = handler;
	}


	@Override
	protected void convert(BaseViewHolder helper, final HxgalleryImage image) {
		helper.setText(R.id.time, image.getTime());
		final ImageView imageView = helper.getView(R.id.iv);

		final ImageView mImageView2 = helper.getView(R.id.id_item_video);
		final ImageView mSelect = helper.getView(R.id.select);
		final ImageView isVideoIcon = helper.getView(R.id.iv_isVideo);//视频图标
		final ImageView aiHdIcon = helper.getView(R.id.iv_ai_hd);
		// Videos get the HD badge for fileType 2, 4 or 6, while photos get it when isHighflag is
		// 1. Each branch sets visibility both ways because a recycled row keeps the previous
		// item's state.
		if(image.getIsVideo() == 1){//是视频
			isVideoIcon.setVisibility(View.VISIBLE);
			if(image.getFileType() == 2 || image.getFileType() == 4 || image.getFileType() == 6){
				mImageView2.setImageResource(R.drawable.icon_hd_orange);
				mImageView2.setVisibility(View.VISIBLE);
			}else{
				mImageView2.setVisibility(View.GONE);
			}

		}else {//不是视频
			isVideoIcon.setVisibility(View.INVISIBLE);
			if (image.getIsHighflag() == 1) {
				mImageView2.setImageResource(R.drawable.icon_hd_orange);
				mImageView2.setVisibility(View.VISIBLE);
			} else {
				mImageView2.setVisibility(View.GONE);
			}
		}
		// Badge order: isFCN wins; otherwise a path starting with "file:" or "content:" shows the
		// srhd badge, and any other non-empty path hides it.
		if (!TextUtils.isEmpty(image.getImagePath())) {
			if(isFCN){//FCN相机显示FCN标识
				aiHdIcon.setVisibility(View.VISIBLE);
				aiHdIcon.setImageResource(R.drawable.icon_img_fcn);
			}else if(image.getImagePath().startsWith("file:") ||
					image.getImagePath().startsWith("content:")){//显示
				aiHdIcon.setVisibility(View.VISIBLE);
				aiHdIcon.setImageResource(R.drawable.icon_img_srhd);
			}else{
				aiHdIcon.setVisibility(View.GONE);
			}
			// The placeholder and the error image are the same default drawable; the image is
			// cropped first, then its corners are rounded by 6dp converted to pixels.
			RequestOptions glideOptions = new RequestOptions()
					.placeholder(R.drawable.img_defult)
					.error(R.drawable.img_defult)
					.transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(6)));
			Glide.with(imageView.getContext()).load(image.getImagePath())
					.apply(glideOptions)
					.into(imageView);
		} else {//无图片路径时显示默认图
			aiHdIcon.setVisibility(View.GONE);
			// The default image also goes through Glide, so it gets the same crop and rounded
			// corners and replaces any request still attached to the recycled view.
			RequestOptions glideOptions = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(6)));
			Glide.with(imageView.getContext())
					.load(R.drawable.img_defult)
					.apply(glideOptions)
					.into(imageView);
		}
		// A new listener is set on every bind, so a recycled view always acts on the item it
		// currently shows.
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String selectedPath =  getSelectedPath(image);
				if (isSelsec) {
					// The toggle updates only this row's tick icon directly; no rebind happens.
					if (mSelectedImage.contains(selectedPath)) {
						// 已经选择过该图片
						mSelectedImage.remove(selectedPath);
						mSelect.setImageResource(R.drawable.btn_common_agree_normal);
					} else {
						// 未选择该图片
						mSelectedImage.add(selectedPath);
						mSelect.setVisibility(View.VISIBLE);
						mSelect.setImageResource(R.drawable.btn_common_agree_select);
					}
					if(onSelectChangeListener != null) {
						onSelectChangeListener.onSelect();
					}

				} else {
					// getItemPosition looks the item up in the adapter's data, so arg1 is its
					// current index; arg2 is always 0.
					handler.obtainMessage(GalleryAdapter2.IMAGE_CLICK_INTO,getItemPosition(image),0,image).sendToTarget();
				}
			}


		});
		// 已经选择过的图片，显示出选择过的效果
		if (isSelsec) {
			// Ticks are restored from mSelectedImage on each bind, so toggled rows stay correct
			// after scrolling.
			mSelect.setVisibility(View.VISIBLE);
			if (mSelectedImage.contains(getSelectedPath(image))) {
				mSelect.setImageResource(R.drawable.btn_common_agree_select);
			} else {
				mSelect.setImageResource(R.drawable.btn_common_agree_normal);
			}
		} else {
			mSelect.setVisibility(View.GONE);
		}
	}

	/**
	 * Only stores the flag; visible rows change once they are rebound.
	 */
	public void setImageSelect(boolean b) {
		isSelsec = b;
	}

	/**
	 * Rebinding every row after clearing redraws all ticks as unselected.
	 */
	public void clearSelect() {
		mSelectedImage.clear();
		notifyDataSetChanged();
	}

	/**
	 * Returns the adapter's own list, so later toggles and clearSelect show up in what the caller
	 * holds.
	 */
	public ArrayList<String> getSelectedImage() {
		return mSelectedImage;
	}

	public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
		this.onSelectChangeListener = onSelectChangeListener;
	}

	/**
	 * Called with no arguments after each toggle, so a listener has to read getSelectedImage to
	 * learn the new state.
	 */
	public interface OnSelectChangeListener{
		void onSelect();
	}

	//用户触摸单个图片，进入图片阅览界面
	public static final int IMAGE_CLICK_INTO = 0x002;
	//只图片，进入仅图模式
	public static final int ONLY_WEIGHT_PICTURE = 0x001;

	/**
	 * Affects rows only as they are next bound.
	 */
	public void setFCN(boolean isFCN) {
		this.isFCN = isFCN;
	}


	/**
	 * Items with isVideo 1 are keyed by their video file and all others by their image path. The
	 * click toggle and the bind-time tick check both use this key, so they always agree.
	 */
	private String getSelectedPath(HxgalleryImage hxgalleryImage){
		if(hxgalleryImage.getIsVideo() == 1){
			return hxgalleryImage.getVideoFile();
		}else{
			return hxgalleryImage.getImagePath();
		}
	}

}
