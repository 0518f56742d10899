/*
 * Lists the data plans (combos) available for one SIM card, lets the user pick one, and sends the
 * request that fits the current SIM status: first activation, pre-activation, plan change, suspend
 * withdrawal or upgrade. onCreate reads simId and operateType from the extras and loads the list.
 * Every server reply returns through getbackresult, which branches on the request path string and
 * often chains a further request or dialog. The state these steps share is comboId (selected plan
 * id, 0 for none), the SIM status held by the CameraManageCurrentCameraMsg singleton, and
 * topUpType, which is reused as the request code for the recharge screen so onActivityResult can
 * resume the interrupted operation.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.DataPlanAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.DataPlan;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.entity.FirstActivateBean;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.JsonUtil;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DataPlanActivity extends BaseActivity implements HttpCallBack{

	@BindView(R.id.next_plan)
	TextView nextPlan;
	@BindView(R.id.pause_sim)
	TextView pauseSim;
	@BindView(R.id.list_data_plan)
	ListView listView;
	@BindView(R.id.sim_card_change)
	Button simCardChange;
	private Context mContext;
	private ToastUtil toastUtil;
	private DeviceHttpService deviceHttpService;
	private CommonLoaddingDialog mDialog;
	private String TAG = DataPlanActivity.class.getSimpleName();
	/**
	 * Backing list shared with the adapter by reference; replies refill it with clear and addAll
	 * so the adapter keeps showing the same instance.
	 */
	private List<DataPlan.ContentBean.SimCombosBean> data;
	private int simId;
	private DataPlanAdapter adapter;
	/**
	 * Id of the selected plan; 0 means nothing is selected, and dealSimStauts refuses to send any
	 * request while it is 0. Successful plan changes reset it to 0.
	 */
	private int comboId = 0;
	/**
	 * Receives item-click messages from the adapter and turns the clicked position into comboId.
	 */
	private DataPlanHandler handler;
	private static final int ITEM_CLICK = 1;
	/**
	 * Last parsed findCombos reply; the handler reads it to map a list position to a plan id.
	 */
	private DataPlan dataPlan;
	/**
	 * Stays 1 only when the intent has no extras; with extras but no such key, getInt yields 0.
	 */
	private int operateType = 1;
	/**
	 * Holds the "type" value from the last upgradeOrDegradeCombo reply.
	 */
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_data_plan);
		ButterKnife.bind(this);
		mContext = this;
		toastUtil = new ToastUtil(mContext);
		deviceHttpService = new DeviceHttpService(this,mContext);
		mDialog = new CommonLoaddingDialog(mContext);
		// Without extras simId stays 0 and every request is sent for SIM id 0.
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			simId = bundle.getInt("simId");
			operateType = bundle.getInt("operateType");
		}
		initTop();
		data = new ArrayList<>();
		handler = new DataPlanHandler(this);
		// The handler is passed in so the adapter can report clicks back without holding the
		// activity itself.
		adapter = new DataPlanAdapter(mContext,data,handler);
		listView.setAdapter(adapter);
		// findCombos shows a non-cancelable loading dialog; getbackresult hides it when the reply
		// arrives.
		findCombos();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-runs the status logic on every resume, so labels follow a SIM status changed by
		// another screen.
		initView();
	}

	private void initView() {
		initStatus();
	}

	/**
	 * Sets the pause link text, the button label and the title from the SIM status; later blocks
	 * override earlier ones. Example with status 4 and sim flow 0: the second block sets the
	 * change label and the pause title, the third sets the change label again, and the last sets
	 * the plan title and the activate label.
	 */
	private void initStatus() {
		pauseSim.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		if(CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 5){
			pauseSim.setText(R.string.cameras_dataplan_simcard);
		}else{
			pauseSim.setText(R.string.plan_learn_more);
		}

		if(CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 2 || CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 1){
			simCardChange.setText(R.string.active_sim);
			getTitleBar2().setTitleText(R.string.cameras_dataplan_title);
		}else if(CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 5){
			simCardChange.setText(R.string.pause_sim_tip7);
			getTitleBar2().setTitleText(R.string.pause_sim_tip7);
		}else if(CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 4){
			simCardChange.setText(R.string.cameras_dataplan_changebtn);
			getTitleBar2().setTitleText(R.string.pause_sim_tip7);
		}else{
			simCardChange.setText(R.string.cameras_dataplan_changebtn);
			getTitleBar2().setTitleText(R.string.cameras_dataplan_title);
		}

		// A zero sim flow turns the button into the change label for every status except 1, though
		// the next block still overrides it for statuses 4 and 5.
		if(CameraManageCurrentCameraMsg.getInstance().getSimFlow() == 0){
			if(CameraManageCurrentCameraMsg.getInstance().getSimStatus() != 1){
				simCardChange.setText(R.string.cameras_dataplan_changebtn);
			}
		}

		if(CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 5 || CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 4){
			getTitleBar2().setTitleText(R.string.cameras_dataplan_title);
			simCardChange.setText(R.string.active_sim);
		}
	}

	private void findCombos() {
		mDialog.showDialogNotClose();
		deviceHttpService.findCombos(simId);
	}

	private void initTop() {
		getTitleBar2().setTitleText(R.string.cameras_dataplan_title);
	}

	@Override
	public void onPause() {
		super.onPause();
		if(toastUtil!=null){
			toastUtil.toastStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void getbackresult(int issuccess, String result, String ttype) {
		// Hidden for every reply first, whatever the path, before any branch may show it again for
		// a chained request.
		mDialog.hideDailog();
		// issuccess 0 means the request got a reply; the reply's statu "0" means the server
		// accepted it. Parse errors in each block are only logged.
		if("DeviceConsumer/simCard/findCombos".equals(ttype)){
			if(issuccess == 0){
				Gson gson = new Gson();
				Type type = new TypeToken<DataPlan>() {}.getType();
				try {
					dataPlan = gson.fromJson(result, type);
					if("0".equals(dataPlan.getStatu())){
						// An empty or missing combo list leaves the previous items, selection and
						// labels untouched.
						if(dataPlan.getContent()!=null && dataPlan.getContent().getSimCombos()!=null && dataPlan.getContent().getSimCombos().size()>0){
							data.clear();
							data.addAll(dataPlan.getContent().getSimCombos());
							// Stays -1 when no plan has flag 1, and the loop keeps the last
							// flagged match. Example: flags [0,1,0] with status 2 gives position 1
							// and comboId set to that plan's id. With status 5 or 3 no plan is
							// preselected and comboId keeps its earlier value.
							int position = -1;
							for (int i=0;i<dataPlan.getContent().getSimCombos().size();i++){
								if(dataPlan.getContent().getSimCombos().get(i).getFlag()==1 && CameraManageCurrentCameraMsg.getInstance().getSimStatus()!=5 && CameraManageCurrentCameraMsg.getInstance().getSimStatus()!=3){
									comboId = dataPlan.getContent().getSimCombos().get(i).getId();
									position = i;
								}
							}
							adapter.setSelectPosition(position);
							adapter.notifyDataSetChanged();
							setNextDataPlan();
							// A non-null combo in the reply sets isFreeForNewSIMCard, which makes
							// dealSimStauts call firstActivateSIMCard whatever the status, and
							// overrides the labels chosen by initStatus.
							if(dataPlan.getContent().getCombo()!=null){
								isFreeForNewSIMCard = true;
								getTitleBar2().setTitleText(R.string.cameras_dataplan_title);
								simCardChange.setText(R.string.active_sim);
							}else{
								isFreeForNewSIMCard = false;
							}
						}
					}else{
						String tip = ErrorMsg.getErrorMsg(dataPlan.getErrCode(),dataPlan.getMsg());
						if(tip!=null && !"".equals(tip)){
							toastUtil.showToast(mContext,tip);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}else{
				toastUtil.showToast(mContext,R.string.public_requesttimeout);
			}
		}

		if("TransactionConsumer/simCard/firstActivateSIMCard".equals(ttype)){
			if(issuccess == 0){
				try{
					// First activation only returns a prompt; the actual activation is sent from
					// the confirmation dialog in activieMoneyTip.
					FirstActivateBean bean = JsonUtil.parseObject(result, FirstActivateBean.class);
					if(bean.getStatu().equals("0")){
						activieMoneyTip(bean);
					}else{
						// Error 30026 gets a fixed dialog instead of the server message.
						if(30026 == bean.getErrCode()){
							error_30026();
						}else{
							String errormsg = ErrorMsg.getErrorMsg(bean.getErrCode(),bean.getMsg());
							toastUtil.showToast(mContext,errormsg);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}else{
				toastUtil.showToast(mContext,R.string.public_requesttimeout);
			}
		}

		if("TransactionConsumer/simCard/confirmActivateSIMCard".equals(ttype)){
			if (issuccess == 0) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if("0".equals(jsonObject.getString("statu"))){
						setResult(Activity.RESULT_OK);
						MainPresenter.getInstance().topUp();
						// The local status is set to 3 before the list is reloaded and the labels
						// recomputed, so initStatus already sees the new value.
						CameraManageCurrentCameraMsg.getInstance().setSimStatus(3);
						findCombos();
						initStatus();
						mDialog.showDialogNotClose();
						activieSuccess(getString(R.string.cameras_dataplan_activated_tip));
					}else{
						// For error 10015 the content carries a balance; topUpType 1 makes a
						// successful return from the recharge screen open activieConfirm, which
						// retries confirmActivateSIMCard.
						if(10015 == jsonObject.getInt("errCode")){
							String object = jsonObject.getString("content");
							JSONObject object1 = new JSONObject(object);
							double balnace = object1.getDouble("balnace");
							topUpType = 1;
							pauseFailTip(""+balnace);
						}else if(30026 == jsonObject.getInt("errCode")){
							error_30026();
						}else{
							String errormsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),jsonObject.getString("msg"));
							toastUtil.showToast(mContext,errormsg);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}

		// On success the list is reloaded and the selection cleared after the tip dialog is shown.
		if("TransactionConsumer/simCard/changeCombo".equals(ttype)){
			if (issuccess == 0) {
				Gson gson = new Gson();
				Type type1 = new TypeToken<DataPlan>() {}.getType();
				try {
					JSONObject jsonObject = new JSONObject(result);
					if("0".equals(jsonObject.getString("statu"))){
						setResult(Activity.RESULT_OK);
						findCombos();
						CommonDialog dialog = new CommonDialog(mContext);
						dialog.creteDialog(R.string.cameras_dataplan_dataupgrade,R.string.cameras_dataplan_changepackage);
						dialog.setPositiveOnClickListener(R.string.public_ok, null);
						dialog.showTipDialog();
						comboId = 0;
					}else{
						if(30026 == jsonObject.getInt("errCode")){
							error_30026();
						}else{
							String tip = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
							if(tip!=null && !"".equals(tip)){
								toastUtil.showToast(mContext,tip);
							}
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}

		if("TransactionConsumer/simCard/preActivation".equals(ttype)){
			if (issuccess == 0) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if("0".equals(jsonObject.getString("statu"))){
						String object = jsonObject.getString("content");
						JSONObject object1 = new JSONObject(object);
						setResult(Activity.RESULT_OK);
						// The new status comes from the reply content and is stored before
						// initStatus and findCombos run; backHome then leaves this screen.
						int status = object1.getInt("status");
						Log.e(TAG, "status=" + status);
						CameraManageCurrentCameraMsg.getInstance().setSimStatus(status);
						initStatus();
						findCombos();
						MainPresenter.getInstance().topUp();
						MainPresenter.getInstance().bindsimSuccess();
						toastUtil.showToast(mContext, R.string.public_success);
						AppManager.getAppManager().backHome();
					}else{
						if(10015 == jsonObject.getInt("errCode")){
							String object = jsonObject.getString("content");
							JSONObject object1 = new JSONObject(object);
							double balnace = object1.getDouble("balnace");
							// topUpType 4 makes a successful recharge open openSimConfirm, which
							// retries preActivation.
							topUpType = 4;
							pauseFailTip(""+balnace);
						}else if(30026 == jsonObject.getInt("errCode")){
							error_30026();
						}else{
							String errormsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),jsonObject.getString("msg"));
							toastUtil.showToast(mContext,errormsg);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}

		if("TransactionConsumer/simCard/withdrawSuspend".equals(ttype)){
			if (issuccess == 0) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if("0".equals(jsonObject.getString("statu"))){
						String object = jsonObject.getString("content");
						JSONObject object1 = new JSONObject(object);
						initStatus();
						CameraManageCurrentCameraMsg.getInstance().setSimStatus(3);
						setResult(Activity.RESULT_OK);
						int status = object1.getInt("status");
						CameraManageCurrentCameraMsg.getInstance().setSimStatus(status);
						mDialog.showDialogNotClose();
						// Resuming the SIM chains straight into a plan change with the currently
						// selected comboId, so both steps happen from one button press.
						deviceHttpService.upgradeOrDegradeCombo(comboId,simId);
					}else{
						if(30026 == jsonObject.getInt("errCode")){
							error_30026();
						}else{
							String tip = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
							toastUtil.showToast(mContext,tip);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}

		if("TransactionConsumer/simCard/upgradeOrDegradeCombo".equals(ttype)){
			if(issuccess == 0){
				try {
					JSONObject jsonObject = new JSONObject(result);
					if("0".equals(jsonObject.getString("statu"))){
						String object = jsonObject.getString("content");
						JSONObject object1 = new JSONObject(object);
						// Type 1 means the reply carries info text that the user must confirm
						// before upgradeCombo is sent; any other type shows the plan-changed
						// dialog, clears the selection and reloads.
						type = object1.getInt("type");
						if(type == 1){
							String info = object1.getString("info");
							String flowsInfo = object1.getString("flowsInfo");
							commonDialog = new CommonDialog(mContext);
							commonDialog.creteDialog(info,flowsInfo);
							commonDialog.setPositiveOnClickListener(R.string.public_confirm, (dialog1, which) -> {
								mDialog.showDialogNotClose();
								deviceHttpService.upgradeCombo(comboId,simId);
							});
							commonDialog.setNegativeOnClickListener(R.string.public_cancel, (dialog12, which) -> {

							});
							commonDialog.showTipDialog();
						}else{
							CommonDialog dialog = new CommonDialog(mContext);
							dialog.creteDialog(R.string.cameras_dataplan_dataupgrade,R.string.cameras_dataplan_changepackage);
							dialog.setPositiveOnClickListener(R.string.public_ok, null);
							dialog.showTipDialog();
							comboId = 0;
							findCombos();
						}
					}else{
						String tip = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
						toastUtil.showToast(mContext,tip);
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
			}
		}

		if("TransactionConsumer/simCard/upgradeCombo".equals(ttype)){
			if(issuccess == 0){
				try {
					JSONObject jsonObject = new JSONObject(result);
					if("0".equals(jsonObject.getString("statu"))){
						setResult(Activity.RESULT_OK);
						// Other screens listening on the event bus refresh their device settings
						// after an upgrade.
						EventBus.getDefault().post(new EventBusTag("TAG_REFRESH_DEVICE_SETTING"));
						findCombos();
						activieSuccess(R.string.cameras_dataplan_dataupgrade);
					}else{
						// Every non-"0" statu here is read as content with a balance; topUpType 2
						// makes a successful recharge open buyData to retry the upgrade.
						String object = jsonObject.getString("content");
						JSONObject object1 = new JSONObject(object);
						double balnace = object1.getDouble("balnace");
						topUpType = 2;
						pauseFailTip(""+balnace);
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
			}else{
				toastUtil.showToast(mContext,R.string.public_requesttimeout);
			}
		}
	}

	/**
	 * Shows the first plan with effective 1 as the next plan, except when the status is 8 or 9.
	 * The loop index reaching data.size() means no break happened, so the line is hidden; an empty
	 * list gives i = 0 = size and hides it too.
	 */
	private void setNextDataPlan() {
		int i;
		for(i=0;i<data.size();i++){
			int status = CameraManageCurrentCameraMsg.getInstance().getSimStatus();
			if(data.get(i).getEffective() == 1 && status != 8 && status != 9){
				String tip1 = RToString.RChangeToString(mContext,R.string.next_plan_tip1);
				String tip2 = RToString.RChangeToString(mContext,R.string.next_plan_tip2);
				String str = tip1 + " " +data.get(i).getName() + " " +tip2;
				nextPlan.setText(str);
				nextPlan.setVisibility(View.VISIBLE);
				break;
			}
		}
		if(i==data.size()){
			nextPlan.setText("");
			nextPlan.setVisibility(View.GONE);
		}
	}

	/**
	 * Tip-only success dialog; it clears the selection so the next press needs a fresh choice.
	 */
	private void activieSuccess(int resid) {
		CommonDialog dialog = new CommonDialog(mContext);
		dialog.creteDialog(resid);
		dialog.setPositiveOnClickListener(R.string.public_ok, null);
		dialog.showTipDialog();
		comboId = 0;
	}

	/**
	 * Unlike the resource variant, its OK button also reports the bound SIM and returns to the
	 * home screen.
	 */
	private void activieSuccess(String str) {
		comboId = 0;
		CommonDialog dialog = new CommonDialog(mContext);
		dialog.creteDialog(str);
		dialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				MainPresenter.getInstance().bindsimSuccess();
				AppManager.getAppManager().backHome();
			}
		});
		dialog.showTipDialog();
	}

	/**
	 * Shows the server's info text and sends the second activation step on OK. The status is read
	 * once, when the dialog is built, and picks both the dialog form and the request. For status 5
	 * the content text also opens SimArrearageWebViewActivity with the reply content.
	 */
	private void activieMoneyTip(FirstActivateBean bean) {
		CommonDialog dialog = new CommonDialog(mContext);
		int status = CameraManageCurrentCameraMsg.getInstance().getSimStatus();
		if(status == 5){
			dialog.creteDialog(bean.getContent().getInfo(),R.string.plan_learn_more);
			dialog.setOnContentClick(v -> {
				Intent intent = new Intent(DataPlanActivity.this, SimArrearageWebViewActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("msg",bean.getContent());
				intent.putExtras(mBundle);
				startActivity(intent);
			});
		}else{
			dialog.creteDialog(bean.getContent().getInfo());
		}
		dialog.setPositiveOnClickListener(R.string.public_ok,(dialog1, which) -> {
			mDialog.showDialogNotClose();
			// Statuses 4 and 5 go through preActivation; every other status goes through
			// confirmActivateSIMCard.
			if(status == 4 || status == 5){
				deviceHttpService.preActivation(simId,comboId);
			}else{
				deviceHttpService.confirmActivateSIMCard(simId,comboId);
			}

		});

		dialog.setNegativeOnClickListener(R.string.public_cancel, null);
		dialog.showTipDialog();
	}

	/**
	 * Opens the recharge screen on OK with topUpType as request code, so topUpType must be set
	 * before this is called.
	 */
	private void pauseFailTip(String balnace) {
		String tip = RToString.RChangeToString(mContext, R.string.cameras_suspend_insufficient);
		CommonDialog dialog = new CommonDialog(mContext);
		dialog.creteDialog(tip);
		dialog.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {
			Intent intent3 = new Intent(DataPlanActivity.this, MemberRechargeActivity.class);
			intent3.putExtra("isShowTariff",false);
			startActivityForResult(intent3,topUpType);
		});
		dialog.setNegativeOnClickListener(R.string.public_cancel, null);
		dialog.showTipDialog();
	}

	/**
	 * Static with a weak reference so queued messages do not keep a finished activity alive;
	 * messages arriving after it is collected are dropped.
	 */
	private static class DataPlanHandler extends Handler {

		private WeakReference<Activity> mWeakReference;

		public DataPlanHandler(DataPlanActivity activity) {
			mWeakReference = new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			DataPlanActivity activity = (DataPlanActivity) mWeakReference.get();
			if (activity != null) {
				if(msg.what == ITEM_CLICK){
					activity.adapter.notifyDataSetChanged();
					int position = msg.arg1;
					// -1 clears the selection. A position past the end of the parsed list leaves
					// comboId unchanged.
					if (position == -1){
						activity.comboId = 0;
					}else {
						if (activity.dataPlan != null && activity.dataPlan.getContent() != null && activity.dataPlan.getContent().getSimCombos() != null && activity.dataPlan.getContent().getSimCombos().size() > position) {
							activity.comboId = activity.dataPlan.getContent().getSimCombos().get(position).getId();
						}
					}
				}
			}
		}
	}

	/**
	 * Shown for error 30026 from several requests; OK only closes it.
	 */
	private void error_30026() {
		CommonDialog dialog = new CommonDialog(mContext);
		dialog.creteDialog(R.string.sim_no_allow_operate);
		dialog.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {

		});
		dialog.showTipDialog();
	}

	@OnClick({R.id.pause_sim, R.id.sim_card_change})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// With status 5 the link opens SimPauseActivity with type 1 and the SIM id; otherwise
			// it opens a web page describing the plans.
			case R.id.pause_sim:
				if(CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 5){
					Intent intent = new Intent(this,SimPauseActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("type",1);
					bundle.putInt("simId",simId);
					intent.putExtras(bundle);
					startActivity(intent);
				}else {
					Intent intent = new Intent(DataPlanActivity.this, UserAgreeActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", "http://www.vendor.example/m2m/prices");
					bundle.putInt("title", R.string.data_plan_description);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;
			case R.id.sim_card_change:
				dealSimStauts();
				break;
		}
	}

	private boolean isFreeForNewSIMCard = false;

	/**
	 * Routes the main button by status: 1, 2, 4 and 5 start first activation, 3, 8 and 9 change
	 * the plan, 10 asks before withdrawSuspend, and any other status does nothing. A pending
	 * free-SIM combo skips the status check.
	 */
	private void dealSimStauts(){
		if(comboId == 0){
			toastUtil.showToast(mContext,R.string.data_plan_tip1);
		}else {
			if(isFreeForNewSIMCard){
				mDialog.showDialogNotClose();
				deviceHttpService.firstActivateSIMCard(simId, comboId);
			}else {
				switch (CameraManageCurrentCameraMsg.getInstance().getSimStatus()) {
					case 2:
					case 1:
						mDialog.showDialogNotClose();
						deviceHttpService.firstActivateSIMCard(simId, comboId);
						break;
					case 3:
					case 9:
					case 8:
						mDialog.showDialogNotClose();
						deviceHttpService.upgradeOrDegradeCombo(comboId, simId);
						break;
					case 5:
					case 4:
						mDialog.showDialogNotClose();
						deviceHttpService.firstActivateSIMCard(simId, comboId);
						break;
					case 10: {
						CommonDialog dialog = new CommonDialog(mContext);
						dialog.creteDialog(R.string.packgemanage_recoveryactivecard);
						// No loading dialog is shown for this request, unlike the other branches.
						dialog.setPositiveOnClickListener(R.string.public_ok, (dialogInterface, i) -> deviceHttpService.withdrawSuspend(simId));
						dialog.setNegativeOnClickListener(R.string.public_cancel,null);
						dialog.showTipDialog();
						break;
					}
					default:
						break;
				}
			}
		}
	}

	/**
	 * Retry dialogs opened after a successful recharge; cancelling instead posts the settings
	 * refresh event.
	 */
	private void activieConfirm() {
		CommonDialog dialog = new CommonDialog(mContext);
		dialog.creteDialog(R.string.active_sim);
		dialog.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {
			mDialog.showDialogNotClose();
			deviceHttpService.confirmActivateSIMCard(simId,comboId);
		});
		dialog.setNegativeOnClickListener(R.string.public_cancel, (dialog12, which) -> EventBus.getDefault().post(new EventBusTag("TAG_REFRESH_DEVICE_SETTING")));
		dialog.showTipDialog();
	}

	private void openSimConfirm() {
		CommonDialog dialog = new CommonDialog(mContext);
		dialog.creteDialog(R.string.open_sim);
		dialog.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {
			mDialog.showDialogNotClose();
			deviceHttpService.preActivation(simId,comboId);
		});
		dialog.setNegativeOnClickListener(R.string.public_cancel, (dialog12, which) -> EventBus.getDefault().post(new EventBusTag("TAG_REFRESH_DEVICE_SETTING")));
		dialog.showTipDialog();
	}

	private void buyData() {
		CommonDialog dialog = new CommonDialog(mContext);
		dialog.creteDialog(R.string.cameras_data_upgradebtn);
		dialog.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {
			mDialog.showDialogNotClose();
			deviceHttpService.upgradeCombo(comboId,simId);
		});
		dialog.setNegativeOnClickListener(R.string.public_cancel, (dialog12, which) -> EventBus.getDefault().post(new EventBusTag("TAG_REFRESH_DEVICE_SETTING")));
		dialog.showTipDialog();
	}

	/**
	 * Doubles as the request code for the recharge screen: 1 retries activation, 2 the upgrade, 4
	 * pre-activation.
	 */
	private int topUpType;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, or an unknown request code, leaves the interrupted
		// operation abandoned.
		if(resultCode == Activity.RESULT_OK){
			switch (requestCode){
				case 1:
					activieConfirm();
					break;
				case 2:
					buyData();
					break;
				case 4:
					openSimConfirm();
					break;
			}
		}
	}
}
