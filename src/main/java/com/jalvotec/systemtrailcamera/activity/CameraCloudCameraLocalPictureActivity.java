/*
 * Shows the pictures stored on the phone for the currently chosen camera as a list of day groups,
 * two pictures per row. A date picker jumps to a single day, pull-down reloads all days, a
 * selection mode deletes pictures, and a popup switches to the cloud file screen. The camera is
 * identified by the serial in the CameraManageCurrentCameraMsg singleton. HxgalleryImageService
 * turns that serial into day groups kept in data, getListData flattens them into listdata for
 * GalleryAdapter, and the adapter answers back through PictureHandler messages. Every full load
 * also refills CurrentCameraMsg.dateItems with per-day counts for the picker.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.GalleryAdapter;
import com.jalvotec.systemtrailcamera.adapter.GalleryPopWinAdapter;
import com.jalvotec.systemtrailcamera.customview.DeletePicPopupWindow3;
import com.jalvotec.systemtrailcamera.customview.date.DateItem;
import com.jalvotec.systemtrailcamera.customview.date.DatePickerDialog;
import com.jalvotec.systemtrailcamera.database.CameraService;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.CurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.GalleryPopWinData;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImageGroupByDay;
import com.jalvotec.systemtrailcamera.entity.ListLocalDeviceImage;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraCloudFileActivity;
import com.jalvotec.systemtrailcamera.uiinterface.MarginCallBack;
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 本地相机的图片展示
 *
 */
public class CameraCloudCameraLocalPictureActivity extends BaseActivity implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener, AbPullToRefreshView.OnHeaderRefreshListener, MarginCallBack {

    private final static String TAG = "CameraCloudCameraLocalP";
    private final static int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private Context mContext;
    private LayoutInflater mInflater;
    private ListView listView;
    private RelativeLayout mLeftTiem;
    /**
     * day
     */
    private TextView timedayText;
    /**
     * month
     */
    private TextView timeMonthText;

    /**
     * 图片筛选类型Button
     */
    private ImageView mCloud;
    /**
     * 日期选择
     */
    private ImageView mCalendar;

    private LinearLayout mLinTop;

    // 弹出窗口
    private PopupWindow popupWindow;

    /**
     * Handed to GalleryAdapter, which posts IMAGE_CLICK_INTO and ONLY_WEIGHT_PICTURE messages back
     * to this screen through it.
     */
    private PictureHandler handler;

    // 适配器
    private GalleryAdapter adapter;
    /**
     * 下拉刷新控件
     */
    private AbPullToRefreshView mAbPullToRefreshView = null;

    private TextView mSelectDay;

    /**
     * Pictures grouped by day, in the order the service returns them. Index 0 is the day shown in
     * mSelectDay after each load, and this list is what getImgId and the picture viewer launch
     * search.
     */
    private List<HxgalleryImageGroupByDay> data;
    /**
     * Rows for the list, each holding up to two pictures. The adapter keeps this same list object,
     * so it is only cleared and refilled in place and never reassigned.
     */
    private List<ListLocalDeviceImage> listdata;
    private ToastUtil toastUtil;
    private HxgalleryImageService hxgalleryImageService;
    private String serial;
    private String latitude;
    private String longitude;
    /**
     * String resource for the "nothing found" toast in findDataByDate; onDateSet sets it before
     * every search.
     */
    private int notPictureId;

    /**
     * 删除图片菜单
     */
    private DeletePicPopupWindow3 deleteMenuWindow;

    /**
     * Message codes handled by PictureHandler; IMAGE_CLICK_INTO carries the clicked HxgalleryImage
     * in obj.
     */
    public static final int IMAGE_CLICK_INTO = 2;
    /**
     * Request code for the picture viewer; an answer of RESULT_OK makes onActivityResult reload
     * all pictures.
     */
    private static final int PITURE_CHANGE = 3;

    public static final int ONLY_WEIGHT_PICTURE = 0x01;

    public static final int TAKE_PICTURE_ERROR_1 = 3;
    public static final int TAKE_PICTURE_ERROR_2 = 4;
    public static final int TAKE_PICTURE_SUCCESS = 5;
    //编辑按钮
    private TextView edit;
    //删除icon
    private ImageView moreBtn;
    private CameraService service;
    private int devId;
    private int fid;

    private String path = null;
    private int monthProgress = 0;
    /**
     * The currently chosen day, with month counted from 1, while the date picker itself counts
     * months from 0.
     */
    private int year, month, day;
    public static final String DATEPICKER_TAG = "datepicker";

    /**
     * A single picker instance, reinitialised by setDatePickerTime whenever the shown day changes,
     * so it opens on that day.
     */
    private DatePickerDialog datePickerDialog;

    private int pageNow = 1;
    private int newPage = 1;
    private int reflash = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, so this comes ahead of
        // super.onCreate and setAbContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_img_list);
        Log.e(TAG, "onCreate");
        mContext = CameraCloudCameraLocalPictureActivity.this;
        hxgalleryImageService = HxgalleryImageService.getInstance(this);
        toastUtil = new ToastUtil(mContext);
        mInflater = LayoutInflater.from(mContext);
        handler = new PictureHandler(this);
        // Today's date is only the starting value; a load that finds pictures moves the picker to
        // the first stored day.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = DatePickerDialog.newInstance(this,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH), false);
        // Order matters: initView creates mSelectDay, data, listdata and the adapter, and setDate
        // and initData write into all of them.
        initTop();
        initView();
        setDate();
        initData();
        // After recreation the fragment manager may still hold the picker shown under
        // DATEPICKER_TAG, which is not the object in the field, so it is pointed back at this
        // activity to keep delivering onDateSet.
        if (savedInstanceState != null) {
            DatePickerDialog dpd = (DatePickerDialog) getSupportFragmentManager().findFragmentByTag(DATEPICKER_TAG);
            if (dpd != null) {
                dpd.setOnDateSetListener(this);
            }
        }
    }

    /**
     * Reloads every day group for the current serial and rebuilds the rows, the picker's day
     * markers and the header label. When the serial is null or empty nothing is changed at all.
     */
    private void initData() {
        // Cleared before the load so the picker's per-day markers only reflect the current camera.
        CurrentCameraMsg.getInstance().dateItems.clear();
        serial = CameraManageCurrentCameraMsg.getInstance().getSerial();
        Log.e(TAG, "initData serial:" + serial);
        if (data == null) {
            data = new ArrayList<>();
        }
        if (serial != null && !"".equals(serial)) {
            List<HxgalleryImageGroupByDay> list = hxgalleryImageService.findHxgalleryImageByDate(serial);
            data.clear();
            listdata.clear();
            if (list != null && list.size() > 0) {
                data.addAll(list);
                for (int i = 0; i < data.size(); i++) {
                    DateItem dateItem = new DateItem();

                    // groupDay has to split into three numeric parts (yyyy-MM-dd) or parseInt
                    // throws. The month is stored from 0 to match the picker, so "07" becomes 6,
                    // and the count is that day's number of pictures.
                    String p = data.get(i).getGroupDay();
                    String[] s = p.split("-");
                    dateItem.setYear(Integer.parseInt(s[0]));
                    dateItem.setMonth(Integer.parseInt(s[1]) - 1);
                    dateItem.setDay(Integer.parseInt(s[2]));
                    dateItem.setCount(data.get(i).getHxgalleryImages().size());
                    CurrentCameraMsg.getInstance().dateItems.add(dateItem);
                    // The first group is the day the picker and the header label show.
                    if (i == 0) {
                        setDatePickerTime(p);
                    }
                }
                mSelectDay.setText(data.get(0).getGroupDay());
                if (data.size() > 0) {
                    mLeftTiem.setVisibility(View.VISIBLE);
                } else {
                    mLeftTiem.setVisibility(View.GONE);
                }
                // Rows are built only after data holds its final content.
                getListData();
                adapter.setIsFirstEnter(true);
                adapter.notifyDataSetChanged();
                // Closes the pull-down header if this load came from onHeaderRefresh and puts the
                // floating date label back at the top.
                if (mAbPullToRefreshView != null) {
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    setHeaderTopMargin(0);
                }
            } else {
                // No pictures: data and listdata were cleared above, so the date label is hidden
                // and the list is redrawn empty.
                toastUtil.showToast(mContext, R.string.no_picture);
                if (data.size() > 0) {
                    mLeftTiem.setVisibility(View.VISIBLE);
                } else {
                    mLeftTiem.setVisibility(View.GONE);
                }
                adapter.setIsFirstEnter(true);
                adapter.notifyDataSetChanged();
                if (mAbPullToRefreshView != null) {
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    setHeaderTopMargin(0);
                }
            }
        }
    }

    /**
     * Appends one row for each pair of pictures in each day, and only a day's first row carries
     * the day text. Example: a day with 5 pictures gives rows (0,1) with the date, (2,3) with
     * empty text and (4,null) with empty text. It does not clear listdata itself, so callers clear
     * it first.
     */
    private void getListData() {
        for (int j = 0; j < data.size(); j++) {
            List<HxgalleryImage> images = data.get(j).getHxgalleryImages();
            for (int k = 0; k < images.size(); k += 2) {
                ListLocalDeviceImage p = new ListLocalDeviceImage();
                if (k == 0) {
                    p.setTime(data.get(j).getGroupDay());
                } else {
                    p.setTime("");
                }
                p.setData1(images.get(k));
                if (images.size() > k + 1) {
                    p.setData2(images.get(k + 1));
                } else {
                    p.setData2(null);
                }
                listdata.add(p);
            }
        }
    }

    /**
     * 当前日期选择要选择到的时间
     *
     * @param p yyyy-MM-dd
     */
    private void setDatePickerTime(String p) {
        // Input that does not split into exactly three parts is ignored and leaves year, month,
        // day and the picker unchanged.
        String[] s = p.split("-");
        if (s.length == 3) {
            year = Integer.parseInt(s[0]);
            month = Integer.parseInt(s[1]);
            day = Integer.parseInt(s[2]);
            mSelectDay.setText(p);
            // The picker takes months from 0, hence month - 1.
            datePickerDialog.initialize(this, year, month - 1, day, false);
        }
    }


    /**
     * Reads device id, fid and serial from the camera singleton into the fields. When the camera
     * table has pictures for that serial, it empties both list backings without refilling them.
     */
    private void getLocalData() {
        devId = CameraManageCurrentCameraMsg.getInstance().getDevId();
        fid = CameraManageCurrentCameraMsg.getInstance().getFid();
        serial = CameraManageCurrentCameraMsg.getInstance().getSerial();
        if (serial != null && !"".equals(serial)) {
            service = CameraService.getInstance(mContext);
            List<HxgalleryImage> list = service.findCameraImage(serial);
            if (list != null && list.size() > 0) {
                list.get(0).getImagePath();
            }
            if (list != null && list.size() > 0) {
                data.clear();
                listdata.clear();
            }
        }

    }


    // 点击类型button后弹出的listview的data
    private List<GalleryPopWinData> initPopwinData() {
        // Order is significant: position 0 is the cloud entry and position 1 the local entry,
        // matching the switch in showPictureTypePopWin.
        List<GalleryPopWinData> popData = new ArrayList<>();
        GalleryPopWinData cloud = new GalleryPopWinData(RToString.RChangeToString(mContext, R.string.cameras_filelist_cloud), RToString.RChangeToString(mContext, R.string.cameras_filelist_cloudinfo));
        popData.add(cloud);
        GalleryPopWinData local = new GalleryPopWinData(RToString.RChangeToString(mContext, R.string.cameras_filelist_local), RToString.RChangeToString(mContext, R.string.cameras_filelist_localinfo));
        popData.add(local);
        return popData;
    }

    // title
    private void initTop() {
        // The right-hand text starts as Edit. It and the more icon swap places when selection
        // starts and again when itemsOnClick ends it.
        CustomTitleBar titleBar = getTitleBar2();
        titleBar.setTitleText(R.string.cameras_filelist_title);
        moreBtn = titleBar.getIvTitleRight();
        edit = titleBar.getTvTitleRight();
        edit.setText(R.string.public_edit);
        edit.setVisibility(View.VISIBLE);
        moreBtn.setImageResource(R.drawable.btn_nav_more);
        moreBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new delete menu is built on each tap and kept in deleteMenuWindow so
                // itemsOnClick can dismiss it.
                deleteMenuWindow = new DeletePicPopupWindow3(
                        CameraCloudCameraLocalPictureActivity.this, itemsOnClick);
                deleteMenuWindow.showAtLocation(
                        (View) findViewById(R.id.mainLayout),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });
        edit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Puts the adapter into selection mode and redraws it so the rows show their
                // selection state.
                adapter.isSelsec = true;
                edit.setVisibility(View.GONE);
                moreBtn.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setDate() {

        // Pads month and day to two digits, so month 3 and day 9 give "...-03-09".
        String p = month < 10 ? "0" + month : "" + month;
        String d = day < 10 ? "0" + day : "" + day;
        mSelectDay.setText(year + "-" + p + "-" + d);
    }

    /**
     * 删除图片的点击事件监听
     */
    private OnClickListener itemsOnClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The menu is closed first, whichever of its buttons was pressed.
            if (deleteMenuWindow != null) {
                deleteMenuWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.delete:
                    if (adapter.getSelectedImage().size() > 0) {
                        // The files and rows are deleted only inside the permission callback, so
                        // the listener returns here and the callback resets the selection itself.
                        RequestPermissionsUtils.requestStoragePermissions(CameraCloudCameraLocalPictureActivity.this, new RequestPermissionsUtils.OnRequestPermissionsListener() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // Only selected paths that are found in data have their file
                                // removed and count toward idList. The database rows are then
                                // removed by path for the adapter's whole selection, scoped to the
                                // logged-in user id.
                                List<Integer> idList = new ArrayList<>();
                                for (int k = 0; k < adapter.getSelectedImage().size(); k++) {
                                    int id = getImgId(adapter.getSelectedImage().get(k));
                                    if (id != -1) {
                                        FileUtilsAndroid29.deleteFile(adapter.getSelectedImage().get(k));
                                        idList.add(id);
                                    }
                                }
                                if (idList.size() > 0) {
                                    boolean isDeleteOk = hxgalleryImageService.deleteByImagePath(adapter.mSelectedImage, MyPreference.getInstance(mContext).getUserID());
                                    adapter.clearSelect();
                                    adapter.setImageSelect(false);
                                    moreBtn.setVisibility(View.GONE);
                                    edit.setVisibility(View.VISIBLE);
                                    // Selection mode always ends before this point; only a
                                    // successful database delete shows the success toast and
                                    // triggers a full reload.
                                    if (isDeleteOk) {
                                        toastUtil.showToast(mContext, R.string.public_success);
                                        initData();
                                        adapter.setIsFirstEnter(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    adapter.clearSelect();
                                    adapter.setImageSelect(false);
                                    moreBtn.setVisibility(View.GONE);
                                    edit.setVisibility(View.VISIBLE);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        return;
                    }
                    // Delete with nothing selected falls through to the common reset below.
                    break;
                case R.id.cancel:
                    adapter.clearSelect();
                    adapter.setImageSelect(false);
                    moreBtn.setVisibility(View.GONE);
                    edit.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // Common reset for cancel, an empty delete and any other id. It clears the selection,
            // leaves selection mode and swaps the title buttons back.
            adapter.clearSelect();
            adapter.setImageSelect(false);
            moreBtn.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Linear search over all day groups. Returns the id of the first picture whose path matches,
     * or -1 when none does; path must not be null.
     */
    private int getImgId(String path) {
        for (int i = 0; i < data.size(); i++) {
            List<HxgalleryImage> list = data.get(i).getHxgalleryImages();
            for (int j = 0; j < list.size(); j++) {
                if (path.equals(list.get(j).getImagePath())) {
                    return list.get(j).getId();
                }
            }
        }
        return -1;
    }

    private void initView() {

        // Only the pull-down header refresh is used; load-more is turned off and its footer
        // hidden.
        mAbPullToRefreshView = (AbPullToRefreshView) this.findViewById(R.id.mPullRefreshView);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.getFooterView().setVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.list_view);

        timeMonthText = (TextView) findViewById(R.id.time_month_text);
        timedayText = (TextView) findViewById(R.id.time_day_text);
        mLeftTiem = (RelativeLayout) findViewById(R.id.left_time);

        mCloud = (ImageView) findViewById(R.id.picture_type);
        mCloud.setImageResource(R.drawable.btn_a11_local);
        mCalendar = (ImageView) findViewById(R.id.select_picture);

        mSelectDay = (TextView) findViewById(R.id.select_day);

        mLinTop = (LinearLayout) findViewById(R.id.lin_top);

        // The lists are created here, so any code that touches data or listdata has to run after
        // initView.
        data = new ArrayList<>();
        listdata = new ArrayList<>();
        // The adapter gets the handler for click messages, the two floating time labels, and this
        // activity as its MarginCallBack.
        adapter = new GalleryAdapter(mContext, listdata,
                handler, listView, timeMonthText, timedayText, CameraCloudCameraLocalPictureActivity.this);
        listView.setAdapter(adapter);
        mCloud.setOnClickListener(this);
        mCalendar.setOnClickListener(this);
        mSelectDay.setOnClickListener(this);

    }


    /**
     * click..
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_type:
                showPictureTypePopWin();
                break;
            case R.id.select_picture:
            case R.id.select_day:
                // The picker is configured again each time before it is shown.
                datePickerDialog.setVibrate(false);
                datePickerDialog.setYearRange(1985, 2090);
                datePickerDialog.setCloseOnSingleTapDay(false);
                // If the picker is not attached, any leftover entry is removed and it is shown
                // under the tag that onCreate looks up after recreation. If it is already
                // attached, it is only asked to show.
                if (!datePickerDialog.isAdded()) {

                    getSupportFragmentManager().beginTransaction().remove(datePickerDialog).commit();
                    datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
                } else {
                    getSupportFragmentManager().beginTransaction().show(datePickerDialog);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only PITURE_CHANGE is acted on; every code is still passed on to super.
        switch (requestCode) {
            case PITURE_CHANGE:
                if (resultCode == Activity.RESULT_OK) {
                    initData();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 拍照成功后更新图库数据
     */
    private static class PictureHandler extends Handler {
        /**
         * The reference is weak so that queued messages do not keep a finished activity alive;
         * messages that arrive after it is gone are dropped.
         */
        private WeakReference<Activity> mWeakReference;

        public PictureHandler(CameraCloudCameraLocalPictureActivity activity) {
            mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CameraCloudCameraLocalPictureActivity activity = (CameraCloudCameraLocalPictureActivity) mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case ONLY_WEIGHT_PICTURE:
                        activity.toastUtil.showToast(activity, R.string.select_phone_picture_only_eight3);
                        break;
                    case IMAGE_CLICK_INTO:
                        // arg1 is read, but the index actually sent is recomputed from the clicked
                        // path below.
                        int position = msg.arg1;
                        HxgalleryImage hxgalleryImage = (HxgalleryImage) msg.obj;
                        String path = hxgalleryImage.getImagePath();
                        ArrayList<String> videoPathList = new ArrayList<>();
                        ArrayList<String> url_list = new ArrayList<>();
                        ArrayList<Integer> id_list = new ArrayList<>();
                        ArrayList<String> cTime = new ArrayList<>();
                        ArrayList<String> serials = new ArrayList<>();
                        int selectPosition = 0;
                        // Flattens every day into parallel lists of path, id, serial, "day time"
                        // text and video file, and records the flat index of the clicked path.
                        // Example: days with 3 and 2 pictures, clicking the second picture of the
                        // second day gives index 4; an unmatched path leaves 0.
                        for (int i = 0; i < activity.data.size(); i++) {
                            List<HxgalleryImage> listPic = activity.data.get(i).getHxgalleryImages();
                            for (int j = 0; j < listPic.size(); j++) {
                                url_list.add(listPic.get(j).getImagePath());
                                id_list.add(listPic.get(j).getId());
                                serials.add(listPic.get(j).getSerial());
                                cTime.add(listPic.get(j).getDay() + " " + listPic.get(j).getTime());
                                videoPathList.add(listPic.get(j).getVideoFile());
                                if (listPic.get(j).getImagePath().equals(path)) {
                                    selectPosition = url_list.size() - 1;
                                }
                            }
                        }

                        Intent intent = new Intent(activity, LocalPictureInfoActivity.class);
                        Bundle b = new Bundle();
                        b.putStringArrayList("url_list", url_list);
                        b.putIntegerArrayList("id_list", id_list);
                        b.putStringArrayList("cTime", cTime);
                        b.putInt("currentIndex", selectPosition);
                        // Location is taken from the camera singleton, not from the latitude and
                        // longitude fields of this activity.
                        b.putString("latitude", CameraManageCurrentCameraMsg.getInstance().getLatitude());
                        b.putString("longitude", CameraManageCurrentCameraMsg.getInstance().getLongitude());
                        b.putStringArrayList("videoPathList", videoPathList);
                        b.putStringArrayList("serials", serials);
                        intent.putExtras(b);
                        // Started for a result so that a change made in the viewer can trigger a
                        // reload through onActivityResult.
                        activity.startActivityForResult(intent, PITURE_CHANGE);
                        break;
                    case TAKE_PICTURE_ERROR_1:
                        Log.e(TAG, "TAKE_PICTURE_ERROR_1:");
                        break;
                    case TAKE_PICTURE_ERROR_2:
                        Log.e(TAG, "TAKE_PICTURE_ERROR_2:");
                        break;
                    case TAKE_PICTURE_SUCCESS:
                        activity.toastUtil.showToast(activity, R.string.public_success);
                        Log.e(TAG, "TAKE_PICTURE_SUCCESS:");
                        // Reloads the whole list so the new picture appears.
                        activity.initData();
                        Log.e(TAG, "initData:");
                        break;
                }
            }
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                          int dayOfMonth) {
        // The picker gives the month from 0; it is shifted to count from 1 and padded below, so
        // month 2 and day 5 become "yyyy-03-05" for the search.
        monthOfYear+=1;
        newPage = 1;
        reflash = 0;
        // Makes any "not found" toast in findDataByDate use the day-specific message.
        notPictureId = R.string.day_no_picture;
        getDaysByYearMonth(year, monthProgress + 1);
        serial = CameraManageCurrentCameraMsg.getInstance().getSerial();
        if (serial != null && !"".equals(serial)) {
            findDataByDate(year+"-"+ (monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear)+"-"+(dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth));
            Log.e(TAG, "new date:" + year + "-" + (monthOfYear - 1) + "-" + dayOfMonth);
        }
    }

    /**
     * Narrows the list to one day and needs data to be non-empty already, that is, after a full
     * load. On a hit, data becomes a single group for p. On a miss, the current list stays and the
     * picker is moved back to its first shown day.
     */
    private void findDataByDate(String p) {
        serial = CameraManageCurrentCameraMsg.getInstance().getSerial();
        if (data != null && data.size() > 0) {
            if (serial != null && !"".equals(serial)) {

                // Fetches only the pictures of the given yyyy-MM-dd day for this serial.
                List<HxgalleryImage> list = hxgalleryImageService.findHxgalleryImageByDate(serial, p);
                if (list != null && list.size() > 0) {
                    HxgalleryImageGroupByDay group = new HxgalleryImageGroupByDay();
                    group.setGroupDay(p);
                    group.setHxgalleryImages(list);
                    data.clear();
                    listdata.clear();
                    data.add(group);
                    mSelectDay.setText(data.get(0).getGroupDay());
                    setDatePickerTime(data.get(0).getGroupDay());
                    if (data.size() > 0) {
                        mLeftTiem.setVisibility(View.VISIBLE);
                    }
                    getListData();
                    adapter.setIsFirstEnter(true);
                    adapter.notifyDataSetChanged();
                } else {
                    setDatePickerTime(data.get(0).getGroupDay());
                    toastUtil.showToast(mContext, notPictureId);
                }
            } else {

                toastUtil.showToast(mContext, notPictureId);
            }
        } else {
            toastUtil.showToast(mContext, notPictureId);
        }
    }

    /**
     * Rebuilds data from the days the service reports between minDate and maxDate, querying each
     * day separately, then updates the label, picker and rows. A null data list, an empty serial
     * or no matching days only shows the notPictureId toast and leaves the list as it was.
     */
    private void findDataByDate(String minDate, String maxDate) {

        serial = CameraManageCurrentCameraMsg.getInstance().getSerial();
        if (data == null) {
            toastUtil.showToast(mContext, notPictureId);
            return;
        }
        if (serial != null && !"".equals(serial)) {
            List<String> list = hxgalleryImageService.findAllGroup(serial, minDate, maxDate);
            if (list != null && list.size() > 0) {
                data.clear();
                listdata.clear();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        HxgalleryImageGroupByDay group = new HxgalleryImageGroupByDay();
                        group.setGroupDay(list.get(i));
                        List<HxgalleryImage> hx = hxgalleryImageService.findHxgalleryImageByDate(serial, list.get(i));
                        group.setHxgalleryImages(hx);
                        data.add(group);
                    }
                }
                if (data != null && data.size() > 0) {

                    mSelectDay.setText(data.get(0).getGroupDay());
                    setDatePickerTime(data.get(0).getGroupDay());
                    if (data.size() > 0) {
                        mLeftTiem.setVisibility(View.VISIBLE);
                    }
                    getListData();
                    adapter.setIsFirstEnter(true);
                    adapter.notifyDataSetChanged();
                } else {

                    toastUtil.showToast(mContext, notPictureId);
                }
            } else {

                toastUtil.showToast(mContext, notPictureId);
            }
        } else {

            toastUtil.showToast(mContext, notPictureId);
        }
    }

    /**
     * 通过year month 得到当月天数
     *
     * @param year
     * @param monthProgress
     */
    public int getDaysByYearMonth(int year, int monthProgress) {
        // Returns the number of days in the month, with monthProgress counted from 1. Moving to
        // day 1 and rolling DATE back by one wraps inside the same month to its last day, so
        // monthProgress 4 gives 30 and monthProgress 2 gives 29 in a leap year.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, monthProgress - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Here month counts from 0 as Calendar.MONTH does, unlike getDaysByYearMonth. The text follows
     * the pattern "yyyy-MM-dd " including its trailing space.
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        //设置为当月最大天数，当前日期既为本月最后一天
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(cal.getTime());
    }


    /**
     * Counterpart of getLastDayOfMonth, with the same zero-based month and the same trailing-space
     * format.
     */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        //设置为1号，当前日期既为本月第一天
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(cal.getTime());
    }


    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Pull-down reload of all days; initData closes the header again once it has a serial to
        // load.
        reflash = 0;
        newPage = 1;
        initData();
    }

    public int getHeaderTopMargin() {
        // Current top margin of the pull-down view, which moves while the header is dragged.
        return mAbPullToRefreshView.getMarginTop();
    }

    public void setHeaderTopMargin(int headerTopMargin) {
        // The cast requires mLeftTiem to sit in a FrameLayout. The margin keeps the floating date
        // label in line with the refresh header.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLeftTiem
                .getLayoutParams();
        params.topMargin = headerTopMargin;
        mLeftTiem.setLayoutParams(params);
    }

    @Override
    public void setMargin() {
        // Called by the adapter through MarginCallBack; a negative margin is ignored and the label
        // keeps its last position.
        int margin = getHeaderTopMargin();
        if (margin >= 0) {
            setHeaderTopMargin(margin);
        }

    }

    // 显示弹出窗口
    public void showWindow(View parent, View view, boolean isDpHight) {
        // measureView fills in the content's measured width so it can be compared with the
        // anchor's width.
        AbViewUtil.measureView(view);
        int width = parent.getMeasuredWidth();
        // The width is the wider of anchor and content, plus 10 px, and is used only when
        // isDpHight is true; otherwise the popup spans the full width.
        if (view.getMeasuredWidth() > parent.getMeasuredWidth()) {
            width = view.getMeasuredWidth();
        }
        if (isDpHight) {
            popupWindow = new PopupWindow(view, width + 10,
                    LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background is set so that touches outside the popup and the back key can
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        popupWindow.showAsDropDown(parent, 0, 0);
    }

    // 隐藏窗口
    public void hideWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Background variant of the full load. doInBackground queries the service off the main thread,
     * and onPostExecute, which runs on the main thread, replaces data, adds the date markers and
     * updates the header and list.
     */
    private class FindHxgalleryImageByDate extends AsyncTask<String, Integer, List<HxgalleryImageGroupByDay>> {
        @Override
        protected List<HxgalleryImageGroupByDay> doInBackground(String... p) {
            List<HxgalleryImageGroupByDay> list = hxgalleryImageService.findHxgalleryImageByDate(serial);
            return list;
        }

        @Override
        protected void onPostExecute(List<HxgalleryImageGroupByDay> list) {
            data.clear();
            listdata.clear();
            if (list != null && list.size() > 0) {
                data.addAll(list);
                for (int i = 0; i < data.size(); i++) {
                    DateItem dateItem = new DateItem();

                    String p = data.get(i).getGroupDay();
                    String[] s = p.split("-");
                    dateItem.setYear(Integer.parseInt(s[0]));
                    dateItem.setMonth(Integer.parseInt(s[1]) - 1);
                    dateItem.setDay(Integer.parseInt(s[2]));
                    dateItem.setCount(data.get(i).getHxgalleryImages().size());
                    CurrentCameraMsg.getInstance().dateItems.add(dateItem);
                    if (i == 0) {
                        setDatePickerTime(p);
                    }

                }
                mSelectDay.setText(data.get(0).getGroupDay());
                if (data.size() > 0) {
                    mLeftTiem.setVisibility(View.VISIBLE);
                } else {
                    mLeftTiem.setVisibility(View.GONE);
                }

                adapter.setIsFirstEnter(true);
                adapter.notifyDataSetChanged();
                if (mAbPullToRefreshView != null) {
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    setHeaderTopMargin(0);
                }
            } else {

                if (data.size() > 0) {
                    mLeftTiem.setVisibility(View.VISIBLE);
                } else {
                    mLeftTiem.setVisibility(View.GONE);
                }
                adapter.setIsFirstEnter(true);
                adapter.notifyDataSetChanged();
                if (mAbPullToRefreshView != null) {
                    mAbPullToRefreshView.onHeaderRefreshFinish();
                    setHeaderTopMargin(0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter's selected paths and stops any pending toast.
        if (adapter.mSelectedImage != null) {
            adapter.mSelectedImage.clear();
        }
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.e(TAG, "onSaveInstanceState");
        // Stored only when set; onRestoreInstanceState then reads null for a missing key.
        if (path != null) {
            outState.putString("path", path);
        }
        // Saves the camera identity held by the singleton so it can be put back after the process
        // is recreated.
        outState.putInt("devId", CameraManageCurrentCameraMsg.getInstance().getDevId());
        outState.putInt("fid", CameraManageCurrentCameraMsg.getInstance().getFid());
        outState.putString("serial", serial);
        outState.putString("latitude", CameraManageCurrentCameraMsg.getInstance().getLatitude());
        outState.putString("longitude", CameraManageCurrentCameraMsg.getInstance().getLongitude());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e(TAG, "onRestoreInstanceState");
        path = savedInstanceState.getString("path");
        devId = savedInstanceState.getInt("devId");
        fid = savedInstanceState.getInt("fid");
        serial = savedInstanceState.getString("serial");
        latitude = savedInstanceState.getString("latitude");
        longitude = savedInstanceState.getString("longitude");
        // Writes the restored values back into the singleton that the rest of the screen reads
        // from.
        CameraManageCurrentCameraMsg.getInstance().setDevId(devId);
        CameraManageCurrentCameraMsg.getInstance().setFid(fid);
        CameraManageCurrentCameraMsg.getInstance().setSerial(serial);
        CameraManageCurrentCameraMsg.getInstance().setLatitude(latitude);
        CameraManageCurrentCameraMsg.getInstance().setLongitude(longitude);
    }

    private void showPictureTypePopWin() {
        // Nothing is shown before onCreate has set the inflater.
        if (mInflater == null) {
            return;
        }
        // 加载popupWindow的布局文件
        View contentView = mInflater.inflate(R.layout.fragment_gallery_popwin,
                null);
        ListView popWinListView = (ListView) contentView.findViewById(R.id.popwin_listview);
        GalleryPopWinAdapter popWinAdapter = new GalleryPopWinAdapter(mContext,
                initPopwinData());
        popWinListView.setAdapter(popWinAdapter);
        popWinListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 opens the cloud file screen and closes this one. Position 1 is this
                // screen, so it only closes the popup.
                switch (position) {
                    case 0:// cloud
                         Intent intent = new Intent(CameraCloudCameraLocalPictureActivity.this, CameraCloudFileActivity.class);
                         startActivity(intent);
                         finish();
                        break;
                    case 1:// local
                        break;
                    default:
                        break;
                }
                hideWindow();
            }
        });
        // Anchored under the top bar and as wide as the screen, because isDpHight is false.
        showWindow(mLinTop, contentView, false);
    }
}
