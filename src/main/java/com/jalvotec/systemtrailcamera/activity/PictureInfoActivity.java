/*
 * Shows a swipeable detail screen for a list of camera photos and videos that arrives as JSON
 * under the DataHelper key "DOWN_LIST_INFO", with a metadata panel, tags, an AI recognition
 * verdict, and delete, HD and AI actions for the image on the current page. Each image's display
 * mode (original, SR or night full colour) is remembered in two maps keyed by image id.
 * resolveDisplayUrl fills those maps by matching the image's base file name against gallery
 * records that HxgalleryImageService returns, then pushes the chosen URL and badge into
 * PictureInfoAdapter. AI work goes through AiTaskManager, and a single pendingAiTask locks paging
 * and the AI buttons until a listener callback matches it by image id or file name. Server calls
 * post through MyHttpRequest, and ids deleted on the server are collected and handed back in
 * finish().
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.lib_photoviewpager.bean.ImageUrl;
import com.jalvotec.lib_photoviewpager.ui.MediaPagerActivity;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.PictureInfoAdapter;
import com.jalvotec.systemtrailcamera.ai.AiProcessingListener;
import com.jalvotec.systemtrailcamera.ai.AiTaskConfig;
import com.jalvotec.systemtrailcamera.ai.AiTaskManager;
import com.jalvotec.systemtrailcamera.ai.AiTaskQueueResult;
import com.jalvotec.systemtrailcamera.ai.ColorHelper;
import com.jalvotec.systemtrailcamera.ai.StyleTransferNcnn;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.HdSuccessDialog;
import com.jalvotec.systemtrailcamera.customview.LockableViewPager;
import com.jalvotec.systemtrailcamera.customview.PictureFeedbackDialog;
import com.jalvotec.systemtrailcamera.customview.ServerSharePicPopupWindow;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.database.LiveStreamRecordService;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.entity.SrTaskEntity;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage.ImgTag;
import com.jalvotec.systemtrailcamera.fragment.FileOperationFragment;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;
import com.jalvotec.systemtrailcamera.mvvm.data.repository.request.FileDownLoadManagerKt;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.HdPhotoActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ImageTagsActivity;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureAiIsRight;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureState;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureStateViewModel;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureTags;
import com.jalvotec.systemtrailcamera.util.DataHelper;
import com.jalvotec.systemtrailcamera.util.DateTimeUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

import timber.log.Timber;

/**
 * Implements HttpCallBack for the delete request alone; the AI verdict, feedback and HD requests
 * pass their own anonymous callbacks, so the shared getbackresult below filters on the request
 * URL.
 */
public class PictureInfoActivity extends BaseActivity implements HttpCallBack {

    /**
     * Request code used to open MediaPagerActivity; its result carries "current_position", which
     * moves the pager to the page last viewed full screen.
     */
    private static final int REQUEST_CODE = 10086;
    /**
     * A RESULT_OK returned under this request code shows a success toast in onActivityResult.
     */
    private static final int REQUESTCODE_DOWNLOAD_PICTURE = 3;
    /**
     * Request code for ImageTagsActivity; its result carries the edited tag list as the
     * serializable extra "tags".
     */
    private static final int MODIFY_TAGS = 4;
    /**
     * Appended to a photo's base name when looking for its night full-colour result, so base
     * "IMG_0001" matches a gallery file "img_0001_night_full_color.jpg", compared
     * case-insensitively.
     */
    private static final String NIGHT_FULL_COLOR_SUFFIX = "_night_full_color";
    /**
     * isAiQueueFull treats the queue as full once the user's stored SR tasks reach this count; for
     * example, 10 stored tasks count as full and 9 do not.
     */
    private static final int AI_QUEUE_LIMIT = 10;

    private LockableViewPager viewPager;
    public TextView pictureName, pictureSize, pictureTime, tvExpireDays;
    private TextView tvPictureTitle, tvPictureSize;
    private List<UserDeviceImage> userDeviceImages;
    /**
     * Position in userDeviceImages of the page on screen; onPageSelected changes it, and nearly
     * every action reads it to choose the image it works on.
     */
    private int mImageIndex = 0;
    private HxgalleryImageService hxgalleryImageService;
    /**
     * Ids deleted on the server during this visit; finish() returns them as the result extra
     * "deleteList" and also hands them to the view model.
     */
    private final ArrayList<Integer> deleteList = new ArrayList<>();
    private FileOperationFragment operationFragment;     //图片操作
    /**
     * Taken from the view model provider held by MyApplication, not from this activity; AI
     * verdicts, HD appointments, tag edits and deletions made here are all recorded into it.
     */
    PictureStateViewModel pictureStateViewModel = MyApplication.getInstance().getAppViewModelProvider().get(PictureStateViewModel.class);
    private ServerSharePicPopupWindow deleteMenuWindow;
    /**
     * Read from the "isCanHd" extra with a default of true; invokeAppointmentButton ANDs it with
     * each image's own isCanHd(true).
     */
    private boolean isCanHd; //外部传入是否可以HD
    private ToastUtil toastUtil;  //公用的ToastUtil
    private CommonLoaddingDialog commonLoaddingDialog;

    //pic info info
    private LinearLayout llTagsContainer;
    private LinearLayout llTagsContainerDetail;
    private HorizontalScrollView hsvTags;
    private HorizontalScrollView hsvTagsDetail;
    LinearLayout llTagCollection;
    LinearLayout llTagCollectionDetail;
    private TextView tvCameraName;
    private PictureInfoAdapter pagedapter;
    private ImageView btnAiHD;
    private ImageView btnAiNight;
    private View llAi;
    private ImageView ivAi;
    private TextView tvAiName;
    private TextView tvAiPercent;
    private TextView tvAiRight;
    private TextView tvAiError;
    private ScrollView svPictureInfo;
    RelativeLayout mRelMap;
    /**
     * The one AI task this screen waits on, or null when there is none. While it is set and refers
     * to the image on screen, updateProcessingUi keeps the loading dialog up and locks paging and
     * the AI buttons.
     */
    private PendingAiTask pendingAiTask;

    /**
     * Chosen display mode per image id; an image with no entry is treated as ORIGINAL by
     * getCurrentDisplayMode.
     */
    private final Map<Integer, DisplayMode> displayModeMemory = new HashMap<>();
    /**
     * Result URL per image id for the SR or FCN mode stored in displayModeMemory. The code removes
     * the entry whenever that image's mode is set back to ORIGINAL, so the two maps stay in step.
     */
    private final Map<Integer, String> displayUrlMemory = new HashMap<>();
    /**
     * Registered in onCreate and removed in onDestroy. Results are handed to runOnUiThread, so
     * handleAiTaskResult reads the maps and updates views on the UI thread.
     */
    private final AiProcessingListener aiProcessingListener = new AiProcessingListener() {
        @Override
        public void onProcessStart(@NonNull SrTaskEntity task) {
        }

        @Override
        public void onProcessSuccess(@NonNull SrTaskEntity task) {
            runOnUiThread(() -> handleAiTaskResult(task, true));
        }

        @Override
        public void onProcessFailed(@NonNull SrTaskEntity task) {
            runOnUiThread(() -> handleAiTaskResult(task, false));
        }
    };

    /**
     * Finds the position of imageId in the list and stores the whole list as JSON in DataHelper
     * rather than in the intent; only the index and flags travel as extras. For ids [5, 9, 12] and
     * imageId 9, currentIndex is 1. An id that is not found leaves the index at 0.
     */
    public static void start(Activity activity, List<UserDeviceImage> userDeviceImages, int imageId, boolean isCanHd) {
        Intent intent = new Intent(activity, PictureInfoActivity.class);
        int currentIndex = 0;
        // The loop has no break, so when an id occurs more than once the last matching position
        // wins.
        for (int i = 0; i < userDeviceImages.size(); i++) {
            if (userDeviceImages.get(i).getId() == imageId) {
                currentIndex = i;
            }
        }
        intent.putExtra("currentIndex", currentIndex);
        intent.putExtra("isCanHd", isCanHd);
        // Callers that are HdPhotoActivity also get "isAppoint", which initView passes to the
        // adapter as setShowAppointStatus.
        if (activity instanceof HdPhotoActivity) {
            intent.putExtra("isAppoint", true);
        }
        // onCreate reads this key back and onDestroy removes it, so the stored list lasts only as
        // long as one instance of this screen.
        String list = new Gson().toJson(userDeviceImages);
        DataHelper.save("DOWN_LIST_INFO", list);
        activity.startActivity(intent);
    }

    /**
     * Both engines are created with the activity. onCreate calls Init on the first and
     * loadVideoRes on the second, and logs a failure of either without stopping the screen.
     */
    private final StyleTransferNcnn styletransferncnn = new StyleTransferNcnn();
    private final StyleTransferNcnn videoTranserncnn = new StyleTransferNcnn();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_picture_info);
        toastUtil = new ToastUtil(mContext);
        // getExtras() is dereferenced directly; start() always puts "currentIndex", so intents
        // built there carry extras.
        mImageIndex = getIntent().getExtras().getInt("currentIndex");
        if (!styletransferncnn.Init(this.getAssets())) {
            Timber.e("PictureInfoActivity styletransferncnn Init failed");
        }
        if (!videoTranserncnn.loadVideoRes(this.getAssets())) {//提前加载
            Timber.e("PictureInfoActivity loadVideoRes Init failed");
        }
        String gg = (String) DataHelper.get("DOWN_LIST_INFO");
        Type listType = new TypeToken<List<UserDeviceImage>>() {
        }.getType();
        // Gson returns null when no JSON was stored under the key, and that case calls finish()
        // below.
        userDeviceImages = new Gson().fromJson(gg, listType);
        if (userDeviceImages == null) {
            finish();
        }
        isCanHd = getIntent().getBooleanExtra("isCanHd", true);
        hxgalleryImageService = HxgalleryImageService.getInstance(mContext);
        // Order matters here. initView calls operationFragment.setOwnerCamera, so the fragment
        // must already exist. setCurrentdata needs the views and adapter that initView creates.
        // initEvent sets a listener on the adapter.
        initTop();
        initFileOperationFragment();
        initData();
        initView();
        setCurrentdata();
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
        }
        initEvent();
        // Registered after the views and adapter exist, because a result can trigger
        // applyDisplayForCurrentImage and syncAiControls.
        AiTaskManager.INSTANCE.addProgressListener(aiProcessingListener);
    }

    /**
     * A tap on a pager item opens MediaPagerActivity over the whole list, not just the tapped
     * item. Photos use the URL for each image's current display mode, and videos use
     * resolveVideoPlaybackUrl. The list is handed over through the static addAllImage; the start
     * position travels in the bundle.
     */
    private void initEvent() {

        try {
            pagedapter.setClickListener(view -> {
                ArrayList<ImageUrl> allImageList = new ArrayList<>();
                for (int i = 0; i < userDeviceImages.size(); i++) {
                    UserDeviceImage userDeviceImage = userDeviceImages.get(i);
                    ImageUrl imageUrl;
                    // Any isvideo value other than 0 takes the video branch here, so a photo's AI
                    // result is shown full screen too.
                    if (userDeviceImage.getIsvideo() == 0) {
                        String displayUrl = resolveDisplayUrl(userDeviceImage, getCurrentDisplayMode(userDeviceImage));
                        imageUrl = new ImageUrl("", false, displayUrl);
                        // A photo is flagged HD whenever its hdUrl is non-empty, whatever mode is
                        // displayed.
                        imageUrl.setHd(!TextUtils.isEmpty(userDeviceImage.getHdUrl()));
                        imageUrl.setHdImgFlag(userDeviceImage.getHdImgFlag());
                    } else {
                        imageUrl = new ImageUrl("", true, resolveVideoPlaybackUrl(userDeviceImage));
                        imageUrl.setHdImgFlag(userDeviceImage.getVideoFlag());
                    }
                    allImageList.add(imageUrl);
                }
                Intent intent = new Intent(this, MediaPagerActivity.class);
                Bundle bundle = new Bundle();
                MediaPagerActivity.addAllImage(allImageList);
                bundle.putInt("current_position", mImageIndex);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds each image's showTags as a comma-joined list of tag names; tags "deer" and "fox" give
     * "deer,fox". An image with a null or empty tag list gets "".
     */
    private void initData() {
        if (userDeviceImages == null || userDeviceImages.size() == 0) {
            finish();
        } else {
            for (int i = 0; i < userDeviceImages.size(); i++) {
                //初始化tags
                UserDeviceImage uServerDeviceImage = userDeviceImages.get(i);
                List<ImgTag> list = uServerDeviceImage.getImgTags();
                if (list != null && list.size() != 0) {
                    StringBuilder tag = new StringBuilder();
                    for (ImgTag imgTag : list) {
                        tag.append(imgTag.getTagName()).append(",");
                    }
                    // Removes the trailing comma. The list is non-empty here, so at least one
                    // comma was appended.
                    tag.delete(tag.length() - 1, tag.length());
                    uServerDeviceImage.showTags = tag.toString();
                } else {
                    uServerDeviceImage.showTags = "";
                }
            }
        }
    }

    /**
     * Refreshes the whole info panel for the image at mImageIndex. Everything sits in an outer
     * try, so a failure part way through leaves earlier fields updated and the rest unchanged,
     * without crashing.
     */
    public void setCurrentdata() {
        try {
            UserDeviceImage uServerDeviceImage = userDeviceImages.get(mImageIndex);
            // Passing false updates the adapter's URL and badge for this image without
            // notifyDataSetChanged, so the visible page is not rebound.
            applyDisplayForCurrentImage(false);
            pictureName.setText(uServerDeviceImage.getDisplayName());
            pictureSize.setText(uServerDeviceImage.getDisplaySize());
            // isvideo values 1 and 2 get the video labels and title; every other value gets the
            // photo labels.
            if (uServerDeviceImage.getIsvideo() == 1 || uServerDeviceImage.getIsvideo() == 2) {
                tvPictureSize.setText(R.string.cameras_picture_videosize);
                tvPictureTitle.setText(R.string.cameras_picture_videoname);
                getTitleBar2().setTitleText(R.string.cameras_video_title);
            } else {
                tvPictureSize.setText(R.string.cameras_picture_picsize);
                tvPictureTitle.setText(R.string.cameras_picture_picname);
                getTitleBar2().setTitleText(R.string.cameras_picture_title);
            }
            try {
                // The timestamp is used as epoch milliseconds for Date; a formatting failure
                // clears the time field instead of aborting the panel.
                Date date = new Date(uServerDeviceImage.getCtimeStamp());
                String startTime = DateTimeUtil.getTimeFormatLong(date);
                pictureTime.setText(startTime);
            } catch (Exception e) {
                e.printStackTrace();
                pictureTime.setText("");
            }
            // The AI recognition block appears only for the user's own camera (isSelfCamera) and
            // only when an animal name is present.
            if (CameraManageCurrentCameraMsg.getInstance().isSelfCamera() && !TextUtils.isEmpty(uServerDeviceImage.getAniName())) {
                llAi.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(uServerDeviceImage.getAniIcon())) {
                    ivAi.setImageResource(R.drawable.bg_ai_photo_default);
                } else {
                    Glide.with(mContext).load(uServerDeviceImage.getAniIcon()).placeholder(R.drawable.bg_ai_photo_default).error(R.drawable.bg_ai_photo_default).into(ivAi);
                }
                if (TextUtils.isEmpty(uServerDeviceImage.getAniName())) {
                    tvAiName.setText("");
                } else {
                    tvAiName.setText(uServerDeviceImage.getAniName());
                }
                if (TextUtils.isEmpty(uServerDeviceImage.getAccuracy())) {
                    tvAiPercent.setText("");
                } else {
                    // Accuracy is shown as the raw string with "%" appended, so "87" becomes
                    // "87%".
                    tvAiPercent.setText(uServerDeviceImage.getAccuracy() + "%");
                }
                // isRight 0 hides both verdict buttons. isRight 1 shows only the error button with
                // the selected icon. Any other value shows both buttons with the unselected icon.
                if (uServerDeviceImage.getIsRight() == 0) {
                    tvAiRight.setVisibility(View.GONE);
                    tvAiError.setVisibility(View.GONE);
                } else if (uServerDeviceImage.getIsRight() == 1) {
                    tvAiRight.setVisibility(View.GONE);
                    tvAiError.setVisibility(View.VISIBLE);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.but_icon_selected);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAiError.setCompoundDrawables(null, null, drawable, null);
                    }
                } else {
                    tvAiRight.setVisibility(View.VISIBLE);
                    tvAiError.setVisibility(View.VISIBLE);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.but_icon_unselected);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAiRight.setCompoundDrawables(null, null, drawable, null);
                        tvAiError.setCompoundDrawables(null, null, drawable, null);
                    }

                }
            } else {
                llAi.setVisibility(View.GONE);
            }
            try {
                tvCameraName.setText(uServerDeviceImage.getDeviceName());
                updateTagCollections(uServerDeviceImage);
                //过期时间安全判断
                Integer expireDays = uServerDeviceImage.getExpireDays();
                // expireDays is unboxed here, so a null value throws; the catch below then clears
                // the expiry and camera-name texts.
                if (expireDays == 0) {
                    findViewById(R.id.llExpireDay).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.llExpireDay).setVisibility(View.VISIBLE);
                    // Five days or fewer shows in red; for example, 3 shows as "3" plus the day
                    // unit in red, while 6 uses the normal third-level text colour.
                    if (expireDays <= 5) {
                        tvExpireDays.setTextColor(Color.RED);
                    } else {
                        tvExpireDays.setTextColor(ContextCompat.getColor(this, R.color.text_color_third));
                    }
                    tvExpireDays.setText(expireDays + getString(R.string.cameras_picture_save_day_unit));
                }

            } catch (Exception e) {
                e.printStackTrace();
                tvExpireDays.setText("");
                tvCameraName.setText("");
            }
            // These last three calls lock or unlock the UI for a pending AI task on this image and
            // pass this image to the operation fragment.
            syncAiControls(uServerDeviceImage);
            updateProcessingUi();
            invokeAppointmentButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {

        svPictureInfo = findViewById(R.id.pictureInfo);
        commonLoaddingDialog = new CommonLoaddingDialog(this);
        viewPager = findViewById(R.id.viewpager);
        pictureName = findViewById(R.id.piture_name_value);
        pictureSize = findViewById(R.id.picture_size_value);
        pictureTime = findViewById(R.id.picture_time_value);
        tvExpireDays = findViewById(R.id.tvExpireDays);
        tvPictureTitle = findViewById(R.id.picture_name);
        tvPictureSize = findViewById(R.id.picture_size);

        llTagsContainer = findViewById(R.id.llTagsContainer);
        llTagsContainerDetail = findViewById(R.id.llTagsContainerDetail);
        hsvTags = findViewById(R.id.hsvTags);
        hsvTagsDetail = findViewById(R.id.hsvTagsDetail);
        tvCameraName = findViewById(R.id.tvCameraName);

        ivAi = findViewById(R.id.ivAi);
        tvAiName = findViewById(R.id.tvAiName);
        tvAiPercent = findViewById(R.id.tvAiPercent);
        tvAiRight = findViewById(R.id.tvAiRight);
        tvAiError = findViewById(R.id.tvAiError);
        btnAiHD = findViewById(R.id.btn_ai_hd);
        btnAiNight = findViewById(R.id.btn_ai_night);
        // The HD button passes mode 0 and the night button passes mode 2; handleAiAction maps 2 to
        // FCN and 0 or 1 to SR.
        btnAiHD.setOnClickListener(v -> handleAiAction(0));
        btnAiNight.setOnClickListener(v -> handleAiAction(2));
        llAi = findViewById(R.id.llAi);
        mRelMap = findViewById(R.id.rel_map);

        llTagCollection = findViewById(R.id.rl_tag_collection);
        llTagCollectionDetail = findViewById(R.id.rl_tag_collection_detail);

        // All six tag areas open ImageTagsActivity for the image on screen, and the edited tags
        // come back under MODIFY_TAGS.
        View.OnClickListener goTagsActivityListener = v -> ImageTagsActivity.Companion.startFroResult(PictureInfoActivity.this, userDeviceImages.get(mImageIndex), MODIFY_TAGS);
        llTagCollection.setOnClickListener(goTagsActivityListener);
        llTagCollectionDetail.setOnClickListener(goTagsActivityListener);
        llTagsContainer.setOnClickListener(goTagsActivityListener);
        llTagsContainerDetail.setOnClickListener(goTagsActivityListener);
        hsvTags.setOnClickListener(goTagsActivityListener);
        hsvTagsDetail.setOnClickListener(goTagsActivityListener);
        // ViewPager raises any limit below 1 to its default of 1, so neighbouring pages are still
        // kept alive.
        viewPager.setOffscreenPageLimit(0);
        if (userDeviceImages == null) {
            finish();
            return;
        }
        pagedapter = new PictureInfoAdapter(mContext, userDeviceImages);
        pagedapter.setShowAppointStatus(getIntent().getBooleanExtra("isAppoint", false));
        viewPager.setAdapter(pagedapter);
        // Called once the adapter is attached, so every page starts with the URL and badge for its
        // remembered display mode.
        refreshAllDisplayUrls();
        if (mImageIndex != 0) {
            viewPager.setCurrentItem(mImageIndex);
        }
        viewPager.setCurrentItem(mImageIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int index) {
                mImageIndex = index;

                // mImageIndex changes at once, but the panel refresh waits 250 ms. Buttons pressed
                // in that window already act on the new page, while the panel still shows the old
                // one.
                viewPager.postDelayed(PictureInfoActivity.this::setCurrentdata, 250);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // 0 is ViewPager's idle scroll state; Glide requests are paused while the user
                // drags or the pager settles, and resumed when it stops.
                if (state == 0) {
                    Glide.with(MyApplication.getInstance()).resumeRequests();
                } else {
                    Glide.with(MyApplication.getInstance()).pauseRequests();
                }
            }
        });

        mRelMap.setOnClickListener(v -> {
            // When Play services are missing but the problem can be resolved, the library's error
            // dialog is shown with request code 9000; an unresolvable problem does nothing.
            // Otherwise CameraLocationActivity opens with xvalue passed as latitude and yvalue as
            // longitude.
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            int resultCode = api.isGooglePlayServicesAvailable(PictureInfoActivity.this);
            if (resultCode != ConnectionResult.SUCCESS) {
                if (api.isUserResolvableError(resultCode)) {
                    Dialog dialog = api.getErrorDialog(PictureInfoActivity.this, resultCode, 9000);
                    dialog.show();
                } else {
                    return;
                }
            } else {
                Intent intent = new Intent(PictureInfoActivity.this, CameraLocationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("latitude", userDeviceImages.get(mImageIndex).getXvalue());
                bundle.putString("longitude", userDeviceImages.get(mImageIndex).getYvalue());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //共享
        if (CameraManageCurrentCameraMsg.getInstance().getShareType() == 1) {
            if (!CameraManageCurrentCameraMsg.getInstance().isGpsPermissions() && CameraManageCurrentCameraMsg.getInstance().getShareSwitch() == 2) {
                mRelMap.setVisibility(View.GONE);
            }
            operationFragment.setOwnerCamera(false);
        }
        findViewById(R.id.tvFeedBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeedbackDialog();
            }
        });
        tvAiRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAiIsRight(0);
            }
        });
        tvAiError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping "error" again on an image already marked 1 does nothing, so the same
                // verdict is not re-sent and the feedback dialog does not reopen.
                if (userDeviceImages.get(mImageIndex).getIsRight() == 1) {
                    return;
                }
                setAiIsRight(1);
            }
        });

    }

    /**
     * Queries the SR tasks stored for the current user on each call and compares their count with
     * AI_QUEUE_LIMIT.
     */
    private boolean isAiQueueFull() {
        return LiveStreamRecordService.Companion.getInstance(getApplicationContext()).findAllSrTask(MyPreference.getInstance().getUserID()).size() >= AI_QUEUE_LIMIT;
    }

    /**
     * Runs its checks in order. It stops if this image already has a pending task. It stops if the
     * image does not support the requested feature. It shows an existing local result without
     * queuing anything. For a night request on a photo whose dayNight is 0, it checks the colour
     * first. Only then does it submit a new task.
     */
    private void handleAiAction(int mode) {
        UserDeviceImage currentImage = userDeviceImages.get(mImageIndex);
        if (isCurrentImageProcessing()) {
            return;
        }
        //判断当前图片是否支持对应的AI功能
        if (mode == 2 && !AiTaskConfig.shouldSupportNightFullColor(currentImage) ||
                (mode == 0 || mode == 1) && !AiTaskConfig.shouldSupportSRHd(currentImage)) {
            return;
        }
        DisplayMode targetMode = mode == 2 ? DisplayMode.FCN : DisplayMode.SR;
        String resultUrl = findResultUrl(currentImage, targetMode);
        if (!TextUtils.isEmpty(resultUrl)) {
            showResultDirectly(currentImage, targetMode, resultUrl);
            return;
        }
        // Night requests for images whose dayNight flag is 0 go through a colour check first; all
        // other requests are submitted straight away.
        if (mode == 2 && currentImage.dayNight == 0) {
            checkColorBeforeFcn(currentImage);
            return;
        }
        submitAiTask(currentImage, mode);
    }

    /**
     * Downloads the displayed image to a temporary file on a background thread and asks
     * ColorHelper whether it is already in colour. A colour image is skipped with a toast. A grey
     * image, a failed download or any exception falls back to submitting the night task. The night
     * button stays disabled while the check runs, and the file is deleted in finally.
     */
    private void checkColorBeforeFcn(UserDeviceImage currentImage) {
        commonLoaddingDialog.showDialogNotClose();
        btnAiNight.setEnabled(false);
        new Thread(() -> {
            // Uses external cache storage when it is present and internal cache otherwise; the
            // millisecond timestamp in the name keeps repeated checks from sharing a file.
            File cacheDir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            File tempFile = new File(cacheDir, "color_check_" + System.currentTimeMillis() + ".jpg");
            try {
                boolean downloaded = FileDownLoadManagerKt.getFileDownLoadManager().downFile(currentImage.getDisplayUrl(), tempFile);
                if (!downloaded) {
                    runOnUiThread(() -> {
                        commonLoaddingDialog.hideDailog();
                        btnAiNight.setEnabled(true);
                        submitAiTask(currentImage, 2);
                    });
                    return;
                }
                boolean isColorImage = ColorHelper.isColorImage(tempFile.getAbsolutePath());
                // isColorImage is computed on the worker thread; only the dialog, the button and
                // the task submission run on the UI thread.
                runOnUiThread(() -> {
                    commonLoaddingDialog.hideDailog();
                    btnAiNight.setEnabled(true);
                    if (isColorImage) {
                        Toast.makeText(this, R.string.ai_night_color_image_skip, Toast.LENGTH_LONG).show();
                    } else {
                        submitAiTask(currentImage, 2);
                    }
                });
            } catch (Exception e) {
                Timber.e(e, "检测彩色图片失败");
                runOnUiThread(() -> {
                    commonLoaddingDialog.hideDailog();
                    btnAiNight.setEnabled(true);
                    submitAiTask(currentImage, 2);
                });
            } finally {
                if (tempFile.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    tempFile.delete();
                }
            }
        }).start();
    }

    /**
     * Night requests use task type 2, and SR requests take their type from
     * AiTaskConfig.resolveSrTaskType based on isvideo. The task is queued ahead of others. A
     * rejection shows a toast only when the queue reports it is full; any other rejection returns
     * silently.
     */
    private void submitAiTask(UserDeviceImage currentImage, int mode) {
        int taskType = mode == 2
                ? 2
                : AiTaskConfig.resolveSrTaskType(currentImage.getIsvideo());
        AiTaskQueueResult result = AiTaskManager.INSTANCE.queueSingleTaskToFront(currentImage, taskType);
        if (!result.getAccepted()) {
            if (result.getQueueFull()) {
                Toast.makeText(this, R.string.ai_cloud_queue_full_tip, Toast.LENGTH_LONG).show();
            }
            return;
        }
        // The pending task is recorded before beginAiTask starts processing, so a result reported
        // for this task finds it already in place in matchesPendingTask.
        beginPendingTask(currentImage, taskType);
        AiTaskManager.INSTANCE.beginAiTask();
    }

    /**
     * Stores the image id, file name and task type that matchesPendingTask compares against. It
     * replaces any earlier pending task, so only the latest submission is tracked.
     */
    private void beginPendingTask(UserDeviceImage currentImage, int mode) {
        PendingAiTask pendingAiTask = new PendingAiTask();
        pendingAiTask.imageId = currentImage.getId();
        pendingAiTask.fileName = currentImage.getFilename();
        pendingAiTask.taskType = mode;
        this.pendingAiTask = pendingAiTask;
        updateProcessingUi();
        Toast.makeText(this, R.string.picture_info_ai_processing, Toast.LENGTH_LONG).show();
    }

    /**
     * Remembers the mode and URL for this image and forces the adapter to rebind, so an existing
     * result appears without running AI again.
     */
    private void showResultDirectly(UserDeviceImage currentImage, DisplayMode targetMode, String resultUrl) {
        displayModeMemory.put(currentImage.getId(), targetMode);
        displayUrlMemory.put(currentImage.getId(), resultUrl);
        applyDisplayForCurrentImage(true);
        syncAiControls(currentImage);
    }

    /**
     * True only when the pending task belongs to the image on screen; results for an earlier image
     * arrive through the listener either way.
     */
    private boolean isCurrentImageProcessing() {
        return pendingAiTask != null && pendingAiTask.imageId == userDeviceImages.get(mImageIndex).getId();
    }

    /**
     * While processing, the dialog cannot be dismissed, swiping is disabled, and both AI buttons
     * are disabled and drawn at half opacity; all of this is undone otherwise.
     */
    private void updateProcessingUi() {
        boolean processing = isCurrentImageProcessing();
        if (processing) {
            commonLoaddingDialog.showDialogNotClose();
        } else {
            commonLoaddingDialog.hideDailog();
        }
        viewPager.setPagingEnabled(!processing);
        btnAiHD.setEnabled(!processing);
        btnAiNight.setEnabled(!processing);
        btnAiHD.setAlpha(processing ? 0.5f : 1f);
        btnAiNight.setAlpha(processing ? 0.5f : 1f);
    }

    private void updateTagCollections(UserDeviceImage uServerDeviceImage) {
        List<UserDeviceImage.ImgTag> validTags = getValidImgTags(uServerDeviceImage);
        populateTagContainer(llTagsContainer, validTags);
        populateTagContainer(llTagsContainerDetail, validTags);
        updateTagCollectionDetailVisibility(validTags);
    }

    /**
     * Skips null tags and tags with blank names, and returns an empty list rather than null, so
     * callers can loop over the result directly.
     */
    private List<UserDeviceImage.ImgTag> getValidImgTags(UserDeviceImage uServerDeviceImage) {
        List<UserDeviceImage.ImgTag> validTags = new ArrayList<>();
        List<UserDeviceImage.ImgTag> imgTags = uServerDeviceImage.getImgTags();
        if (imgTags == null || imgTags.isEmpty()) {
            return validTags;
        }
        for (UserDeviceImage.ImgTag imgTag : imgTags) {
            if (imgTag == null || TextUtils.isEmpty(imgTag.getTagName())) {
                continue;
            }
            validTags.add(imgTag);
        }
        return validTags;
    }

    /**
     * Replaces all of the container's children with one styled chip per tag. dp values become
     * pixels with +0.5 rounding; at density 2.625, 8 dp gives 21 px and 6 dp gives (int) 16.25 =
     * 16 px.
     */
    private void populateTagContainer(LinearLayout container, List<UserDeviceImage.ImgTag> imgTags) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        for (UserDeviceImage.ImgTag imgTag : imgTags) {
            TextView textView = new TextView(this);
            textView.setText(imgTag.getTagName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_state_color_1));
            textView.setBackgroundResource(R.drawable.bg_info_tag);
            int horizontalPadding = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
            int verticalPadding = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMarginEnd((int) (8 * getResources().getDisplayMetrics().density + 0.5f));
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            container.addView(textView);
        }
    }

    /**
     * The detail tag row is shown whenever the info panel is hidden and hidden whenever the panel
     * is shown; the tag count does not change this visibility.
     */
    private void updateTagCollectionDetailVisibility(List<UserDeviceImage.ImgTag> validTags) {
        if (llTagCollectionDetail == null) {
            return;
        }
        boolean shouldShow = !isPictureInfoVisible();
        boolean hasTags = validTags != null && !validTags.isEmpty();
        llTagCollectionDetail.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * When the info panel is open both AI buttons are hidden. Otherwise each button shows when the
     * image supports it, and is drawn selected when its mode is the one currently displayed.
     */
    private void syncAiControls(UserDeviceImage currentImage) {
        if (isPictureInfoVisible()) {
            btnAiHD.setVisibility(View.GONE);
            btnAiNight.setVisibility(View.GONE);
            return;
        }
        btnAiHD.setVisibility(AiTaskConfig.shouldSupportSRHd(currentImage) ? View.VISIBLE : View.GONE);
        btnAiNight.setVisibility(AiTaskConfig.shouldSupportNightFullColor(currentImage) ? View.VISIBLE : View.GONE);
        DisplayMode mode = getCurrentDisplayMode(currentImage);
        btnAiHD.setSelected(mode == DisplayMode.SR);
        btnAiNight.setSelected(mode == DisplayMode.FCN);
    }

    private boolean isPictureInfoVisible() {
        return svPictureInfo != null && svPictureInfo.getVisibility() == View.VISIBLE;
    }

    private DisplayMode getCurrentDisplayMode(UserDeviceImage currentImage) {
        DisplayMode mode = displayModeMemory.get(currentImage.getId());
        return mode == null ? DisplayMode.ORIGINAL : mode;
    }

    /**
     * forceReload true calls notifyDataSetChanged so visible pages pick up a new URL.
     * setCurrentdata passes false and only updates the adapter's per-image maps.
     */
    private void applyDisplayForCurrentImage(boolean forceReload) {
        if (pagedapter == null || userDeviceImages == null || userDeviceImages.isEmpty()) {
            return;
        }
        UserDeviceImage currentImage = userDeviceImages.get(mImageIndex);
        DisplayMode mode = getCurrentDisplayMode(currentImage);
        String displayUrl = resolveDisplayUrl(currentImage, mode);
        pagedapter.setDisplayUrl(currentImage, displayUrl);
        pagedapter.setAiBadgeState(currentImage, mapAiBadgeState(mode));
        if (forceReload) {
            pagedapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the adapter's URL and badge maps and rebuilds them for every image, then rebinds.
     * Because resolveDisplayUrl can reset memory, an image whose result record is gone goes back
     * to ORIGINAL here.
     */
    private void refreshAllDisplayUrls() {
        if (pagedapter == null || userDeviceImages == null) {
            return;
        }
        pagedapter.clearDisplayUrls();
        pagedapter.clearAiBadgeStates();
        for (int i = 0; i < userDeviceImages.size(); i++) {
            UserDeviceImage image = userDeviceImages.get(i);
            DisplayMode mode = getCurrentDisplayMode(image);
            pagedapter.setDisplayUrl(image, resolveDisplayUrl(image, mode));
            pagedapter.setAiBadgeState(image, mapAiBadgeState(mode));
        }
        pagedapter.notifyDataSetChanged();
    }

    private PictureInfoAdapter.AiBadgeState mapAiBadgeState(DisplayMode mode) {
        if (mode == DisplayMode.SR) {
            return PictureInfoAdapter.AiBadgeState.SR;
        }
        if (mode == DisplayMode.FCN) {
            return PictureInfoAdapter.AiBadgeState.FCN;
        }
        return PictureInfoAdapter.AiBadgeState.NONE;
    }

    /**
     * For SR or FCN, the remembered URL is used first, then a gallery lookup whose hit is cached.
     * If neither gives a URL, the image's mode is reset to ORIGINAL as a side effect. Every other
     * path returns the original URL.
     */
    private String resolveDisplayUrl(UserDeviceImage image, DisplayMode mode) {
        if (mode == DisplayMode.SR || mode == DisplayMode.FCN) {
            String remembered = displayUrlMemory.get(image.getId());
            if (!TextUtils.isEmpty(remembered)) {
                return remembered;
            }
            String resultUrl = findResultUrl(image, mode);
            if (!TextUtils.isEmpty(resultUrl)) {
                displayUrlMemory.put(image.getId(), resultUrl);
                return resultUrl;
            }
            displayModeMemory.put(image.getId(), DisplayMode.ORIGINAL);
            displayUrlMemory.remove(image.getId());
        }
        return buildOriginalDisplayUrl(image);
    }

    /**
     * Videos support only SR, through their own lookup. Photos compare base names against the SR
     * or night gallery records for the current user and return the stored path of the first record
     * that matches.
     */
    private String findResultUrl(UserDeviceImage image, DisplayMode mode) {
        if (image == null) {
            return null;
        }
        if (image.getIsvideo() != 0) {
            if (mode == DisplayMode.SR) {
                return findVideoSrResultUrl(image);
            }
            return null;
        }
        List<String> candidates = buildResultBaseNameCandidates(image);
        if (candidates.isEmpty()) {
            return null;
        }
        List<HxgalleryImage> galleryImages = mode == DisplayMode.SR
                ? hxgalleryImageService.findSuperHxgalleryImage(MyPreference.getInstance().getUserID())
                : hxgalleryImageService.findNightHxgalleryImage(MyPreference.getInstance().getUserID());
        if (galleryImages == null || galleryImages.isEmpty()) {
            return null;
        }
        for (HxgalleryImage galleryImage : galleryImages) {
            String path = galleryImage.getImagePath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            // Takes the last path segment; with no '/' in the path, lastIndexOf gives -1 and the
            // whole string is used.
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            for (String candidate : candidates) {
                if (matchesImageAiResult(candidate, fileName, mode)) {
                    return path;
                }
            }
        }
        return null;
    }

    /**
     * Considers only gallery records with typeId 3 and a non-empty videoFile. It matches base name
     * plus "_SR", so "VID_0007.mp4" matches "vid_0007_SR.mp4", ignoring case.
     */
    private String findVideoSrResultUrl(UserDeviceImage image) {
        List<String> candidates = buildResultBaseNameCandidates(image);
        if (candidates.isEmpty()) {
            return null;
        }
        List<HxgalleryImage> galleryImages = hxgalleryImageService.findSuperHxgalleryImage(MyPreference.getInstance().getUserID());
        if (galleryImages == null || galleryImages.isEmpty()) {
            return null;
        }
        for (HxgalleryImage galleryImage : galleryImages) {
            if (galleryImage.getTypeId() != 3) {
                continue;
            }
            String videoFile = galleryImage.getVideoFile();
            if (TextUtils.isEmpty(videoFile)) {
                continue;
            }
            String fileName = videoFile.substring(videoFile.lastIndexOf('/') + 1);
            for (String candidate : candidates) {
                if (matchesVideoSrResult(candidate, fileName)) {
                    return videoFile;
                }
            }
        }
        return null;
    }

    /**
     * The filename is the one candidate source; the LinkedHashSet keeps insertion order and drops
     * duplicate names, and addBaseNameCandidate skips blank ones.
     */
    private List<String> buildResultBaseNameCandidates(UserDeviceImage uServerDeviceImage) {
        LinkedHashSet<String> candidates = new LinkedHashSet<>();
        addBaseNameCandidate(candidates, uServerDeviceImage.getFilename());
        return new ArrayList<>(candidates);
    }

    private void addBaseNameCandidate(Set<String> candidates, String name) {
        String baseName = normalizeBaseName(name);
        if (!TextUtils.isEmpty(baseName)) {
            candidates.add(baseName);
        }
    }

    /**
     * An SR photo result must have exactly the same base name as the source, ignoring case. An FCN
     * result must be the base name plus NIGHT_FULL_COLOR_SUFFIX.
     */
    private boolean matchesImageAiResult(String baseName, String fileName, DisplayMode mode) {
        String normalizedFileName = normalizeBaseName(fileName);
        if (mode == DisplayMode.FCN) {
            return normalizedFileName.equalsIgnoreCase(baseName + NIGHT_FULL_COLOR_SUFFIX);
        }
        return normalizedFileName.equalsIgnoreCase(baseName);
    }

    private boolean matchesVideoSrResult(String baseName, String fileName) {
        return normalizeBaseName(fileName).equalsIgnoreCase(baseName + "_SR");
    }

    /**
     * Strips the directory part after either slash type, then any query and fragment, then the
     * last extension. "dir/IMG_1.jpg?t=1#a" becomes "IMG_1". dotIndex > 0 leaves a name such as
     * ".hidden" unchanged, and null or empty input gives "".
     */
    private String normalizeBaseName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int slashIndex = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        if (slashIndex >= 0) {
            name = name.substring(slashIndex + 1);
        }
        int queryIndex = name.indexOf('?');
        if (queryIndex >= 0) {
            name = name.substring(0, queryIndex);
        }
        int hashIndex = name.indexOf('#');
        if (hashIndex >= 0) {
            name = name.substring(0, hashIndex);
        }
        int dotIndex = name.lastIndexOf('.');
        if (dotIndex > 0) {
            name = name.substring(0, dotIndex);
        }
        return name;
    }

    /**
     * Prefers url and falls back to displayUrl when url is empty.
     */
    private String buildOriginalDisplayUrl(UserDeviceImage uServerDeviceImage) {
        if (!TextUtils.isEmpty(uServerDeviceImage.getUrl())) {
            return uServerDeviceImage.getUrl();
        }
        return uServerDeviceImage.getDisplayUrl();
    }

    /**
     * The local SR video result is used only when SR mode is selected for this video; otherwise
     * hdUrl is used when present, then the original URL.
     */
    private String resolveVideoPlaybackUrl(UserDeviceImage image) {
        if (image == null) {
            return "";
        }
        if (getCurrentDisplayMode(image) == DisplayMode.SR) {
            String resultUrl = findVideoSrResultUrl(image);
            if (!TextUtils.isEmpty(resultUrl)) {
                return resultUrl;
            }
        }
        if (!TextUtils.isEmpty(image.getHdUrl())) {
            return image.getHdUrl();
        }
        return buildOriginalDisplayUrl(image);
    }

    /**
     * Ignores results for tasks this screen is not waiting on. The target image is looked up
     * before clearPendingTask nulls pendingAiTask. The UI is unlocked even when the image has
     * since been deleted from the list.
     */
    private void handleAiTaskResult(SrTaskEntity srTaskEntity, boolean success) {
        if (!matchesPendingTask(srTaskEntity)) {
            return;
        }
        UserDeviceImage targetImage = findImageById(pendingAiTask.imageId);
        clearPendingTask();
        if (targetImage == null) {
            return;
        }
        if (success) {
            handleAiTaskSuccess(targetImage, srTaskEntity.getTaskType());
        } else {
            handleAiTaskFailure(srTaskEntity.getTaskType());
        }
    }

    /**
     * The task type must match first. A positive did is compared with the image id; otherwise the
     * file names are compared.
     */
    private boolean matchesPendingTask(SrTaskEntity srTaskEntity) {
        if (pendingAiTask == null || pendingAiTask.taskType != srTaskEntity.getTaskType()) {
            return false;
        }
        if (srTaskEntity.getDid() > 0) {
            return pendingAiTask.imageId == srTaskEntity.getDid();
        }
        return pendingAiTask != null && TextUtils.equals(pendingAiTask.fileName, srTaskEntity.getFileName());
    }

    /**
     * Shows the success toast even when no local result file can be found. In that case the image
     * is set back to ORIGINAL and a warning is logged. If the user is still on that image only it
     * is reloaded; otherwise every page is refreshed.
     */
    private void handleAiTaskSuccess(UserDeviceImage targetImage, int taskType) {
        DisplayMode targetMode = taskType == 2 ? DisplayMode.FCN : DisplayMode.SR;
        String resultUrl = findResultUrl(targetImage, targetMode);
        Toast.makeText(
                this,
                targetMode == DisplayMode.SR ? R.string.picture_info_ai_sr_success : R.string.picture_info_ai_fcn_success,
                Toast.LENGTH_LONG
        ).show();
        if (TextUtils.isEmpty(resultUrl)) {
            Timber.w("PictureInfo AI 成功但未找到结果资源 imageId=%s taskType=%s", targetImage.getId(), taskType);

            displayModeMemory.put(targetImage.getId(), DisplayMode.ORIGINAL);
            displayUrlMemory.remove(targetImage.getId());
        } else {
            displayModeMemory.put(targetImage.getId(), targetMode);
            displayUrlMemory.put(targetImage.getId(), resultUrl);
        }
        UserDeviceImage currentImage = userDeviceImages.get(mImageIndex);
        if (currentImage.getId() == targetImage.getId()) {
            applyDisplayForCurrentImage(true);
            syncAiControls(targetImage);
        } else {
            refreshAllDisplayUrls();
        }
    }

    /**
     * Task type 2 picks the night full-colour failure message, and any other type picks the SR
     * message.
     */
    private void handleAiTaskFailure(int taskType) {
        Toast.makeText(
                this,
                taskType == 2 ? R.string.picture_info_ai_fcn_failed : R.string.picture_info_ai_sr_failed,
                Toast.LENGTH_LONG
        ).show();
        updateProcessingUi();
    }

    /**
     * Calls updateProcessingUi every time, so the dialog and the paging and button locks are
     * released along with the task.
     */
    private void clearPendingTask() {
        pendingAiTask = null;
        updateProcessingUi();
    }

    /**
     * Linear search by id; returns null when the image is no longer in the list, for example after
     * a delete.
     */
    private UserDeviceImage findImageById(int imageId) {
        for (UserDeviceImage image : userDeviceImages) {
            if (image.getId() == imageId) {
                return image;
            }
        }
        return null;
    }

    /**
     * Posts the user's verdict for the current image. On success the change is recorded in the
     * view model and on the bean, and the pages and panel are refreshed. A verdict of 1 then opens
     * the feedback dialog. An unparsable or null body falls into the catch and shows the timeout
     * toast.
     */
    public void setAiIsRight(int isRight) {
        commonLoaddingDialog.showDialogNotClose();
        UserDeviceImage bean = userDeviceImages.get(mImageIndex);
        RequestParams params = new RequestParams("DeviceConsumer/imgAnimal/updateImgAnimalIsRight");
        params.addBodyParameter("imgId", String.valueOf(bean.getId()));
        params.addBodyParameter("isRight", String.valueOf(isRight));
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        MyHttpRequest.getInstance().sendToServerPost("DeviceConsumer/imgAnimal/updateImgAnimalIsRight", params, new HttpCallBack() {
            @Override

            public void getbackresult(int success, String json, String url) {
                commonLoaddingDialog.hideDailog();
                try {
                    BaseResponse baseResponse = new Gson().fromJson(json, BaseResponse.class);
                    if (baseResponse.isSucces()) {
                        pictureStateViewModel.addAiChange(new PictureAiIsRight(bean.getId(), isRight));
                        bean.setIsRight(isRight);
                        pagedapter.notifyDataSetChanged();
                        setCurrentdata();
                        if (isRight == 1)//1：识别错误
                            showFeedbackDialog();
                    } else {
                        String errmsg = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                        toastUtil.showToast(errmsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastUtil.showToast(R.string.public_requesttimeout);
                }
            }
        });
    }

    /**
     * The dialog's callback receives the typed text and posts it for the image on screen at the
     * time of sending. Success and server errors are reported by toast.
     */
    private void showFeedbackDialog() {
        PictureFeedbackDialog.Companion.show(this, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                commonLoaddingDialog.showDialogNotClose();
                RequestParams params = new RequestParams("DeviceConsumer/imgAnimal/saveImgFeedback");
                // Feedback is sent with the image id of the current item as imgId, as other
                // requests do.
                params.addBodyParameter("imgId", String.valueOf(userDeviceImages.get(mImageIndex).getId()));
                params.addBodyParameter("content", s);
                params.addBodyParameter("uid", "" + MyPreference.getInstance().getUserID());
                MyHttpRequest.getInstance().sendToServerPost("DeviceConsumer/imgAnimal/saveImgFeedback", params, new HttpCallBack() {
                    @Override
                    public void getbackresult(int success, String json, String url) {
                        commonLoaddingDialog.hideDailog();
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(json, BaseResponse.class);
                            if (baseResponse.isSucces()) {
                                toastUtil.showToast(R.string.public_success);
                            } else {
                                String errmsg = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                                toastUtil.showToast(errmsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toastUtil.showToast(R.string.public_requesttimeout);
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * The fragment is added with commitAllowingStateLoss, so the add is not refused after state
     * has been saved. Delete and HD requests are routed back to this activity. The selection-mode
     * callbacks do nothing, because this screen works on one image at a time.
     */
    private void initFileOperationFragment() {
        operationFragment = new FileOperationFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.llOperation, operationFragment).commitAllowingStateLoss();
        operationFragment.setCanHd(isCanHd);
        operationFragment.setListener(new FileOperationFragment.OperationListener() {
            @Override
            public void deleteFile() {
                PictureInfoActivity.this.deleteFile();
            }

            @Override
            public void hdFile(List<UserDeviceImage> selectItems) {
                setHdFile();
            }

            @Override
            public void setAdapterSelectModel(int model) {

            }

            @Override
            public void setAdapterEdit(boolean isEdit) {

            }

            @Override
            public Set<UserDeviceImage> getSelectItems() {
                // Returns a one-element set holding the image on screen, or an empty set when the
                // list is empty or the lookup throws.
                try {
                    if (userDeviceImages != null && userDeviceImages.size() > 0) {
                        Integer did = userDeviceImages.get(mImageIndex).getId();
                        for (UserDeviceImage userDeviceImage : userDeviceImages) {
                            if (userDeviceImage.getId() == did) {
                                Set<UserDeviceImage> selectItems = new HashSet<>();
                                selectItems.add(userDeviceImage);
                                return selectItems;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return new HashSet<>();
            }

            @Override
            public void setAdapterHdLimitCount(int selectCount, int hdLimitCount) {

            }
        });
    }

    /**
     * The title-bar icon toggles the info panel and re-anchors the pager: centred in its parent
     * when the panel is hidden, at the top when it is shown. Tag-row and AI-button visibility
     * depend on the panel, so both are re-synced after each toggle.
     */
    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_picture_title);
        getTitleBar2().getIvTitleRight().setVisibility(View.VISIBLE);
        getTitleBar2().getIvTitleRight().setImageResource(R.drawable.icon_pic_info);

        //图片信息悬浮框
        getTitleBar2().getIvTitleRight().setOnClickListener(v -> {
            RelativeLayout.LayoutParams layoutParames = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            if (svPictureInfo.getVisibility() != View.GONE) {
                svPictureInfo.setVisibility(View.GONE);
                layoutParames = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParames.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParames.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                svPictureInfo.setVisibility(View.VISIBLE);
                layoutParames.removeRule(RelativeLayout.CENTER_IN_PARENT);
                layoutParames.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            viewPager.setLayoutParams(layoutParames);
            if (userDeviceImages != null && !userDeviceImages.isEmpty() && mImageIndex >= 0 && mImageIndex < userDeviceImages.size()) {
                UserDeviceImage currentImage = userDeviceImages.get(mImageIndex);
                updateTagCollectionDetailVisibility(getValidImgTags(currentImage));
                syncAiControls(currentImage);
            }
        });
    }


    /**
     * Checks the network before anything else, then posts a delete for the image on screen with
     * its id, device id, user id and token. The reply comes back to this activity's own
     * getbackresult.
     */
    private void deleteFile() {
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
            return;
        }

        List<Integer> dids = new ArrayList<>();
        if (mImageIndex >= 0 && mImageIndex < userDeviceImages.size()) {
            dids.add(userDeviceImages.get(mImageIndex).getId());
            commonLoaddingDialog.showDialogNotClose();
            RequestParams params = new RequestParams("DeviceConsumer/image/delImageV2");
            params.setMultipart(true);
            // A cache max age of 0 keeps the delete response from being served out of the HTTP
            // cache.
            params.setCacheMaxAge(0);// 设置缓存时间
            params.addBodyParameter("ids", String.valueOf(userDeviceImages.get(mImageIndex).getId()));
            params.addBodyParameter("uid",
                    String.valueOf(MyPreference.getInstance(mContext).getUserID()));
            params.addBodyParameter("did",
                    String.valueOf(userDeviceImages.get(mImageIndex).getDid()));
            params.addBodyParameter("userToken",
                    String.valueOf(MyPreference.getInstance(mContext).getUserToken()));
            MyHttpRequest.getInstance().sendToServerPost("DeviceConsumer/image/delImageV2", params,
                    this);

        }


    }

    /**
     * Handles only the delete URL. A transport success of 0 and a "statu" of "0" mean the server
     * deleted the image; any other status is turned into a message through ErrorMsg.
     */
    @Override
    public void getbackresult(int success, String json, String url) {

        if ("DeviceConsumer/image/delImageV2".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (success == 0) {
                try {
                    JSONObject jsonobject = new JSONObject(json);
                    String statu = jsonobject.getString("statu");
                    if ("0".equals(statu)) {
                        // The memory maps and the pending task are cleared before the list entry
                        // is removed, because each of them is looked up through the image at
                        // mImageIndex.
                        deleteList.add(userDeviceImages.get(mImageIndex).getId());
                        displayModeMemory.remove(userDeviceImages.get(mImageIndex).getId());
                        displayUrlMemory.remove(userDeviceImages.get(mImageIndex).getId());
                        if (pendingAiTask != null && pendingAiTask.imageId == userDeviceImages.get(mImageIndex).getId()) {
                            clearPendingTask();
                        }
                        // After removal the same index points at the following image; deleting
                        // index 2 of 5 shows what used to be index 3. Deleting the last remaining
                        // image closes the screen.
                        userDeviceImages.remove(mImageIndex);
                        refreshAllDisplayUrls();
                        if (userDeviceImages.size() <= 0) {
                            finish();
                        } else {
                            viewPager.setCurrentItem(mImageIndex);
                            setCurrentdata();
                        }
                    } else {
                        int errCode = jsonobject.getInt("errCode");
                        String msg = jsonobject.getString("msg");
                        String errmsg = ErrorMsg.getErrorMsg(errCode, msg);
                        // An empty or null error message shows no toast.
                        if (errmsg != null && !"".equals(errmsg)) {
                            toastUtil.showToast(mContext, errmsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                toastUtil.showToast(mContext,
                        R.string.public_requesttimeout);
            }
        }
    }


    /**
     * HD is offered only when the caller allowed it and the image's own isCanHd(true) agrees.
     */
    public void invokeAppointmentButton() {
        try {
            UserDeviceImage uServerDeviceImage = userDeviceImages.get(mImageIndex);
            operationFragment.setUserDeviceImage(uServerDeviceImage);
            operationFragment.setCanHd(isCanHd && uServerDeviceImage.isCanHd(true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 高清化图片啊
     */
    private void setHdFile() {
        commonLoaddingDialog.showDailog();
        final UserDeviceImage bean = userDeviceImages.get(mImageIndex);

        String url = ((bean.getFileType() == 3 || bean.getFileType() == 5 || bean.getFileType() == 7 || bean.getFileType() == 13) ? "DeviceConsumer/image/setVideo" : "DeviceConsumer/image/setHdImgV2");
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("ids", String.valueOf(bean.getId()));
        params.addBodyParameter("dids", String.valueOf(bean.getDid()));
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        MyHttpRequest.getInstance().sendToServerPost(url, params, new HttpCallBack() {
            @Override
            public void getbackresult(int success, String json, String url) {

                commonLoaddingDialog.hideDailog();
                //处理回调结果
                try {
                    BaseResponse baseResponse = new Gson().fromJson(json, BaseResponse.class);
                    if (baseResponse.isSucces()) {
                        pictureStateViewModel.addAppointment(new PictureState(bean.getId(), 1));
                        bean.setHdImgFlag(1);
                        bean.setVideoFlag(1);
                        pagedapter.notifyDataSetChanged();
                        setCurrentdata();

                        showHdSuccessDialog();
                    } else {
                        String errmsg = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                        toastUtil.showToast(errmsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastUtil.showToast(R.string.public_requesttimeout);
                }

            }
        });
    }

    /**
     * 高清化成功
     */
    private void showHdSuccessDialog() {

        // The dialog's action opens HdPhotoActivity in video or photo mode according to the image
        // on screen, then closes this screen.
        HdSuccessDialog hdSuccessDialog = new HdSuccessDialog(this);
        hdSuccessDialog.setOnGoClickAction(() -> {//入口
            boolean isVideo = userDeviceImages.get(mImageIndex).getIsvideo() != 0;
            int title;
            if (isVideo) {
                title = R.string.file_list_hd_video;
            } else {
                title = R.string.file_list_hd_photo;
            }
            HdPhotoActivity.Companion.start(PictureInfoActivity.this, isVideo, getString(title));
            finish();
        });
        hdSuccessDialog.show();
    }


    //图片标签设置
    public void setMarkSuccess(List<ImgTag> targetImgTags) {
        LinkedHashSet<ImgTag> strings = new LinkedHashSet<>();
        String showTags = userDeviceImages.get(mImageIndex).showTags;
        if (showTags.length() > 0) {
            try {
                String[] split = showTags.split(",");
                for (String s : split) {
                    ImgTag imgTag = new ImgTag();
                    imgTag.setTagName(s);
                    strings.add(imgTag);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        strings.addAll(targetImgTags);

        StringBuilder tag = new StringBuilder();
        for (ImgTag imgage : strings) {
            tag.append(imgage.getTagName()).append(",");
        }
        if (tag.length() > 0) {
            tag.delete(tag.length() - 1, tag.length());
        }
        userDeviceImages.get(mImageIndex).showTags = tag.toString();

        pagedapter.notifyDataSetChanged();
        setCurrentdata();
        pictureStateViewModel.addTagChange(new PictureTags(userDeviceImages.get(mImageIndex).getId(), new ArrayList<>(strings)));

    }

    /**
     * Only when something was deleted is RESULT_OK set with "deleteList" and the list handed to
     * the view model; both happen before super.finish() closes the activity.
     */
    @Override
    public void finish() {
        if (deleteList.size() > 0) {
            Intent intent = new Intent();
            intent.putIntegerArrayListExtra("deleteList", deleteList);
            setResult(RESULT_OK, intent);
            pictureStateViewModel.addDeleteList(deleteList);
        }
        super.finish();

    }


    /**
     * Unregisters the AI listener before clearing state, so a late result does not reach this
     * screen. It then drops the pending task, both memories, the adapter maps and the stored JSON
     * list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AiTaskManager.INSTANCE.removeProgressListener(aiProcessingListener);
        clearPendingTask();
        displayModeMemory.clear();
        displayUrlMemory.clear();
        if (pagedapter != null) {
            pagedapter.clearDisplayUrls();
            pagedapter.clearAiBadgeStates();
        }
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
        DataHelper.remove("DOWN_LIST_INFO");
    }

    /**
     * REQUEST_CODE jumps to the full-screen viewer's last position without animation; when that
     * position differs, onPageSelected fires and refreshes the panel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    int currentPosition = data.getIntExtra("current_position", 0);
                    viewPager.setCurrentItem(currentPosition, false);
                }
                break;
            case REQUESTCODE_DOWNLOAD_PICTURE:
                if (resultCode == RESULT_OK) {
                    toastUtil.showToast(mContext, R.string.public_success);
                }
                break;

            case MODIFY_TAGS:
                if (data == null) {
                    return;
                }

                // "tags" is cast unchecked to a list of ImgTag, and getExtras() is assumed
                // non-null whenever data is present.
                List<ImgTag> imgTags = (List<ImgTag>) data.getExtras().getSerializable("tags");
                StringBuilder tag = new StringBuilder();
                for (ImgTag imgTag : imgTags) {

                    tag.append(imgTag.getTagName()).append(",");

                }
                if (tag.length() > 0) {
                    tag.delete(tag.length() - 1, tag.length());
                }
                // The image's tag list and showTags are replaced here, and setMarkSuccess then
                // merges, refreshes and publishes the result to the view model.
                userDeviceImages.get(mImageIndex).setImgTags(imgTags);
                userDeviceImages.get(mImageIndex).showTags = tag.toString();
                setMarkSuccess(imgTags);
                break;

            default:
                break;
        }

    }

    /**
     * ORIGINAL shows the server URL. SR shows a local result with the same base name (or "_SR"
     * appended for videos). FCN shows a photo result with NIGHT_FULL_COLOR_SUFFIX appended.
     */
    private enum DisplayMode {
        ORIGINAL,
        SR,
        FCN
    }

    /**
     * Holds the three fields matchesPendingTask compares: the image id, the file name as a
     * fallback key, and the task type as passed to AiTaskManager.
     */
    private static class PendingAiTask {
        int imageId;
        String fileName;
        int taskType;
    }
}
