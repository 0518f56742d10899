/*
 * Shows the signed-in user's gallery types in a list and, when one is tapped, moves the image ids
 * passed in by the caller to that type, then finishes with RESULT_OK or RESULT_CANCELED. onCreate
 * reads the extras, loads the types into a list that the adapter shares, and only then builds the
 * view, so tap positions index straight into that list.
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
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.entity.HxgalleryType;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import java.util.ArrayList;
import java.util.List;

public class CameraTypeListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private String TAG = "CameraListActivity";
	private HxgalleryTypeService service;
	private CameraTypeLisitAdapter adapter;
	private List<HxgalleryType> data;
	private ListView listView;
	private List<Integer> list;
	private ArrayList<HxgalleryImage> selectImages;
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
	// Both extras are read from getExtras() without a check, so the caller must launch this screen
	// with a bundle; a missing "list" key leaves list null, which onItemClick treats as a cancel.
	list=getIntent().getExtras().getIntegerArrayList("list");
	selectImages=(ArrayList<HxgalleryImage>) getIntent().getExtras().getSerializable("selectImages");
	initTop();
	initData();
	initView();
    }
    private void initTop() {
	getTitleBar2();
    }
    private void initData() {
	List<HxgalleryType> temp=service.findAllHxgalleryType(MyPreference.getInstance(mContext).getUserID());
	data.clear();
	// A null or empty query result leaves data empty, so the list shows no rows and nothing can be
	// tapped.
	if (null!=temp&&temp.size()>0) {
	    data.addAll(temp);
	}
    }
    private void initView() {
	listView=(ListView) findViewById(R.id.camera_list);
	// The adapter gets the same list instance as data, so a tapped position maps directly to
	// data.get(position).
	adapter=new CameraTypeLisitAdapter(mContext, data);
	listView.setAdapter(adapter);
	listView.setOnItemClickListener(this);
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (null!=list) {
			if (hxgalleryImageService.updateById(data.get(position).getId(), list,selectImages)) {
				setResult(RESULT_OK);
				finish();
			}else {
				setResult(RESULT_CANCELED);
				finish();
			}
		}else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
