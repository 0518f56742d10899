/*
 * Shows the signed-in user's nickname and avatar and lets the user change the nickname in another
 * screen, replace the avatar from the camera or gallery, or sign out. On start it shows any avatar
 * file already saved on the device and requests the user details, and every server reply comes
 * back through getbackresult, which picks a branch by request path. Replacing the avatar is a
 * chain of asynchronous steps: take or pick a photo, crop it to 200x200 into the uri field,
 * request storage credentials, upload the file, then tell the server the new URL. The uri,
 * ossBean, uploadPath and userInfo fields hand state from one step to the next.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.PrivateInfoSelectPicDialog;
import com.jalvotec.systemtrailcamera.database.HxLoginRecordService;
import com.jalvotec.systemtrailcamera.entity.OSSBean;
import com.jalvotec.systemtrailcamera.entity.UserInfo;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.UserHttpService;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.Except;
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29;
import com.jalvotec.systemtrailcamera.util.GlideRoundTransform;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ProviderUtil;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.SelectPictureUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.UpdateUserTask;
import com.jalvotec.systemtrailcamera.util.UploadFileUtils;
import com.jalvotec.systemtrailcamera.util.WifiUtils;
import com.yedona.takephoto.callback.BaseCallBack;
import com.yedona.takephoto.config.ZoomConfig;
import com.yedona.takephoto.config.ZoomConfigBuilder;
import com.yedona.takephoto.utils.PhotoZoomUtils;
import com.yedona.takephoto.utils.YUtils;

import java.io.File;
import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 账户——>【个人信息】包括用户信息设置、修改昵称、修改头像
 */
public class UserSettingActivity extends BaseActivity implements View.OnClickListener, HttpCallBack {

    private String TAG = "UserSettingActivity";
    /**
     * Request codes for startActivityForResult; only SET_NICK_NAME is used to start a screen here,
     * and onActivityResult also reacts to SET_ADDRESS.
     */
    private final int SET_NICK_NAME = 1;//设置昵称
    private final int SET_PASSWORD = 2;//修改密码
    private final int SET_PHONE = 3;//修改手机号
    private final int SET_ADDRESS = 4;//地址类
    RelativeLayout mRelNick;//修改昵称
    TextView mUserName;//用户名称
    TextView mNick;//用户昵称
    Button mSignOut;//退出登录
    ImageView mUserHeadImg;//用户头像
    private ToastUtil toastUtil;
    private UserHttpService userHttpService;
    private DeviceHttpService mDeviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;
    //bean
    UserInfo userInfo;
    /**
     * Filled by the getOssByAreaId reply and read by uploadHeadAndModify, so an upload is only
     * started after this is set.
     */
    private OSSBean ossBean;
    /**
     * Set in the upload success callback and read again when the modifyHeadImg reply arrives, to
     * pass the new URL on to UpdateUserTask.
     */
    private String uploadPath;//上传到oss的路径
    /**
     * Written by the crop callbacks just before the storage credentials are requested;
     * uploadHeadAndModify uploads whatever this holds at that moment.
     */
    private Uri uri = null;//拍照或裁剪后得到的头像图片
    private String userHeadPath;
    // 上传图片灰色框
    private PrivateInfoSelectPicDialog dialog;
    /**
     * Handled in onActivityResult only as a trigger to reload the user details.
     */
    private static final int UPDATE_GALLERY_USER = 3;//读取系统相册
    /**
     * Passed as the key for the photo picker registered through getActivityResultRegistry on API
     * 33 and above.
     */
    private static final int UPDATE_GALLERY_LOCAL = 2;//读取应用的相册

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_user_setting);
        toastUtil = new ToastUtil(mContext);
        userHttpService = new UserHttpService(UserSettingActivity.this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        initTop();
        initView();
        showUserHeadImg();//展示用户头像
        getUserInfo();//获取用户信息

        // Created last in onCreate; only the avatar flow uses it, and that flow starts from a
        // click, which can only happen after onCreate returns.
        mDeviceHttpService = new DeviceHttpService(this, this);//oss服务
    }

    //获取用户信息
    private void getUserInfo() {
        // When offline it only shows a toast and never opens the loading dialog, so there is
        // nothing to hide later.
        if (!WifiUtils.isNetworkAvailable(UserSettingActivity.this)) {
            if (toastUtil != null) {
                toastUtil.showToast(UserSettingActivity.this, R.string.public_nosignl);
            }
            return;
        }
        // This dialog cannot be dismissed by the user; the getUserDetailInfo branch of
        // getbackresult hides it, whether the reply succeeds or fails.
        commonLoaddingDialog.showDialogNotClose();
        userHttpService.getUserInfo();
    }

    //初始化视图
    private void initView() {
        mRelNick = (RelativeLayout) findViewById(R.id.rel_nick_name);
        mNick = (TextView) findViewById(R.id.nick_name_value);
        mUserHeadImg = (ImageView) findViewById(R.id.camera_img);
        mUserName = (TextView) findViewById(R.id.user_name);
        mSignOut = (Button) findViewById(R.id.sign_out);

        mRelNick.setOnClickListener(this);
        mUserHeadImg.setOnClickListener(this);
        mSignOut.setOnClickListener(this);
    }

    //显示用户头像
    private void showUserHeadImg() {
        if (null == mUserHeadImg) {
            return;
        }
        // The saved avatar file is read only when storage permission is already granted; without
        // it the view keeps the layout's default image.
        boolean b = RequestPermissionsUtils.checkStoragePermissions(this);
        if (b) {
            userHeadPath = FileUtilsAndroid29.getUserHeadPath();
            display1(mUserHeadImg, userHeadPath, true);
        }
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.account_private_info);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        Intent intent;
        switch (v.getId()) {
            case R.id.rel_nick_name://设置昵称
                intent = new Intent(this, SetNickNameActivity.class);
                bundle = new Bundle();
                // Passes the text of mUserName, which getbackresult fills with the same nickname
                // as mNick, so the next screen starts from the current value.
                bundle.putString("nickName", mUserName.getText().toString());
                intent.putExtras(bundle);
                startActivityForResult(intent, SET_NICK_NAME);
                break;
            case R.id.camera_img://设置头像
                // The avatar can only be replaced online, because every later step of the flow
                // needs the network.
                if (!WifiUtils.isNetworkAvailable(UserSettingActivity.this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(UserSettingActivity.this, R.string.public_nosignl);
                    }
                    return;
                }
                dialog = new PrivateInfoSelectPicDialog(mContext, itemsOnClick);
                dialog.show();
                break;
            case R.id.sign_out:
                // The logout request is sent but its reply is not awaited; the local session is
                // reset straight away.
                userHttpService.logout();
                MyPreference.getInstance(mContext).setIsLogin(false);
                Intent mIntent = new Intent();
                mIntent.setClassName(LoginActivity.class.getPackage().getName(), LoginActivity.class.getName());
                if (this.getPackageManager().resolveActivity(mIntent, 0) == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                // Clearing the token and setting the user ID to -1 makes later reads of
                // MyPreference see no signed-in user.
                MyPreference.getInstance().setUserToken("");
                MyPreference.getInstance().setExistPwd(true);
                MyPreference.getInstance().setUserID(-1);

                AppManager.getAppManager().signOut();
                break;
            default:
                break;
        }
    }

    /**
     * 回调设置
     * @param result      请求结果，0为成功
     * @param eventResult 返回数据
     * @param requestPath 请求路径
     */
    @Override
    public void getbackresult(int result, String eventResult, String requestPath) {
        JSONObject json;

        // The three path checks are separate if blocks, and each reply matches at most one of
        // them.
        if ("UserConsumer/user/getUserDetailInfo".equals(requestPath)) {//获取用户详情
            commonLoaddingDialog.hideDailog();
            if (result == 0) {//成功的回调
                Gson gson = new Gson();
                Type type = new TypeToken<UserInfo>() {
                }.getType();
                try {
                    json = new JSONObject(eventResult);
                    // A "statu" of "0" means the server accepted the call; any other value is
                    // mapped through ErrorMsg and shown only when that gives a non-empty text.
                    if ("0".equals(json.getString("statu"))) {
                        json.getString("content");//获取“content”
                        if ((eventResult != null && !"".equals(eventResult))) {
                            Log.e(TAG, eventResult);
                            // The whole response body is parsed into UserInfo, and its content
                            // part holds the nickname and image URL.
                            userInfo = gson.fromJson(eventResult, type);
                            //昵称
                            if (userInfo.getContent().getNickName() != null && !"".equals(userInfo.getContent().getNickName())) {//判断是否改过用户名
                                mNick.setText(userInfo.getContent().getNickName());
                                mUserName.setText(userInfo.getContent().getNickName());
                            }
                            //用户图像
                            if (userInfo.getContent().getImgUrl() != null && !"".equals(userInfo.getContent().getImgUrl())) {
                                String path = userInfo.getContent().getImgUrl();//下载用户头像
                                // With storage permission the image is downloaded to the shared
                                // avatar path so showUserHeadImg can show it offline next time;
                                // without it Glide loads the remote URL directly, rounded, with no
                                // disk cache.
                                boolean b = RequestPermissionsUtils.checkStoragePermissions(this);//检查权限
                                if (b) {
                                    downloadUserImg(path);
                                } else {
                                    Glide.with(this).load(path).transform(new GlideRoundTransform(this, 90)).diskCacheStrategy(DiskCacheStrategy.NONE).into(mUserHeadImg);
                                }
                            }
                        }
                    } else {
                        String errMsg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (errMsg != null && !"".equals(errMsg)) {
                            toastUtil.showToast(mContext, errMsg);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the loading dialog was already hidden
                    // above, so the screen keeps its previous values.
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        // No dialog is hidden here: the storage branch hid it before the upload, and getUserInfo
        // below shows it again for the refresh.
        if ("UserConsumer/user/modifyHeadImg".equals(requestPath)) {//修改用户头像
            Log.e(TAG, "getbackresult: " + eventResult);
            if (result == 0) {//成功的回调
                try {
                    json = new JSONObject(eventResult);
                    if ("0".equals(json.getString("statu"))) {
                        // Reloads the details so the new image URL is downloaded and shown, and
                        // stores the uploaded URL and the local avatar path in the other user
                        // records.
                        getUserInfo();//更新用户头像
                        UpdateUserTask.saveUserDetail2Tim(uploadPath, null);
                        // 修改数据库中的用户头像
                        HxLoginRecordService.getInstance(MyApplication.getInstance()).updateUserHeader(FileUtilsAndroid29.getUserHeadPath());
                        // RESULT_OK tells the screen that opened this one that the profile
                        // changed.
                        setResult(RESULT_OK);
                    } else {//修改失败
                        String errMsg = ErrorMsg.getErrorMsg(json.getInt("errCode"), json.getString("msg"));
                        if (errMsg != null && !"".equals(errMsg)) {
                            toastUtil.showToast(mContext, errMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

        if ("DeviceConsumer/oss/getOssByAreaId".equals(requestPath)) {//获取oss服务器
            // Hides the dialog that was shown when cropping finished, before the reply is checked.
            commonLoaddingDialog.hideDailog();
            if (result == 0) {//oss服务器获取成功
                Gson gson = new Gson();
                ossBean = gson.fromJson(eventResult, OSSBean.class);
                //成功则上传头像
                String status = ossBean.getStatu();
                if (status.equals("0")) {
                    // Success goes straight on to the upload, using the ossBean just stored.
                    uploadHeadAndModify();
                } else {
                    String errMsg = ErrorMsg.getErrorMsg(ossBean.getErrCode(), ossBean.getMsg());
                    if (errMsg != null && !"".equals(errMsg)) {
                        toastUtil.showToast(mContext, errMsg);
                    }
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    //阿里云oss云上传头像
    private void uploadHeadAndModify() {//上传头像到阿里云
        // The key is the prefix, then the user ID, then "/userhead.jpg", so user 42 always uploads
        // to prefix + "42/userhead.jpg" and each new avatar replaces the last one under the same
        // key.
        String objectKey = Constant.wingHomeTrail_userHeadPath + MyPreference.getInstance(mContext).getUserID() + "/userhead.jpg";//对象
        UploadFileUtils uploadFileUtils = new UploadFileUtils(objectKey, uri, ossBean);
        uploadFileUtils.uploadFile(new UploadFileUtils.OnUploadListener() {
            @Override
            public void onSuccess(String path) {
                uploadPath = path;
                // The server update answers through getbackresult under the modifyHeadImg path.
                userHttpService.modifyHeadImg(path);
            }

            @Override
            public void onFailure(String errMsg) {
                // A failed upload only shows the message; nothing is retried and the loading
                // dialog is already closed.
                toastUtil.showToast(UserSettingActivity.this, errMsg);
            }
        });
    }

    //将用户头像下载到本地
    private void downloadUserImg(String path) {
        if (userInfo.getContent().getImgUrl() != null && !"".equals(userInfo.getContent().getImgUrl())) {
            String localPath = FileUtilsAndroid29.getUserHeadPath();
            downloadUserHeadImg(path, localPath);
        }
    }

    //下载用户头像
    private void downloadUserHeadImg(String path, final String localPath) {
        // The file is saved at the fixed avatar path without renaming, so showUserHeadImg reads
        // from the same place the download wrote to.
        RequestParams params = new RequestParams(path);
        params.setSaveFilePath(localPath);
        params.setAutoRename(false);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // 图像更新
                Log.d(TAG, "downloadUserHeadImg onSuccess");
                // Reloads the view from the new local file, then asks the media scanner to index
                // it through a FileProvider content URI.
                showUserHeadImg();
                Uri headUri = getUri(localPath);
                if (headUri != null) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(headUri);
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Download errors are only logged, and the avatar shown before stays on screen.
                Log.d(TAG, "downloadUserHeadImg onError");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });
    }

    private Uri getUri(String path) {
        // FileProvider throws IllegalArgumentException for a file outside the provider's
        // configured paths, so localPath must lie under one of them.
        return FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), new File(path));
    }

    /**
     * Memory caching is off, so binding the same path again decodes the file afresh and shows a
     * replaced avatar rather than an older bitmap.
     */
    public static void display(ImageView imageView, String url, boolean isCircle) {
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(isCircle)
                .setCrop(true)
                .setUseMemCache(false)
                .build();
        x.image().bind(imageView, url, imageOptions);
    }

    /**
     * Same as display but shows the default account drawable while loading and when the file is
     * missing or cannot be read.
     */
    public static void display1(ImageView imageView, String url, boolean isCircle) {
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(isCircle)
                .setCrop(true)
                .setUseMemCache(false)
                .setLoadingDrawableId(R.drawable.bg_accout_user)
                .setFailureDrawableId(R.drawable.bg_accout_user)
                .build();
        x.image().bind(imageView, url, imageOptions);
    }

    //结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A nickname change both reloads the details and passes RESULT_OK up; the other handled
        // codes only reload, and any other code is ignored.
        switch (requestCode) {
            case SET_NICK_NAME:
                if (resultCode == RESULT_OK) {
                    getUserInfo();
                    setResult(RESULT_OK);
                }
                break;
            case UPDATE_GALLERY_USER:
                if (resultCode == RESULT_OK) {
                    getUserInfo();
                }
                break;
            case SET_ADDRESS:
                if (resultCode == RESULT_OK) {
                    getUserInfo();
                }
                break;
        }
    }

    //从相册裁剪
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        @Except
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    requestPermission();
                    break;
                case R.id.pickPhotoBtn:
                    // The crop output goes to DCIM as "cut_" plus the user ID, for example
                    // "cut_42.jpg" for user 42, always as a 1:1 square of 200x200.
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/cut_" + MyPreference.getInstance(mContext).getUserID() + ".jpg";
                    ZoomConfig zoomConfig;
                    // On API 33 and above the system photo picker is used, and it needs no storage
                    // permission; a null uri means the user closed the picker without choosing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        zoomConfig = new ZoomConfigBuilder()
                                .setAspectX(1).setAspectY(1)
                                .setOutputX(200).setOutputY(200)
                                .setOutputPath(path)
                                .createZoomConfig();
                        SelectPictureUtils.pickVisualMediaLaunch(getActivityResultRegistry(), UPDATE_GALLERY_LOCAL, uri -> {
                            if (uri == null) {
                                return;
                            }
                            uploadPic(zoomConfig, uri);
                        });
                    } else {
                        zoomConfig = new ZoomConfigBuilder()
                                .setAspectX(1).setAspectY(1)
                                .setOutputX(200).setOutputY(200)
                                .setOutputPath(path)
                                .createZoomConfig();
                        //裁剪图像
                        RequestPermissionsUtils.requestStoragePermissions(UserSettingActivity.this, () ->
                                YUtils.startForPickGalleryPhoto(UserSettingActivity.this, new BaseCallBack() {
                                    @Override
                                    public void onSuccess(Uri uri) {
                                        uploadPic(zoomConfig, uri);
                                    }

                                    @Override
                                    public void onFailure(int requestCode) {
                                    }
                                })
                        );
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void requestPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // On API 33 and above only the camera permission is requested, because
        // WRITE_EXTERNAL_STORAGE is not granted to apps there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA};
        }
        RequestPermissionsUtils.requestPermissions(UserSettingActivity.this, permissions, new RequestPermissionsUtils.OnRequestPermissionsListener() {
            @Override
            public void onRequestPermissionSuccess() {
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/cut_" + MyPreference.getInstance(mContext).getUserID() + ".jpg";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/cut_" + MyPreference.getInstance(mContext).getUserID() + ".jpg";
                }
                ZoomConfig zoomConfig = new ZoomConfigBuilder()
                        .setAspectX(1).setAspectY(1)
                        .setOutputX(200).setOutputY(200)
                        .setOutputPath(path)
                        .createZoomConfig();
                YUtils.startForTakePhotoAndZoom(UserSettingActivity.this, zoomConfig, new BaseCallBack() {
                    @Override
                    public void onSuccess(Uri uri) {
                        // The cropped photo is kept in the uri field before the credentials are
                        // requested, because uploadHeadAndModify reads it only after that reply
                        // arrives.
                        UserSettingActivity.this.uri = uri;
                        commonLoaddingDialog.showDialogNotClose();
                        mDeviceHttpService.getOSSByAreaId(MyPreference.getInstance(mContext).getAreaId());
                    }

                    @Override
                    public void onFailure(int requestCode) {

                    }
                });
            }
        });
    }

    private void uploadPic(ZoomConfig zoomConfig, Uri uri) {
        // The chosen image is first copied into the cache and turned into a file Uri, and that
        // copy is what gets cropped with zoomConfig; success then follows the same path as the
        // camera flow.
        String cachePath = PhotoZoomUtils.save2Cache(UserSettingActivity.this, uri);
        Uri fileUri1 = UriUtils.file2Uri(new File(cachePath));
        PhotoZoomUtils.startForPhotoZoom(UserSettingActivity.this, zoomConfig, new BaseCallBack() {
            @Override
            public void onSuccess(Uri uri) {
                UserSettingActivity.this.uri = uri;
                commonLoaddingDialog.showDialogNotClose();
                mDeviceHttpService.getOSSByAreaId(MyPreference.getInstance(mContext).getAreaId());
            }

            @Override
            public void onFailure(int requestCode) {

            }
        }, fileUri1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != toastUtil) {
            // Stops any toast still showing so it does not outlive the screen.
            toastUtil.toastStop();
        }

    }

}
