/*
 * Shows the images stored locally for the camera whose serial is held in
 * GalleryManageCurrentCameraMsg, grouped by day in a two-column grid with a header for each day.
 * initData queries HxgalleryImageService and keeps the groups in data. It flattens them into
 * listdata, which the adapter displays, and records a count for each day in
 * CurrentCameraMsg.dateItems for the date picker. A bottom popup picks delete, move to another
 * camera or change gallery and switches to edit mode; the title bar's right button then runs that
 * action on the selected paths, resolved to local records through data. Child screens, the date
 * picker and a background insert thread report back through onActivityResult, onDateSet and
 * GalleryLocalHandler, which reload with initData.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.GalleryAdapter2;
import com.jalvotec.systemtrailcamera.customview.ChangePicPopupWindow;
import com.jalvotec.systemtrailcamera.customview.date.DateItem;
import com.jalvotec.systemtrailcamera.customview.date.DatePickerDialog;
import com.jalvotec.systemtrailcamera.database.CameraService;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.entity.CurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.GalleryManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImageGroupByDay;
import com.jalvotec.systemtrailcamera.uiinterface.MarginCallBack;
import com.jalvotec.systemtrailcamera.util.Except;
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 本地图库查看界面
 */
public class GalleryLocalCameraActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, MarginCallBack {
    private static final String TAG = "GalleryLocalCameraActiv";

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; CHANGE_CAMERA,
     * CHANGE_GALLERY and PITURE_CHANGE are the ones this class starts itself.
     */
    private static final int REQUESTCODE_PICK = 0;        // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1;        // 相机拍照标记
    private static final int REQUESTCODE_CUTTING = 2;        // 图片裁切标记
    private static final int CHANGE_CAMERA = 3;        // 查看相机
    private static final int CHANGE_GALLERY = 4;    //画册切换
    private static final int PITURE_CHANGE = 5; //图片查看时改变
    public static final String DATEPICKER_TAG = "datepicker";
    /**
     * Values of Message.what handled by GalleryLocalHandler, whose instance is passed to
     * GalleryAdapter2.
     */
    public static final int ONLY_WEIGHT_PICTURE = 1;
    public static final int IMAGE_CLICK_INTO = 2;

    /**
     * Sent from the insertPicture worker thread; only TAKE_PICTURE_SUCCESS has its own case in the
     * handler, the two error codes reach the default branch.
     */
    public static final int TAKE_PICTURE_ERROR_1 = 6;
    public static final int TAKE_PICTURE_ERROR_2 = 7;
    public static final int TAKE_PICTURE_SUCCESS = 8;

    private TextView timeMonthText;//Month
    private TextView timedayText;//Day
    private RecyclerView listView;
    /**
     * Flat list of every image in data, in group order; it is the list the adapter shows and is
     * rebuilt by getListData whenever data changes.
     */
    private List<HxgalleryImage> listdata;
    /**
     * Day groups from the service; getImgId, getHxgalleryImage and the image-click handler search
     * this list, so it must describe the same images as listdata.
     */
    private List<HxgalleryImageGroupByDay> data;//本地图库图片
    private GalleryAdapter2 adapter;
    private ImageView mCalendar;//日期选择按钮
    private TextView mSelectDay;//按天选择显示
    private ToastUtil toastUtil;
    private CameraService service;
    /**
     * Restored from saved state and written into the new record by insertPicture; REQUESTCODE_TAKE
     * results are ignored while it is null.
     */
    private String path = null;
    private GalleryLocalHandler handler;
    private int pageNow = 1;
    private int newPage = 1;
    private int reflash = 1;
    //Pull-down refresh
    private SmartRefreshLayout mAbPullToRefreshView = null;

    private HxgalleryImageService hxgalleryImageService;

    /**
     * 删除操作 0 ； 更改画册 1
     */
    private int mOperation = 0;
    /**
     * String resource shown by findDataByDate when nothing matches; onDateSet, its only caller,
     * sets it first.
     */
    private int notPictureId;
    private String serial;
    private String latitude;
    private String longitude;
    /**
     * devId and fid are only carried through saved state and copied back into
     * GalleryManageCurrentCameraMsg on restore.
     */
    private int devId;
    private int fid;
    /**
     * Created anew on each menu-button press in normal mode; itemsOnClick dismisses it before
     * acting.
     */
    private ChangePicPopupWindow deleteMenuWindow;
    private ImageView moreBtn;

    /**
     * Order matters: the date fields must be set before setDate formats them, and initView must
     * create the adapter and lists before initData fills them. initTop's call to
     * setEditModel(false) runs before the adapter exists, so it only sets up the title bar
     * buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**设置顶部布局title*/
        setAbContentView(R.layout.activity_gallery_local_camera);
        Log.e(TAG, "onCreateView");
        hxgalleryImageService = HxgalleryImageService.getInstance(mContext);
        handler = new GalleryLocalHandler(this);
        toastUtil = new ToastUtil(mContext);
        mInflater = LayoutInflater.from(this);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based; the field is kept 1-based for display, while the dialog
        // below receives the 0-based value.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = DatePickerDialog.newInstance(GalleryLocalCameraActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        // The starting intent must carry extras, otherwise getExtras() returns null and this line
        // throws.
        latitude = getIntent().getExtras().getString("latitude");
        longitude = getIntent().getExtras().getString("longitude");

        initTop();
        initView();
        setDate();

        initData();

        // A dialog restored by the fragment manager after recreation is a new instance with no
        // listener, so this activity is attached to it again.
        if (savedInstanceState != null) {
            DatePickerDialog dpd = (DatePickerDialog) getSupportFragmentManager().findFragmentByTag(DATEPICKER_TAG);
            if (dpd != null) {
                dpd.setOnDateSetListener(this);
            }
        }
    }


    /**
     * Reloads everything for the current serial. It clears the shared date items, queries the
     * service grouped by day, and rebuilds data and listdata. It records each day's image count
     * for the picker and moves the picker and label to the first group's day. It runs on create,
     * on refresh, on restore and after each successful child action.
     */
    private void initData() {
        CurrentCameraMsg.getInstance().dateItems.clear();
        serial = GalleryManageCurrentCameraMsg.getInstance().getSerial();
        if (data == null) {
            data = new ArrayList<>();
        }
        // With no serial the lists keep their contents and only the adapter is notified.
        if (serial == null || "".equals(serial)) {
            adapter.notifyDataSetChanged();
            return;
        }
        List<HxgalleryImageGroupByDay> dataList = hxgalleryImageService.findHxgalleryImageByDate(serial);

        data.clear();
        listdata.clear();
        if (dataList != null && dataList.size() > 0) {
            data.addAll(dataList);
            for (int i = 0; i < data.size(); i++) {
                DateItem dateItem = new DateItem();
                // The group day must be three numeric parts joined by dashes, or parseInt or the
                // array index throws; a month part of 05 is stored as 4 to match the picker's
                // 0-based months.
                String[] split = data.get(i).getGroupDay().split("-");
                String groupDay = data.get(i).getGroupDay();
                dateItem.setYear(Integer.parseInt(split[0]));
                dateItem.setMonth(Integer.parseInt(split[1]) - 1);
                dateItem.setDay(Integer.parseInt(split[2]));
                int size = data.get(i).getHxgalleryImages().size();
                dateItem.setCount(size);//各天图库个数
                CurrentCameraMsg.getInstance().dateItems.add(dateItem);
                //设置显示
                if (i == 0) {
                    setDatePickerTime(groupDay);
                }
            }
            mSelectDay.setText(data.get(0).getGroupDay());
            getListData();
            adapter.notifyDataSetChanged();
            // Stops any refresh animation; the empty branch below does the same.
            if (mAbPullToRefreshView != null) {
                mAbPullToRefreshView.finishRefresh();
                setHeaderTopMargin(0);
            }
        } else {
            // data and listdata were already cleared above, so the grid empties and the toast
            // explains why.
            toastUtil.showToast(mContext, R.string.no_picture);
            adapter.notifyDataSetChanged();
            if (mAbPullToRefreshView != null) {
                mAbPullToRefreshView.finishRefresh();
                setHeaderTopMargin(0);
            }

        }
    }

    /**
     * Appends rather than replaces: every caller clears listdata first, otherwise images would
     * appear twice.
     */
    private void getListData() {
        for (int i = 0; i < data.size(); i++) {
            List<HxgalleryImage> hxgalleryImages = data.get(i).getHxgalleryImages();
            listdata.addAll(hxgalleryImages);
        }
    }

    private void initTop() {
        // Default title, replaced below when a non-empty title extra is passed.
        getTitleBar2().setTitleText(R.string.cameras_filelist_title);
        /**Description: Set the top title*/
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            getTitleBar2().setTitleText(title);
        }


        // The right-hand button is the menu button in normal mode and the accomplish button in
        // edit mode; setEditModel swaps its icon and listener.
        moreBtn = getTitleBar2().getIvTitleRight();
        moreBtn.setImageResource(R.drawable.btn_nav_more);
        moreBtn.setVisibility(View.VISIBLE);
        setEditModel(false);


    }

    /**
     * 设置编辑模式
     *
     * @param model true时编辑模式,其他为普通模式
     */
    public void setEditModel(boolean model) {
        ImageView backBtn = getTitleBar2().getIvBack();
        // Both branches clear the selection, so switching mode never carries selected images over.
        // Listeners are replaced on every call, so only the current mode's handlers are attached.
        if (model) {
            // adapter is still null during the first call, from initTop, because initView creates
            // it later.
            if (adapter != null) {
                adapter.clearSelect();
                adapter.setImageSelect(true);
                adapter.notifyDataSetChanged();
            }
            backBtn.setImageResource(R.drawable.btn_nav_cancel);
            backBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    setEditModel(false);
                }
            });
            moreBtn.setImageResource(R.drawable.btn_nav_accomplish);
            moreBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // mOperation is set by the popup menu item the user picked: 0 deletes,
                    // 2 moves to another camera, anything else moves to another album.
                    if (mOperation == 0) {
                        deleteFile();
                    } else if (mOperation == 2) {
                        changeCamera();
                    } else {
                        changeGallery();
                    }
                }
            });
        } else {
            if (adapter != null) {
                adapter.clearSelect();
                adapter.setImageSelect(false);
                adapter.notifyDataSetChanged();
            }
            backBtn.setImageResource(R.drawable.btn_nav_back);
            backBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GalleryLocalCameraActivity.this.onBackPressed();
                }
            });
            moreBtn.setImageResource(R.drawable.btn_nav_more);
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Except
                public void onClick(View v) {
                    deleteMenuWindow = new ChangePicPopupWindow(GalleryLocalCameraActivity.this.mContext, itemsOnClick);
                    // Anchored to the root view with id mainLayout, at the bottom centre.
                    deleteMenuWindow.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
        }
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            if (null != deleteMenuWindow) {
                deleteMenuWindow.dismiss();
            }
            int buttonId = v.getId();
            switch (buttonId) {
                // Delete, change-gallery and change-camera only switch to edit mode. The action
                // runs later from the accomplish button.
                case R.id.delete:
                    mOperation = 0;
                    GalleryLocalCameraActivity.this.setEditModel(true);
                    break;
                case R.id.change_gallery:
                    mOperation = 1;
                    GalleryLocalCameraActivity.this.setEditModel(true);
                    break;
                case R.id.change_camera:
                    mOperation = 2;
                    GalleryLocalCameraActivity.this.setEditModel(true);
                    break;
                // Any other button in the popup only closes it.
                default:
                    break;
            }
        }
    };
    /**
     * The date shown in mSelectDay; month here is 1-based, unlike the dialog's monthOfYear.
     */
    private int day;
    private int month;
    private int year;
    private DatePickerDialog datePickerDialog;

    /**
     * Pads month and day to two digits, so month 3 and day 9 give year-03-09, the same pattern
     * onDateSet builds.
     */
    private void setDate() {
        String m = "";
        if (month < 10) {
            m = "0" + month;
        } else {
            m = "" + month;
        }
        String d = "";
        if (day < 10) {
            d = "0" + day;
        } else {
            d = "" + day;
        }
        mSelectDay.setText(year + "-" + m + "-" + d);
    }

    private void changeCamera() {
        // Acts on the current selection. Paths with no local id are dropped, and nothing starts
        // if none remain.
        if (adapter.getSelectedImage().size() > 0) {
            ArrayList<Integer> imgId = new ArrayList<>();
            for (int i = 0; i < adapter.getSelectedImage().size(); i++) {
                int id = getImgId(adapter.getSelectedImage().get(i));
                if (id != -1)
                    imgId.add(id);
            }
            // Edit mode is left only when at least one id resolved; a CHANGE_CAMERA result of
            // RESULT_OK then reloads the data in onActivityResult.
            if (imgId.size() > 0) {
                GalleryLocalCameraActivity.this.setEditModel(false);
                Intent intent = new Intent(GalleryLocalCameraActivity.this, CameraListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("list", imgId);
                intent.putExtras(bundle);
                GalleryLocalCameraActivity.this.startActivityForResult(intent, CHANGE_CAMERA);
            }
        }
    }

    /**
     * Works like changeCamera but also sends the matching HxgalleryImage objects, and it leaves
     * edit mode even when no selected path resolves to an id. With an empty selection nothing
     * happens and edit mode stays on.
     */
    private void changeGallery() {

        if (adapter.getSelectedImage().size() > 0) {
            ArrayList<Integer> imgId = new ArrayList<>();
            ArrayList<HxgalleryImage> selectedImgId = new ArrayList<>();
            for (int i = 0; i < adapter.getSelectedImage().size(); i++) {
                int id = getImgId(adapter.getSelectedImage().get(i));
                HxgalleryImage hxgalleryImage = getHxgalleryImage(adapter.getSelectedImage().get(i));
                if (id != -1)
                    imgId.add(id);
                if (hxgalleryImage != null)
                    selectedImgId.add(hxgalleryImage);
            }
            if (imgId.size() > 0) {
                GalleryLocalCameraActivity.this.setEditModel(false);
                Intent intent = new Intent(GalleryLocalCameraActivity.this, CameraTypeListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("list", imgId);//选中图片的本地id
                bundle.putSerializable("selectImages", selectedImgId);//选中的图片
                intent.putExtras(bundle);
                GalleryLocalCameraActivity.this.startActivityForResult(intent, CHANGE_GALLERY);
            } else {
                GalleryLocalCameraActivity.this.setEditModel(false);
            }
        }
    }

    /**
     * 删除对应的图库/录像
     */
    private void deleteFile() {
        if (adapter.getSelectedImage().size() > 0) {
            // The deletion runs inside the permission success callback.
            RequestPermissionsUtils.requestStoragePermissions(GalleryLocalCameraActivity.this, new RequestPermissionsUtils.OnRequestPermissionsListener() {
                @Override
                public void onRequestPermissionSuccess() {
                    ArrayList<Integer> imgId = new ArrayList<>();


                    for (int i = 0; i < adapter.getSelectedImage().size(); i++) {
                        int id = getImgId(adapter.getSelectedImage().get(i));
                        // Only files whose path resolves to a local record are removed from
                        // storage, yet the database delete below receives the whole selection
                        // list.
                        if (id != -1) {
                            FileUtilsAndroid29.deleteFile(adapter.getSelectedImage().get(i));
                            imgId.add(id);
                        }
                    }

                    //delete local
                    if (imgId.size() > 0) {
                        // Deletes rows by path for the current user; on success data is reloaded
                        // and RESULT_OK is set so the starting screen learns that the gallery
                        // changed.
                        boolean b = hxgalleryImageService.deleteByImagePath(adapter.getSelectedImage(), MyPreference.getInstance(mContext).getUserID());
                        GalleryLocalCameraActivity.this.setEditModel(false);
                        if (b) {
                            toastUtil.showToast(mContext, R.string.public_success);
                            initData();
                            GalleryLocalCameraActivity.this.setEditModel(false);
                            setResult(RESULT_OK);
                        }
                    } else {
                        GalleryLocalCameraActivity.this.setEditModel(false);
                    }
                }
            });
        }
    }

    /**
     * 根据图片地址路径获取对应的本地id
     */
    private int getImgId(String imgPath) {
        for (int i = 0; i < data.size(); i++) {
            List<HxgalleryImage> hxgalleryImages = data.get(i).getHxgalleryImages();
            for (int k = 0; k < hxgalleryImages.size(); k++) {
                if (imgPath.equals(hxgalleryImages.get(k).getImagePath())) {
                    return hxgalleryImages.get(k).getId();
                }
            }
        }
        return -1;
    }

    /**
     * Same search as getImgId, returning the record itself or null.
     */
    private HxgalleryImage getHxgalleryImage(String imgPath) {
        for (int i = 0; i < data.size(); i++) {
            List<HxgalleryImage> hxgalleryImages = data.get(i).getHxgalleryImages();
            for (int k = 0; k < hxgalleryImages.size(); k++) {
                if (imgPath.equals(hxgalleryImages.get(k).getImagePath())) {
                    return hxgalleryImages.get(k);
                }
            }
        }
        return null;
    }


    /**
     * Description:Initialization control
     */
    private void initView() {
        //Pull-down refresh
        mAbPullToRefreshView = (SmartRefreshLayout) findViewById(R.id.mPullRefreshView);
        mAbPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reflash = 0;
                newPage = 1;
                initData();
            }
        });
        /**上拉不需要显示cell*/
        mAbPullToRefreshView.setEnableLoadMore(false);
        // Refresh and load-more are both disabled here, so user pulls do not trigger the listener
        // above while these settings hold.
        mAbPullToRefreshView.setEnableRefresh(false);
        listView = (RecyclerView) findViewById(R.id.list_view);
        timeMonthText = (TextView) findViewById(R.id.time_month_text);
        timedayText = (TextView) findViewById(R.id.time_day_text);
        mCalendar = (ImageView) findViewById(R.id.select_picture);
        mSelectDay = (TextView) findViewById(R.id.select_day);

        data = new ArrayList<>();
        adapter = new GalleryAdapter2(listdata, handler);
        listdata = new ArrayList<>();
        // Two images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        //sticky headerAdapter
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // The decoration callbacks read the adapter field at call time, so they
                        // use the adapter assigned further down.
                        return adapter.getItem(position).getDay();
                    }

                    @Override
                    public View getGroupView(int position) {
                        // Inflated on each call with no parent; the header shows only the day
                        // text.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.header_time, null);
                        TextView textView = view.findViewById(R.id.tv);
                        textView.setText(adapter.getItem(position).getDay());
                        return view;
                    }
                })
                .setSticky(false)
                .resetSpan(listView, gridLayoutManager)
                .build();

        listView.setLayoutManager(gridLayoutManager);
        listView.addItemDecoration(decoration);

        // This adapter, built once listdata exists, is the one attached to the list and read by
        // the decoration callbacks.
        adapter = new GalleryAdapter2(listdata, handler);
        listView.setAdapter(adapter);

        mCalendar.setOnClickListener(this);
        mSelectDay.setOnClickListener(this);
    }


    //Opens the date picker from the day label or the calendar icon
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_day) {
            //set date
            datePickerDialog.setVibrate(false);
            datePickerDialog.setYearRange(1985, 2090);
            datePickerDialog.setCloseOnSingleTapDay(false);
            if (!datePickerDialog.isAdded()) {
                //remove the previous Fragment from the Activity, otherwise it will be overlapped, and there will be no response when clicking
                getSupportFragmentManager().beginTransaction().remove(datePickerDialog).commitAllowingStateLoss();
                //add new Fragment
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
            } else {
                //Fragment is already in Activity, just show it
                getSupportFragmentManager().beginTransaction().show(datePickerDialog);
            }
        } else if (id == R.id.select_picture) {
            // Same steps as the day-label branch, so both controls open the single shared dialog
            // instance.
            datePickerDialog.setVibrate(false);
            datePickerDialog.setYearRange(1985, 2090);
            datePickerDialog.setCloseOnSingleTapDay(false);
            if (!datePickerDialog.isAdded()) {
                //remove the previous Fragment from the Activity, otherwise it will be overlapped, and there will be no response when clicking
                getSupportFragmentManager().beginTransaction().remove(datePickerDialog).commitAllowingStateLoss();
                //add new Fragment
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
            } else {
                //Fragment is already in Activity, just show it
                getSupportFragmentManager().beginTransaction().show(datePickerDialog);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // A successful pick reloads the data and marks this screen's result OK; the catch only
            // prints a NullPointerException raised by that reload.
            case REQUESTCODE_PICK:        // 直接从相册获取
                if (resultCode == RESULT_OK) {
                    try {
                        toastUtil.showToast(mContext, R.string.public_success);
                        initData();
                        setResult(RESULT_OK);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case REQUESTCODE_TAKE:        // 调用相机拍照
                if (path == null) {
                    return;
                }
                //not taking pictures
                if (resultCode == 0) {
                    return;
                }

                insertPicture();

                break;
            case CHANGE_CAMERA:
                if (resultCode == RESULT_OK) {
                    toastUtil.showToast(mContext, R.string.public_success);
                    initData();
                    setResult(RESULT_OK);
                }
                break;
            // Reloads but, unlike the other cases, does not set RESULT_OK for the starting screen.
            case CHANGE_GALLERY:
                if (resultCode == RESULT_OK) {
                    toastUtil.showToast(mContext, R.string.public_success);
                    initData();
                }
                break;
            // Result of the preview screen started from the handler's IMAGE_CLICK_INTO case.
            case PITURE_CHANGE:
                if (resultCode == RESULT_OK) {
                    initData();
                    setResult(RESULT_OK);
                }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Does the database work on a new thread and reports through handler, which was created on the
     * main thread in onCreate and so delivers its messages there. Type id 0 must exist for the
     * user: if getTypeId returns -1, the thread sends TAKE_PICTURE_ERROR_1 and inserts nothing.
     */
    private void insertPicture() {
        new Thread(() -> {
            //save to local
            //如果id为-1 说明没有当前用户的 手机拍照笔记
            HxgalleryImageService service = hxgalleryImageService;
            int id = service.getTypeId(MyPreference.getInstance(mContext).getUserID(), 0);
            Log.e(TAG, "id:" + id);
            if (id == -1) {
                handler.sendEmptyMessage(TAKE_PICTURE_ERROR_1);
                return;
            }
            Log.e(TAG, "insertPicture serial:" + serial);
            Date date = new Date();
            // SimpleDateFormat is not thread-safe, so fresh instances are made on this thread; the
            // day pattern matches the dash-separated group days that initData splits.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            String day = dateFormat.format(date);
            String time = timeFormat.format(date);
            HxgalleryImage hxgalleryImage = new HxgalleryImage();
            hxgalleryImage.setUid(MyPreference.getInstance(mContext).getUserID());
            hxgalleryImage.setSerial(serial);
            hxgalleryImage.setImagePath(path);
            hxgalleryImage.setTypeId(0);
            hxgalleryImage.setDay(day);
            hxgalleryImage.setTime(time);
            Log.e(TAG, "setTime:" + time);

            // The record carries the current serial, so the reload triggered by
            // TAKE_PICTURE_SUCCESS includes it.
            boolean insert = service.insert(hxgalleryImage);
            Log.e(TAG, "insert:");
            if (insert) {
                handler.sendEmptyMessage(TAKE_PICTURE_SUCCESS);

            } else {
                handler.sendEmptyMessage(TAKE_PICTURE_ERROR_2);
            }
        }).start();
    }


    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive; messages that arrive after the activity is collected are dropped.
     */
    private static class GalleryLocalHandler extends Handler {
        private WeakReference<Activity> mWeakReference;

        public GalleryLocalHandler(GalleryLocalCameraActivity activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final GalleryLocalCameraActivity activity = (GalleryLocalCameraActivity) mWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case ONLY_WEIGHT_PICTURE:
                    activity.toastUtil.showToast(activity.mContext, R.string.select_phone_picture_only_eight3);
                    break;
                // msg.obj must be the clicked HxgalleryImage. The lists are built in parallel
                // across all groups in display order, and index is the last position whose path
                // equals the clicked one. For example, clicking the second image of the second
                // group, when the first group holds three, gives 4. If no path matches, index
                // stays 0.
                case IMAGE_CLICK_INTO: {
                    int position = msg.arg1;
                    HxgalleryImage pathObj = (HxgalleryImage) msg.obj;
                    String imgPath = pathObj.getImagePath();
                    ArrayList<String> videoPathList = new ArrayList<>();
                    ArrayList<String> urlList = new ArrayList<>();
                    ArrayList<Integer> idList = new ArrayList<>();
                    ArrayList<String> ctimeList = new ArrayList<>();
                    ArrayList<String> seriallist = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < activity.data.size(); i++) {
                        List<HxgalleryImage> hxgalleryImages = activity.data.get(i).getHxgalleryImages();
                        for (int k = 0; k < hxgalleryImages.size(); k++) {
                            urlList.add(hxgalleryImages.get(k).getImagePath());
                            idList.add(hxgalleryImages.get(k).getId());
                            seriallist.add(hxgalleryImages.get(k).getSerial());
                            ctimeList.add(hxgalleryImages.get(k).getDay() + " " + hxgalleryImages.get(k).getTime());
                            videoPathList.add(hxgalleryImages.get(k).getVideoFile());
                            if (hxgalleryImages.get(k).getImagePath().equals(imgPath)) {
                                index = urlList.size() - 1;
                            }
                        }
                    }
                    //Go to picture preview
                    Intent intent = new Intent(activity, LocalPictureInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("url_list", urlList);
                    bundle.putIntegerArrayList("id_list", idList);
                    bundle.putStringArrayList("cTime", ctimeList);
                    bundle.putInt("currentIndex", index);
                    bundle.putString("latitude", activity.latitude);
                    bundle.putString("longitude", activity.longitude);
                    bundle.putStringArrayList("videoPathList", videoPathList);
                    bundle.putStringArrayList("serials", seriallist);
                    intent.putExtras(bundle);
                    // The preview reports back as PITURE_CHANGE, and onActivityResult reloads when
                    // it returns RESULT_OK.
                    activity.startActivityForResult(intent, PITURE_CHANGE);

                }

                break;
                case TAKE_PICTURE_SUCCESS:
                    activity.toastUtil.showToast(activity.mContext, R.string.public_success);
                    Log.e(TAG, "TAKE_PICTURE_SUCCESS:");
                    activity.initData();
                    activity.setResult(RESULT_OK);
                    Log.e(TAG, "initData:");
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * monthOfYear comes 0-based from the dialog, so 4 becomes month 05 in the query string. With
     * no camera serial the method returns before any search or toast.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {

        int m = monthOfYear + 1;
        newPage = 1;
        reflash = 0;
        // Set before findDataByDate, which shows it when the chosen day has no images.
        notPictureId = R.string.day_no_picture;

        serial = GalleryManageCurrentCameraMsg.getInstance().getSerial();
        if (serial == null || "".equals(serial)) {
            return;
        }
        String month = "";
        if (m < 10) {
            month = "0" + m;
        } else {
            month = "" + m;
        }
        String day = "";
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = "" + dayOfMonth;
        }

        String date = year + "-" + month + "-" + day;

        findDataByDate(date);
        Log.e(TAG, "new date:" + year + "-" + monthOfYear + "-" + dayOfMonth);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.setImageSelect(false);
        if (toastUtil != null)
            toastUtil.toastStop();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void setMargin() {
        int margin = getHeaderTopMargin();
        if (margin >= 0) {
            setHeaderTopMargin(margin);
        }
    }

    /**
     * 设置时间
     */
    private void setDatePickerTime(String time) {
        String[] split = time.split("-");
        if (split.length == 3) {
            year = Integer.parseInt(split[0]);
            month = Integer.parseInt(split[1]);
            day = Integer.parseInt(split[2]);
            mSelectDay.setText(time);
            datePickerDialog.initialize(GalleryLocalCameraActivity.this, year, month - 1, day, false);
        }
    }

    /**
     * When the service finds images for the day, data is replaced by a single group for that day,
     * so later id lookups and previews see only that day until initData runs again. Otherwise the
     * grid is kept and only notPictureId is shown. It also refuses to search while data is empty.
     */
    private void findDataByDate(String date) {
        serial = GalleryManageCurrentCameraMsg.getInstance().getSerial();

        if (data == null || data.size() <= 0) {
            toastUtil.showToast(mContext, notPictureId);
            return;
        }
        // Resets the picker to the first loaded day when no serial is set.
        if (serial == null || "".equals(serial)) {
            setDatePickerTime(data.get(0).getGroupDay());
            toastUtil.showToast(mContext, notPictureId);
            return;
        }
        List<HxgalleryImage> dataList = hxgalleryImageService.findHxgalleryImageByDate(serial, date);

        if (dataList != null && dataList.size() > 0) {
            HxgalleryImageGroupByDay hxgalleryImageGroupByDay = new HxgalleryImageGroupByDay();
            hxgalleryImageGroupByDay.setGroupDay(date);
            hxgalleryImageGroupByDay.setHxgalleryImages(dataList);
            data.clear();
            listdata.clear();
            data.add(hxgalleryImageGroupByDay);
            mSelectDay.setText(data.get(0).getGroupDay());
            setDatePickerTime(data.get(0).getGroupDay());

            getListData();
            adapter.notifyDataSetChanged();
        } else {
            toastUtil.showToast(mContext, notPictureId);

        }

    }

    public int getHeaderTopMargin() {
        return 0;
    }

    public void setHeaderTopMargin(int margin) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.e(TAG, "onSaveInstanceState");
        if (path != null) {
            outState.putString("path", path);
        }
        outState.putInt("devId", devId);
        outState.putInt("fid", fid);
        outState.putString("serial", serial);
        outState.putString("latitude", latitude);
        outState.putString("longitude", longitude);
        super.onSaveInstanceState(outState);
    }

    /**
     * 屏幕旋转时 数据
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restore runs after onCreate, whose initData used whatever the shared object held then;
        // pushing the saved values back first lets the second initData call reload with the
        // restored serial.
        super.onRestoreInstanceState(savedInstanceState);
        Log.e(TAG, "onRestoreInstanceState");
        path = savedInstanceState.getString("path");
        devId = savedInstanceState.getInt("devId");
        fid = savedInstanceState.getInt("fid");
        serial = savedInstanceState.getString("serial");
        latitude = savedInstanceState.getString("latitude");
        longitude = savedInstanceState.getString("longitude");

        GalleryManageCurrentCameraMsg.getInstance().setDevId(devId);
        GalleryManageCurrentCameraMsg.getInstance().setFid(fid);
        GalleryManageCurrentCameraMsg.getInstance().setSerial(serial);
        GalleryManageCurrentCameraMsg.getInstance().setLatitude(latitude);
        GalleryManageCurrentCameraMsg.getInstance().setLongitude(longitude);
        initData();
    }


}
