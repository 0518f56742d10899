/*
 * Collects a feedback message, a contact email and up to three photos, then sends them to the
 * server. Each photo from the camera or gallery is copied to the cache, compressed into the first
 * free slot path, and shown with Glide once compression succeeds. On confirm, OSS settings are
 * fetched once; the response handler stores ossBean and clicks confirm again. That second click
 * uploads the filled slots one after another through sendUserHeadToOss and sendOthderPic, then
 * calls userFeedBack with the comma-joined URLs. The shared state is the three slot paths,
 * currentPaht (the upload in progress), currentPicPath (the compression in progress) and ossBean.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.FeedBackSelectPicDialog;
import com.jalvotec.systemtrailcamera.entity.OSSBean;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.UserHttpService;
import com.jalvotec.systemtrailcamera.util.CacheFileUtils;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ImageCompressionUtils;
import com.jalvotec.systemtrailcamera.util.InputFilterUtil;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.SelectPictureUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.UploadFileUtils;
import com.jalvotec.systemtrailcamera.util.WifiUtils;
import com.yedona.takephoto.callback.BaseCallBack;
import com.yedona.takephoto.utils.PhotoZoomUtils;
import com.yedona.takephoto.utils.YUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * Both HTTP services report back to this activity through getbackresult, which tells the feedback
 * and OSS responses apart by their request path.
 */
public class HelpActivity extends BaseActivity implements HttpCallBack, View.OnClickListener, ImageCompressionUtils.ImageCompressionCallBack {
    private String TAG = "HelpActivity";
    private EditText mFeedback;
    private TextView mTextLength;
    private Button mConfirm;
    private EditText mEmail;
    private ImageView mClean;
    private ToastUtil toastUtil;
    private String email;
    private DeviceHttpService mDeviceHttpService;
    private FeedBackSelectPicDialog dialog;
    private CacheFileUtils cacheFileUtils;
    private ImageView addPic;
    private ImageView pic1, pic2, pic3, pic1Clean, pic2Clean, pic3Clean;
    private RelativeLayout rlPic1, rlPic2, rlPic3;
    private TextView tvPicCount;
    private UserHttpService userHttpService;
    /**
     * Each slot path is null while the slot is empty. setPicToView sets it before compression
     * starts, so a slot counts as used, and is included in the picture count, while its
     * compression is still running.
     */
    private String path1 = null, path2 = null, path3 = null;
    /**
     * Path of the photo currently uploading; sendOthderPic compares it with path1..path3 to choose
     * the next upload or the final submit.
     */
    private String currentPaht = null;
    /**
     * When true, onResume shows the feedback-complete dialog, which closes the activity on OK.
     */
    boolean isSendEmail = false;
    private CommonLoaddingDialog commonLoaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_help);
        toastUtil = new ToastUtil(mContext);
        // Both services receive this activity, so their responses arrive in getbackresult.
        userHttpService = new UserHttpService(this, mContext);
        mDeviceHttpService = new DeviceHttpService(this, this);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        cacheFileUtils = new CacheFileUtils(mContext);
        initTop();
        initView();
    }

    private void initView() {
        mFeedback = findViewById(R.id.feedback);
        mEmail = findViewById(R.id.feedback_email);
        mClean = findViewById(R.id.feedback_email_clear);
        mTextLength = findViewById(R.id.text_length);
        addPic = findViewById(R.id.add_pic);
        pic1 = findViewById(R.id.pic_1);
        pic2 = findViewById(R.id.pic_2);
        pic3 = findViewById(R.id.pic_3);
        pic1Clean = findViewById(R.id.pic_1_clean);
        pic2Clean = findViewById(R.id.pic_2_clean);
        pic3Clean = findViewById(R.id.pic_3_clean);
        rlPic1 = findViewById(R.id.rlPic1);
        rlPic2 = findViewById(R.id.rlPic2);
        rlPic3 = findViewById(R.id.rlPic3);
        tvPicCount = findViewById(R.id.tvPicCount);
        mConfirm = findViewById(R.id.feedback_confirm);
        // The stored user name is used to prefill the contact email when it is not null.
        email = MyPreference.getInstance(mContext).getUserName();
        if (email != null) {
            mEmail.setText(email);
        }
        // The counter uses a fixed 500 denominator; the feedback watcher below keeps it and the
        // confirm button state current.
        mTextLength.setText(mFeedback.length() + "/500");
        mFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTextLength.setText(s.length() + "/500");
                // Re-evaluate whether confirm may be enabled, since it needs non-blank feedback
                // text.
                setButtonVisable();
            }
        });
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Email changes also affect whether confirm is enabled.
                setButtonVisable();
            }
        });
        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the email watcher, which then disables confirm.
                mEmail.setText("");
            }
        });
        addPic.setOnClickListener(this);
        pic1Clean.setOnClickListener(this);
        pic2Clean.setOnClickListener(this);
        pic3Clean.setOnClickListener(this);
        // The feedback field's input is limited by the filter from InputFilterUtil.
        mFeedback.setFilters(new InputFilter[]{new InputFilterUtil().inputFilter});
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email format is checked before the loading dialog appears, so an invalid
                // address only shows a toast.
                if (!InputFilterUtil.isEmail(mEmail.getText().toString().trim())) {
                    toastUtil.showToast(mContext, R.string.error_10001);
                    return;
                }
                // This loading dialog stays up until a failure branch or a server response hides
                // it.
                commonLoaddingDialog.showDialogNotClose();
                // 先获取oss信息
                if (ossBean == null) {
                    // First submit: no OSS settings yet. getbackresult stores them and calls
                    // performClick, which runs this listener again and takes the else branch.
                    mDeviceHttpService.getOSSByAreaId(MyPreference.getInstance(mContext).getAreaId());
                } else {
                    // The network check runs only on the upload branch; the OSS fetch branch
                    // reports its failures through getbackresult.
                    if (!WifiUtils.isNetworkAvailable(HelpActivity.this)) {
                        if (toastUtil != null) {
                            toastUtil.showToast(HelpActivity.this, R.string.public_nosignl);
                        }
                        commonLoaddingDialog.hideDailog();
                        return;
                    }
                    feedbackCheck();
                }
            }
        });
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.account_feedback_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_pic:
                // The picker opens unless all three slots are filled. For example, with path1 and
                // path3 set and path2 null, it opens and setPicToView puts the next photo in slot
                // 2.
                if (path1 != null && !"".equals(path1) && path2 != null && !"".equals(path2) && path3 != null && !"".equals(path3)) {
                    toastUtil.showToast(mContext, R.string.account_feedback_maximum);
                    return;
                }
                if (!WifiUtils.isNetworkAvailable(HelpActivity.this)) {
                    if (toastUtil != null) {
                        toastUtil.showToast(HelpActivity.this, R.string.public_nosignl);
                    }
                    return;
                }
                // The dialog's two buttons are handled by itemsOnClick.
                dialog = new FeedBackSelectPicDialog(HelpActivity.this, itemsOnClick);
                dialog.show();
                break;
            case R.id.pic_1_clean:
                // Nulling the path frees the slot for setPicToView's first-null search. Hiding the
                // container and refreshing the count keeps the UI matching the slot.
                path1 = null;
                rlPic1.setVisibility(View.GONE);
                pic1.setImageBitmap(null);
                setButtonVisable();
                break;
            case R.id.pic_2_clean:
                path2 = null;
                rlPic2.setVisibility(View.GONE);
                pic2.setImageBitmap(null);
                setButtonVisable();
                break;
            case R.id.pic_3_clean:
                path3 = null;
                rlPic3.setVisibility(View.GONE);
                pic3.setImageBitmap(null);
                setButtonVisable();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the completion dialog reappears each time the activity resumes
        // while the flag is set.
        if (isSendEmail) {
            final CommonDialog dialog = new CommonDialog(mContext);
            dialog.creteDialog(R.string.account_feedback_feedbackover);
            dialog.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {
                finish();
            });
            dialog.showTipDialog();
        }
    }

    /**
     * Handles the picker dialog buttons. The dialog is dismissed first, and each source then hands
     * its image to setPicToView.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
            }
            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    // 拍照
                    String[] params;
                    //android 13以上权限变更
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        params = new String[]{Manifest.permission.CAMERA};
                    } else {
                        params = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    }
                    RequestPermissionsUtils.requestPermissions(HelpActivity.this, params, new RequestPermissionsUtils.OnRequestPermissionsListener() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            YUtils.startForTakePhoto(HelpActivity.this, new BaseCallBack() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    // save2Cache copies the captured image into the cache and
                                    // returns that path. setPicToView then compresses it into a
                                    // slot.
                                    String compressImagePath = PhotoZoomUtils.save2Cache(HelpActivity.this, uri);
                                    // 设置到界面
                                    setPicToView(compressImagePath);
                                }

                                @Override
                                public void onFailure(int errCode) {

                                }
                            });
                        }
                    });
                    break;
                case R.id.pickPhotoBtn:
                    // 相册
                    String filePath = cacheFileUtils.getFilePath(".jpg");
                    Uri cropUri = Uri.fromFile(new File(filePath));
                    if (null != cropUri) {
                        Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        media.setData(cropUri);
                        sendBroadcast(media);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On Android 13+ the picker is launched through the activity result
                        // registry without a storage permission request. A null uri returns early,
                        // so nothing is added.
                        SelectPictureUtils.pickVisualMediaLaunch(getActivityResultRegistry(),2,uri -> {
                            if (uri == null){
                                return;
                            }
                            String compressImagePath = PhotoZoomUtils.save2Cache(HelpActivity.this,uri);
                            setPicToView(compressImagePath);
                        });
                    } else {
                        // Below Android 13 storage permission is requested first, and the gallery
                        // opens only after it is granted.
                        RequestPermissionsUtils.requestStoragePermissions(HelpActivity.this,()->{
                            YUtils.startForPickGalleryPhoto(HelpActivity.this, new BaseCallBack() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    String compressImagePath = PhotoZoomUtils.save2Cache(HelpActivity.this, uri);
                                    // 设置到界面
                                    setPicToView(compressImagePath);
                                }

                                @Override
                                public void onFailure(int errCode) {

                                }
                            });
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Enables confirm only when both the trimmed email and the trimmed feedback are non-empty,
     * then counts the non-empty slots. For example, path1 and path3 set gives "2/3".
     */
    private void setButtonVisable() {
        boolean email = !TextUtils.isEmpty(mEmail.getText().toString().trim());
        boolean feed = !TextUtils.isEmpty(mFeedback.getText().toString().trim());
        if (email && feed) {
            mConfirm.setEnabled(true);
        } else {
            mConfirm.setEnabled(false);
        }
        int picCount = 0;
        if (!TextUtils.isEmpty(path1)) {
            picCount++;
        }
        if (!TextUtils.isEmpty(path2)) {
            picCount++;
        }
        if (!TextUtils.isEmpty(path3)) {
            picCount++;
        }
        tvPicCount.setText(picCount + "/3");
    }

    /**
     * 检查反馈邮箱
     */
    private void feedbackCheck() {
        // With no photos, feedback is sent at once with an empty picture string. Otherwise only
        // the first filled slot, in order 1, 2, 3, is uploaded here; sendOthderPic chains the
        // remaining slots.
        if (checkInfo()) {
            if ((path1 == null || "".equals(path1)) && (path2 == null || "".equals(path2)) && (path3 == null || "".equals(path3))) {
                feedback("");
            } else {
                if (path1 != null && !"".equals(path1)) {
                    sendUserHeadToOss(path1);
                } else if (path2 != null && !"".equals(path2)) {
                    sendUserHeadToOss(path2);
                } else if (path3 != null && !"".equals(path3)) {
                    sendUserHeadToOss(path3);
                }
            }
        }
    }

    /**
     * 反馈
     */
    private void feedback(String userFeedBackPic) {
        // The untrimmed text is sent, unlike the email, which is trimmed.
        String content = mFeedback.getText().toString();
        if (content == null || "".equals(content)) {
            content = "";
        }
        userHttpService.userFeedBack(mEmail.getText().toString().trim(), content, userFeedBackPic);
    }

    /**
     * 反馈数据验证
     */
    private boolean checkInfo() {
        // On failure the loading dialog is hidden here, because the confirm listener already
        // showed it.
        boolean check = false;
        if (!"".equals(mEmail.getText().toString().trim())) {
            check = true;
        } else {
            commonLoaddingDialog.hideDailog();
            toastUtil.showToast(mContext, R.string.email_null_tip);
            check = false;
        }
        return check;
    }

    @Override
    public void getbackresult(int statusCode, String result, String path) {
        // This response ends the submit flow, so the loading dialog is hidden whatever the
        // outcome.
        if ("DeviceConsumer/notice/userFeedBack".equals(path)) {
            commonLoaddingDialog.hideDailog();
            if (statusCode == 0) {
                try {
                    JSONObject jObject = new JSONObject(result);
                    // A "statu" value of "0" means success and shows the completion dialog; OK
                    // closes the activity.
                    String code = jObject.getString("statu");
                    if ("0".equals(code)) {
                        final CommonDialog dialog = new CommonDialog(mContext);
                        dialog.creteDialog(R.string.account_feedback_feedbackover);
                        dialog.setPositiveOnClickListener(R.string.public_ok, (dialog1, which) -> {
                            finish();
                        });
                        dialog.showTipDialog();
                    } else {
                        // On error, errCode and msg are mapped through ErrorMsg, and a toast
                        // appears only if the result is non-empty.
                        int errCode = jObject.getInt("errCode");
                        String msg = jObject.getString("msg");
                        msg = ErrorMsg.getErrorMsg(errCode, msg);
                        if (msg != null && !"".equals(msg)) {
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        if ("DeviceConsumer/oss/getOssByAreaId".equals(path)) {
            if (statusCode == 0) {
                Gson gson = new Gson();
                // ossBean is kept for the life of the activity, so later submits skip this
                // request.
                ossBean = gson.fromJson(result, OSSBean.class);
                if (ossBean.getStatu().equals("0")) {
                    // The re-click goes through the confirm listener again: it re-validates the
                    // email, re-shows the loading dialog, and, since ossBean is now set, goes on
                    // to the network check and feedbackCheck.
                    mConfirm.performClick();
                } else {
                    commonLoaddingDialog.hideDailog();
                    String content = ossBean.getMsg();
                    int errCode = ossBean.getErrCode();
                    // Clearing ossBean makes the next submit request the OSS settings again.
                    ossBean = null;
                    content = ErrorMsg.getErrorMsg(errCode, content);
                    if (content != null && !"".equals(content)) {
                        toastUtil.showToast(mContext, content);
                    }
                }
            } else {
                commonLoaddingDialog.hideDailog();
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (toastUtil != null)     //关闭弹框
            toastUtil.toastStop();
        super.onDestroy();
    }

    /*************************************
     * 处理拍照和相册图片
     ************************************************/
    @Override
    public void imageCompressionSuccess(String compressImagePath) {
        // The compressed path is matched against the slots in showPic to choose which image view
        // gets it.
        showPic(compressImagePath);
    }

    @Override
    public void imageCompressionFail() {
        // currentPicPath holds the slot of the most recently started compression. That slot is
        // emptied and hidden so it can be reused.
        switch (currentPicPath) {
            case 0:
                pic1.setImageBitmap(null);
                path1 = null;
                rlPic1.setVisibility(View.GONE);
                break;
            case 1:
                pic2.setImageBitmap(null);
                rlPic2.setVisibility(View.GONE);
                path2 = null;
                break;
            case 2:
                pic3.setImageBitmap(null);
                rlPic3.setVisibility(View.GONE);
                path3 = null;
                break;
            default:
                break;
        }
    }

    /**
     * Set to -1 before any photo is chosen; setPicToView sets 0, 1 or 2 to match slots 1 to 3.
     */
    private int currentPicPath = -1;

    /**
     * 将进行剪裁后的图片显示到UI界面上
     */
    private void setPicToView(String fileUri) {
        // A null path is ignored. Otherwise the first null slot gets a new target file, named
        // DateUtil.getTime() plus ".jpg" in the cache storage directory, and compression reports
        // to imageCompressionSuccess or imageCompressionFail. If all three slots are set, nothing
        // is compressed and only the count is refreshed.
        if (fileUri != null) {

            //显示压缩
            String time = DateUtil.getTime();
            if (path1 == null) {
                currentPicPath = 0;
                path1 = cacheFileUtils.getStorageDirectory() + time + ".jpg";
                ImageCompressionUtils.imageCompression(fileUri, path1, this);
            } else if (path2 == null) {
                currentPicPath = 1;
                path2 = cacheFileUtils.getStorageDirectory() + time + ".jpg";
                ImageCompressionUtils.imageCompression(fileUri, path2, this);
            } else if (path3 == null) {
                currentPicPath = 2;
                path3 = cacheFileUtils.getStorageDirectory() + time + ".jpg";
                ImageCompressionUtils.imageCompression(fileUri, path3, this);
            }
            setButtonVisable();
        }
    }

    /**
     * The path is compared with each slot independently. A slot's container becomes visible only
     * when Glide reports the image ready, and returning false lets Glide still place the drawable
     * into the view.
     */
    private void showPic(String compressImagePath) {
        if (compressImagePath != null && !"".equals(compressImagePath)) {
            if (compressImagePath.equals(path1)) {
                // DiskCacheStrategy.NONE stops Glide from keeping a disk copy of the local file.
                Glide.with(mContext).load(Uri.fromFile(new File(path1))).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        rlPic1.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(pic1);
            }
            if (compressImagePath.equals(path2)) {
                Glide.with(mContext).load(Uri.fromFile(new File(path2))).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        rlPic2.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(pic2);
            }
            if (compressImagePath.equals(path3)) {
                Glide.with(mContext).load(Uri.fromFile(new File(path3))).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        rlPic3.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(pic3);
            }
        }
    }

    /**
     * OSS upload settings from getOssByAreaId; they are used for uploads and for building the
     * final picture URLs.
     */
    private OSSBean ossBean;


    /**
     * The object key is userFeedBackPath + user ID + "/" + file name. For example,
     * "/cache/pic123.jpg" becomes ".../pic123.jpg". Success continues the chain in sendOthderPic;
     * failure hides the loading dialog and toasts the string the uploader returns.
     */
    private void sendUserHeadToOss(String path) {
        // The chain step in sendOthderPic depends on this being set before the upload starts.
        currentPaht = path;
        String picName = path.substring(path.lastIndexOf("/") + 1);
        String ossPath = Constant.userFeedBackPath + MyPreference.getInstance(mContext).getUserID() + "/" + picName;
        UploadFileUtils uploadFileUtils = new UploadFileUtils(ossPath, currentPaht, ossBean);
        uploadFileUtils.uploadFile(new UploadFileUtils.OnUploadListener() {
            @Override
            public void onSuccess(String ossUrl) {
                sendOthderPic();
            }

            @Override
            public void onFailure(String ossUrl) {
                commonLoaddingDialog.hideDailog();
                toastUtil.showToast(HelpActivity.this, ossUrl);
            }
        });
    }

    /**
     * Decides what follows the upload of currentPaht. If it was path1, the next filled slot is
     * uploaded or a single URL is submitted. If it was path2, path3 is uploaded if set, otherwise
     * URLs for slot 1 (if set) and slot 2 are submitted. If it was path3, the URLs of all set
     * slots are submitted, comma-joined in slot order.
     */
    private void sendOthderPic() {
        if (currentPaht.equals(path1)) {
            if (path2 != null && !"".equals(path2)) {
                sendUserHeadToOss(path2);
            } else if (path3 != null && !"".equals(path3)) {
                sendUserHeadToOss(path3);
            } else {
                // The public URL is the OSS content URL + "/" + the same object key used for the
                // upload.
                String url = ossBean.getContent().getUrl() + "/" + Constant.userFeedBackPath + MyPreference.getInstance(mContext).getUserID() + "/" + path1.substring(path1.lastIndexOf("/") + 1, path1.length());
                feedback(url);
            }
        } else if (currentPaht.equals(path2)) {
            String url1 = null;
            String url2 = null;
            // Here a null path3 means no later upload is needed, so the feedback is submitted now.
            if (path3 == null) {
                if (path1 != null) {
                    url1 = ossBean.getContent().getUrl() + "/" + Constant.userFeedBackPath + MyPreference.getInstance(mContext).getUserID() + "/" + path1.substring(path1.lastIndexOf("/") + 1, path1.length());
                }
                url2 = ossBean.getContent().getUrl() + "/" + Constant.userFeedBackPath + MyPreference.getInstance(mContext).getUserID() + "/" + path2.substring(path2.lastIndexOf("/") + 1, path2.length());
                if (url1 == null) {
                    feedback(url2);
                } else {
                    feedback(url1 + "," + url2);
                }
            } else {
                sendUserHeadToOss(path3);
            }
        } else if (currentPaht.equals(path3)) {
            String url1 = null;
            String url2 = null;
            String url3 = null;
            if (path1 != null) {
                url1 = ossBean.getContent().getUrl() + "/" + Constant.userFeedBackPath + MyPreference.getInstance(mContext).getUserID() + "/" + path1.substring(path1.lastIndexOf("/") + 1, path1.length());
            }
            if (path2 != null) {
                url2 = ossBean.getContent().getUrl() + "/" + Constant.userFeedBackPath + MyPreference.getInstance(mContext).getUserID() + "/" + path2.substring(path2.lastIndexOf("/") + 1, path2.length());
            }
            url3 = ossBean.getContent().getUrl() + "/" + Constant.userFeedBackPath + MyPreference.getInstance(mContext).getUserID() + "/" + path3.substring(path3.lastIndexOf("/") + 1, path3.length());
            // Example: slots 1 and 3 filled. feedbackCheck uploads path1, the path1 branch skips
            // the null path2 and uploads path3, and this branch submits "url1,url3".
            if (url1 != null && url2 != null) {
                feedback(url1 + "," + url2 + "," + url3);
            } else if (url2 != null) {
                feedback(url2 + "," + url3);
            } else if (url1 != null) {
                feedback(url1 + "," + url3);
            } else {
                feedback(url3);
            }
        }

    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
