/*
 * Runs the account sign-up screen: the user fills in email, password twice and a user name, ticks
 * the agreement box, and the register button sends these with a country code and time offset
 * through UserHttpService. Every server reply comes back through getbackresult, which picks a
 * branch by the request path in xutilsType. A successful registration opens the activation popup
 * from checkEmail. From that popup the user can either return the email to the caller with
 * RESULT_OK, or ask for a new activation mail, which first fetches a partition server and then
 * requests the mail. The loading dialog is shown before each request and hidden by the branch that
 * handles its reply.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.LoginActivatePicPopupWindow;
import com.jalvotec.systemtrailcamera.customview.SelectLanguageDialog;
import com.jalvotec.systemtrailcamera.entity.PartServerBean;
import com.jalvotec.systemtrailcamera.entity.RegionBean;
import com.jalvotec.systemtrailcamera.entity.RegisterToCenterServerBean;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.UserHttpService;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.CountryUtils;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.GalleryTextWatcher;
import com.jalvotec.systemtrailcamera.util.InputFilterUtil;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, HttpCallBack {
	private EditText mEmail; // 邮箱
	private EditText mPassword; // 密码
	private EditText mRetryPassword; // 重复密码
	/**
	 * User name field; like the email, it is trimmed before being checked or sent.
	 */
	private EditText etUserName;

	private Button mResister; // 注册按钮

	private CheckBox cbAgree;
	private TextView tvAgree;
	private TextView tvHaveAccount;

	private ToastUtil toastUtil;
	private UserHttpService userHttpService;
	/**
	 * Activation popup, rebuilt each time checkEmail runs; kept so its own button handler can
	 * dismiss it.
	 */
	private LoginActivatePicPopupWindow menuWindow;

	/**
	 * Set from the first entry of a GET_AREA_SERVER reply; only that branch writes it.
	 */
	private RegionBean.ContentBean selectRegion; // 中心服选择的区域
	private CommonLoaddingDialog commonLoaddingDialog;

	private TextView tvCountry;
	private ImageView ivCountryLogo;
	private SelectLanguageDialog selectLanguageDialog;

	private String TAG = "RegisterActivity";



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		toastUtil = new ToastUtil(mContext);
		// Passing this activity as the callback routes every reply from userHttpService to
		// getbackresult.
		userHttpService = new UserHttpService(this, mContext);
		commonLoaddingDialog = new CommonLoaddingDialog(mContext);
		initTop();
		// 初始化界面组件
		initView();
		// Must run after initView, because it attaches listeners to the fields that initView looks
		// up.
		registerListener();

	}

	/**
	 * Re-evaluates the register button on every text change in the four fields and on every change
	 * of the agreement box, so the button stays in step with the form.
	 */
	private void registerListener() {
		TextWatcher mTextWatcher = new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				checkBtnEnable();
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		};
		mEmail.addTextChangedListener(mTextWatcher);
		mPassword.addTextChangedListener(mTextWatcher);
		mRetryPassword.addTextChangedListener(mTextWatcher);
		etUserName.addTextChangedListener(mTextWatcher);
		// The user name gets a second watcher and an input filter on top of the shared one; the
		// shared watcher still runs, so the button state keeps updating for this field.
		etUserName.addTextChangedListener(new GalleryTextWatcher(etUserName,12));
		InputFilterUtil inputFilterUtil = new InputFilterUtil();

		etUserName.setFilters(new InputFilter[] {inputFilterUtil.inputFilter});
		cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// The box draws its own checked and unchecked images instead of the default button
			// drawable.
			buttonView.setButtonDrawable(isChecked ? R.drawable.btn_e1_select : R.drawable.btn_e1_normal);
			checkBtnEnable();
		});
	}

	/**
	 * The button is enabled only when email and user name are non-blank after trimming, both
	 * password fields are non-empty as typed, and the box is ticked. For example, a user name of "
	 * " keeps it disabled. Length and match checks are left to register2CenterServer.
	 */
	private void checkBtnEnable() {
		mResister.setEnabled(!TextUtils.isEmpty(mEmail.getText().toString().trim())
				&& !TextUtils.isEmpty(mPassword.getText().toString())
				&& !TextUtils.isEmpty(mRetryPassword.getText().toString())
				&& !TextUtils.isEmpty(etUserName.getText().toString().trim())
				&& cbAgree.isChecked());

	}

	private void initTop() {
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		// The help icon opens UserAgreeActivity on the account FAQ page.
		findViewById(R.id.iv_help).setOnClickListener(v -> UserAgreeActivity.start(mContext, Constant.FAQ_ACCOUNT));

		findViewById(R.id.ll_select_language).setOnClickListener(v -> {
			// A new dialog is built on each tap of the language row. Its click handler reads which
			// row was chosen.
			selectLanguageDialog = new SelectLanguageDialog(this, v1 -> {
				selectLanguageDialog.dismiss();
				// Starts as "EN", so a click on any other view inside the dialog also ends up
				// applying English.
				String language = "EN";
				int id = v1.getId();
				if (id == R.id.ll_select_pl) {
					language = "PL";
					ivCountryLogo.setImageResource(R.drawable.login_icon_pl);
				} else if (id == R.id.ll_select_en) {
					language = "EN";
					ivCountryLogo.setImageResource(R.drawable.login_icon_en);
				}
				tvCountry.setText(language);
				MyPreference.getInstance().setLanguage(language);
				// Copied into a final variable because language is reassigned above, and the
				// lambda below may only capture an effectively final variable.
				String finalLanguage = language;
				// The locale is built from the lowercased code plus the country from CountryUtils.
				// For example, choosing PL gives language "pl" with the reported country.
				CountryUtils.getCountry(countryCode -> LanguageUtils.applyLanguage(new Locale(finalLanguage.toLowerCase(), countryCode), true));
			});
					selectLanguageDialog.showAsDropDown(v, 0, ConvertUtils.dp2px(10));
				}
		);
	}


	/**
	 * 初始化界面UI
	 */
	private void initView() {
		// 邮箱
		mEmail = (EditText) findViewById(R.id.email);
		// 密码
		mPassword = (EditText) findViewById(R.id.password);

		mRetryPassword = (EditText) findViewById(R.id.retry_password);

		mResister = (Button) findViewById(R.id.register);
		etUserName = (EditText) findViewById(R.id.etUserName);


		// 注册响应事件
		mResister.setOnClickListener(this);

		tvCountry = (TextView) findViewById(R.id.tv_country);
		ivCountryLogo = (ImageView) findViewById(R.id.iv_country_logo);
		// The system language is read only for the debug log; only the saved app language changes
		// the flag and label.
		String systemLanguage = LanguageUtils.getSystemLanguage().getLanguage();
		String appLanguage = MyPreference.getInstance().getLanguage();
		Timber.d("systemLanguage == " + systemLanguage + ",appLanguage == " + appLanguage);
		// Only PL changes the flag and label. For any other saved value, the layout's own default
		// is shown.
		if ("PL".equalsIgnoreCase(appLanguage)) {
			ivCountryLogo.setImageResource(R.drawable.login_icon_pl);
			tvCountry.setText("PL");
		}


		cbAgree = (CheckBox) findViewById(R.id.cbAgree);
		tvAgree = (TextView) findViewById(R.id.tvAgree);
		tvHaveAccount = (TextView) findViewById(R.id.tv_have_account);
		initAgreeText();
	}

	private void initAgreeText() {
		SpannableString userAgree = new SpannableString(getString(R.string.regiset_tip2));
		// The colour span covers the whole link text. The overridden updateDrawState below only
		// sets the underline and does not call the parent, so ClickableSpan's default link colour
		// never replaces this colour.
		userAgree.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_state_color_1)), 0, userAgree.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		userAgree.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				UserAgreeActivity.start(mContext, Constant.TERMS_OF_USER, R.string.account_about_terms);

			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				ds.setUnderlineText(true);
			}
		}, 0, userAgree.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		SpannableString sprivacy = new SpannableString(getString(R.string.regiset_tip4));
		sprivacy.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_state_color_1)), 0, sprivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		sprivacy.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				UserAgreeActivity.start(mContext, Constant.PRIVACY_STATEMENT, R.string.account_about_privacy);

			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				ds.setUnderlineText(true);
			}
		}, 0, sprivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		// Builds the sentence tip1, terms link, tip3, privacy link, with one space between each
		// part. Each link is clickable only over its own segment.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(getString(R.string.regiset_tip1))
				.append(" ")
				.append(userAgree)
				.append(" ")
				.append(getString(R.string.regiset_tip3))
				.append(" ")
				.append(sprivacy);
		// Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
		// and the links would do nothing.
		tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
		tvAgree.setText(builder);

		SpannableString spannSignIn = new SpannableString(getString(R.string.regist_sign));
		spannSignIn.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_state_color_1)), 0, spannSignIn.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		spannSignIn.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				// Opens LoginActivity with a new intent and leaves this screen on the back stack.
				startActivity(new Intent(RegisterActivity.this, LoginActivity.class));

			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				ds.setUnderlineText(true);
			}
		}, 0, spannSignIn.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		SpannableStringBuilder builderLogin = new SpannableStringBuilder();
		builderLogin.append(getString(R.string.regist_already))
				.append("")
				.append(spannSignIn);
		tvHaveAccount.setMovementMethod(LinkMovementMethod.getInstance());
		tvHaveAccount.setText(builderLogin);

	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden for every click routed here, before the id is checked.
		SoftKeyboardUtil.hideKeyboard(v);
		int id = v.getId();
		if (id == R.id.register) { // 注册
			register2CenterServer();
		}
	}


	/**
	 * 注册到中心服务器
	 */
	private void register2CenterServer() {
		// Checks run in order and stop at the first failure with its own toast: email present,
		// password present, password 6 to 20 characters as typed, confirmation present and
		// matching after trimming, network available. For example, a 5-character password shows
		// login_pwlengthlimit and sends nothing.
		if (mEmail != null && !mEmail.getText().toString().trim().equals("")) {
			if (mPassword != null && !mPassword.getText().toString().trim().equals("")) {
				if (mPassword.getText().toString().length() >= 6 && mPassword.getText().toString().length() <= 20) {
					if (mRetryPassword != null && !mRetryPassword.getText().toString().trim().equals("")) {
						if (!mRetryPassword.getText().toString().trim().equals(mPassword.getText().toString()
								.trim())) {
							toastUtil.showToast(mContext, R.string.password_no_eque_tip);
							return;
						}
					} else {
						toastUtil.showToast(mContext, R.string.password_tip);
						return;
					}
					if (!WifiUtils.isNetworkAvailable(RegisterActivity.this)) {
						if (toastUtil != null) {
							toastUtil.showToast(RegisterActivity.this, R.string.public_nosignl);
						}
						return;
					}
					// The loading dialog appears before the country lookup, so it stays up until
					// getbackresult hides it in the register branch.
					commonLoaddingDialog.showDailog();
					CountryUtils.getCountry(new CountryUtils.OnGetCountryListener() {
						@Override
						public void onSuccess(String country) {
							// The email, password and user name are sent trimmed, together with
							// the local time offset and the country reported by the lookup.
							userHttpService.registerToCenterServer(mEmail.getText().toString().trim(), mPassword
									.getText().toString().trim(), etUserName.getText().toString().trim(), DateUtil.getLocalTimeOffset(), country);
						}
					});
				} else {
					toastUtil.showToast(mContext, R.string.login_pwlengthlimit);
				}
			} else {
				toastUtil.showToast(mContext, R.string.password_tip);
			}
		} else {
			toastUtil.showToast(mContext, R.string.login_emailIsnull);
		}
	}

	@Override
	public void getbackresult(int responseCode, String result, String xutilsType) {
		if ("UserConsumer/user/register".equals(xutilsType)) {
			commonLoaddingDialog.hideDailog();
			if (responseCode == 0) {
				try {
					JSONObject mJson = new JSONObject(result);
					if ("0".equals(mJson.getString("statu"))) {
						checkEmail();
					} else {
						String errormsg = ErrorMsg.getErrorMsg(mJson.getInt("errCode"), mJson
								.getString("msg"));
						if (errormsg != null && !"".equals(errormsg)) {
							toastUtil.showToast(mContext, errormsg);
						}
					}

				} catch (Exception e1) {
					// A malformed reply is only printed. The loading dialog has already been
					// hidden above, so the screen stays usable.
					e1.printStackTrace();
				}
			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}
		if (Constant.CENTER_SERVER_REGISTER.equals(xutilsType)) {
			commonLoaddingDialog.hideDailog();
			if (responseCode == 0) {
				Gson gson;
				gson = new Gson();
				// Parsed with Gson into a typed bean, unlike the JSONObject parsing in the first
				// branch. Both branches open the activation popup when statu is "0".
				RegisterToCenterServerBean centerServerBean = gson.fromJson(result, RegisterToCenterServerBean.class);
				if (centerServerBean.getStatu().equals("0")) {
					checkEmail();
				} else {
					String errormsg = ErrorMsg.getErrorMsg(centerServerBean.getErrCode(), centerServerBean
							.getMsg());
					if (errormsg != null && !"".equals(errormsg)) {
						toastUtil.showToast(mContext, errormsg);
					}
				}
			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}

		}
		if (Constant.GET_AREA_SERVER.equals(xutilsType)) {
			commonLoaddingDialog.hideDailog();
			if (responseCode == 0) {
				Gson gson;
				gson = new Gson();
				RegionBean partEnttiyList = gson.fromJson(result, RegionBean.class);
				if (partEnttiyList.getStatu().equals("0")) {
					if (partEnttiyList.getContent() != null && partEnttiyList.getContent().size() > 0) {
						selectRegion = partEnttiyList.getContent().get(0);
						MyPreference.getInstance().setNewIP("https://" + selectRegion.getDomainName() + "/");
					}
				} else {
					String errormsg = ErrorMsg.getErrorMsg(partEnttiyList.getErrCode(), partEnttiyList.getMsg());
					toastUtil.showToast(mContext, errormsg);
				}
			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}
		if ("UserConsumer/user/sendMailNewV2".equals(xutilsType)) {
			commonLoaddingDialog.hideDailog();
			if (responseCode == 0) {
				try {
					JSONObject mJson = new JSONObject(result);
					if ("0".equals(mJson.getString("statu"))) {
						toastUtil.showToast(mContext, R.string.send_success);
						// After the success toast, the screen waits 1000 ms before handing the
						// email back with RESULT_OK and finishing. The delay keeps the toast
						// visible before the activity closes.
						etUserName.postDelayed(new Runnable() {
							@Override
							public void run() {
								Intent intent = new Intent();
								intent.putExtra("email", mEmail.getText().toString().trim());
								setResult(RESULT_OK, intent);

								finish();
							}
						}, 1000);
					} else {
						String errormsg = ErrorMsg.getErrorMsg(mJson.getInt("errCode"), mJson.getString("msg"));
						if (errormsg != null && !"".equals(errormsg)) {
							toastUtil.showToast(mContext, errormsg);
						}
					}

				} catch (JSONException e1) {
					e1.printStackTrace();
				}

			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}
		// On success this branch does not hide the loading dialog. It stores the partition domain
		// as the new base address and then requests the activation mail, so the dialog stays up
		// for that next request.
		if (Constant.GET_PART_SERVER.equals(xutilsType)) {
			if (responseCode == 0) {
				Gson gson = new Gson();
				PartServerBean partEnttiyList = gson.fromJson(result, PartServerBean.class);
				if ("0".equals(partEnttiyList.getStatu())) {
					MyPreference.getInstance().setNewIP("https://" + partEnttiyList.getContent().getDomainName() + "/");
					// This must come after setNewIP so the activation request uses the partition's
					// domain.
					userHttpService.activateEmail(mEmail.getText().toString().trim());
				} else {
					commonLoaddingDialog.hideDailog();
					String errormsg = ErrorMsg.getErrorMsg(partEnttiyList.getErrCode(), partEnttiyList.getMsg());
					if (errormsg != null && !"".equals(errormsg)) {
						toastUtil.showToast(mContext, errormsg);
					}
				}
			} else {
				commonLoaddingDialog.hideDailog();
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}

		if (Constant.GET_ALL_COUNTRY.equals(xutilsType)){
			Log.e(TAG, "getbackresult: " + result );

		}
	}

	/**
	 * 查看邮箱 弹出框提示  前往邮箱授权 或者 重新获取激活邮件
	 */
	private void checkEmail() {
		// 为弹出窗口的点击事件定义监听函数
		View.OnClickListener itemsOnClick = new View.OnClickListener() {

			// The popup is dismissed first for any button. Resend restarts the partition-lookup
			// chain; OK returns the email to the caller with RESULT_OK.
			public void onClick(View v) {
				if (menuWindow != null) {
					menuWindow.dismiss();
				}
				int id = v.getId();
				if (id == R.id.resend_activation_mail) { // 重新获取激活邮件
					commonLoaddingDialog.showDailog();
					// The trimmed email is passed for both parameters of getPartServer.
					userHttpService.getPartServer(mEmail.getText().toString().trim(), mEmail.getText()
							.toString().trim());
				} else if (id == R.id.login_activate_ok) {
					Intent intent = new Intent();
					intent.putExtra("email", mEmail.getText().toString().trim());
					setResult(RESULT_OK, intent);
					finish();
				}
			}

		};
		// 实例化激活提示弹窗
		menuWindow = new LoginActivatePicPopupWindow(mContext, itemsOnClick);
		// The popup is centred over mainLayout, so that view must exist in activity_register.
		menuWindow.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.CENTER, 0, 0);
		StringUtils.boldString(getString(R.string.login_registsuccesscontent), getString(R.string
				.login_registsuccesscontent_spam_mail));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The toast helper is rebuilt if it is missing, so the handlers that use toastUtil have an
		// instance after the screen returns.
		if (toastUtil == null) {
			toastUtil = new ToastUtil(mContext);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (toastUtil != null) {
			// Pending toasts are stopped when the screen leaves the foreground.
			toastUtil.toastStop();
		}
	}
}
