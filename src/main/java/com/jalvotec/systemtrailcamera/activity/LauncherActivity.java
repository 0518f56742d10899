/*
 * Splash screen that, one second after start, picks where the user goes and, for a saved login,
 * signs in again in the background. The delayed handler either opens a screen at once or sends a
 * partition-server or login request. Replies arrive in getbackresult by tag and chain into login,
 * an optional balance-to-coins step, then loginSuccess, which saves the session, creates default
 * galleries and opens MainActivity. The jsonObj field carries the last login response between
 * these steps, and a failed request or unparsable reply ends at NewLoginActivity.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.BalanceToCoinsDialog;
import com.jalvotec.systemtrailcamera.database.HxLoginRecordService;
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService;
import com.jalvotec.systemtrailcamera.entity.HxLoginRecord;
import com.jalvotec.systemtrailcamera.entity.PartServerBean;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.UserHttpService;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.CountryUtils;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LauncherActivity extends BaseActivity implements HttpCallBack{
	private LauncherHandler handler;
	private UserHttpService mHttpService;
	/**
	 * Last newLogin response, read again by the dialog's click and by loginSuccess, so it must be
	 * set before either runs.
	 */
	private JSONObject jsonObj;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		handler = new LauncherHandler(this);
		mHttpService = new UserHttpService(this,this.mContext);
		MyPreference.getInstance(mContext).setIsFirstStart(true);
		//延迟1秒后跳转
		handler.sendEmptyMessageDelayed(0, 1000);
		//finish除LauncherActivity外所有activity
		AppManager.getAppManager().finishActivityExclude(LauncherActivity.class);
    }
	/**
	 * Static and holding the activity only weakly, so the delayed message does not keep a finished
	 * activity alive; if it has been collected, handleMessage does nothing.
	 */
	private static class LauncherHandler extends Handler{
		private WeakReference<Activity> mWeakReference;
		public LauncherHandler(LauncherActivity activity) {
			mWeakReference = new WeakReference<Activity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				LauncherActivity activity = (LauncherActivity) mWeakReference.get();
				if(activity!=null){
					Intent intent;
					final MyPreference mPref = MyPreference.getInstance(activity.getApplicationContext());
					boolean b = mPref.getIsFirst();

					if (b){//程序首次运行
						intent = new Intent(activity,NewLoginActivity.class);

						activity.startActivity(intent);
						//标记已非首次运行
						mPref.setIsFirst(false);
						activity.finish();
								
					}else{
						// A saved login with a password is renewed in the background. The first
						// login record whose email matches the user name and has a non-empty new
						// IP sets that IP and logs in directly; with no such record, the partition
						// server is fetched first. For records [a (no IP), b (IP h)] and user b,
						// the new IP becomes h and getPartServer is skipped.
						if (mPref.getIsLogin()&&!TextUtils.isEmpty(mPref.getPassword())) {
							//IP保存在登录数据库
							HxLoginRecordService loginRecordService = HxLoginRecordService.getInstance(activity);
							List<HxLoginRecord>list =loginRecordService.findAllLoginRecord();
							boolean isNewIP =false;
							for (int i=0;i<list.size();i++){
								HxLoginRecord loginRecord = list.get(i);
								if (mPref.getUserName().equals(loginRecord.getEmail())){
									if (!TextUtils.isEmpty(loginRecord.getNewIP())){
										MyPreference.getInstance().setNewIP(loginRecord.getNewIP());
										//新IP登录
										if (!TextUtils.isEmpty(mPref.getPassword())) {
											isNewIP =true;
											CountryUtils.getCountry(new CountryUtils.OnGetCountryListener() {
												@Override
												public void onSuccess(String country) {
													activity.mHttpService.login(mPref.getUserName(), mPref.getPassword(), 1,country);
												}
											});
										}
										break;
									}
								}
							}
							if (!isNewIP) activity.mHttpService.getPartServer(mPref.getUserName(),mPref.getPassword());
							// Returns without finish, so the splash stays up until getbackresult
							// routes the user.
							return;
						}else if (TextUtils.isEmpty(MyPreference.getInstance().getUserToken())){
							intent =new Intent(activity,NewLoginActivity.class);

							activity.startActivity(intent);
						}else{
						    //使用分区服务器地址
							MyPreference.getInstance().setNewIP(MyPreference.getInstance().getPartServer());
							MainActivity.start(activity);
						}
						activity.finish();
					}
				}

			}
		}
	}

	/**
	 * Same login type as the literal 1 that the handler passes.
	 */
	private int LOGIN_TYPE = 1;
	@Override
	public void getbackresult(int method, String obj, String tag) {
		Intent intent;
		if ("UserConsumer/user/newLogin".equals(tag)){
			if (method==0){
				try{
					jsonObj = new JSONObject(obj);
					String statu = jsonObj.getString("statu");
					if ("0".equals(statu)){
						// optInt defaults to -1, so a reply without resetFlag is not treated as a
						// reset.
						if (jsonObj.getJSONObject("content").optInt("resetFlag",-1)==1){
							//需要重置密码
							intent =new Intent(this, NewLoginActivity.class);
							startActivity(intent);
							this.finish();
							return;
						}
						final JSONObject jsOb = jsonObj.getJSONObject("content");

						MyPreference.getInstance(mContext).setUserToken(jsOb.getString("userToken"));
						// An upgrade value of "1" completes login at once; any other value first
						// asks for the balance-to-coins conversion through the dialog.
						if ("1".equals(jsOb.optString("upgrade"))){
							loginSuccess();
						}else {
							showBalanceToCoinsDialog();
						}
					}else{
						intent = new Intent(this, NewLoginActivity.class);
						startActivity(intent);
						this.finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
					intent = new Intent(this, NewLoginActivity.class);
					startActivity(intent);
					this.finish();
				}
			}else{
				intent = new Intent(this, NewLoginActivity.class);
				startActivity(intent);
				this.finish();
			}
		}
		if (Constant.GET_PART_SERVER.equals(tag)){
			if (method==0){
				PartServerBean partServerBean =new Gson().fromJson(obj, PartServerBean.class);
				if ("0".equals(partServerBean.getStatu())){
					MyPreference.getInstance().setNewIP("https://"+partServerBean.getContent().getDomainName()+"/");
					final MyPreference mPref = MyPreference.getInstance(getApplicationContext());
					CountryUtils.getCountry(new CountryUtils.OnGetCountryListener() {
						@Override
						public void onSuccess(String country) {
							mHttpService.login(mPref.getUserName(),mPref.getPassword(),LOGIN_TYPE,country);
						}
					});
				}else{

					intent = new Intent(this, NewLoginActivity.class);
					startActivity(intent);
					this.finish();
				}

			}else{

				intent = new Intent(this, NewLoginActivity.class);
				startActivity(intent);
				this.finish();
			}
		}
		if ("UserConsumer/user/BalanceToCoins".equals(tag)){
			if (method==0){
				try {
					JSONObject jsonObject =new JSONObject(obj);
					String statu =jsonObject.getString("statu");
					if ("0".equals(statu)){
						loginSuccess();
					}else{
						// A non-zero status shows the dialog again, so the user can retry the
						// conversion.
						showBalanceToCoinsDialog();
					}
				}catch (Exception e){
					e.printStackTrace();
					intent = new Intent(this, NewLoginActivity.class);
					startActivity(intent);
					this.finish();
				}
			}else{
				intent = new Intent(this, NewLoginActivity.class);
				startActivity(intent);
				this.finish();
			}
		}
	}
	private void showBalanceToCoinsDialog() {
        BalanceToCoinsDialog.create(LauncherActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
				// Sends the uid from the content of the login response held in jsonObj.
				mHttpService.balance2Coins(jsonObj.optJSONObject("content").optString("uid"));
            }
        });

    }
	/**
	 * getInt throws JSONException when uid is missing or not a number; both callers catch it and
	 * open NewLoginActivity.
	 */
	private void loginSuccess() throws JSONException {
		final JSONObject jsOb = jsonObj.getJSONObject("content");
		int uid =jsOb.getInt("uid");
		jsOb.getString("userSig");
		loginSuccess(jsOb,uid);
		final MyPreference mPref = MyPreference.getInstance();
		mPref.getUserName().replace("@","");
	}

	private void loginSuccess(final JSONObject jsOb, final int uid) {

		Timber.tag("TIM").d("登录到tim成功");
		try {
			// Saves the token, login flag, uid and areaId, then creates four default galleries for
			// this uid before opening MainActivity. A missing field such as areaId lands in the
			// catch and opens the login screen.
			MyPreference.getInstance(mContext).setUserToken(jsOb.getString("userToken"));
			MyPreference.getInstance(mContext).setIsLogin(true);
			MyPreference.getInstance(mContext).setUserID(uid);
			MyPreference.getInstance(mContext).setAreaId(jsOb.getString("areaId"));

			HxgalleryTypeService mHxgalleryTypeService = HxgalleryTypeService.getInstance(mContext);
			mHxgalleryTypeService.insertDefaultType(uid);
			mHxgalleryTypeService.insertAIPhotosGallery(uid);
			mHxgalleryTypeService.insertAIVideosGallery(uid);
			mHxgalleryTypeService.insertAINightPhotosGallery(uid);
			MainActivity.start(this);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			Intent intent = new Intent(this, NewLoginActivity.class);

			startActivity(intent);
			this.finish();
		}
	}
}
