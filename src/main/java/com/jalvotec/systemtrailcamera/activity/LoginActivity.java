/*
 * Runs the sign-in screen for email/password and for Google or Facebook accounts, then saves the
 * session and opens MainActivity. An email login first needs a server route (partIP). The route
 * comes from a stored login record or from getPartServer, and then userHttpService.login sends the
 * request. Replies arrive asynchronously in getbackresult, which picks a branch by URL path.
 * Third-party sign-in goes through Firebase to get an ID token, calls otherLogin, then
 * getPartServer with isLogin false, and ends in loginSuccess(true). jsonObj, partIP and the
 * sign-in flags are shared across these callbacks, so their order matters.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.DialogInterface;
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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.BalanceToCoinsDialog;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.LoginActivatePicPopupWindow;
import com.jalvotec.systemtrailcamera.customview.LoginRecordPopup;
import com.jalvotec.systemtrailcamera.customview.SelectLanguageDialog;
import com.jalvotec.systemtrailcamera.database.HxLoginRecordService;
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService;
import com.jalvotec.systemtrailcamera.entity.HxLoginRecord;
import com.jalvotec.systemtrailcamera.entity.PartServerBean;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;
import com.jalvotec.systemtrailcamera.http.UserHttpService;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ActivateEmailActivity;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.CountryUtils;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.InputFilterUtil;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.UpdateUserTask;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import timber.log.Timber;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, HttpCallBack {

    /**
     * Built again on every tap of the language selector; its own click callback dismisses it.
     */
    private SelectLanguageDialog selectLanguageDialog;
    /**
     * Has to receive every onActivityResult call, or the Facebook callback registered on
     * lbFacebook never fires.
     */
    private CallbackManager callbackManager;
    private GoogleSignInClient googleSignInClient;
    private FirebaseAuth auth;
    private String userEmail;
    /**
     * Request codes for startActivityForResult; onActivityResult tells results apart by them, so
     * the three values must stay distinct.
     */
    private int REGISTER_OK = 1;
    private int FORGET_PASSWORD_OK = 2;
    private int GOOGLE_SIGN_IN = 9001;
    private EditText mEmail, mPassword;
    private Button mLogin;
    private TextView mRegister, mForget;
    private UserHttpService userHttpService;
    /**
     * Holds the last parsed newLogin or otherLogin reply. loginSuccess and
     * showBalanceToCoinsDialog read its "content" object, so it must hold the right reply when
     * they run.
     */
    private JSONObject jsonObj;
    /**
     * Together with isSignInCompleted, lets onResume hide the loading dialog when the user leaves
     * Google sign-in without a successful result.
     */
    private boolean isSignInCancelled = false;
    private boolean isSignInCompleted = false;
    private LoginActivatePicPopupWindow menuWindow;
    private ToastUtil toastUtil;
    private TextView tvSign;
    /**
     * Firebase ID token from the latest Google or Facebook sign-in. It is sent to otherLogin and
     * passed on to ActivateEmailActivity; a failed otherLogin clears it.
     */
    private String idTokenThird;
    private RelativeLayout rlGoogleSignin, rlFacebookSignin;
    private List<HxLoginRecord> hxLoginRecordList;
    private HxLoginRecordService hxLoginRecordService;
    private ImageView listDown;
    /**
     * Handles clicks inside the not-activated popup. The popup is always dismissed first, and only
     * the resend button sends a new activation mail for the trimmed email.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (menuWindow != null) {
                menuWindow.dismiss();
            }
            if (v.getId() == R.id.resend_activation_mail) {
                commonLoaddingDialog.showDailog();
                userHttpService.activateEmail(mEmail.getText().toString().trim());
            }
        }
    };
    private ImageView cleanEmail;
    private ImageView cleanPsd;
    private boolean isEmailFocus = false;
    private boolean isPasswordFocus = false;
    private CommonLoaddingDialog commonLoaddingDialog;
    private CheckBox mCheckBox;
    /**
     * Server base address for the current email, or empty when it is unknown. It is filled from a
     * matching login record, from a popup choice, or from getPartServer. An empty value makes the
     * login button look the route up first.
     */
    private String partIP;
    private List<HxLoginRecord> mLoginRecordList;
    int i = 0;
    private LoginButton lbFacebook;
    private LoginRecordPopup loginRecordPopup;
    /**
     * Allows exactly one automatic login retry after a user-does-not-exist error. Every edit of
     * the email or password sets it back to true.
     */
    boolean isRetryLogin = true;
    private TextView tvPrivacyTips;
    private TextView tvCountry;
    /**
     * Sign-in source passed to ActivateEmailActivity: 2 for Google, 3 for Facebook, 0 after an
     * otherLogin error clears it.
     */
    private int loginWay;
    private ImageView ivCountryLogo;
    /**
     * Drawable that display1 shows while an image loads and when loading fails.
     */
    private int defaultIconRes = R.drawable.bg_accout_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up helpers and sign-in clients before initView, because initView registers the
        // Facebook callback on callbackManager and reads the login records.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        hxLoginRecordList = new ArrayList<HxLoginRecord>();
        hxLoginRecordService = HxLoginRecordService.getInstance(mContext);
        toastUtil = new ToastUtil(mContext);
        userHttpService = new UserHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestEmail()
                        .build();
        // The options ask for an ID token and the email, so the returned account carries the ID
        // token that firebaseAuthWithGoogle needs.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        auth = FirebaseAuth.getInstance();
        // Must exist before initView, which passes it to lbFacebook.registerCallback.
        callbackManager = CallbackManager.Factory.create();
        initTop();
        initView();
        phoneUUID();
        // The first-start flag is cleared as soon as this screen is created.
        if (MyPreference.getInstance(mContext).getIsFirstStart()) {
            MyPreference.getInstance(mContext).setIsFirstStart(false);
        }

        RequestPermissionsUtils.requestAllPermissions(this);
        // Clears any stored user token on arrival; a successful login reply stores the new one.
        MyPreference.getInstance().setUserToken("");
        WifiUtils.isContainApDevice = false;
        WifiUtils.clearBindProcessToNetwork(this);


        // initView may fill in a remembered password before the password watcher is attached. The
        // clear icon is hidden here so it only shows once the field has focus.
        cleanPsd.setVisibility(View.GONE);
    }

    /**
     * Wires the header: back closes the screen, help opens the account FAQ, and the language row
     * opens the language dropdown.
     */
    private void initTop() {
        // back
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        // FAQ
        findViewById(R.id.iv_help).setOnClickListener(v -> {
            UserAgreeActivity.start(mContext, Constant.FAQ_ACCOUNT);
        });

        // select language
        findViewById(R.id.ll_select_language).setOnClickListener(v -> {
            selectLanguageDialog = new SelectLanguageDialog(LoginActivity.this, c -> {
                // Maps the chosen row to a code, falling back to EN for any other id. The code is
                // shown, saved, then applied as a locale together with the country from
                // CountryUtils. For example, PL with country "PL" becomes Locale("pl", "PL").
                selectLanguageDialog.dismiss();
                String language = "EN";
                int id = c.getId();
                if (id == R.id.ll_select_en) {
                    ivCountryLogo.setImageResource(R.drawable.login_icon_en);
                    language = "EN";
                } else if (id == R.id.ll_select_pl) {
                    ivCountryLogo.setImageResource(R.drawable.login_icon_pl);
                    language = "PL";
                }
                tvCountry.setText(language);
                MyPreference.getInstance().setLanguage(language);
                String finalLanguage = language;
                CountryUtils.getCountry(country -> {
                    LanguageUtils.applyLanguage(new Locale(finalLanguage.toLowerCase(), country), true);
                });
            });
            // Shows the dropdown under the tapped row, 10 dp lower, converted to pixels for this
            // screen's density.
            selectLanguageDialog.showAsDropDown(v, 0, ConvertUtils.dp2px(10f));
        });
    }

    /**
     * Loads path into imageView through xUtils with center crop, optional circular clipping and no
     * memory cache.
     */
    public void display1(ImageView imageView, String path, boolean isCircle) {
        ImageOptions imageOptions = new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.CENTER_CROP) // 缩放模式
                .setCircular(isCircle)// 设置圆形
                .setCrop(true) // 是否裁剪
                .setUseMemCache(false)  // 内存缓存
                .setLoadingDrawableId(defaultIconRes) // 加载中的图片
                .setFailureDrawableId(defaultIconRes) // 加载失败的图片
                .build();//构建
        x.image().bind(imageView, path, imageOptions);
    }

    /**
     * Binds views, fills in saved credentials, attaches listeners and loads the login records.
     * Text is set before the watchers are attached, so that first fill does not run them.
     */
    private void initView() {
        mEmail = (EditText) findViewById(R.id.email);
        mPassword = (EditText) findViewById(R.id.user_password);
        mCheckBox = findViewById(R.id.checkbox);
        mLogin = (Button) findViewById(R.id.login);
        mRegister = (TextView) findViewById(R.id.register);
        tvSign = (TextView) findViewById(R.id.tv_sign_in);
        mForget = (TextView) findViewById(R.id.forget);
        listDown = (ImageView) findViewById(R.id.down);
        cleanEmail = (ImageView) findViewById(R.id.clean_email);
        cleanPsd = (ImageView) findViewById(R.id.clean_password);
        tvPrivacyTips = (TextView) findViewById(R.id.tv_privacy_tips);
        ivCountryLogo = (ImageView) findViewById(R.id.iv_country_logo);
        tvCountry = (TextView) findViewById(R.id.tv_country);

        String systemLanguage = LanguageUtils.getSystemLanguage().getLanguage();
        String appLanguage = MyPreference.getInstance().getLanguage();
        Timber.d("systemLanguage == " + systemLanguage + ",appLanguage == " + appLanguage);
        // Only the stored app language decides the flag. PL matches in any letter case; any other
        // value keeps the layout's default flag and label.
        if ("PL".equalsIgnoreCase(appLanguage)) {
            ivCountryLogo.setImageResource(R.drawable.login_icon_pl);
            tvCountry.setText("PL");
        }
        InputFilterUtil inputFilterUtil = new InputFilterUtil();
        // Input on the email field is limited by the filter from InputFilterUtil.
        mEmail.setFilters(new InputFilter[]{inputFilterUtil.inputFilter});

        if (!"".equals(MyPreference.getInstance(mContext).getUserName())) {
            // Fills in the last saved user name and puts the cursor at its end.
            mEmail.setText(MyPreference.getInstance(mContext).getUserName());
            mEmail.setSelection(MyPreference.getInstance(LoginActivity.this).getUserName().length());
        }
        // The saved password is filled in only when the remember flag was set at the last
        // successful login.
        if (MyPreference.getInstance(mContext).getIsRememberPassword()) {
            mCheckBox.setChecked(true);
            mPassword.setText(MyPreference.getInstance(mContext).getPassword());
        } else {
            mCheckBox.setChecked(false);
        }
        rlGoogleSignin = (RelativeLayout) findViewById(R.id.rl_sign_google);
        rlFacebookSignin = (RelativeLayout) findViewById(R.id.rl_sign_facebook);
        lbFacebook = (LoginButton) findViewById(R.id.lb_facebook);
        /**
         * 设置facebook登录权限
         */
        lbFacebook.setPermissions("email", "public_profile");
        // A successful Facebook login hands its token to handleFacebookAccessToken. Cancel and
        // error only hide the loading dialog shown by the Facebook row click.
        lbFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                Timber.e("facebook:onSuccess:$loginResult");
                handleFacebookAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                Timber.e("facebook:onCancel");
                commonLoaddingDialog.hideDailog();
            }

            @Override
            public void onError(FacebookException error) {
                Timber.e(error, "facebook:onError");
                commonLoaddingDialog.hideDailog();
            }

        });


        //点击事件
        mLogin.setOnClickListener(this);
        // One handler, onClick, serves all these views and tells them apart by view id.
        mRegister.setOnClickListener(this);
        mForget.setOnClickListener(this);
        mEmail.setOnClickListener(this);
        listDown.setOnClickListener(this);
        cleanEmail.setOnClickListener(this);
        cleanPsd.setOnClickListener(this);
        ivPsw = (ImageView) findViewById(R.id.ivPsw);
        ivPsw.setOnClickListener(this);
        //第三方登入
        rlGoogleSignin.setOnClickListener(this);
        rlFacebookSignin.setOnClickListener(this);
        //点击在输入框显示headImg
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The body runs only once; the return on its last line leaves the method after
                // that single pass.
                for (int i = 0; i < 1; i++) {
                    partIP = "";
                    if (mEmail.getText().toString().trim().length() != 0) {//当email中有数据输入时
                        cleanEmail.setVisibility(View.VISIBLE);
                        for (int x = 0; x < mLoginRecordList.size(); x++) {
                            HxLoginRecord hxLoginRecord = mLoginRecordList.get(x);
                            if (mEmail.getText().toString().trim().equals(hxLoginRecord.getEmail())) {
                                partIP = hxLoginRecord.getNewIP();
                                showUserHeadImg(hxLoginRecord.getDescribe());
                                break;
                            }
                        }
                    } else {
                        cleanEmail.setVisibility(View.GONE);
                    }
                    // Even when the field has text, the clear icon stays hidden while the field is
                    // not focused.
                    if (!(isEmailFocus)) {
                        cleanEmail.setVisibility(View.GONE);
                    }
                    isRetryLogin = true;
                    return;
                }
            }
        });
        // Loaded once here, and used later by the email watcher and onResume. Because the saved
        // email was set before the watcher was attached, the matching record is searched for
        // directly below.
        mLoginRecordList = hxLoginRecordService.findAllLoginRecord();
        if (mEmail.getText().toString().trim().length() != 0) {//当email中有数据输入时
            for (int x = 0; x < mLoginRecordList.size(); x++) {
                HxLoginRecord hxLoginRecord = mLoginRecordList.get(x);
                if (mEmail.getText().toString().trim().equals(hxLoginRecord.getEmail())) {
                    partIP = hxLoginRecord.getNewIP();
                    showUserHeadImg(hxLoginRecord.getDescribe());
                    break;
                }
            }
        }

        // Shows the clear icon only when the field is focused and its trimmed text is not empty;
        // the focus state is kept for the watcher.
        mEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {//监听获得和失去焦点
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isEmailFocus = hasFocus;
                if (TextUtils.isEmpty(mEmail.getText().toString().trim())) {
                    cleanEmail.setVisibility(View.GONE);
                } else {
                    cleanEmail.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Same rule as the email field, except the text is not trimmed, so a password of only
        // spaces still shows the clear icon.
        mPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isPasswordFocus = hasFocus;
                if (TextUtils.isEmpty(mPassword.getText().toString())) {
                    cleanPsd.setVisibility(View.GONE);
                } else {
                    cleanPsd.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Keeps the clear icon in step with the text and focus. Any edit allows one automatic
        // login retry again.
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < 1; i++) {
                    if (mPassword.getText().toString().length() != 0) {
                        cleanPsd.setVisibility(View.VISIBLE);
                    } else {
                        cleanPsd.setVisibility(View.GONE);
                    }
                    if (!(isPasswordFocus)) {
                        cleanPsd.setVisibility(View.GONE);
                    }
                    isRetryLogin = true;
                }
            }
        });
        initPrivacyText();
    }

    /**
     * 通过头像显示界面
     *
     * @param describe
     */
    private void showUserHeadImg(String describe) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clean_email:
                mEmail.setText("");
                break;
            // The records are read from the database on each open. The popup is created once, with
            // the email row's width measured on that first tap, and it is shown only when at least
            // one record exists.
            case R.id.down:
                SoftKeyboardUtil.hideKeyboard(mEmail);
                //获取数据
                List<HxLoginRecord> hxLoginRecords = hxLoginRecordService.findAllLoginRecord();
                hxLoginRecordList.clear();
                if (hxLoginRecords != null && hxLoginRecords.size() > 0) {
                    hxLoginRecordList.addAll(hxLoginRecords);
                }
                //显示的Popup
                if (loginRecordPopup == null) {
                    LinearLayout linearLayout = findViewById(R.id.lin_email);
                    int width = linearLayout.getMeasuredWidth();
                    loginRecordPopup = new LoginRecordPopup(mContext, width);
                }
                if (hxLoginRecordList != null && hxLoginRecordList.size() > 0) {
                    loginRecordPopup.cleanAction();
                    for (int i = 0; i < hxLoginRecordList.size(); i++) {
                        loginRecordPopup.addAction(hxLoginRecordList.get(i));
                    }
                    loginRecordPopup.show(findViewById(R.id.lin_email));
                    // The listener is set again on every open. Setting the email runs the watcher,
                    // which updates partIP from the list loaded at startup. The lines after it
                    // then overwrite partIP with the chosen record's route, or with empty when the
                    // record has none.
                    loginRecordPopup.setItemOnClickListener((item, position) -> {
                        mEmail.setText(item.getEmail());
                        mEmail.setSelection(item.getEmail().length());
                        mPassword.setText(item.getPwd());
                        if (!TextUtils.isEmpty(item.getNewIP())) {
                            partIP = item.getNewIP();
                            MyPreference.getInstance().setNewIP(partIP);
                        } else {
                            partIP = "";
                        }
                        showUserHeadImg(item.getDescribe());
                    });
                }
                mEmail.requestFocus();
                break;
            case R.id.clean_password:
                mPassword.setText("");
                break;
            //            没有帐号，立即注册用
            case R.id.register:
                startActivityForResult(new Intent(this, RegisterActivity.class), REGISTER_OK);
                break;
//            忘记密码
            case R.id.forget:
                startActivityForResult(new Intent(this, ForgetPasswordActivity.class), FORGET_PASSWORD_OK);
                break;
//            登录
            case R.id.login:
                // Checks run in this order: empty email, blank password, length 6 to 20, and an
                // '@' in the email. The length is measured before trimming, so " abc12 " (7
                // characters) passes, although "abc12" is what gets sent.
                if (mEmail == null || "".equals(mEmail.getText().toString().trim())) {
                    toastUtil.showToast(mContext, R.string.login_emailIsnull);
                    return;
                } else if (mPassword == null || "".equals(mPassword.getText().toString().trim())) {
                    toastUtil.showToast(mContext, R.string.password_tip);
                    return;
                } else if (mPassword.getText().toString().length() < 6 || mPassword.getText().toString().length() > 20) {
                    toastUtil.showToast(mContext, R.string.login_pwlengthlimit);
                    return;
                } else if (!mEmail.getText().toString().trim().contains("@")) {
                    toastUtil.showToast(mContext, R.string.error_10001);
                    return;
                }
                // Without a network connection, a toast is shown and no request is sent.
                if (!WifiUtils.isNetworkAvailable(LoginActivity.this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(LoginActivity.this, R.string.public_nosignl);
                    }
                    if (MyPreference.getInstance(mContext).getUserID() != -1) {
                        if (MyPreference.getInstance(mContext).getIsRememberPassword()) {
                            if (mEmail != null && !mEmail.getText().toString().trim().equals("")) {
                                if (mPassword != null && !mPassword.getText().toString().trim().equals("")) {

                                }
                            }
                        }
                    }
                    return;
                } else {
                    commonLoaddingDialog.showDailog();
                    // With a known route, it is saved and login is sent directly with the app
                    // language. Otherwise getPartServer looks up the route, using the email as
                    // both email and phone, and then logs in with the country code in that same
                    // argument.
                    if (!TextUtils.isEmpty(partIP)) {
                        MyPreference.getInstance().setNewIP(partIP);
                        userHttpService.login(mEmail.getText().toString().trim(), mPassword.getText().toString().trim(), LOGIN_TYPE, MyPreference.getInstance().getLanguage());
                    } else {
                        getPartServer(mEmail.getText().toString().trim(), mEmail.getText().toString().trim(), true);
                    }
                }
                break;
//            显示小眼睛
            case R.id.ivPsw:
                // Switches between masked and plain text and swaps the eye icon. The cursor is put
                // back at the end afterwards.
                if (isVisiblePassword) {
                    ivPsw.setImageResource(R.drawable.btn_e1_eye1);
                    //否则隐藏密码
                    isVisiblePassword = false;
                    mPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());

                } else {
                    ivPsw.setImageResource(R.drawable.btn_e1_eye2);
                    isVisiblePassword = true;
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }
                mPassword.setSelection(mPassword.getText().length());
                break;
            //	G+用户登陆
            case R.id.rl_sign_google:
                // Clearing isSignInCompleted lets onPause mark the flow as cancelled. A successful
                // result resets both flags in onActivityResult before onResume runs. A result that
                // is not RESULT_OK leaves the flag set, so onResume hides the loading dialog.
                isSignInCompleted = false;
                commonLoaddingDialog.showDailog();
                Intent signInIntent = googleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
                break;
            case R.id.rl_sign_facebook:
                commonLoaddingDialog.showDailog();
                // Setting the flag here keeps onPause from marking a cancel. For Facebook, the
                // registered callback hides the loading dialog instead.
                isSignInCompleted = true;
                AccessToken accessTokenCheck = AccessToken.getCurrentAccessToken();
                /**
                 * 没有有效的 Facebook token 时点击登录按钮，否则直接请求读取权限
                 */
                if (accessTokenCheck == null || accessTokenCheck.isExpired()) {
                    lbFacebook.performClick();
                } else {
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
                }
                break;
            default:
                break;

        }

    }

    /**
     * 登录类型
     */
    private int LOGIN_TYPE = 1;

    /**
     * Starts false to match the masked field; the eye button flips it.
     */
    private boolean isVisiblePassword = false;
    private ImageView ivPsw;

    @Override
    public void getbackresult(int backResult, String str, String urlPath) {
        if ("UserConsumer/user/newLogin".equals(urlPath)) {
            commonLoaddingDialog.hideDailog();
            // statu "0" means the login succeeded. An upgrade value of "1" finishes the login at
            // once. Otherwise the token is saved and the balance-to-coins dialog is shown, and the
            // login finishes only after the BalanceToCoins reply.
            if (backResult == 0) {
                try {
                    jsonObj = new JSONObject(str);
                    if ("0".equals(jsonObj.getString("statu"))) {
                        if ("1".equals(jsonObj.optJSONObject("content").optString("upgrade"))) {
                            loginSuccess(false);
                        } else {
                            JSONObject jsonObject = jsonObj.optJSONObject("content");
                            MyPreference.getInstance(mContext).setUserToken(jsonObject.getString("userToken"));
                            showBalanceToCoinsDialog();
                        }
                    } else {//登录失败，提示错误信息
                        commonLoaddingDialog.hideDailog();
                        int errCode = jsonObj.getInt("errCode");
                        // For an account that is not activated, a popup offers to resend the
                        // activation mail.
                        if (errCode == ErrorMsg.ERROR_USER_HAS_NOT_ACTIVATED) {//用户邮箱未验证
                            menuWindow = new LoginActivatePicPopupWindow(mContext,
                                    itemsOnClick);
                            menuWindow.showAtLocation((View) findViewById(R.id.mainLayout),
                                    Gravity.CENTER, 0, 0);
                        } else {
                            // The stored route for this email is cleared and the login button is
                            // clicked again once. That second attempt goes through getPartServer.
                            // The flag is set false right away, before the new reply arrives, so a
                            // second failure shows the error message.
                            if (errCode == ErrorMsg.ERROR_USER_DOSE_NOT_EXIST) {
                                hxLoginRecordService.updateIp(mEmail.getText().toString());
                                partIP = "";
                                MyPreference.getInstance().setNewIP(partIP);
                                if (isRetryLogin) {
                                    mLogin.performClick();
                                    isRetryLogin = false;
                                    return;
                                }
                            }
                            String errCdoeStr1 = ErrorMsg.getErrorMsg(errCode, jsonObj.getString("msg"));
                            if (errCdoeStr1 != null && !"".equals(errCdoeStr1))
                                toastUtil.showToast(mContext, errCdoeStr1);
                        }
                    }
                } catch (Exception e) {
                    // A malformed reply only hides the loading dialog; no message is shown.
                    commonLoaddingDialog.hideDailog();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                commonLoaddingDialog.hideDailog();
            }
        }
        // Reply to the resend-activation request: on statu "0" a sent toast is shown, otherwise
        // the server's mapped error.
        if ("UserConsumer/user/sendMailNewV2".equals(urlPath)) {
            commonLoaddingDialog.hideDailog();
            if (backResult == 0) {
                try {
                    JSONObject json = new JSONObject(str);
                    if ("0".equals(json.getString("statu"))) {//发送验证邮件成功
                        toastUtil.showToast(mContext, R.string.send_success);
                    } else {
                        int errCode = json.getInt("errCode");
                        String errCdoeStr1 = ErrorMsg.getErrorMsg(errCode, json.getString("msg"));
                        if (errCdoeStr1 != null && !"".equals(errCdoeStr1))
                            toastUtil.showToast(mContext, errCdoeStr1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reply to the balance conversion. Success calls loginSuccess(false), which still reads
        // the newLogin reply kept in jsonObj.
        if ("UserConsumer/user/BalanceToCoins".equals(urlPath)) {
            commonLoaddingDialog.hideDailog();
            if (backResult == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if ("0".equals(jsonObject.getString("statu"))) {
                        loginSuccess(false);
                    } else {
                        int errCode = jsonObject.getInt("errCode");
                        String errCdoeStr1 = ErrorMsg.getErrorMsg(errCode, jsonObject.getString("msg"));
                        if (errCdoeStr1 != null && !"".equals(errCdoeStr1))
                            toastUtil.showToast(mContext, errCdoeStr1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        // A successful third-party login stores the token, id and email. It then looks up the
        // route with isLogin false, and the login finishes in getPartServer; the loading dialog
        // stays up until then.
        if (Constant.otherLogin.equals(urlPath)) {
            if (backResult == 0) {
                try {
                    jsonObj = new JSONObject(str);
                    if ("0".equals(jsonObj.getString("statu"))) {
                        JSONObject jsonObject = jsonObj.optJSONObject("content");
                        MyPreference.getInstance(mContext).setUserToken(jsonObject.getString("userToken"));
                        MyPreference.getInstance(mContext).setUserID(jsonObject.getInt("uid"));
                        MyPreference.getInstance(mContext).setUserName(jsonObject.getString("userEmail"));
                        getPartServer(jsonObject.getString("userEmail"), jsonObject.getString("userEmail"), false);
                    } else {
                        commonLoaddingDialog.hideDailog();
                        int errCode = jsonObj.getInt("errCode");
                        // Error 10010 opens ActivateEmailActivity once the country is known,
                        // passing the stored email, ID token and loginWay. Any other error clears
                        // those fields and shows the mapped message.
                        if (10010 == errCode) {
                            CountryUtils.getCountry(country -> {
                                Intent intent = new Intent(LoginActivity.this, ActivateEmailActivity.class);
                                intent.putExtra("userEmail", userEmail);
                                intent.putExtra("idToken", idTokenThird);
                                intent.putExtra("countryCode", country);
                                intent.putExtra("loginWay", loginWay);
                                startActivity(intent);
                            });
                        } else {
                            userEmail = "";
                            idTokenThird = "";
                            loginWay = 0;
                            String errCdoeStr1 = ErrorMsg.getErrorMsg(errCode, jsonObj.getString("msg"));
                            if (errCdoeStr1 != null && !"".equals(errCdoeStr1)) {
                                toastUtil.showToast(mContext, errCdoeStr1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
                commonLoaddingDialog.hideDailog();
            }
        }
    }

    /**
     * Reads "content" from jsonObj, so jsonObj must hold a successful login reply. A missing
     * content or uid throws JSONException to the caller. The overload hides the loading dialog
     * shown here.
     */
    private void loginSuccess(boolean otherlogin) throws JSONException {
        JSONObject jsonObject = jsonObj.getJSONObject("content");
        commonLoaddingDialog.showDailog();
        loginSuccess(jsonObject, jsonObject.getInt("uid"), otherlogin);
    }


    /**
     * 登录成功，保存信息
     *
     * @param jsonObject
     * @param userID
     * @param otherlogin
     */
    private void loginSuccess(JSONObject jsonObject, int userID, boolean otherlogin) {
        Timber.tag("TIM").d("登录到tim成功");
        try {
            MyPreference.getInstance(mContext).setIsLogin(true);
            MyPreference.getInstance(mContext).setUserID(userID);
            MyPreference.getInstance(mContext).setAreaId(jsonObject.getString("areaId"));
            if (!otherlogin) {
                MyPreference.getInstance(mContext).setUserName(mEmail.getText().toString().trim());
            }
            MyPreference.getInstance().setNewIP(partIP);
            // The password is remembered only for email logins with the box checked. An unchecked
            // box clears the saved password for every kind of login.
            if (mCheckBox.isChecked()) {
                if (!otherlogin) {
                    MyPreference.getInstance(mContext).setIsRememberPassword(true);
                    MyPreference.getInstance(mContext).setPassword(mPassword.getText().toString().trim());
                }
            } else {
                MyPreference.getInstance(mContext).setIsRememberPassword(false);
                MyPreference.getInstance(mContext).setPassword("");
            }
            MyPreference.getInstance(mContext).setUserToken(jsonObject.getString("userToken"));
            String newip = partIP;
            JSONObject j = jsonObj.getJSONObject("content");
            // A resetFlag of 1 records an empty route, so the next login for this email looks the
            // route up again.
            if (j.optInt("resetFlag", -1) == 1) {
                //重置过密码时不保存线路
                newip = "";
            }
            if (!otherlogin) {
                // Saves the login record: the password only when it is remembered, and the route
                // worked out above.
                UpdateUserTask.start(mEmail.getText().toString().trim(), mCheckBox.isChecked() ? mPassword.getText().toString().trim() : "", newip);
            }
            //AI插入默认相册
            HxgalleryTypeService hxgalleryTypeService = HxgalleryTypeService.getInstance(mContext);
            // Makes sure the default gallery and the three AI galleries exist for this user before
            // MainActivity opens.
            hxgalleryTypeService.insertDefaultType(userID);
            hxgalleryTypeService.insertAIPhotosGallery(userID);
            hxgalleryTypeService.insertAIVideosGallery(userID);
            hxgalleryTypeService.insertAINightPhotosGallery(userID);
            commonLoaddingDialog.hideDailog();
            MainActivity.start(this);
            LoginActivity.this.finish();
        } catch (Exception e) {
            e.printStackTrace();
            toastUtil.showToast(mContext, R.string.public_requesttimeout);
            commonLoaddingDialog.hideDailog();
        }
    }

    /**
     * Confirming sends the uid from the stored login reply as a string and shows the loading
     * dialog until the BalanceToCoins reply arrives.
     */
    private void showBalanceToCoinsDialog() {
        BalanceToCoinsDialog.create(LoginActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userHttpService.balance2Coins(jsonObj.optJSONObject("content").optString("uid"));
                commonLoaddingDialog.showDailog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed to callbackManager first so Facebook results reach their callback. Everything
        // below runs only for RESULT_OK (-1).
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            // When registration returns an email, it is filled in and the old password is cleared.
            if (requestCode == REGISTER_OK && data != null && data.hasExtra("email")) { //跳转到注册界面返回登录界面
                String email = data.getStringExtra("email");
                if (!TextUtils.isEmpty(email)) {
                    mEmail.setText(email);
                    mEmail.setSelection(email.length());
                    mPassword.setText("");
                }
            }
            // A successful password reset request shows a tip telling the user a reset link was
            // sent by email.
            if (requestCode == FORGET_PASSWORD_OK) {
                CameraSettingTipDialog.Companion.show(LoginActivity.this, "",
                        getString(R.string.login_pwresetlinkemail), "",
                        getString(R.string.public_ok), null);
            }
            Timber.e("fasdfasfd " + (requestCode == GOOGLE_SIGN_IN) + "   " + (resultCode == RESULT_CANCELED));
            // The Google result resets both sign-in flags so onResume leaves the loading dialog
            // alone. The account's ID token is then sent on to Firebase; an exception while
            // reading it is only printed.
            if (requestCode == GOOGLE_SIGN_IN) {
                isSignInCompleted = true;
                isSignInCancelled = false;
                if (resultCode == RESULT_CANCELED) {
                    commonLoaddingDialog.hideDailog();
                } else {// google登录成功
                    try {
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        GoogleSignInAccount googleSignInAccount = task.getResult();
                        Timber.e("firebase AuthWithGoogle:%s", googleSignInAccount.getId());
                        Timber.e("firebase AuthWithGoogle idToken:%s", googleSignInAccount.getIdToken());
                        firebaseAuthWithGoogle(googleSignInAccount.getIdToken());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Signs in to Firebase with the Google ID token and then requests a fresh Firebase ID token
     * (true forces a refresh). Once the country is known, it signs out of Firebase and Google and
     * calls otherLogin with login way 2.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        auth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {// Sign in success, update UI with the signed-in user's information
                        FirebaseUser firebaseUser = auth.getCurrentUser();
                        if (firebaseUser == null) {
                            return;
                        }
                        userEmail = firebaseUser.getEmail();
                        loginWay = 2;//google
                        firebaseUser.getIdToken(true).addOnCompleteListener(this, task1 -> {
                            if (task1.isSuccessful()) {
                                Timber.e("firebase signInWithCredential:%s", task1.getResult().getToken());
                                CountryUtils.getCountry(country -> {
                                    idTokenThird = task1.getResult().getToken();
                                    auth.signOut();
                                    googleSignInClient.signOut();
                                    userHttpService.otherLogin(idTokenThird, country, 2, userEmail);
                                });

                            } else {
                                Timber.e(task1.getException(), "firebase getIdToken failure");
                                hideLoading();
                            }

                        });

                    } else {
                        hideLoading();
                        Timber.e(task.getException(), "firebase signInWithCredential:failure");
                    }
                }

        );

    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isSignInCompleted) {
            isSignInCancelled = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSignInCancelled) {
            isSignInCancelled = false;
            Timber.e("User dismissed the sign-in dialog");
            commonLoaddingDialog.hideDailog();
        }
        try {
            for (int i = 0; i < 1; i++) {
                partIP = "";
                if (mEmail.getText().toString().trim().length() != 0) {//当email中有数据输入时
                    for (int x = 0; x < mLoginRecordList.size(); x++) {
                        HxLoginRecord hxLoginRecord = mLoginRecordList.get(x);
                        if (mEmail.getText().toString().trim().equals(hxLoginRecord.getEmail())) {
                            partIP = hxLoginRecord.getNewIP();
                            showUserHeadImg(hxLoginRecord.getDescribe());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toastUtil != null) {
            toastUtil.toastStop();
        }

    }

    /**
     * 初始化隐私声明文字
     */
    private void initPrivacyText() {
        SpannableString serviceText = new SpannableString(getString(R.string.regiset_tip2));
        serviceText.setSpan(new ForegroundColorSpan(getColor(R.color.text_state_color_1)),
                0, serviceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        serviceText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserAgreeActivity.start(mContext, Constant.TERMS_OF_USER, R.string.account_about_terms);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, 0, serviceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString policyText = new SpannableString(getString(R.string.regiset_tip4));
        policyText.setSpan(new ForegroundColorSpan(getColor(R.color.text_state_color_1)),
                0, policyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        policyText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserAgreeActivity.start(mContext, Constant.PRIVACY_STATEMENT, R.string.account_about_privacy);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, 0, policyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.login_privacy_policy))
                .append(" ").append(serviceText)
                .append(" ").append(getString(R.string.regiset_tip3))
                .append(" ").append(policyText);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyTips.setText(builder);
    }


    /**
     * 处理FaceBook登录回调
     *
     * @param token
     */
    private void handleFacebookAccessToken(AccessToken token) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        auth.signInWithCredential(credential).addOnCompleteListener(LoginActivity.this, task -> {
            if (task.isSuccessful()) {
                // Sign in success, update UI with the signed-in user's information
                Timber.e("firebase facebook signInWithCredential:success");
                FirebaseUser currentUser = auth.getCurrentUser();
                if (currentUser != null) {
                    currentUser.getIdToken(true).addOnCompleteListener(LoginActivity.this, task1 -> {
                        if (task1.isSuccessful()) {
                            Timber.e("firebase signInWithCredential:success----%s", task1.getResult().getToken());
                            //调用otherLogin接口
                            CountryUtils.getCountry(country -> {
                                commonLoaddingDialog.showDailog();
                                idTokenThird = task1.getResult().getToken();
                                userEmail = currentUser.getEmail();
                                loginWay = 3;
                                LoginManager.getInstance().logOut();
                                userHttpService.otherLogin(idTokenThird, country, 3, userEmail);
                            });
                        } else {
                            commonLoaddingDialog.hideDailog();
                        }
                    });
                }
            } else {
                commonLoaddingDialog.hideDailog();
            }
        });
    }

    /**
     * 获取最新线路登录
     */
    private void getPartServer(String userEmail, String phone, boolean isLogin) {
        RequestParams requestParams = new RequestParams(Constant.GET_PART_SERVER);
        requestParams.addBodyParameter("userEmail", userEmail);
        requestParams.addBodyParameter("userPhone", phone);
        requestParams.addBodyParameter("appType", String.valueOf(Constant.APP_TYPE));
        MyHttpRequest.getInstance().sendToServerPost(Constant.GET_PART_SERVER, requestParams,
                (int i, String s, String s1) -> {
                    // The callback checks the path it was handed and acts only when it is
                    // GET_PART_SERVER.
                    if (Constant.GET_PART_SERVER.equals(s1)) {
                        if (i == 0) {
                            PartServerBean serverBean = new Gson().fromJson(s, PartServerBean.class);
                            if ("0".equals(serverBean.getStatu())) {
                                MyPreference.getInstance().setNewIP("https://" + serverBean.getContent().getDomainName() + "/");
                                partIP = "https://" + serverBean.getContent().getDomainName() + "/";
                                MyPreference.getInstance().setPartServer(partIP);
                                if (isLogin) {
                                    CountryUtils.getCountry(new CountryUtils.OnGetCountryListener() {
                                        @Override
                                        public void onSuccess(String country) {
                                            userHttpService.login(mEmail.getText().toString().trim(), mPassword.getText().toString().trim(), LOGIN_TYPE, country);
                                        }
                                    });
                                } else {
                                    try {
                                        commonLoaddingDialog.hideDailog();
                                        loginSuccess(true);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                commonLoaddingDialog.hideDailog();
                                int errCode = serverBean.getErrCode();
                                String errCdoeStr1 = ErrorMsg.getErrorMsg(errCode, serverBean.getMsg());
                                if (errCdoeStr1 != null && !"".equals(errCdoeStr1))
                                    toastUtil.showToast(mContext, errCdoeStr1);
                            }
                        } else {
                            commonLoaddingDialog.hideDailog();
                            toastUtil.showToast(mContext, R.string.public_requesttimeout);
                        }
                    }
                });

    }

    private void phoneUUID() {
    }
}
