/*
 * Lists the signed-in user's system cameras as gallery entries, each with its picture count and
 * first image path, and opens a camera's gallery activity when one is tapped. onCreateView sets up
 * the shared title bar, fills the list from CameraService and binds it to an adapter. The same
 * list object is cleared and refilled by initData, and the adapter is told to redraw after a
 * pull-to-refresh, after the fragment is shown again, or after an OK result from the gallery
 * activity. Tapping an entry first stores the camera's serial and coordinates in the
 * GalleryManageCurrentCameraMsg singleton.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.ab.view.CustomTitleBar;
import com.ab.view.pullview.AbPullToRefreshView;
import com.ab.view.pullview.AbPullToRefreshView.OnHeaderRefreshListener;
import com.ab.view.titlebar.AbTitleBar;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.GalleryLocalCameraActivity;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.adapter.GalleryLoginLocalCameraAdapter;
import com.jalvotec.systemtrailcamera.customview.GalleryTypePopupWindow;
import com.jalvotec.systemtrailcamera.database.CameraService;
import com.jalvotec.systemtrailcamera.entity.Camera;
import com.jalvotec.systemtrailcamera.entity.CameraExtend;
import com.jalvotec.systemtrailcamera.entity.GalleryManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import java.util.ArrayList;
import java.util.List;

public class GalleryCameraFragment extends BaseFragment implements
		OnItemClickListener, OnHeaderRefreshListener {

	private String TAG = "GalleryCameraFragment";
	private LayoutInflater mInflater;
	private Context mContext;
	private ListView listView;
	private CameraService service;
	private List<CameraExtend> data;

	public static final int MODIFY_CAMERA_NAME = 1;
	private GalleryManagerFragment fragment;
	private AbPullToRefreshView mAbPullToRefreshView = null;
	private int uid;
	private GalleryLoginLocalCameraAdapter adapter;
	private AbTitleBar mAbTitleBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Log.e(TAG, "onCreateView");
		View view = inflater.inflate(
				R.layout.fragment_gallery_login_local_camera, null);
		mContext = getActivity();
		// The parent fragment must be a GalleryManagerFragment, or this cast throws
		// ClassCastException.
		fragment = (GalleryManagerFragment) getParentFragment();

		mInflater = inflater;

		// initData must run before initView so the adapter is built with an already created list.
		initTop();
		initData();
		initView(view);

		return view;
	}

	private void initTop() {
		// Assumes the host activity is MainActivity; any other host makes this cast fail.
		CustomTitleBar ctb = ((MainActivity) mContext).getTitleBar2();
		ctb.setTitleText(R.string.gallery_camera);
		ctb.getRlLeftView().setVisibility(View.GONE);
		ctb.getIvTitleRight().setVisibility(View.GONE);

		ctb.getIvTitle().setVisibility(View.VISIBLE);
		ctb.getIvTitle().setImageResource(R.drawable.btn_down);
		ctb.getTvTitle().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 下拉列表
				showTitleBarPopWin();
			}
		});
	}

	private void showTitleBarPopWin() {
		GalleryTypePopupWindow menuWindow = new GalleryTypePopupWindow(
				getContext(), new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Entry 0 hands control back to the parent's home fragment; any other
						// entry only re-applies this fragment's title bar.
						if (position == 0) {
							fragment.switchFragment(GalleryCameraFragment.this,
									fragment.home);
						} else {
							initTop();
						}
					}
				});
		menuWindow.showAsDropDown(((MainActivity) mContext).getTitleBar2(), 0,
				0);

	}

	private void initView(View view) {
		mAbPullToRefreshView = (AbPullToRefreshView) view
				.findViewById(R.id.mPullRefreshView);
		mAbPullToRefreshView.setOnHeaderRefreshListener(this);
		// 禁用上拉加载
		mAbPullToRefreshView.setLoadMoreEnable(false);
		// 默认设置为隐藏
		mAbPullToRefreshView.getFooterView().setVisibility(View.GONE);

		listView = (ListView) view.findViewById(R.id.listview);
		adapter = new GalleryLoginLocalCameraAdapter(mContext, data);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
	}

	private void initData() {
		// The list object is kept and cleared rather than replaced, so the reference passed to the
		// adapter constructor is the one that gets refilled.
		if (data == null) {
			data = new ArrayList<CameraExtend>();
		}
		data.clear();
		service = CameraService.getInstance(mContext);
		uid = MyPreference.getInstance(mContext).getUserID();

		List<Camera> temp = service.findAllSystemCamera(uid);
		// A null or empty result from the service leaves the list empty.
		if (temp != null && temp.size() > 0) {
			for (int i = 0; i < temp.size(); i++) {

				CameraExtend cameraExtend = new CameraExtend();
				cameraExtend.setId(temp.get(i).getId());
				cameraExtend.setPhoneNumber(temp.get(i).getPhoneNumber());
				cameraExtend.setNickName(temp.get(i).getNickName());
				cameraExtend.setLatitude(temp.get(i).getLatitude());
				cameraExtend.setLongitude(temp.get(i).getLongitude());
				cameraExtend.setSerial(temp.get(i).getSerial());
				cameraExtend.setUid(temp.get(i).getUid());
				cameraExtend.setSysOrLocal(temp.get(i).getSysOrLocal());
				cameraExtend.setUflag(temp.get(i).getUflag());
				cameraExtend.setMid(temp.get(i).getMid());

				// Images are looked up by the camera's serial: with 5 images the count is 5 and
				// the path of index 0 becomes the entry's image; with none the count is 0 and no
				// image path is set.
				List<HxgalleryImage> tempPic = service.findCameraImage(temp.get(i)
						.getSerial());

				if (tempPic != null && tempPic.size() > 0) {
					cameraExtend.setCameraPictureSize(tempPic.size());
					cameraExtend.setImagePath(tempPic.get(0).getImagePath());
				} else {
					cameraExtend.setCameraPictureSize(0);
				}

				data.add(cameraExtend);
			}
		}

		// Ends the header refresh animation. On the first call from onCreateView this view is
		// still null because initView has not run yet.
		if (mAbPullToRefreshView != null) {
			mAbPullToRefreshView.onHeaderRefreshFinish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Ignores taps whose position falls outside the list.
		if (position < 0 || position >= data.size())
			return;

		String serial = data.get(position).getSerial();
		// Serial and coordinates go into the shared singleton as well as the bundle; the nickname
		// goes only into the bundle as the title.
		GalleryManageCurrentCameraMsg.getInstance().setSerial(serial);
		GalleryManageCurrentCameraMsg.getInstance().setLatitude(
				data.get(position).getLatitude());
		GalleryManageCurrentCameraMsg.getInstance().setLongitude(
				data.get(position).getLongitude());
		Intent intent = new Intent(getActivity(),
				GalleryLocalCameraActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", data.get(position).getNickName());
		bundle.putString("latitude", data.get(position).getLatitude());
		bundle.putString("longitude", data.get(position).getLongitude());
		intent.putExtras(bundle);
		// The request code is checked in onActivityResult to decide whether to reload.
		startActivityForResult(intent, PITURE_CHANGE);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// When the fragment becomes visible again, the shared title bar is set up again and the
		// list is reloaded.
		if (!hidden) {
			initTop();
			initData();
			adapter.notifyDataSetChanged();
		}
	}

	private static final int PITURE_CHANGE = 3;

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Reloads synchronously; initData itself calls onHeaderRefreshFinish to close the header.
		initData();
		adapter.notifyDataSetChanged();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 若显示内容发生变化进行更新
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for this request reloads; a cancel leaves the list as it is. Here data
		// is the Intent parameter, while initData still fills the field.
		if (requestCode == PITURE_CHANGE && resultCode == Activity.RESULT_OK) {
			initData();
			adapter.notifyDataSetChanged();
		}
	}

}
