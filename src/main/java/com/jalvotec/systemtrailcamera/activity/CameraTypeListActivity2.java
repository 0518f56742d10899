/*
 * Lists the signed-in user's gallery types and hands the tapped type's id back to the calling
 * screen. Unlike CameraTypeListActivity, it changes no images itself; it only returns a choice for
 * the caller to act on.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.CameraTypeLisitAdapter;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService;
import com.jalvotec.systemtrailcamera.entity.HxgalleryType;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import java.util.ArrayList;
import java.util.List;

public class CameraTypeListActivity2 extends BaseActivity implements AdapterView.OnItemClickListener{
	private String TAG = "CameraTypeListActivity2";
	private HxgalleryTypeService service;
	private CameraTypeLisitAdapter adapter;
	private List<HxgalleryType> data;
	private ListView listView;
	private HxgalleryImageService hxgalleryImageService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setAbContentView(R.layout.activity_camera_list);
	Log.e(TAG, "onCreateView");
	mContext=this;
	service=HxgalleryTypeService.getInstance(mContext);
	hxgalleryImageService=HxgalleryImageService.getInstance(mContext);
	data=new ArrayList<HxgalleryType>();
	initTop();
	initData();
	initView();
    }
    private void initTop() {
	getTitleBar2().setTitleText("");
    }
    private void initData() {
	List<HxgalleryType> temp=service.findAllHxgalleryType(MyPreference.getInstance(mContext).getUserID());
	data.clear();
	// A null or empty result leaves the list empty, so no row can be tapped and the screen can
	// only be left with back, which gives Android's default RESULT_CANCELED.
	if (null!=temp&&temp.size()>0) {
	    data.addAll(temp);
	}
    }
    private void initView() {
	listView=(ListView) findViewById(R.id.camera_list);
	// The adapter shares the data list, so the position passed to onItemClick indexes data
	// directly.
	adapter=new CameraTypeLisitAdapter(mContext, data);
	listView.setAdapter(adapter);
	listView.setOnItemClickListener(this);
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The id is added to the launching intent's own extras and that same intent is returned,
		// so every extra the caller sent comes back alongside "typeId" under RESULT_OK.
		Bundle bb=new Bundle();
		bb.putInt("typeId", data.get(position).getId());
		setResult(RESULT_OK, getIntent().putExtras(bb));
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
