/*
 * Shows one camera's cloud-stored images as a list grouped by calendar day, loaded 20 at a time,
 * and lets the user filter by day or month, select and delete images, switch to local pictures and
 * set how many days images are kept. Requests go out through DeviceHttpService, and the responses
 * come back to getbackresult, which picks a branch by URL tag. List responses are regrouped by
 * doWithData into data, a list of per-day groups, and then flattened by changeData2ListData into
 * two-image rows in listdata, which the adapter shows. The fields newPage, reflash and loadType
 * must be set before each list request, because the response branch reads them to decide whether
 * to replace or append and which query to repeat later. Camera identity is read from the
 * CameraManageCurrentCameraMsg singleton, and per-day picture counts are cached in
 * CurrentCameraMsg for the date picker.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.ab.view.CustomTitleBar;
import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.GalleryPopWinAdapter;
import com.jalvotec.systemtrailcamera.adapter.ListDeviceImageAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.DeletePicPopupWindow;
import com.jalvotec.systemtrailcamera.customview.WheelView;
import com.jalvotec.systemtrailcamera.customview.date.DateItem;
import com.jalvotec.systemtrailcamera.customview.date.DatePickerDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.CurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.GalleryPopWinData;
import com.jalvotec.systemtrailcamera.entity.ListDeviceImage;
import com.jalvotec.systemtrailcamera.entity.ListUserDeviceImage;
import com.jalvotec.systemtrailcamera.entity.OSSBean;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;
import com.jalvotec.systemtrailcamera.uiinterface.MarginCallBack;
import com.jalvotec.systemtrailcamera.util.DataHelper;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

import timber.log.Timber;

public class CameraCloudActivity extends BaseActivity implements View.OnClickListener, HttpCallBack,
        AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener,
        DatePickerDialog.OnDateSetListener, MarginCallBack, DatePickerDialog.OnCycleTimeClickListener {


    /**相册选择*/
    public static final int IMAGE_SELECT = 6;
    /**
     * Message code CameraCloudHandler handles by opening the image viewer for the UserDeviceImage
     * carried in msg.obj.
     */
    public static final int IMAGE_CLICK_INTO = 2;
    /**
     * Message code copySdcardFile sends, with the path of the file to upload as msg.obj.
     */
    public static final int SEND_PITURE_TO_SEVER = 3;
    /** 刷新界面*/
    public static final int REFLEASH = 5;
    /**
     * Kept so hideWindow can dismiss the picture-type popup created by showWindow.
     */
    private PopupWindow popupWindow;
    /**
     * Request code for the image viewer, whose result carries changed purchase or booking flags
     * and any ids deleted there.
     */
    private static final int PITURE_CHANGE = 4;
    /**
     * Selected month, 1-based (1 to 12), unlike the 0-based Calendar and date picker months;
     * converted on every hand-off.
     */
    private int month;
    private int year;
    private int day;
    private String TAG = "CameraCloudActivity";
    private LayoutInflater mInflater;
    /**
     * Visible in selection mode, where it opens the download and delete menu; edit is visible in
     * normal mode, and the two are toggled against each other.
     */
    private ImageView moreBtn;
    private TextView edit;
    /**
     * A new instance is created on each tap of moreBtn; itemsOnClick dismisses it before it acts.
     */
    private DeletePicPopupWindow deleteMenuWindow;

    /**
     * Wheel values "1" to "30" for the retention-cycle dialog; wheel index i stands for i + 1
     * days.
     */
    private ArrayList<String> cycleTimeDate;
    /**
     * Days chosen in the cycle dialog, kept so the success response can write it into the camera
     * singleton.
     */
    private int cycleTime;
    public static final String DATEPICKER_TAG = "datepicker";

    private LinearLayout mLinTop;

    private AlertDialog dialog;
    private TextView timeMonthText;
    private TextView timedayText;
    /**
     * Floating date label over the list; shown only while the first day group has images, and its
     * top margin follows the pull header through setMargin.
     */
    private RelativeLayout mLeftTiem;
    private ImageView mCloud;
    private ImageView mCalendar;
    private TextView mSelectDay;
    private ListView mContentList;
    private ToastUtil toastUtil;
    /**
     * Storage base URL taken from the storage response before the list is requested again.
     */
    private String ossUrl;

    private DatePickerDialog datePickerDialog;
    /**
     * Spinner shown during the cycle request and the delete request, and hidden in their
     * responses.
     */
    private CommonLoaddingDialog commonLoaddingDialog;

    /**
     * devId, fid and serial are copied from the camera singleton before requests and saved in
     * instance state so they survive process death.
     */
    private int devId;
    private int fid;
    private String serial;

    /**
     * Page number of the last list response that held images.
     */
    private int pageNow = 1;
    /**
     * Page to request next; every fresh load resets it to 1, and onFooterLoad sets it to the last
     * group's page plus one.
     */
    private int newPage = 1;
    /**
     * 0 makes the next successful list response clear data and listdata first; 1 makes it append,
     * as paging needs.
     */
    private int reflash = 0;

    /**
     * String resource toasted when a ranged query comes back without images; getMonthPicture,
     * getDayPicture and onDateSet each set it before querying.
     */
    private int notPictureId;

    private AbPullToRefreshView mAbPullToRefreshView = null;
    /**
     * Message code CameraCloudHandler answers with the limit toast.
     */
    public static final int ONLY_WEIGHT_PICTURE = 1;
    private CameraCloudHandler mHandler;


    /**
     * The adapter reads listdata, the two-image rows; data, the day groups, is the source both are
     * rebuilt from.
     */
    private ListDeviceImageAdapter adapter;
    private List<ListDeviceImage> listdata;

    private List<ListUserDeviceImage> data;
    private DeviceHttpService deviceHttpService;

    /**
     * Zero-based copy of month used to build month ranges.
     */
    private int monthProgress = 0;

    /**
     * Fills the 30 cycle values, reads today into year, month (plus one, as Calendar months start
     * at 0) and day, and builds the date picker with the 0-based month. The cycle option appears
     * only for cameras that are not shared (shareType not 1) and have simId 0. It must run before
     * initView and setDate, which use the picker and these fields.
     */
    private void initDate() {
        cycleTimeDate = new ArrayList<>();
        for (int index = 1; index < 31; index++) {
            cycleTimeDate.add(String.valueOf(index));
        }
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        datePickerDialog.setOnCycleTimeClickListener(this);
        if (CameraManageCurrentCameraMsg.getInstance().getShareType() != 1 && CameraManageCurrentCameraMsg.getInstance().getSimId() == 0) {
            datePickerDialog.setCycleTimeVisivle(true);
        }
    }

    /**
     * Two entries in fixed order: cloud at position 0 and local at position 1;
     * showPictureTypePopWin treats any position other than 0 as local, so the order must stay.
     */
    private List<GalleryPopWinData> initPopwinData() {
        List<GalleryPopWinData> list = new ArrayList<GalleryPopWinData>();
        list.add(new GalleryPopWinData(
                RToString.RChangeToString(mContext, R.string.cameras_filelist_cloud)
                , RToString.RChangeToString(mContext, R.string.cameras_filelist_cloudinfo)));
        list.add(new GalleryPopWinData(
                RToString.RChangeToString(mContext, R.string.cameras_filelist_local)
                , RToString.RChangeToString(mContext, R.string.cameras_filelist_localinfo)));
        return list;
    }

    private static final int REQUESTCODE_PICK = 0;
    private static final int REQUESTCODE_TAKE = 1;
    private static final int REQUESTCODE_DOWNLOAD_PICTURE = 3;
    private static final int REQUESTCODE_CUTTING = 2;

    /**
     * Path of a photo taken for REQUESTCODE_TAKE; saved and restored in instance state so it
     * survives recreation while the camera app is open.
     */
    private String path = null;

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    /**
     * loadType tells reloads and paging which query to repeat: LOAD_NORMAL is the unfiltered list,
     * LOAD_DAY a single day, LOAD_MONTH a whole month.
     */
    private int LOAD_NORMAL = 0;
    private int LOAD_DAY = 1;
    private int LOAD_MONTH = 2;
    private int loadType = 0;

    @Override
    protected void onCreate(Bundle arg0) {
        // The no-title feature must be requested before super.onCreate and before any content view
        // is set, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(arg0);
        setAbContentView(R.layout.activity_img_list);
        toastUtil = new ToastUtil(mContext);
        mInflater = LayoutInflater.from(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        mHandler = new CameraCloudHandler(this);
        newPage = 1;
        reflash = 0;
        loadType = LOAD_NORMAL;
        // The order matters: initDate creates the picker and today's date, initView finds
        // mSelectDay, which setDate writes, and only then are the day counts and the first page
        // requested.
        initDate();
        initTop();
        initView();
        setDate();
        getTimeListForNewImgUI();
        getListUserDeviceImage();
        // After recreation the fragment manager restores the old picker under DATEPICKER_TAG, a
        // different object from the one initDate just built, so its listener and cycle option are
        // set again here.
        if (arg0 != null) {
            DatePickerDialog dpd = (DatePickerDialog) getSupportFragmentManager().findFragmentByTag(DATEPICKER_TAG);
            if (dpd != null) {
                if (CameraManageCurrentCameraMsg.getInstance().getSimId() == 0) {
                    dpd.setCycleTimeVisivle(true);
                }
                dpd.setOnDateSetListener(this);
            }
        }
    }

    /**
     * Sets up the title bar: edit switches the adapter into selection mode and swaps itself for
     * moreBtn, and moreBtn opens the download and delete menu anchored at the bottom of
     * mainLayout.
     */
    private void initTop() {
        CustomTitleBar titleBar = getTitleBar2();
        titleBar.setTitleText(R.string.cameras_filelist_title);
        moreBtn = titleBar.getIvTitleRight();
        edit = titleBar.getTvTitleRight();
        edit.setText(R.string.public_edit);
        edit.setVisibility(View.VISIBLE);
        moreBtn.setImageResource(R.drawable.btn_nav_more);
        moreBtn.setOnClickListener((view) -> {
            deleteMenuWindow = new DeletePicPopupWindow(mContext, itemsOnClick);
            deleteMenuWindow.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            Timber.d("1231231");
        });
        edit.setOnClickListener(v -> {
            adapter.setSelected(true);
            edit.setVisibility(View.GONE);
            moreBtn.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        });


    }

    /**
     * Zero-pads month and day into yyyy-MM-dd for the selector; for example month 3 and day 7 give
     * "-03-07" after the year.
     */
    private void setDate() {
        String monthStr = month < 10 ? "0" + month : month + "";
        String dayStr = day < 10 ? "0" + day : day + "";
        mSelectDay.setText(year + "-" + monthStr + "-" + dayStr);

    }

    // 为按钮绑定监听器
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {


        // Dismisses the menu first, then acts on the tapped button. After the switch the selection
        // is cleared and normal mode restored on every path except the delete branch's no-network
        // return, which leaves the selection as it is.
        public void onClick(View v) {
            if (deleteMenuWindow != null) {
                deleteMenuWindow.dismiss();
            }

            switch (v.getId()) {
                case R.id.download:
                    if (adapter.mSelectedImage.size() > 0) {
                        // Download first needs storage permission, then any network at all; the
                        // mobile-data prompt below runs only inside the permission callback.
                        RequestPermissionsUtils.requestStoragePermissions(CameraCloudActivity.this, new RequestPermissionsUtils.OnRequestPermissionsListener() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                if (!WifiUtils.isNetworkAvailable(CameraCloudActivity.this)) {
                                    if (toastUtil != null) {
                                        toastUtil.showToast(CameraCloudActivity.this, R.string.public_nosignl);
                                    }
                                    return;
                                }
                                // When isNetworkAvailable2 fails the user is asked before
                                // downloading unless they already agreed; pressing OK stores that
                                // choice so later downloads skip the prompt.
                                if (!WifiUtils.isNetworkAvailable2(CameraCloudActivity.this)) {
                                    if (!MyPreference.getInstance(mContext).getIsDownloadOnGprs()) {
                                        CommonDialog commonDialog = new CommonDialog(mContext);
                                        commonDialog.creteDialog(R.string.download_img_no_wifi);
                                        commonDialog.setPositiveOnClickListener(R.string.public_ok, (DialogInterface dialog, int which) -> {
                                            MyPreference.getInstance(mContext).setIsDownloadOnGprs(true);
                                            downloadPicture();
                                        });
                                        commonDialog.setNegativeOnClickListener(R.string.public_close, null);
                                        commonDialog.showTipDialog();
                                    } else {
                                        downloadPicture();
                                    }
                                } else {
                                    downloadPicture();
                                }
                            }
                        });

                    }
                    break;
                case R.id.delete:
                    if (adapter.mSelectedImage.size() > 0) {
                        if (!WifiUtils.isNetworkAvailable(CameraCloudActivity.this)) {
                            if (toastUtil != null) {
                                toastUtil.showToast(CameraCloudActivity.this, R.string.public_nosignl);
                            }
                            return;
                        }
                        // Selected items are URLs, mapped back to ids through getImgId; URLs with
                        // no match (-1) are dropped, and if none match the screen simply leaves
                        // selection mode.
                        ArrayList<Integer> list = new ArrayList<>();
                        for (int i = 0; i < adapter.mSelectedImage.size(); i++) {
                            int itemId = getImgId(adapter.mSelectedImage.get(i));
                            if (itemId != -1) {
                                list.add(itemId);
                            }
                        }
                        if (list.size() > 0) {
                            moreBtn.setVisibility(View.GONE);
                            edit.setVisibility(View.VISIBLE);
                            // Sends the delete with the logged-in user id; its callback, in
                            // deletePhotoFromService, removes the ids from the local list.
                            deletePhotoFromService("DeviceConsumer/image/delImageV2", MyPreference.getInstance(mContext).getUserID(), list);
                        } else {
                            adapter.mSelectedImage.clear();
                            adapter.setSelected(false);
                            moreBtn.setVisibility(View.GONE);
                            edit.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }

                    }
                    break;
                case R.id.cancel:
                    adapter.mSelectedImage.clear();
                    adapter.setSelected(false);
                    moreBtn.setVisibility(View.GONE);
                    edit.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            adapter.mSelectedImage.clear();
            adapter.setSelected(false);
            moreBtn.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Linear search over every image in every day group, returning the id of the first image whose
     * URL equals url, or -1 when none does; url must not be null.
     */
    private int getImgId(String url) {
        for (int i = 0; i < data.size(); i++) {
            List<UserDeviceImage> userDeviceImages = data.get(i).getData();
            for (int j = 0; j < userDeviceImages.size(); j++) {
                if (url.equals(userDeviceImages.get(j).getUrl())) {
                    return userDeviceImages.get(j).getId();
                }
            }
        }
        return -1;
    }



    /**
     * Finds the views and builds the adapter over listdata, passing the handler for click
     * messages, the two date labels and this as the margin callback. For shared cameras (shareType
     * 1) the type switch and edit controls are hidden, and when shareSwitch is also 1 both pull
     * gestures are turned off. Reads of the camera singleton are wrapped so a failure there still
     * leaves a usable screen.
     */
    private void initView() {
        mAbPullToRefreshView = findViewById(R.id.mPullRefreshView);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setOnFooterLoadListener(this);
        mContentList = findViewById(R.id.list_view);
        timeMonthText = findViewById(R.id.time_month_text);
        timedayText = findViewById(R.id.time_day_text);
        mLeftTiem = findViewById(R.id.left_time);
        mCloud = findViewById(R.id.picture_type);
        mCloud.setImageResource(R.drawable.icon_a7_cloud);
        mCalendar = findViewById(R.id.select_picture);
        mSelectDay = findViewById(R.id.select_day);
        mLinTop = findViewById(R.id.lin_top);

        listdata = new ArrayList<>();
        data = new ArrayList<>();
        adapter = new ListDeviceImageAdapter(mContext, listdata, mHandler, mContentList, timeMonthText, timedayText, this);
        mContentList.setAdapter(adapter);
        mCloud.setOnClickListener(this);
        mCalendar.setOnClickListener(this);
        mSelectDay.setOnClickListener(this);
        try {
            if (CameraManageCurrentCameraMsg.getInstance().getShareType() == 1) {
                findViewById(R.id.llPictureType).setVisibility(View.INVISIBLE);
                moreBtn.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                if (CameraManageCurrentCameraMsg.getInstance().getShareSwitch() == 1) {
                    mAbPullToRefreshView.setPullRefreshEnable(false);
                    mAbPullToRefreshView.setLoadMoreEnable(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the pull view's current header margin; setMargin copies it onto the floating date
     * label.
     */
    public int getHeaderTopMargin() {
        return mAbPullToRefreshView.getMarginTop();
    }

    /**
     * The cast assumes mLeftTiem's parent is a FrameLayout; any other parent would throw a
     * ClassCastException.
     */
    public void setHeaderTopMargin(int top) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLeftTiem.getLayoutParams();
        params.topMargin = top;
        mLeftTiem.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // The picture-type button opens the cloud/local switch; the calendar icon and the date
        // text both open the picker.
        switch (v.getId()) {
            case R.id.picture_type:
                // 显示自定义窗口
                showPictureTypePopWin();
                break;
            case R.id.select_picture:
            case R.id.select_day:
                datePickerDialog.setVibrate(false);
                datePickerDialog.setYearRange(1985, 2090);
                datePickerDialog.setCloseOnSingleTapDay(false);
                // A picker that is not added is first removed from any pending transaction and
                // then shown under DATEPICKER_TAG, the tag onCreate looks it up by after
                // recreation.
                if (!datePickerDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(datePickerDialog).commit();
                    datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
                } else {
                    getSupportFragmentManager().beginTransaction().show(datePickerDialog);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests page newPage of the unfiltered list, 20 per page, in local time offset, with image
     * id 0. It stops early when the camera is not the user's own and shareSwitch is 1, when there
     * is no network (after a toast), or when devId is not positive. The no-network and devId
     * branches finish the pull indicators, since no response will arrive to stop them.
     */
    private void getListUserDeviceImage() {
        if (!CameraManageCurrentCameraMsg.getInstance().isSelfCamera() && CameraManageCurrentCameraMsg.getInstance().getShareSwitch() == 1) {
            mAbPullToRefreshView.setPullRefreshEnable(false);
            mAbPullToRefreshView.setLoadMoreEnable(false);
            return;
        }
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
            if (mAbPullToRefreshView != null) {
                mAbPullToRefreshView.onHeaderRefreshFinish();
                mAbPullToRefreshView.onFooterLoadFinish();
            }
            return;
        }
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        fid = CameraManageCurrentCameraMsg.getInstance().getFid();
        serial = CameraManageCurrentCameraMsg.getInstance().getSerial();
        final int timeZone = DateUtil.getLocalTimeOffset();
        if (devId <= 0) {
            mAbPullToRefreshView.onHeaderRefreshFinish();
            mAbPullToRefreshView.onFooterLoadFinish();
            return;
        }
        deviceHttpService.getListUserDeviceImage(devId, 20, newPage, timeZone, 0);
    }

    /**
     * Requests page newPage of images between the start and end date strings. The share check here
     * tests shareType 1 rather than isSelfCamera, and the no-network path returns after only a
     * toast.
     */
    private void getListUserDeviceImage(String start, String end) {
        if (CameraManageCurrentCameraMsg.getInstance().getShareType() == 1 && CameraManageCurrentCameraMsg.getInstance().getShareSwitch() == 1) {
            mAbPullToRefreshView.setPullRefreshEnable(false);
            mAbPullToRefreshView.setLoadMoreEnable(false);
            return;
        }
        if (!WifiUtils.isNetworkAvailable(this)) {
            if (toastUtil != null) {
                toastUtil.showToast(this, R.string.public_nosignl);
            }
            return;
        }
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        fid = CameraManageCurrentCameraMsg.getInstance().getFid();
        serial = CameraManageCurrentCameraMsg.getInstance().getSerial();
        final int timeZone = DateUtil.getLocalTimeOffset();
        int imgid = 0;
        // For later pages the id of the first image of the first non-empty group is sent along.
        if (newPage > 1) {
            for (ListUserDeviceImage group : this.data) {
                if (group.getData().size() > 0) {
                    imgid = group.getData().get(0).getId();
                    break;
                }
            }
        }
        deviceHttpService.getListUserDeviceImageForDay(devId, 20, newPage, start, end, timeZone, imgid);
    }

    /**
     * Asks for the per-day image counts that fill CurrentCameraMsg.dateItems; it returns without a
     * message when there is no network or devId is not positive.
     */
    private void getTimeListForNewImgUI() {
        if (!WifiUtils.isNetworkAvailable(this)) {
            return;
        }
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        fid = CameraManageCurrentCameraMsg.getInstance().getFid();
        serial = CameraManageCurrentCameraMsg.getInstance().getSerial();
        if (devId <= 0) {
            return;
        }
        final int timeZone = DateUtil.getLocalTimeOffset();
        deviceHttpService.getImageDayCount(devId, timeZone);
    }


    @Override
    public void getbackresult(int state, String result, String urlTag) {
        // List response branch. A status other than "0" toasts the server error and drops an empty
        // leading group, and the empty-list error on page 1 clears everything. Status "0" parses
        // the whole body into a ListUserDeviceImage, clears first when reflash is 0, regroups
        // through doWithData and moves the selected date to the newest group.
        if ("DeviceConsumer/device/listDeviceImage".equals(urlTag) || urlTag.contains("/device/getShareCamImgList")) {
            // Both pull indicators are finished before parsing, so a parse failure cannot leave a
            // spinner running.
            mAbPullToRefreshView.onHeaderRefreshFinish();
            mAbPullToRefreshView.onFooterLoadFinish();
            if (state == 0) {
                Gson gson = new Gson();
                try {
                    JSONObject resulObject = new JSONObject(result);
                    if (!"0".equals(resulObject.getString("statu"))) {
                        String sErrorInfo = ErrorMsg.getErrorMsg(resulObject.getInt("errCode"), resulObject.getString("msg"));
                        if (sErrorInfo != null && !"".equals(sErrorInfo)) {
                            toastUtil.showToast(mContext, sErrorInfo);
                        }
                        if (data.size() > 0 && data.get(0).getData().size() > 0) {
                            mLeftTiem.setVisibility(View.VISIBLE);
                        } else {
                            if (data.size() > 0) {
                                data.remove(0);
                            }

                            listdata.clear();
                            mLeftTiem.setVisibility(View.GONE);
                        }
                        if (resulObject.getInt("errCode") == ErrorMsg.ERROR_DEVICE_IMAGE_LIST_IS_EMPTY && newPage == 1) {
                            data.clear();
                            listdata.clear();
                        }
                    } else {
                        // Tells the caller the image list was loaded.
                        this.setResult(RESULT_OK);
                        String content = resulObject.getString("content");
                        if (reflash == 0) {
                            data.clear();
                            listdata.clear();
                        }
                        if (content != null && !"".equals(content)) {
                            Log.e(TAG, content);
                            // The whole result is parsed, not the content string; content only has
                            // to be non-empty for parsing to go ahead.
                            ListUserDeviceImage view = gson.fromJson(result, new TypeToken<ListUserDeviceImage>() {
                            }.getType());
                            if (view != null && view.getData().size() > 0) {
                                pageNow = newPage;
                                doWithData(view);
                                if (data != null && data.size() > 0) {
                                    // data[0].time is yyyy-MM-dd; for example "2-5" style parts
                                    // are not expected, only three parts update year, month and
                                    // day, and the picker gets month - 1 because it counts months
                                    // from 0.
                                    String time = data.get(0).getTime();
                                    String[] times = time.split("-");
                                    if (times.length == 3) {
                                        year = Integer.parseInt(times[0]);
                                        month = Integer.parseInt(times[1]);
                                        day = Integer.parseInt(times[2]);
                                        mSelectDay.setText(time);
                                        datePickerDialog.initialize(this, year, month - 1, day, false);
                                    }
                                }
                            } else {
                                // An empty page after a day or month query keeps the picker on the
                                // current date and toasts the matching no-picture message;
                                // otherwise the general no-picture toast is used.
                                if (notPictureId == R.string.month_no_picture ||
                                        notPictureId == R.string.day_no_picture) {
                                    datePickerDialog.initialize(this, year, month - 1, day, false);
                                    toastUtil.showToast(mContext, notPictureId);
                                } else {
                                    toastUtil.showToast(mContext, R.string.no_picture);
                                }
                            }
                        }
                        mHandler.sendEmptyMessageDelayed(REFLEASH, 200);
                    }
                    adapter.setIsFirstEnter(true);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
            // Runs after success, error or timeout alike, so the floating label shows only while
            // the first group still holds images.
            if (data.size() > 0 && data.get(0).getData().size() > 0) {
                mLeftTiem.setVisibility(View.VISIBLE);
            } else {
                mLeftTiem.setVisibility(View.GONE);
            }
            adapter.setIsFirstEnter(true);
            adapter.notifyDataSetChanged();
        }

        // Delete response: on success it reloads from page 1 in replace mode with the same
        // loadType, so a day or month filter stays in force, and sets RESULT_OK so the caller
        // knows images changed.
        if ("DeviceConsumer/image/delImageV2".equals(urlTag)) {

            dialog.dismiss();
            if (state == 0) {
                try {
                    JSONObject resulObject = new JSONObject(result);
                    if ("0".equals(resulObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        reflash = 0;
                        newPage = 1;
                        if (loadType == LOAD_NORMAL) {
                            getListUserDeviceImage();

                        } else if (loadType == LOAD_DAY) {
                            reflash = 0;
                            newPage = 1;
                            getDayPicture(1, 0);
                        } else if (loadType == LOAD_MONTH) {
                            reflash = 0;
                            newPage = 1;
                            getMonthPicture(1, 0);
                        }
                        setResult(Activity.RESULT_OK);
                    } else {
                        String sErrorInfo = ErrorMsg.getErrorMsg(resulObject.getInt("errCode"), resulObject.getString("msg"));
                        if (sErrorInfo != null && !"".equals(sErrorInfo)) {
                            toastUtil.showToast(mContext, sErrorInfo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Day-count response. The shared list is cleared before the state check, so stale counts
        // disappear even when the request fails. Each "yyyy-MM-dd" time is split, with the month
        // stored 0-based to match the picker's monthOfYear, which getCalenderPicNum compares
        // against.
        if ("DeviceConsumer/device/getTimeListForNewImgUI".equals(urlTag) || urlTag.contains("/device/getNewImgUIByTime")) {
            CurrentCameraMsg.getInstance().dateItems.clear();
            if (state == 0) {
                try {
                    Gson gson = new Gson();
                    JSONObject resulObject = new JSONObject(result);
                    if ("0".equals(resulObject.getString("statu"))) {
                        String content = resulObject.getString("content");
                        if (content != null && !"".equals(content)) {
                            List<DateItem> items = gson.fromJson(content, new TypeToken<List<DateItem>>() {
                            }.getType());
                            if (items != null) {

                                CurrentCameraMsg.getInstance().dateItems.addAll(items);
                                for (int i = 0; i < CurrentCameraMsg.getInstance().dateItems.size(); i++) {
                                    String time = CurrentCameraMsg.getInstance().dateItems.get(i).getTime();
                                    if (time != null && !"".equals(time)) {
                                        String[] times = time.split("-");
                                        CurrentCameraMsg.getInstance().dateItems.get(i).setYear(Integer.parseInt(times[0]));
                                        CurrentCameraMsg.getInstance().dateItems.get(i).setMonth(Integer.parseInt(times[1]) - 1);
                                        CurrentCameraMsg.getInstance().dateItems.get(i).setDay(Integer.parseInt(times[2]));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Result of a download request: a success toast or the server's error text.
        if ("DeviceConsumer/imgdownload".equals(urlTag)) {
            if (state == 0) {
                try {
                    JSONObject resulObject = new JSONObject(result);
                    if ("0".equals(resulObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.public_success);
                    } else {
                        String sErrorInfo = ErrorMsg.getErrorMsg(resulObject.getInt("errCode"), resulObject.getString("msg"));
                        if (sErrorInfo != null && !"".equals(sErrorInfo)) {
                            toastUtil.showToast(mContext, sErrorInfo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Retention-cycle response: on success the chosen days are stored in the camera singleton,
        // and both the day counts and the list are fetched again, reusing the current newPage and
        // reflash.
        if ("DeviceConsumer/device/cycleImages".equals(urlTag)) {
            commonLoaddingDialog.hideDailog();
            if (state == 0) {
                try {
                    JSONObject resulObject = new JSONObject(result);
                    if ("0".equals(resulObject.getString("statu"))) {
                        toastUtil.showToast(mContext, R.string.public_success);
                        CameraManageCurrentCameraMsg.getInstance().setCycleDays(cycleTime);
                        getTimeListForNewImgUI();
                        getListUserDeviceImage();
                    } else {
                        String sErrorInfo = ErrorMsg.getErrorMsg(resulObject.getInt("errCode"), resulObject.getString("msg"));
                        if (sErrorInfo != null && !"".equals(sErrorInfo)) {
                            toastUtil.showToast(mContext, sErrorInfo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Storage response: stores the base URL and then requests the unfiltered list. On later
        // pages it passes the id of the first image of the first group, which needs data to hold
        // at least one non-empty group.
        if ("DeviceConsumer/oss/getOssByAreaId".equals(urlTag)) {
            if (state == 0) {
                Gson gson = new Gson();
                OSSBean ossBean = gson.fromJson(result, OSSBean.class);
                if (ossBean.getStatu().equals("0")) {
                    ossUrl = ossBean.getContent().getUrl();
                    int imgid = 0;
                    if (newPage > 1) {
                        imgid = this.data.get(0).getData().get(0).getId();
                    }

                    final int timeZone = DateUtil.getLocalTimeOffset();
                    deviceHttpService.getListUserDeviceImage(devId, 20, newPage, timeZone, imgid);
                } else {
                    String sErrorInfo = ErrorMsg.getErrorMsg(ossBean.getErrCode(), ossBean.getMsg());
                    if (sErrorInfo != null && !"".equals(sErrorInfo)) {
                        toastUtil.showToast(mContext, sErrorInfo);
                    }
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    /**
     * Groups one page of images by date, meaning the part of ctime before the first space, keeping
     * server order. Each run of equal dates is flushed into the last group when that group has the
     * same date, otherwise into a new group, so a day split across pages stays one group. Every
     * touched group takes this page's paging fields, so the last group always holds the values
     * onFooterLoad reads. Needs a non-empty page and a non-null ctime on every image.
     */
    private void doWithData(ListUserDeviceImage view) {
        String time = view.getData().get(0).getCtime().split(" ")[0];
        List<UserDeviceImage> list = new ArrayList<UserDeviceImage>();
        for (int i = 0; i < view.getData().size(); i++) {
            String time2 = view.getData().get(i).getCtime().split(" ")[0];
            // Example: the last group is day A and the page's dates are A, A, B. Indices 0 and 1
            // collect into list; index 2 flushes both into group A, starts list with the B image,
            // and because it is the last index it creates a new group B.
            if (time2.equals(time)) {
                list.add(view.getData().get(i));
                // The page ends inside the current run, so the run is flushed here; otherwise it
                // would be lost.
                if (time2.equals(time) && i == view.getData().size() - 1) {
                    if (data != null && data.size() > 0 && data.get(data.size() - 1).getTime().equals(time)) {
                        ListUserDeviceImage cloudView = data.get(data.size() - 1);
                        List<UserDeviceImage> lsit = cloudView.getData();
                        lsit.addAll(list);
                        cloudView.setTime(time);
                        cloudView.setData(lsit);
                        cloudView.setPageNow(view.getPageNow());
                        cloudView.setPageSize(view.getPageSize());
                        cloudView.setCountPage(view.getCountPage());
                        cloudView.setCountSize(view.getCountSize());
                        list.clear();
                    } else {
                        ListUserDeviceImage cloudView = new ListUserDeviceImage();
                        List<UserDeviceImage> lsit = new ArrayList<UserDeviceImage>();
                        lsit.addAll(list);
                        cloudView.setTime(time);
                        cloudView.setData(lsit);
                        cloudView.setPageNow(view.getPageNow());
                        cloudView.setPageSize(view.getPageSize());
                        cloudView.setCountPage(view.getCountPage());
                        cloudView.setCountSize(view.getCountSize());
                        data.add(cloudView);
                        list.clear();
                    }
                }
            } else {
                // The date changed at index i: the finished run goes to the last group if dates
                // match, else to a new group, and list is cleared before the new run starts.
                if (data != null && data.size() > 0 && data.get(data.size() - 1).getTime().equals(time)) {
                    ListUserDeviceImage cloudView = data.get(data.size() - 1);
                    List<UserDeviceImage> lsit = cloudView.getData();
                    lsit.addAll(list);
                    cloudView.setTime(time);
                    cloudView.setData(lsit);
                    cloudView.setPageNow(view.getPageNow());
                    cloudView.setPageSize(view.getPageSize());
                    cloudView.setCountPage(view.getCountPage());
                    cloudView.setCountSize(view.getCountSize());
                    list.clear();
                } else {
                    ListUserDeviceImage cloudView = new ListUserDeviceImage();
                    List<UserDeviceImage> lsit = new ArrayList<UserDeviceImage>();
                    lsit.addAll(list);
                    cloudView.setTime(time);
                    cloudView.setData(lsit);
                    cloudView.setPageNow(view.getPageNow());
                    cloudView.setPageSize(view.getPageSize());
                    cloudView.setCountPage(view.getCountPage());
                    cloudView.setCountSize(view.getCountSize());
                    data.add(cloudView);
                    list.clear();
                }
                // Starts the next run with the image whose date differs and makes its date the
                // current one.
                list.add(view.getData().get(i));
                time = time2;
                // The differing image is also the last one, so its one-image run is flushed at
                // once.
                if (i == view.getData().size() - 1) {
                    if (data != null && data.size() > 0 && data.get(data.size() - 1).getTime().equals(time)) {
                        ListUserDeviceImage cloudView = data.get(data.size() - 1);
                        List<UserDeviceImage> lsit = cloudView.getData();
                        lsit.addAll(list);
                        cloudView.setTime(time);
                        cloudView.setData(lsit);
                        cloudView.setPageNow(view.getPageNow());
                        cloudView.setPageSize(view.getPageSize());
                        cloudView.setCountPage(view.getCountPage());
                        cloudView.setCountSize(view.getCountSize());
                        list.clear();
                        time = view.getData().get(i).getCtime().split(" ")[0];
                    } else {
                        ListUserDeviceImage cloudView = new ListUserDeviceImage();
                        List<UserDeviceImage> lsit = new ArrayList<UserDeviceImage>();
                        lsit.addAll(list);
                        cloudView.setTime(time);
                        cloudView.setData(lsit);
                        cloudView.setPageNow(view.getPageNow());
                        cloudView.setPageSize(view.getPageSize());
                        cloudView.setCountPage(view.getCountPage());
                        cloudView.setCountSize(view.getCountSize());
                        data.add(cloudView);
                        list.clear();
                        time = view.getData().get(i).getCtime().split(" ")[0];
                    }
                }
            }
        }
        changeData2ListData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds listdata from data in pairs: only a group's first row carries the date label, and
     * an odd-sized group ends with data2 null. For example a group of 5 gives 3 rows: [0,1] with
     * the date, [2,3], and [4,null]. A group with no images adds no rows.
     */
    private void changeData2ListData() {
        listdata.clear();
        for (int i = 0; i < data.size(); i++) {
            List<UserDeviceImage> lst = data.get(i).getData();
            for (int j = 0; j < lst.size(); j = j + 2) {
                ListDeviceImage listImg = new ListDeviceImage();
                if (j == 0) {
                    listImg.setTime(data.get(i).getTime());
                } else {
                    listImg.setTime("");
                }
                listImg.setData1(lst.get(j));
                if (lst.size() > j + 1) {
                    listImg.setData2(lst.get(j + 1));
                } else {
                    listImg.setData2(null);
                }
                listdata.add(listImg);
            }
        }
    }

    /**
     * Static handler holding the activity weakly, so delayed messages such as REFLEASH do not keep
     * a closed activity alive; messages arriving after collection are dropped.
     */
    private static class CameraCloudHandler extends Handler {
        private WeakReference<Activity> mWeakReference;

        public CameraCloudHandler(CameraCloudActivity activity) {
            mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CameraCloudActivity mActivity = (CameraCloudActivity) mWeakReference.get();
            if (mActivity == null) {
                return;
            }
            switch (msg.what) {
                case REFLEASH:
                    mActivity.adapter.notifyDataSetChanged();
                    break;
                // Builds parallel lists over every loaded image in display order, so the viewer
                // can swipe through all of them, and opens it at the clicked image's position.
                case IMAGE_CLICK_INTO:
                    int type = msg.arg1;
                    final UserDeviceImage img = (UserDeviceImage) msg.obj;
                    {
                        ArrayList<String> url_list = new ArrayList<String>();
                        ArrayList<Integer> id_list = new ArrayList<Integer>();
                        ArrayList<String> cTime = new ArrayList<String>();
                        ArrayList<Integer> maxPicSize = new ArrayList<Integer>();
                        ArrayList<String> hightPicUrl = new ArrayList<String>();
                        ArrayList<Integer> isVideo = new ArrayList<Integer>();
                        ArrayList<String> latitudeList = new ArrayList<String>();
                        ArrayList<String> longitudeList = new ArrayList<String>();
                        for (int i = 0; i < mActivity.data.size(); i++) {
                            List<UserDeviceImage> userDeviceImages = mActivity.data.get(i).getData();
                            for (int j = 0; j < userDeviceImages.size(); j++) {
                                UserDeviceImage image = userDeviceImages.get(j);


                                {

                                    String imgUrl = image.getUrl();
                                    // The HD URL replaces the normal URL only for stills (isvideo
                                    // 0), and only when it is non-null, not the text "null" and
                                    // not empty.
                                    if (image.getHdUrl() != null && !"null".equals(image.getHdUrl()) && !"".equals(image.getHdUrl()) && image.getIsvideo() == 0) {
                                        imgUrl = image.getHdUrl();
                                    }
                                    url_list.add(TextUtils.isEmpty(imgUrl) ? "" : imgUrl);
                                    cTime.add(image.getCtime());
                                    id_list.add(image.getId());
                                    isVideo.add(image.getIsvideo());
                                    latitudeList.add(image.getXvalue());
                                    longitudeList.add(image.getYvalue());
                                    // The size follows the same HD test but ignores isvideo, so a
                                    // video with an HD URL reports the high size.
                                    if (image.getHdUrl() != null && !"null".equals(image.getHdUrl()) && !"".equals(image.getHdUrl())) {
                                        maxPicSize.add(image.getHight_picsize());
                                    } else {
                                        maxPicSize.add(image.getLow_picsize());
                                    }
                                    hightPicUrl.add(image.getHdUrl());
                                }
                            }
                        }
                        // Position of the clicked image by id; -1 if it was removed from data
                        // after the click was posted.
                        int currentIndex = id_list.indexOf(img.getId());
                        Intent intent = new Intent(mActivity, PictureInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("url_list", url_list);
                        bundle.putIntegerArrayList("id_list", id_list);
                        bundle.putStringArrayList("cTime", cTime);
                        bundle.putStringArrayList("hightPicUrl", hightPicUrl);
                        bundle.putIntegerArrayList("picSize", maxPicSize);
                        bundle.putString("serial", mActivity.serial);
                        bundle.putInt("currentIndex", currentIndex);
                        bundle.putIntegerArrayList("isVideo", isVideo);
                        bundle.putStringArrayList("latitude", latitudeList);
                        bundle.putStringArrayList("longitude", longitudeList);
                        intent.putExtras(bundle);
                        //保存缓存到本地
                        DataHelper.save("DOWN_LIST_INFO", new Gson().toJson(mActivity.adapter.getLists()));
                        mActivity.startActivityForResult(intent, PITURE_CHANGE);
                    }
                    break;
                case ONLY_WEIGHT_PICTURE:
                    mActivity.toastUtil.showToast(mActivity.mContext, R.string.select_phone_picture_only_eight3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The Intent parameter is named data, so the day-group list is reached as this.data
     * throughout.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUESTCODE_TAKE:// 取本地照片
                // resultCode 0 is RESULT_CANCELED, so a cancelled capture does nothing.
                if (resultCode == 0) {
                    return;
                }
                if (path != null) {
                    Log.e(TAG, "REQUESTCODE_TAKE finish");
                    copySdcardFile(path);

                } else {
                    Log.e(TAG, "REQUESTCODE_TAKE path is null");
                }

                break;
            case PITURE_CHANGE:
                // The viewer may have deleted images, which are removed by id first. Then, in each
                // group, the first image whose URL matches gets the new purchase, booking and HD
                // flags; the break leaves only the inner loop.
                if (resultCode == RESULT_OK) {
                    if (this.data != null) {
                        int bookPicture = data.getExtras().getInt("bookPicture");
                        int hightPicFlag = data.getExtras().getInt("hightPicFlag");
                        int buyHightPic = data.getExtras().getInt("buyHightPic");
                        String url = data.getExtras().getString("url");
                        ArrayList<Integer> deleteList = data.getIntegerArrayListExtra("deleteList");

                        if (deleteList != null && deleteList.size() > 0) {
                            Timber.d("onActivityResult: " +new Gson().toJson(deleteList));
                            deletePhotoFromListView(deleteList);
                        }
                        for (int i = 0; i < this.data.size(); i++) {
                            List<UserDeviceImage> srcIdList = this.data.get(i).getData();
                            for (int j = 0; j < srcIdList.size(); j++) {
                                if (srcIdList.get(j).getUrl() != null && srcIdList.get(j).getUrl().equals(url)) {
                                    srcIdList.get(j).setBuy_hightpic(buyHightPic);
                                    srcIdList.get(j).setBooked_flag(bookPicture);
                                    srcIdList.get(j).setHigh_flag(hightPicFlag);
                                    break;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    this.setResult(RESULT_OK);
                }
                break;
            case REQUESTCODE_DOWNLOAD_PICTURE:
                if (resultCode == RESULT_OK) {
                    toastUtil.showToast(mContext, R.string.public_success);
                }
                break;
            case REQUESTCODE_PICK:// 相册图片
                // After a pick the list is reloaded from page 1 with the current loadType, and the
                // caller is told something changed.
                if (resultCode == RESULT_OK) {
                    try {
                        toastUtil.showToast(mContext, R.string.public_success);
                        newPage = 1;
                        reflash = 0;
                        if (loadType == LOAD_NORMAL) {
                            getListUserDeviceImage();
                        } else if (loadType == LOAD_DAY) {
                            reflash = 0;
                            newPage = 1;
                            getDayPicture(1, 0);
                        } else if (loadType == LOAD_MONTH) {
                            reflash = 0;
                            newPage = 1;
                            getMonthPicture(1, 0);
                        }
                        setResult(Activity.RESULT_OK);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 图片超过 1MB 时压缩为 JPEG 另存在原图旁，再把得到的路径发给 handler
     *
     * @param srcPath
     */
    public void copySdcardFile(String srcPath) {
        new Thread(() -> {
            String fileName = srcPath;
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                if (baos.toByteArray().length / 1024 > 1024) {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                    InputStream in = new ByteArrayInputStream(baos.toByteArray());
                    fileName = fileName.substring(0, fileName.lastIndexOf(".")) + "2.jpg";
                    OutputStream os = new FileOutputStream(fileName);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                    os.flush();
                    in.close();
                    os.close();
                    tempImageName = fileName;
                }
                mHandler.obtainMessage(SEND_PITURE_TO_SEVER, fileName).sendToTarget();
            } catch (Exception e) {
            }
        }).start();

    }

    /**
     * Path of the last compressed copy written by copySdcardFile.
     */
    private String tempImageName = null;

    @Override
    public void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        LayoutInflater li = (LayoutInflater) LayoutInflater.from(mContext.getApplicationContext());
        View addV = li.inflate(R.layout.dialog_select_scycle_time, null, false);
        WheelView mCycleTime = (WheelView) addV.findViewById(R.id.cycle_time);
        mCycleTime.setData(cycleTimeDate);
        if (CameraManageCurrentCameraMsg.getInstance().getCycleDays() > 0) {
            mCycleTime.setDefault(CameraManageCurrentCameraMsg.getInstance().getCycleDays() - 1);
        }
        builder.setView(addV);
        builder.setPositiveButton(R.string.public_confirm, (DialogInterface dialog, int which) -> {
            cycleTime = mCycleTime.getSelected() + 1;
            commonLoaddingDialog.showDailog();
            deviceHttpService.cycleImages(cycleTime);
        });
        builder.setNegativeButton(R.string.public_cancel, null);
        builder.show();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        reflash = 0;
        newPage = 1;
        loadType = LOAD_NORMAL;
        getListUserDeviceImage();
        getTimeListForNewImgUI();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Paging appends. The end is reached when the last group's pageNow × pageSize ≥ countSize,
        // for example page 3 of 20 is 60 ≥ 57 images; then a worker waits one second and finishes
        // the footer on the UI thread with a done toast. Otherwise the next page after the last
        // group's page is requested with the current loadType.
        reflash = 1;
        if (data.isEmpty() || data.get(data.size() - 1).getPageNow() * data.get(data.size() - 1).getPageSize() >= data.get(data.size() - 1).getCountSize()) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    CameraCloudActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            mAbPullToRefreshView.onFooterLoadFinish();
                            toastUtil.showToast(mContext, R.string.loading_completed);
                        }
                    });
                }
            }).start();
        } else {

            newPage = data.get(data.size() - 1).getPageNow() + 1;
            if (loadType == LOAD_NORMAL) {
                getListUserDeviceImage();
            } else if (loadType == LOAD_DAY) {
                getDayPicture(newPage, reflash);
            } else if (loadType == LOAD_MONTH) {
                getMonthPicture(newPage, reflash);
            }
        }
    }

    /**
     * Builds a whole-month range for the selected month: from the first day of it to the first day
     * of the next, rolling December (monthProgress 11) into January of year + 1. The page and mode
     * passed in are stored before the request reads them.
     */
    private void getMonthPicture(int newPage, int reflash) {
        monthProgress = month - 1;
        String startDayOfMonth;
        String endtDayOfMonth;
        if (monthProgress < 11) {
            startDayOfMonth = getFirstDayOfMonth(year, monthProgress);
            endtDayOfMonth = getFirstDayOfMonth(year, monthProgress + 1);
        } else {
            startDayOfMonth = getFirstDayOfMonth(year, monthProgress);
            endtDayOfMonth = getFirstDayOfMonth(year + 1, 0);
        }
        this.newPage = newPage;
        this.reflash = reflash;
        this.notPictureId = R.string.month_no_picture;
        getListUserDeviceImage(startDayOfMonth, endtDayOfMonth);
    }


    /**
     * Takes a 1-based month. It sets day 1 and then rolls the day back by one, which wraps inside
     * the month to its last day without touching the month; February in a leap year gives 29.
     */
    public int getDaysByYearMonth(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Takes a 0-based month and returns that month's first day formatted with the pattern below,
     * using the Calendar's minimum date, which is 1.
     */
    public static String getFirstDayOfMonth(int year, int month) { // 获取某月第一天日期
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DATE));
        return new SimpleDateFormat("yyyy-MM-dd ").format(cal.getTime());
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        notPictureId = R.string.day_no_picture;
        int num = getCalenderPicNum(year, monthOfYear, dayOfMonth);
        if (num <= 0) {
            toastUtil.showToast(mContext, notPictureId);
            return;
        }
        loadType = LOAD_DAY;
        monthOfYear++;
        newPage = 1;
        reflash = 0;
        if (getDaysByYearMonth(year, monthOfYear) > dayOfMonth) {
            getListUserDeviceImage(year + "-" + monthOfYear + "-" + dayOfMonth, year + "-" + (monthOfYear) + "-" + (dayOfMonth + 1));
        } else {
            if (monthOfYear < 12) {
                getListUserDeviceImage(year + "-" + monthOfYear + "-" + dayOfMonth, year + "-" + (monthOfYear + 1) + "-" + "1");
            } else {
                getListUserDeviceImage(year + "-" + monthOfYear + "-" + dayOfMonth, (year + 1) + "-" + "1" + "-" + "1");
            }
        }
        Log.e(TAG, "new date:" + year + "-" + (monthOfYear - 1) + "-" + dayOfMonth);
    }

    /**
     * Repeats the day query for the stored year, month and day with the given page and mode, using
     * the same end-date rules as onDateSet; used for reloads and paging in LOAD_DAY.
     */
    private void getDayPicture(int newPage, int reflash) {
        int month = this.month;
        this.newPage = newPage;
        this.reflash = reflash;
        this.notPictureId = R.string.day_no_picture;
        monthProgress = month - 1;
        if (getDaysByYearMonth(year, month) > day) {
            getListUserDeviceImage(year + "-" + month + "-" + day, year + "-" + (month) + "-" + (day + 1));
        } else {
            if (month < 12) {
                getListUserDeviceImage(year + "-" + month + "-" + day, year + "-" + (month + 1) + "-" + "1");
            } else {
                getListUserDeviceImage(year + "-" + month + "-" + day, (year + 1) + "-" + "1" + "-" + "1");
            }
        }
    }


    private void downloadPicture() {
    }

    /**
     * Clears the adapter's selection and stops pending toasts when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        if (adapter.mSelectedImage != null) {
            adapter.mSelectedImage.clear();
        }
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    /**
     * 从服务器删除图片
     */
    public void deletePhotoFromService(String url, int uid, ArrayList<Integer> list) {
        commonLoaddingDialog.showDailog();
        Collections.sort(list);
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                temp.append(list.get(i));
            } else {
                temp.append(",").append(list.get(i));
            }
        }
        RequestParams requestParams = new RequestParams(url);
        requestParams.setMultipart(true);
        requestParams.setCacheMaxAge(0);
        requestParams.addBodyParameter("ids", temp.toString());
        requestParams.addBodyParameter("uid", String.valueOf(uid));
        requestParams.addBodyParameter("did", String.valueOf(devId));
        requestParams.addBodyParameter("userToken", String.valueOf(MyPreference.getInstance(this).getUserToken()));

        MyHttpRequest.getInstance().sendToServerPost(url, requestParams, new HttpCallBack() {
            public void getbackresult(int state, String result, String updateid) {
                commonLoaddingDialog.hideDailog();
                if (state == 0) {
                    try {
                        JSONObject resulObject = new JSONObject(result);
                        if ("0".equals(resulObject.getString("statu"))) {
                            deletePhotoFromListView(list);
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            String sErrorInfo = ErrorMsg.getErrorMsg(resulObject.getInt("errCode"), resulObject.getString("msg"));
                            if (sErrorInfo != null && !"".equals(sErrorInfo)) {
                                toastUtil.showToast(mContext, sErrorInfo);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            }
        });
    }

    /**
     * Removes every image whose id is in list from each day group through the iterator, so removal
     * during the walk is allowed, then rebuilds the rows. Groups left empty stay in data but
     * produce no rows.
     */
    private void deletePhotoFromListView(ArrayList<Integer> list) {
        for (ListUserDeviceImage cUserDevImg : data) {
            Iterator<UserDeviceImage> imgInfoIte = cUserDevImg.getData().iterator();
            while (imgInfoIte.hasNext()) {
                UserDeviceImage col = imgInfoIte.next();
                for (int j = 0; j < list.size(); j++) {
                    if (col.getId() == list.get(j)) { //选中的删除掉
                        imgInfoIte.remove();
                    }
                }
            }
        }
        changeData2ListData();
        adapter.notifyDataSetChanged();
    }


    /**
     * Saves the camera identity and its coordinates, read from the singleton, so
     * onRestoreInstanceState can refill the singleton if the process was killed.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (path != null) {
            outState.putString("path", path);
        }
        outState.putInt("devId", devId);
        outState.putInt("fid", fid);
        outState.putString("serial", serial);

        outState.putString("latitude", CameraManageCurrentCameraMsg.getInstance().getLatitude());
        outState.putString("longitude", CameraManageCurrentCameraMsg.getInstance().getLongitude());
        super.onSaveInstanceState(outState);
    }

    /**
     * Writes the saved identity and coordinates back into the camera singleton, then reloads the
     * list when devId is non-zero.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        path = savedInstanceState.getString("path");

        devId = savedInstanceState.getInt("devId");
        fid = savedInstanceState.getInt("fid");
        serial = savedInstanceState.getString("serial");

        String latitude = savedInstanceState.getString("latitude");
        String longitude = savedInstanceState.getString("longitude");
        CameraManageCurrentCameraMsg.getInstance().setDevId(devId);
        CameraManageCurrentCameraMsg.getInstance().setFid(fid);
        CameraManageCurrentCameraMsg.getInstance().setSerial(serial);

        CameraManageCurrentCameraMsg.getInstance().setLatitude(latitude);
        CameraManageCurrentCameraMsg.getInstance().setLongitude(longitude);
        if (devId != 0) {
            getListUserDeviceImage();
        }
    }

    /**
     * Opens the cloud/local switch under the top bar: position 0 (cloud) just closes the popup,
     * and any other position starts the local pictures screen and finishes this one.
     */
    private void showPictureTypePopWin() {
        View popwinView = null;
        if (mInflater == null) {
            return;
        }
        popwinView = mInflater.inflate(R.layout.fragment_gallery_popwin, null);
        ListView popwinListView = (ListView) popwinView.findViewById(R.id.popwin_listview);
        GalleryPopWinAdapter adapter = new GalleryPopWinAdapter(mContext, initPopwinData());
        popwinListView.setAdapter(adapter);
        popwinListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    Intent intent = new Intent(CameraCloudActivity.this, CameraCloudCameraLocalPictureActivity.class);
                    startActivity(intent);
                    CameraCloudActivity.this.finish();
                }
                hideWindow();
            }
        });
        showWindow(mLinTop, popwinView, false);
    }

    /**
     * Measures the content first so its width is known. In left mode the width is the wider of
     * anchor and content plus 10; otherwise it is full width. The transparent background together
     * with outside-touchable lets a tap outside dismiss the popup.
     */
    public void showWindow(View v, View view, boolean isShowLeft) {
        AbViewUtil.measureView(view);
        int width = v.getMeasuredWidth();
        if (view.getMeasuredWidth() > v.getMeasuredWidth()) {
            width = view.getMeasuredWidth();
        }
        if (isShowLeft) {
            width += 10;
            popupWindow = new PopupWindow(view, width, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        popupWindow.showAsDropDown(v, 0, 0);
    }

    public void hideWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Looks up the cached count for a date with a 0-based month, matching how the day-count
     * response stores DateItem months; returns the first match's count, or 0 when the day is
     * missing.
     */
    private int getCalenderPicNum(int year, int month, int day) {
        List<DateItem> list = CurrentCameraMsg.getInstance().dateItems;
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (month == list.get(i).getMonth() && year == list.get(i).getYear() && day == list.get(i).getDay()) {
                num = list.get(i).getCount();
                break;
            }
        }
        return num;
    }


    /**
     * Called back from the adapter: copies the pull header's top margin onto the floating date
     * label, skipping negative values.
     */
    @Override
    public void setMargin() {
        int top = getHeaderTopMargin();
        if (top >= 0) {
            setHeaderTopMargin(top);
        }
    }


}
