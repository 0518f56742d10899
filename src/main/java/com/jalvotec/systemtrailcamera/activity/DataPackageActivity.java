/*
 * Lists the data packages the server offers and orders the one the adapter reports as tapped,
 * through DataPackageHandler. onCreate reads simId and gives the adapter the shared data list and
 * the handler. It then shows a dialog that cannot be dismissed and sends the list request. Every
 * answer, for the list or for an order, arrives in getbackresult, which hides that dialog first
 * and then branches on the request path.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.DataPlanAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.DataPlan;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Buys a data (flow) package for the SIM card simId: lists the packages (queryFlowPagck) and
 * orders the one tapped, once (orderFlowPagck). A bought package ends the screen with RESULT_OK,
 * which makes the caller reload; a refused one shows the server's message.
 */
public class DataPackageActivity extends BaseActivity implements HttpCallBack {

	private ListView listView;
	private Context mContext;
	private ToastUtil toastUtil;
	private DeviceHttpService deviceHttpService;
	private CommonLoaddingDialog mDialog;
	/**
	 * The rows the adapter draws. It is the same list object the adapter was given, so it is
	 * filled in place and then followed by notifyDataSetChanged rather than replaced.
	 */
	private List<DataPlan.ContentBean.SimCombosBean> data;
	private DataPlanAdapter adapter;
	/**
	 * Stays 0 when the intent carries no extras.
	 */
	private int simId;
	/**
	 * The only message code the handler acts on; any other code is ignored.
	 */
	private static final int ITEM_CLICK = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_data_package);
		// no ButterKnife binding class is generated for this screen, so its one view is looked up
		listView = findViewById(R.id.list_data_package);
		mContext = this;
		toastUtil = new ToastUtil(mContext);
		deviceHttpService = new DeviceHttpService(this, mContext);
		mDialog = new CommonLoaddingDialog(mContext);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			simId = bundle.getInt("simId");
		}
		getTitleBar2().setTitleText(R.string.settings_lbl_data_package);
		data = new ArrayList<>();
		adapter = new DataPlanAdapter(mContext, data, new DataPackageHandler(this));
		listView.setAdapter(adapter);
		// Stays up until getbackresult hides it for this answer.
		mDialog.showDialogNotClose();
		deviceHttpService.queryFlowPagck();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (toastUtil != null) {
			toastUtil.toastStop();
		}
	}

	@Override
	public void getbackresult(int issuccess, String result, String ttype) {
		mDialog.hideDailog();
		// Any non-zero status counts as a failed request, for either call, and the rows stay as
		// they were.
		if (issuccess != 0) {
			toastUtil.showToast(mContext, R.string.public_requesttimeout);
			return;
		}
		if ("DeviceConsumer/simCard/queryFlowPagck".equals(ttype)) {
			try {
				DataPlan packages = new Gson().fromJson(result, DataPlan.class);
				// A status other than "0" means the server refused; the toast text comes from
				// ErrorMsg, built from the code and message.
				if ("0".equals(packages.getStatu())) {
					// A success without content or combos leaves the old rows in place.
					if (packages.getContent() != null && packages.getContent().getSimCombos() != null) {
						data.clear();
						data.addAll(packages.getContent().getSimCombos());
						adapter.notifyDataSetChanged();
					}
				} else {
					toastUtil.showToast(mContext, ErrorMsg.getErrorMsg(packages.getErrCode(), packages.getMsg()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if ("DeviceConsumer/simCard/orderFlowPagck".equals(ttype)) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				if ("0".equals(jsonObject.getString("statu"))) {
					setResult(Activity.RESULT_OK);
					finish();
				} else {
					// the tapped package is unmarked, so it can be tapped again
					adapter.setSelectPosition(-1);
					adapter.notifyDataSetChanged();
					toastUtil.showToast(mContext, ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** A tapped row (arg1, -1 when it was tapped again and so unmarked) orders that package, one of it. */
	private static class DataPackageHandler extends Handler {

		private final WeakReference<DataPackageActivity> mWeakReference;

		DataPackageHandler(DataPackageActivity activity) {
			mWeakReference = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			DataPackageActivity activity = mWeakReference.get();
			// Only a known, in-range row orders anything, so an arg1 of -1 is dropped here. For
			// example, with 3 packages an arg1 of 2 orders the third, while 3 does nothing.
			if (activity != null && msg.what == ITEM_CLICK && msg.arg1 >= 0 && msg.arg1 < activity.data.size()) {
				// Redraws the rows so the adapter's current selection shows while the order runs.
				activity.adapter.notifyDataSetChanged();
				activity.mDialog.showDialogNotClose();
				// The package id is taken from the row at arg1.
				activity.deviceHttpService.orderFlowPagck(activity.simId, activity.data.get(msg.arg1).getId(), 1);
			}
		}
	}
}
