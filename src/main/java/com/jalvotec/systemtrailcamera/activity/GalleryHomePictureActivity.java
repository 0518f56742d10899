/*
 * Shows one album of stored pictures as a two-column grid grouped by day, with a date picker to
 * jump to a day, a select mode for sharing or deleting, and a tap that opens a full-size viewer.
 * initData asks HxgalleryImageService for the album's day strings and loads each day into an
 * HxgalleryImageGroupByDay in `data`. It also fills the picker's marked days in CurrentCameraMsg,
 * then flattens every group into `listdata`, the list GalleryAdapter2 was built with. Adapter taps
 * arrive through GalleryHandler, which starts LocalPictureInfoActivity. Child results and an
 * EventBus tag rerun initData, and setResult(RESULT_OK) tells the caller the album changed.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.GalleryAdapter2;
import com.jalvotec.systemtrailcamera.ai.AiTaskConfig;
import com.jalvotec.systemtrailcamera.ai.AiTaskManager;
import com.jalvotec.systemtrailcamera.customview.AiTaskDialog;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
import com.jalvotec.systemtrailcamera.customview.ChangePicPopupWindow;
import com.jalvotec.systemtrailcamera.customview.date.DateItem;
import com.jalvotec.systemtrailcamera.customview.date.DatePickerDialog;
import com.jalvotec.systemtrailcamera.database.CameraService;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService;
import com.jalvotec.systemtrailcamera.entity.Camera;
import com.jalvotec.systemtrailcamera.entity.CurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.entity.GalleryManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImageGroupByDay;
import com.jalvotec.systemtrailcamera.uiinterface.MarginCallBack;
import com.jalvotec.systemtrailcamera.util.DateTimeUtil;
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ShareUtils;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 相册页面
 */
public class GalleryHomePictureActivity extends BaseActivity implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener, MarginCallBack {

    private static final String TAG = "GalleryHomePictureActivity";

    /**
     * Request code for LocalPictureInfoActivity, started from GalleryHandler; an OK result reloads
     * the grid and passes RESULT_OK on to the caller.
     */
    private static final int PITURE_CHANGE = 5;
    /**
     * Request code handled in onActivityResult; an OK result shows a success toast and reloads.
     */
    private static final int CHANGE_CAMERA = 3;

    private static final int REQUESTCODE_PICK = 0;        // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1;        // 相机拍照标记
    private static final int REQUESTCODE_CUTTING = 2;    // 图片裁切标记
    public static int OPERATION_SHARE = 1;                         // 分享
    public static int OPERATION_DELETE;                // 删除
    /**
     * Request code for CameraTypeListActivity, started by changeGallery with the selected ids and
     * images.
     */
    private static final int CHANGE_GALLERY = 4;
    // 仅选择照片
    public static final int ONLY_WEIGHT_PICTURE = 1;
    // 进入大图详情
    public static final int IMAGE_CLICK_INTO = 2;
    public static final int TAKE_PICTURE_SUCCESS = 8;
    public static final int TAKE_PICTURE_ERROR_1 = 6;
    public static final int TAKE_PICTURE_ERROR_2 = 7;
    /**
     * Created in onCreate for today's date and re-initialised by setDatePickerTime whenever a
     * newer day is shown.
     */
    private DatePickerDialog datePickerDialog; // 日历控件
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1; // 定位权限请求
    /**
     * Tag used both to show the picker and to find it again after recreation, so the restored
     * fragment gets this activity as its listener.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    private int devId;
    /**
     * Album id from the intent extra "id". Album 3 marks every image as a video in getListData,
     * and albums 2 and 3 share through getShareUri.
     */
    private int typeId;
    private int fid;
    private String serial;
    /**
     * True when this album's id equals the id the type service finds for the current user under
     * that name; passed to the adapter.
     */
    private boolean isFCN;
    private CameraService service;
    private HxgalleryImageService hxgalleryImageService;
    private int monthProgress = 0;
    private int pageNow = 1;
    /**
     * The same list instance handed to GalleryAdapter2 in initView. It is only cleared and
     * refilled in place, never reassigned after that.
     */
    private List<HxgalleryImage> listdata;
    /**
     * Day groups in the order the service returns them; index 0 is treated as the day to show in
     * mSelectDay and the picker.
     */
    private List<HxgalleryImageGroupByDay> data; // 数据集合
    private int newPage = 1;
    private GalleryAdapter2 adapter;
    private int reflash = 1;
    /**
     * Both pull-to-refresh and load-more are switched off in initView, so its refresh listener
     * only runs if refresh is enabled again.
     */
    private SmartRefreshLayout mAbPullToRefreshView = null;
    /**
     * year, month and day hold a 1-based month, while DatePickerDialog takes a 0-based one;
     * setDatePickerTime subtracts 1 when passing it on.
     */
    private int year;
    private int month;
    private int day;
    /**
     * String resource shown when a date search finds nothing; onDateSet sets it before calling
     * findDataByDate.
     */
    private int notPictureId;
    private ToastUtil toastUtil;
    private int mOperation = -1;
    private LinearLayout llOperation;
    private RecyclerView listView;
    private ChangePicPopupWindow deleteMenuWindow;
    /**
     * Receives messages the adapter posts, such as a tapped image to open.
     */
    private GalleryHandler handler;
    /**
     * 列表上显示数据的日期描述
     */
    private TextView timeMonthText, timedayText;

    private TextView tvDate;
    private TextView tvItems;
    private RelativeLayout rlSelect;
    private ImageView mCalendar;
    private TextView mSelectDay;
    private LinearLayout mLinTop;
    private TextView tvSelect;
    private LayoutInflater mInflater = null;

    /**
     * Saved and restored across recreation in the instance-state methods.
     */
    private String path = null;  //图片路径
    private ImageView moreBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views. typeId must be read before
        // initTop, which checks it. initView must run before setDate and initData, which use
        // mSelectDay, listdata and adapter.
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_gallery_local_camera);
        // Registered here for refreshAiGallery and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Log.e(TAG, "onCreateView");
        toastUtil = new ToastUtil(mContext);
        // The extras bundle must be present; a missing "id" key gives 0.
        typeId = getIntent().getExtras().getInt("id");
        isFCN = typeId == HxgalleryTypeService.getInstance(mContext)
                .findTypeIdByName(MyPreference.getInstance(mContext).getUserID(),
                        "Full-Color Night Photos");
        hxgalleryImageService = HxgalleryImageService.getInstance(mContext);
        mInflater = LayoutInflater.from(this);
        handler = new GalleryHandler(this);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Stored 1-based (Calendar.MONTH + 1), while the picker is given Calendar.MONTH unchanged
        // because it expects 0-based months.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        initTop();
        initView();
        // setDate shows today's date first; initData then replaces it with the first group's day
        // when the album has pictures.
        setDate();
        initData();
        // After recreation the FragmentManager restores its own picker instance, separate from the
        // datePickerDialog field, so its listener is set again here.
        if (savedInstanceState != null) {
            DatePickerDialog dpd = (DatePickerDialog) getSupportFragmentManager().findFragmentByTag(
                    DATEPICKER_TAG);
            if (dpd != null) {
                dpd.setOnDateSetListener(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAiGallery(EventBusTag event) {
        // Runs on the main thread for EventBus posts; only the tag "TAG_REFRESH_AI_GALLERY"
        // reloads the grid and marks the result as changed.
        if (event != null && "TAG_REFRESH_AI_GALLERY".equals(event.getTag())) {
            initData();
            setResult(RESULT_OK);
        }
    }

    /**
     * 获取数据  并对数据进行分组
     */
    private void initData() {
        // The shared date list is rebuilt on every load; without this clear, each reload would add
        // the same days again.
        CurrentCameraMsg.getInstance().dateItems.clear();
        serial = GalleryManageCurrentCameraMsg.getInstance().getSerial();
        if (data == null) {
            data = new ArrayList<>();
        }
        // Each entry is expected as yyyy-MM-dd, because the loop below splits it on "-" into three
        // numbers.
        List<String> groupData = hxgalleryImageService.findSystemAllGroup(
                MyPreference.getInstance(mContext).getUserID(), typeId);
        // Both lists are emptied before refilling so repeated loads don't duplicate groups or grid
        // items.
        data.clear();
        listdata.clear();
        if (groupData != null && groupData.size() > 0) {
            if (groupData != null) {
                if (groupData.size() > 0) {
                    // One query per day: the images for that day are loaded and kept as one group.
                    for (int i = 0; i < groupData.size(); i++) {
                        HxgalleryImageGroupByDay groupByDay = new HxgalleryImageGroupByDay();
                        groupByDay.setGroupDay(groupData.get(i));
                        groupByDay.setHxgalleryImages(hxgalleryImageService
                                .findSystemHxgalleryImageByDate(typeId, groupData.get(i)));
                        data.add(groupByDay);
                    }
                }
            }
            Log.d("galleryDebug", "initData: " + new Gson().toJson(data));
            // Builds one picker DateItem per day, with that day's image count. For a month part
            // "07", setMonth receives 6, matching the picker's 0-based months.
            for (int i = 0; i < data.size(); i++) {
                DateItem dateItem = new DateItem();
                String day = data.get(i).getGroupDay();
                String[] str = day.split("-");
                dateItem.setYear(Integer.parseInt(str[0]));
                dateItem.setMonth(Integer.parseInt(str[1]) - 1);
                dateItem.setDay(Integer.parseInt(str[2]));
                dateItem.setCount(data.get(i).getHxgalleryImages().size());
                CurrentCameraMsg.getInstance().dateItems.add(dateItem);
                // Only the first group moves the picker, so it opens on the first day the service
                // returned.
                if (i == 0) {
                    setDatePickerTime(day);
                }
            }
            mSelectDay.setText(data.get(0).getGroupDay());
            // Must run after `data` is complete and before notifyDataSetChanged, because the
            // adapter reads the flattened listdata.
            getListData();
            adapter.notifyDataSetChanged();
            if (mAbPullToRefreshView != null) {
                mAbPullToRefreshView.finishRefresh();
                setHeaderTopMargin(0);
            }

            // isNeedRefresh is set by onPause, a successful delete or a successful move. When such
            // a reload leaves the adapter with zero items, the screen closes instead of showing an
            // empty grid.
            if (isNeedRefresh && adapter.getItemCount() == 0) {
                finish();
            }
            isNeedRefresh = false;
        } else {
            // The "no photos" toast only appears on a plain load, not on a reload after pausing or
            // changing pictures.
            if (!isNeedRefresh) {
                toastUtil.showToast(mContext, R.string.no_photos_yet);
            }
            adapter.notifyDataSetChanged();
            if (mAbPullToRefreshView != null) {
                mAbPullToRefreshView.finishRefresh();
                setHeaderTopMargin(0);
            }

            if (isNeedRefresh && adapter.getItemCount() == 0) {
                finish();
            }
            isNeedRefresh = false;
        }
    }

    /**
     * Appends each group's images in group order, so adapter positions run day by day. It never
     * clears listdata itself, so every caller clears it first.
     */
    private void getListData() {
        for (int i = 0; i < data.size(); i++) {
            List<HxgalleryImage> list = data.get(i).getHxgalleryImages();
            list.forEach(it -> {
                // Every image in the album with typeId 3 is marked as a video before it reaches
                // the adapter. getImgId also checks the video file of entries marked this way.
                if(typeId == 3){
                    it.setIsVideo(1);
                }
            });
            listdata.addAll(list);
        }
        // Updates the count label from the flattened list. For example, groups of 3 and 4 images
        // give "7 " followed by the select_item string. The select toggle is hidden when the list
        // is empty.
        if (listdata.isEmpty()) {
            tvItems.setVisibility(View.GONE);
            tvItems.setText("0 item");
            tvSelect.setVisibility(View.GONE);
        } else {
            tvItems.setVisibility(View.VISIBLE);
            tvItems.setText(listdata.size() + " " + getString(R.string.select_item));
            tvSelect.setVisibility(View.VISIBLE);
        }
    }

    private void initTop() {
        // Default title first; a non-empty "title" extra replaces it.
        getTitleBar2().setTitleText(R.string.cameras_filelist_title);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            getTitleBar2().setTitleText(title);
        }
        moreBtn = getTitleBar2().getIvTitleRight();
        // The right icon is shown only when AiTaskConfig accepts this album id and title; tapping
        // it opens a dialog listing the current AI task queue.
        if (AiTaskConfig.isAiTaskAlbum(typeId, title)) {
            moreBtn.setImageResource(R.drawable.nav_icon_reservation);
            moreBtn.setVisibility(View.VISIBLE);
        } else {
            moreBtn.setVisibility(View.GONE);
        }
        moreBtn.setOnClickListener(view -> {
            AiTaskDialog dialog = new AiTaskDialog(this);
            dialog.setNewList(AiTaskManager.INSTANCE.getTaskQueue());
            dialog.show();
        });

    }

    /**
     * Switches the grid between browsing and select mode. Both directions clear the previous
     * selection. Entering shows the operation bar and a "0/N" label; leaving restores the item
     * count.
     */
    public void setEditModel(boolean isEnter) {
        if (isEnter) {
            if (adapter != null) {
                adapter.clearSelect();
                adapter.setImageSelect(true);
                adapter.notifyDataSetChanged();
            }
            // The tvSelect listener in initView compares this text with public_select to decide
            // which way to toggle, so the two texts must stay in step.
            tvSelect.setText(getString(R.string.public_cancel));
            setSelectText();
            llOperation.setVisibility(View.VISIBLE);

        } else {
            if (adapter != null) {
                adapter.clearSelect();
                adapter.setImageSelect(false);
                adapter.notifyDataSetChanged();
            }
            tvSelect.setText(getString(R.string.public_select));
            tvItems.setText(listdata.size() + " " + getString(R.string.select_item));
            llOperation.setVisibility(View.GONE);
        }
    }

    /**
     * 日期数据初始化
     */
    private void setDate() {
        // Pads month and day to two digits, so month 7 and day 5 give "07" and "05".
        String mm = month < 10 ? "0" + month : "" + month;
        String dd = day < 10 ? "0" + day : "" + day;
        String currentDate = year + "-" + mm + "-" + dd;
        mSelectDay.setText(currentDate);
    }

    /**
     * For each selected path, looks up its record id and HxgalleryImage; paths with no match are
     * dropped from both lists. The results are sent to CameraTypeListActivity under
     * CHANGE_GALLERY. With nothing selected, it only leaves select mode.
     */
    private void changeGallery() {
        if (adapter.getSelectedImage().size() > 0) {
            ArrayList<Integer> cIds = new ArrayList<Integer>();
            ArrayList<HxgalleryImage> selectImages = new ArrayList<>();
            for (int i = 0; i < adapter.getSelectedImage().size(); i++) {
                int id = getImgId(adapter.getSelectedImage().get(i));
                // getHxgalleryImage matches image paths only, while getImgId also matches a video
                // entry's video file, so a video selected by its video path yields an id but no
                // image.
                HxgalleryImage image = getHxgalleryImage(adapter.getSelectedImage().get(i));
                if (id != -1) {
                    cIds.add(id);
                }
                if (image != null) {
                    selectImages.add(image);
                }
            }

            // Select mode is left only when at least one image record was found.
            if (selectImages.size() > 0) {
                setEditModel(false);
                Intent intent = new Intent(GalleryHomePictureActivity.this, CameraTypeListActivity.class);
                Bundle b = new Bundle();
                b.putIntegerArrayList("list", cIds);
                b.putSerializable("selectImages", selectImages);
                intent.putExtras(b);
                startActivityForResult(intent, CHANGE_GALLERY);
            }
        } else {
            setEditModel(false);
        }
    }

    /**
     * 删除文件
     */
    private void deleteFile() {
        if (adapter.getSelectedImage().size() > 0) {
            // Asks for confirmation showing the number of selected items. Deletion starts only
            // after confirming and then being granted storage permission.
            CameraSettingTipDialog.Companion.show(this, getString(R.string.prompt_delete_image_title),
                    getString(R.string.prompt_delete_image_info) + " "
                            + adapter.getSelectedImage().size() + " items?", getString(R.string.public_cancel),
                    getString(R.string.public_ok),
                    () -> {
                        RequestPermissionsUtils.requestStoragePermissions(this,
                                () -> {
                                    ArrayList<Integer> cIds = new ArrayList<Integer>();
                                    for (int i = 0; i < adapter.getSelectedImage().size(); i++) {
                                        int id = getImgId(adapter.getSelectedImage().get(i));
                                        cIds.add(id);
                                        if (id != -1) {
                                            // Counts the records for this path under the current
                                            // user and camera serial. The file on disk is deleted
                                            // only when exactly one record uses it, so a file
                                            // shared by several records stays.
                                            int cont = hxgalleryImageService
                                                    .getImgCount(MyPreference.getInstance(mContext).getUserID(),
                                                            serial, adapter.getSelectedImage().get(i));
                                            if (cont == 1) {
                                                FileUtilsAndroid29.deleteFile(adapter.getSelectedImage().get(i));
                                            }
                                            cIds.add(id);
                                        }

                                    }
                                    if (cIds.size() > 0) {
                                        // Removes the database records for every selected path in
                                        // this album, whether or not its file was deleted above.
                                        boolean res = hxgalleryImageService
                                                .deleteByImagePath(
                                                        adapter.getSelectedImage(),
                                                        MyPreference.getInstance(mContext)
                                                                .getUserID(), typeId);
                                        setEditModel(false);
                                        if (res) {
                                            setResult(RESULT_OK);
                                            toastUtil.showToast(mContext, R.string.public_success);
                                            // Makes the following initData close the screen if the
                                            // deletion emptied the album.
                                            isNeedRefresh = true;
                                            setEditModel(false);
                                            initData();
                                        }
                                    } else {
                                        setEditModel(false);
                                    }
                                });
                        // The confirm callback is a Kotlin function type returning Unit, so the
                        // Java lambda returns null.
                        return null;
                    });
        }
    }

    /**
     * Builds share URIs on a background thread, because copying files to public storage can be
     * slow. It then hides the loading view, opens the share sheet and leaves select mode on the UI
     * thread, since those calls touch views.
     */
    private void shareFile() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Uri> uris = new ArrayList<>();
                for (String path : adapter.getSelectedImage()){
                    // Albums 2 and 3 go through getShareUri; every other album copies each file
                    // into public storage with saveFile2Public.
                    if(typeId == 2 || typeId == 3){
                        uris.add(getShareUri(path));
                    }else{
                        File file = new File(path);
                        Uri uri = FileUtilsAndroid29.saveFile2Public(file);
                        uris.add(uri);
                    }

                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        ShareUtils.shareMultiple(GalleryHomePictureActivity.this, uris);
                        hideLoading();
                        setEditModel(false);
                    }
                });
            }
        }).start();
    }

    /**
     * For entries with isVideo == 1 this checks the video file first; every entry is then matched
     * on its image path. It returns -1 when nothing matches.
     */
    private int getImgId(String path) {
        // Searches groups in day order and returns the first exact string match.
        for (int i = 0; i < data.size(); i++) {
            List<HxgalleryImage> list = data.get(i).getHxgalleryImages();
            for (int j = 0; j < list.size(); j++) {
                HxgalleryImage image = list.get(j);
                if(image.getIsVideo() == 1 && path.equals(list.get(j).getVideoFile())){
                    return  image.getId();
                }else if(path.equals(list.get(j).getImagePath())){
                    return  image.getId();
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first record whose image path equals the argument exactly, or null when none
     * does; video file paths are not checked.
     */
    private HxgalleryImage getHxgalleryImage(String path) {
        for (int i = 0; i < data.size(); i++) {
            List<HxgalleryImage> list = data.get(i).getHxgalleryImages();
            for (int j = 0; j < list.size(); j++) {
                HxgalleryImage image = list.get(j);
                if (path.equals(list.get(j).getImagePath())) {
                    return image;
                }
            }
        }
        return null;
    }

    // 初始化界面
    private void initView() {
        mAbPullToRefreshView = findViewById(R.id.mPullRefreshView);
        // Resets the paging fields and reloads everything from the database.
        mAbPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reflash = 0;
                newPage = 1;
                initData();
            }


        });

        mAbPullToRefreshView.setEnableLoadMore(false);
        mAbPullToRefreshView.setEnableRefresh(false);
        llOperation = findViewById(R.id.llOperation);
        listView = findViewById(R.id.list_view);
        timeMonthText = findViewById(R.id.time_month_text);
        timedayText = findViewById(R.id.time_day_text);
        tvDate = findViewById(R.id.tv_date);
        tvItems = findViewById(R.id.tv_select_count);
        tvSelect = findViewById(R.id.tv_select);
        rlSelect = findViewById(R.id.rl_select);
        mCalendar = findViewById(R.id.select_picture);
        mSelectDay = findViewById(R.id.select_day);
        mLinTop = findViewById(R.id.lin_top);
        // Fresh lists are made here, and the adapter is given listdata, which every later load
        // refills in place.
        data = new ArrayList<>();
        listdata = new ArrayList<>();
        adapter = new GalleryAdapter2(listdata, handler);
        adapter.setFCN(isFCN);

        tvSelect.setOnClickListener(view -> {
            if (getString(R.string.public_select).equals(tvSelect.getText())) {
                setEditModel(true);
            } else {
                setEditModel(false);
            }

        });
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The decoration groups grid items by the day string returned from getGroupName and draws
        // the view from getGroupView as each group's header.
        PowerGroupListener listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                return  adapter.getItem(position).getDay();
            }

            @Override
            public View getGroupView(int position) {
                // A header view is inflated for each call. The item's yyyy-MM-dd day is parsed and
                // shown in DateTimeUtil's short format; if parsing fails, the header keeps its
                // layout text.
                View view = LayoutInflater.from(GalleryHomePictureActivity.this.mContext).inflate(R.layout.header_time, null, false);
                TextView textView = view.findViewById(R.id.tv);
                try {
                    textView.setText(DateTimeUtil.getTimeFormatShort(new SimpleDateFormat("yyyy-MM-dd").parse(adapter.getItem(position).getDay())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return view;
            }
        };
        // setSticky(false) lets headers scroll away with their rows instead of pinning to the top.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(listener)
                .setSticky(false)
                .resetSpan(listView, gridLayoutManager)
                .build();
        listView.setLayoutManager(gridLayoutManager);
        listView.addItemDecoration(decoration);
        listView.setAdapter(adapter);
        mCalendar.setOnClickListener(this);
        mSelectDay.setOnClickListener(this);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updates tvDate only when the first visible item starts a new day. For example,
                // with positions 0–2 on one day and 3–5 on the next, reaching position 3 changes
                // the label, but position 4 does not. Position 0 always counts as a group start.
                GridLayoutManager manager = (GridLayoutManager) listView.getLayoutManager();
                int pos = manager.findFirstVisibleItemPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                String preGroupName = pos > 0 ? listener.getGroupName(pos - 1) : "";
                String groupName = listener.getGroupName(pos);
                if (!groupName.equals(preGroupName)) {
                    Timber.d("Current first item is the first item of its group: " + groupName);
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(
                                adapter.getItem(pos).getDay());
                        tvDate.setText(DateTimeUtil.getTimeFormatShort(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        findViewById(R.id.ivShare).setOnClickListener(view -> {
            // Sharing needs a selection. The labels are reset right away while the background
            // share work is still running.
            if (adapter.getSelectedImage().size() > 0) {
                shareFile();
                tvSelect.setText(getString(R.string.public_select));
                tvItems.setText(listdata.size() + " " + getString(R.string.select_item));
            } else {
                toastUtil.showToast(R.string.cloud_no_selected_tips);
            }

        });
        findViewById(R.id.ivDelete).setOnClickListener(view -> {
            if (adapter.getSelectedImage().size() > 0) {
                deleteFile();
            } else {
                toastUtil.showToast(R.string.cloud_no_selected_tips);
            }
        });
        // Every selection change in the adapter redraws the "selected/total" label.
        adapter.setOnSelectChangeListener(() -> setSelectText());
    }

    private void setSelectText() {
        // With 2 of 10 items selected, the label reads "2/10 " plus the cloud_select string, and
        // only "2/10" is coloured.
        SpannableStringBuilder span = StringUtils.highLightString(adapter.getSelectedImage().size() + "/"
                        + adapter.getData().size() + " " + getString(R.string.cloud_select),
                adapter.getSelectedImage().size() + "/" + adapter.getData().size(),
                ContextCompat.getColor(this, R.color.text_state_color_1));
        tvItems.setText(span);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the day text and the calendar icon open the same picker, limited to years 1985 to
        // 2090.
        if (id == R.id.select_day || id == R.id.select_picture) {
            datePickerDialog.setVibrate(false);
            datePickerDialog.setYearRange(1985, 2090);
            datePickerDialog.setCloseOnSingleTapDay(false);
            // When the fragment isn't attached, any pending copy is removed before showing it
            // under DATEPICKER_TAG.
            if (!datePickerDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(datePickerDialog).commit();
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
            } else {
                getSupportFragmentManager().beginTransaction().show(datePickerDialog);
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Inside this method `data` is the result Intent, which hides the day-group field of the
        // same name. Request codes other than the three handled here are ignored.
        switch (requestCode) {
            case CHANGE_CAMERA:
                if (resultCode == RESULT_OK) {
                    toastUtil.showToast(mContext, R.string.public_success);
                    initData();
                }
                break;

            case CHANGE_GALLERY:
                if (resultCode == RESULT_OK) {
                    // Set before reloading, so if the move emptied the album, the screen closes.
                    isNeedRefresh = true;
                    toastUtil.showToast(mContext, R.string.public_success);
                    initData();
                    setResult(RESULT_OK);
                }

                break;

            case PITURE_CHANGE:
                if (resultCode == RESULT_OK) {
                    initData();
                    setResult(RESULT_OK);

                }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * A static class holding only a WeakReference, so queued messages don't keep a destroyed
     * activity alive. Once the activity is gone, messages are dropped.
     */
    private static class GalleryHandler extends Handler {

        private WeakReference<Activity> mWeakReference;

        public GalleryHandler(GalleryHomePictureActivity context) {
            mWeakReference = new WeakReference<Activity>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final GalleryHomePictureActivity activity = (GalleryHomePictureActivity) mWeakReference
                    .get();
            if (activity != null) {
                switch (msg.what) {
                    case ONLY_WEIGHT_PICTURE:
                        activity.toastUtil.showToast(activity.mContext,
                                R.string.select_phone_picture_only_eight3);
                        break;

                    case IMAGE_CLICK_INTO:
                        // IMAGE_CLICK_INTO carries the adapter position in arg1 and the tapped
                        // HxgalleryImage in obj.
                        int position = (int) msg.arg1;
                        HxgalleryImage image = (HxgalleryImage) msg.obj;
                        image.getImagePath();
                        ArrayList<String> pathList = new ArrayList<>();
                        ArrayList<String> mPath = new ArrayList<String>();
                        ArrayList<Integer> imageId = new ArrayList<Integer>();
                        ArrayList<String> cTime = new ArrayList<String>();
                        ArrayList<String> serials = new ArrayList<String>();
                       // Builds five parallel lists across all groups in the same day order
                       // getListData uses to flatten them. Index i in every list is the same
                       // image, and the adapter position lines up as currentIndex.
                       for (int i = 0; i < activity.data.size(); i++) {
                            List<HxgalleryImage> list = activity.data.get(i).getHxgalleryImages();
                            for (int j = 0; j < list.size(); j++) {
                                mPath.add(list.get(j).getImagePath());
                                imageId.add(list.get(j).getId());
                                serials.add(list.get(j).getSerial());
                                cTime.add(list.get(j).getDay() + " " + list.get(j).getTime());
                                pathList.add(list.get(j).getVideoFile());
                            }
                        }

                        // Images without a serial skip the camera lookup and send empty
                        // coordinates.
                        if (image.getSerial() == null) {
                            Intent intent2 = new Intent(activity, LocalPictureInfoActivity.class);
                            Bundle b = new Bundle();
                            b.putStringArrayList("url_list", mPath);
                            b.putIntegerArrayList("id_list", imageId);
                            b.putStringArrayList("cTime", cTime);
                            b.putInt("currentIndex", position);
                            b.putInt("typeId", activity.typeId);
                            b.putString("latitude", "");
                            b.putString("longitude", "");
                            b.putStringArrayList("videoPathList", pathList);
                            b.putStringArrayList("serials", serials);
                            intent2.putExtras(b);
                            activity.startActivityForResult(intent2, PITURE_CHANGE);
                        } else {
                            // A camera found by serial becomes the current camera in the shared
                            // singleton, and its coordinates go to the viewer; otherwise the
                            // coordinates are empty strings.
                            activity.service = CameraService.getInstance(activity.mContext);
                            Camera camera = activity.service.findCameraBySerial(image.getSerial());
                            if (camera != null) {
                                GalleryManageCurrentCameraMsg.getInstance()
                                        .setSerial(camera.getSerial());
                            }
                            Intent intent2 = new Intent(activity, LocalPictureInfoActivity.class);
                            Bundle b = new Bundle();
                            b.putStringArrayList("url_list", mPath);
                            b.putIntegerArrayList("id_list", imageId);
                            b.putStringArrayList("cTime", cTime);
                            b.putInt("currentIndex", position);
                            b.putInt("typeId", activity.typeId);
                            b.putString("latitude", camera != null ? camera.getLatitude() : "");
                            b.putString("longitude", camera != null ? camera.getLongitude() : "");
                            b.putStringArrayList("videoPathList", pathList);
                            b.putStringArrayList("serials", serials);
                            intent2.putExtras(b);
                            activity.startActivityForResult(intent2, PITURE_CHANGE);
                        }
                        break;

                }
            }
        }
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                          int dayOfMonth) {
        // The picker reports a 0-based month, so month index 2 becomes "03" in the date string
        // built below.
        monthOfYear = monthOfYear + 1;
        int page = 1;
        newPage = page;
        reflash = 0;
        // Makes an empty search show the day_no_picture message.
        notPictureId = R.string.day_no_picture;
        getDaysByYearMonth(year, monthProgress + 1);
        serial = GalleryManageCurrentCameraMsg.getInstance().getSerial();
        String date = year + "-"
                + (monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear) + "-"
                + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
        findDataByDate(date);
    }

    /**
     * 根据时间搜索数据
     *
     * @param date
     */
    private void findDataByDate(String date) {
        serial = GalleryManageCurrentCameraMsg.getInstance().getSerial();
        if (data != null && data.size() > 0) {
            List<HxgalleryImage> g = hxgalleryImageService
                    .findSystemHxgalleryImageByDate(typeId, date);
            if (g != null && g.size() > 0) {
                HxgalleryImageGroupByDay hp = new HxgalleryImageGroupByDay();
                hp.setGroupDay(date);
                hp.setHxgalleryImages(g);
                data.clear();
                listdata.clear();
                data.add(hp);
                mSelectDay.setText(data.get(0).getGroupDay());
                setDatePickerTime(data.get(0).getGroupDay());
                getListData();
                adapter.notifyDataSetChanged();
            } else {
                setDatePickerTime(data.get(0).getGroupDay());
                toastUtil.showToast(mContext, notPictureId);
            }

        } else {
            toastUtil.showToast(mContext, notPictureId);
        }
    }

    /**
     * Parses a yyyy-MM-dd string into the 1-based fields and re-initialises the picker with month
     * - 1. For example, a month part of 07 stores 7 and passes 6; strings that don't split into
     * three parts are ignored.
     */
    private void setDatePickerTime(String currentDate) {
        String[] time = currentDate.split("-");
        if (time.length == 3) {
            year = Integer.parseInt(time[0]);
            month = Integer.parseInt(time[1]);
            day = Integer.parseInt(time[2]);
            mSelectDay.setText(currentDate);
            datePickerDialog.initialize(this, year, month - 1, day, false);
        }
    }

    /**
     * Range version of the date search: it loads every day the service finds between the two dates
     * and rebuilds the groups as initData does. It doesn't touch the picker's marked days.
     */
    private void findDataByDate(String startDate, String endDate) {
        serial = GalleryManageCurrentCameraMsg.getInstance().getSerial();
        if (data == null) {
            toastUtil.showToast(mContext, notPictureId);
            return;
        }
        List<String> groupData = hxgalleryImageService.findAllGroup(typeId, startDate, endDate);
        if (groupData != null && groupData.size() > 0) {
            data.clear();
            listdata.clear();
            if (groupData != null) {
                if (groupData.size() > 0) {
                    for (int i = 0; i < groupData.size(); i++) {
                        HxgalleryImageGroupByDay groupByDay = new HxgalleryImageGroupByDay();
                        groupByDay.setGroupDay(groupData.get(i));
                        groupByDay.setHxgalleryImages(hxgalleryImageService
                                .findSystemHxgalleryImageByDate(typeId, groupData.get(i)));
                        data.add(groupByDay);
                    }
                }
            }
            if (data != null && data.size() > 0) {
                mSelectDay.setText(data.get(0).getGroupDay());
                setDatePickerTime(data.get(0).getGroupDay());
                getListData();
                adapter.notifyDataSetChanged();
            } else {
                toastUtil.showToast(mContext, notPictureId);
            }
        } else {
            toastUtil.showToast(mContext, notPictureId);
        }
    }


    /**
     * 根据年月 获取对应的月份 天数
     */
    public int getDaysByYearMonth(int year, int month) {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        int maxDate = cal.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 根据指定年月 获取 当月最后一天
     *
     * @param year  年
     * @param month 月
     * @return lastDate
     * @descripe 返回格式 yyyy-MM-dd
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // 年
        cal.set(Calendar.YEAR, year);
        // 月，从0开始
        cal.set(Calendar.MONTH, month);
        // 设置当月最后一天
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        String lastDayOfMonth = sdf.format(cal.getTime());
        return lastDayOfMonth;
    }

    /**
     * 根据指定年月 获取 当月第一天
     *
     * @param year  年
     * @param month 月
     * @return firstDate
     * @descripe 返回格式 yyyy-MM-dd
     */
    public static String getFirstDayOfMonth(int year, int month) {

        Calendar cal = Calendar.getInstance();
        // 年
        cal.set(Calendar.YEAR, year);
        // 月，从0开始
        cal.set(Calendar.MONTH, month);
        // 设置当月第一天
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH));
        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        String firstDayOfMonth = sdf.format(cal.getTime());
        return firstDayOfMonth;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        adapter.setImageSelect(false);
        if (toastUtil != null) {
            toastUtil.toastStop();
        }

    }

    /**
     * Read and reset at the end of every initData. When true, an empty reload closes the screen
     * and the "no photos" toast is skipped.
     */
    private boolean isNeedRefresh = false;

    @Override
    public void setMargin() {
        int topMargin = getHeaderTopMargin();
        if (topMargin >= 0) {
            setHeaderTopMargin(topMargin);
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Log.e(TAG, "onSaveInstanceState");
        if (path != null) {
            outState.putString("path", path);
        }
        outState.putInt("devId", devId);
        outState.putInt("typeId", typeId);
        outState.putInt("fid", fid);
        outState.putString("serial", serial);
        outState.putString("latitude", GalleryManageCurrentCameraMsg.getInstance().getLatitude());
        outState.putString("longitude", GalleryManageCurrentCameraMsg.getInstance().getLongitude());
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Android calls this after onCreate, so the initial initData has already used the intent's
        // typeId. The restored values mainly refill the singleton for later loads and child
        // screens.
        super.onRestoreInstanceState(savedInstanceState);
        Log.e(TAG, "onRestoreInstanceState");
        path = savedInstanceState.getString("path");
        typeId = savedInstanceState.getInt("typeId");
        devId = savedInstanceState.getInt("devId");
        fid = savedInstanceState.getInt("fid");
        serial = savedInstanceState.getString("serial");
        String latitude = savedInstanceState.getString("latitude");
        String longitude = savedInstanceState.getString("longitude");
        GalleryManageCurrentCameraMsg.getInstance().setDevId(devId);
        GalleryManageCurrentCameraMsg.getInstance().setFid(fid);
        GalleryManageCurrentCameraMsg.getInstance().setSerial(serial);
        GalleryManageCurrentCameraMsg.getInstance().setLatitude(latitude);
        GalleryManageCurrentCameraMsg.getInstance().setLongitude(longitude);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Makes the next reload, such as one after a child screen returns, close the screen if the
        // album is now empty.
        isNeedRefresh = true;
    }
    private Uri getShareUri(String path){
        if(path.contains("file://")){
            path = path.replace("file://", "");
        }
        File file = new File(path);
        Uri uri = path.contains("content://")? Uri.parse(path):(typeId==3?FileUtilsAndroid29.saveFile2Public(file):ShareUtils.getImageContentUri(this ,file));
        return uri;
    }

    /**
     * Returns 0, so setMargin always passes 0 on to setHeaderTopMargin.
     */
    public int getHeaderTopMargin() {
        return 0;
    }

    public void setHeaderTopMargin(int topMargin) {
    }
}
