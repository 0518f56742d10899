/*
 * Shows the user's system-type cameras in a pull-to-refresh list, loads them from the server and
 * mirrors them into the local camera database. Each load is a two-step chain: getUserDeviceList
 * first asks for the balance, the balance reply stores the integral on the adapter and calls
 * getUserDeviceList again, and this time it requests the device list. UpdateDatabase then fills
 * data and resets the flag, so every later load starts again with a balance query. All replies
 * come back to getbackresult and are routed by API path. A notice reply controls a header banner
 * over the list. The isReflesh and isCreate fields decide whether timeout toasts appear, whether
 * stale local cameras are pruned and whether a screen result triggers a reload.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.CustomTitleBar;
import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.AddCameraActivity;
import com.jalvotec.systemtrailcamera.activity.CameraCloudCameraLocalPictureActivity;
import com.jalvotec.systemtrailcamera.activity.CameraSettingActivity;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.adapter.CameraHomeAdapter;
import com.jalvotec.systemtrailcamera.database.CameraService;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.Camera;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.entity.ListUserDevice;
import com.jalvotec.systemtrailcamera.entity.OSSBean;
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean;
import com.jalvotec.systemtrailcamera.entity.UserDevice;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraCloudFileActivity;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The fragment is its own HTTP callback, so every reply to a request made through
 * deviceHttpService arrives in getbackresult.
 */
public class CameraHomeFragment extends BaseFragment implements
        View.OnClickListener, HttpCallBack, AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener {

    private String TAG = "CameraHomeFragment";

    /**
     * Request code for the settings screen; a RESULT_OK for it reloads the list with isReflesh
     * set, so stale local cameras are pruned.
     */
    public static final int DELETE_COMERA_OK = 6;
    /**
     * Handler message code whose arg1 is read as an index into data to open settings for that row.
     */
    public static final int MORE = 1;
    /**
     * Request code for AddCameraActivity, used by both the title bar add icon and the empty-layout
     * button. It shares the value 1 with MORE, but one is a request code and the other a handler
     * message code.
     */
    private int ADD_LACAL_CAMERA = 1;
    private int ADD_SYSTEM_CAMERA = 2;
    public static final int UPDATE_ADAPTER_CAMERA_LIST = 7;
    public static final int UPDATE_CAMERA_LIST = 4;
    public static final int UPDATE_CAMERA_LIST_ERROR = 5;
    /**
     * True for loads started on creation, by pull-to-refresh or by a settings result. It enables
     * timeout toasts and deleteInvalidCamera, and UpdateDatabase clears it after each parsed list
     * reply.
     */
    private boolean isReflesh = false;
    /**
     * Set in onCreateView and cleared once a list update arrives; while it is true, a cloud-file
     * result does not start another reload.
     */
    private boolean isCreate = false;
    public LayoutInflater mInflater;
    /**
     * Shared by reference with the adapter, so it is only cleared and refilled in place. Each
     * change must be followed by notifyDataSetChanged.
     */
    private List<ListUserDevice.ContentBean> data;
    private ListView listView;
    private CameraHomeAdapter adapter;

    private CameraService service;
    /**
     * Request code for the cloud file screen; its RESULT_OK reloads the list without pruning.
     */
    public static int UPDATE_IMG = 3;
    private AbPullToRefreshView mAbPullToRefreshView = null;

    private Context mContext;

    private ToastUtil toastUtil;

    private Button mGo;// 添加设备按钮

    private LinearLayout mLayoutEmpty;// 没有 设备时显示的布局

    private DeviceHttpService deviceHttpService;
    /**
     * Selects the step of the load chain. False sends queryBalance, true sends the device-list
     * request. The balance reply sets it true and UpdateDatabase sets it back to false.
     */
    private boolean isGetIntegral = false;//是否有获取到积分
    /**
     * Inflated once and added to or removed from the list as a header. A non-null getParent() is
     * the test for whether it is currently attached.
     */
    private View serverUpdateView;//顶部栏

    @Override
    public void onClick(View v) {
    }

    /**
     * Handed to the adapter so that rows can post MORE. It runs on the looper of the thread that
     * creates the fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case CameraHomeFragment.MORE:
                    int index = msg.arg1;
                    // Drops indexes that no longer fit data, for example a row message arriving
                    // after a failed reload has emptied the list.
                    if (index < 0 || index >= data.size()) {
                        return false;
                    }
                    Timber.tag("yedona").d("handleMessage: " + index);
                    // Copies the chosen row into the shared current-camera singleton before
                    // CameraSettingActivity starts. Coordinates are stored as strings built by
                    // concatenation.
                    CameraManageCurrentCameraMsg cameraManageCurrentCameraMsg = CameraManageCurrentCameraMsg.getInstance();
                    cameraManageCurrentCameraMsg.setNickName(data.get(index).getPointname());
                    cameraManageCurrentCameraMsg.setPhoneNumber(data.get(index).getDeviceMobile());
                    cameraManageCurrentCameraMsg.setSerial(data.get(index).getSerial());
                    cameraManageCurrentCameraMsg.setDevId(data.get(index).getDevid());
                    cameraManageCurrentCameraMsg.setFid(data.get(index).getFid());
                    cameraManageCurrentCameraMsg.setLatitude(data.get(index).getXvalue() + "");
                    cameraManageCurrentCameraMsg.setLongitude(data.get(index).getYvalue() + "");
                    cameraManageCurrentCameraMsg.setSysOrLocal(Camera.LoginCamera);
                    cameraManageCurrentCameraMsg.setDeviceType(data.get(index).getDeviceType());
                    cameraManageCurrentCameraMsg.setDeviceModelId(data.get(index).getDeviceModelId());
                    cameraManageCurrentCameraMsg.setOnline(data.get(index).getOnline());
                    cameraManageCurrentCameraMsg.setSimId(data.get(index).getSimId());
                    cameraManageCurrentCameraMsg.setSimStatus(data.get(index).getSimStatus());
                    cameraManageCurrentCameraMsg.setSimNetworkStatus(data.get(index).getSimNetworkStatus());
                    cameraManageCurrentCameraMsg.setSimNumber(data.get(index).getIccid());
                    cameraManageCurrentCameraMsg.setSimFlow(data.get(index).getSimFlow());
                    cameraManageCurrentCameraMsg.setCycleDays(data.get(index).getCycleDays());
                    cameraManageCurrentCameraMsg.setDataStyle(data.get(index).getDataStyle());

                    //获取本地相册图片数量
                    int pictureNum = -1;
                    // After the bounds check above this condition holds, so pictureNum takes the
                    // row's photo count; -1 is passed only when it does not hold.
                    if (data.size() > index && data.size() > 0) {
                        pictureNum = data.get(index).getPhotoNum();
                    }
                    Intent intent = new Intent(getActivity(), CameraSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pictureNum", pictureNum);//传递获取到的图片数量
                    intent.putExtras(bundle);
                    // Started for a result so that a RESULT_OK from settings reaches
                    // onActivityResult under DELETE_COMERA_OK.
                    startActivityForResult(intent, DELETE_COMERA_OK);
                    break;
                case CameraHomeFragment.UPDATE_ADAPTER_CAMERA_LIST:
                    adapter.notifyDataSetChanged();
                    break;
                case CameraHomeFragment.UPDATE_CAMERA_LIST:
                    adapter.notifyDataSetChanged();
                    isCreate = false;
                    break;
                // For this message, msg.obj must be a String, because it is cast and shown as a
                // toast.
                case CameraHomeFragment.UPDATE_CAMERA_LIST_ERROR:
                    adapter.notifyDataSetChanged();
                    String error = (String) msg.obj;
                    toastUtil.showToast(mContext, error);
                    isCreate = false;
                    break;
            }
            // Returning false lets Handler.handleMessage run afterwards as well.
            return false;
        }
    });

    /*
     * (non-Javadoc)
     * @see
     * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /*注册EventBus*/
        EventBus.getDefault().register(this);
        // Marks the first load as pending until a list update clears it.
        isCreate = true;
        mContext = getActivity();
        // Passing this fragment as the callback routes every reply of this service to
        // getbackresult.
        deviceHttpService = new DeviceHttpService(this, mContext);

        /* initilize globale variables */
        data = new ArrayList<>();
        data.clear();
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_camera_home, null);
        service = CameraService.getInstance(mContext);
        mInflater = LayoutInflater.from(mContext);
        toastUtil = new ToastUtil(mContext);
        // initTop casts the context to MainActivity, so this fragment has to be hosted by that
        // activity.
        initTop();
        initView(view);
        // The first load shows timeout toasts and may prune local cameras.
        isReflesh = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no network, neither the list nor the notice is requested. The list stays empty
        // until a refresh, a show or a screen result.
        if (!WifiUtils.isNetworkAvailable(getActivity())) {
            if (null != toastUtil) {
                toastUtil
                        .showToast(getActivity(), R.string.public_nosignl);
            }
            return;
        }
        getUserDeviceList();    //获取设备列表
        deviceHttpService.queryNotiByType(20);//获取顶部广播
    }

    /**
     * 加载视图
     */
    private void initView(View view) {
        mAbPullToRefreshView = (AbPullToRefreshView) view.findViewById(R.id.mPullRefreshView);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        // Only header pull-to-refresh is used; load-more is disabled and its footer is hidden.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.getFooterView().setVisibility(View.GONE);
        listView = (ListView) view.findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        // 没有摄像头时显示布局
        mLayoutEmpty = (LinearLayout) view.findViewById(R.id.layout_go);
        mGo = (Button) view.findViewById(R.id.go);

        listView.setHeaderDividersEnabled(false);
        // The adapter holds the same data list and the handler, so row actions arrive as messages.
        adapter = new CameraHomeAdapter(mContext, data, handler);
        listView.setAdapter(adapter);
        mGo.setOnClickListener(view1 -> startActivityForResult(new Intent(getActivity(), AddCameraActivity.class), ADD_LACAL_CAMERA));

        // Not attached here; invokeServerUpdateHead adds it only when a current notice exists.
        serverUpdateView = LayoutInflater.from(mContext).inflate(R.layout.head_view_camera_home_server_update, null);
    }


    /**
     * 获取用户设备列表
     */
    public void getUserDeviceList() {
        // deviceHttpService is set in onCreateView, so a call made before the view exists does
        // nothing.
        if (null != deviceHttpService) {
            if (isGetIntegral) {
                // The value from DateUtil.getLocalTimeOffset is passed as the argument of the list
                // request.
                int cycleDays = DateUtil.getLocalTimeOffset();

                deviceHttpService.getUserDeviceList(cycleDays);
            } else {
                // First step of the chain: the balance reply later calls this method again with
                // isGetIntegral true.
                deviceHttpService.queryBalance();
            }
        }
    }

    /**
     * 请求回掉
     */
    @Override
    public void getbackresult(int statu, String result, String apistring) {
        //获取用户设备列表
        if ("DeviceConsumer/device/listUserDeviceForPC".equals(apistring)) {
            // The spinner is stopped for any list reply. A failed request shows the timeout toast
            // only when isReflesh is set, then clears isReflesh.
            mAbPullToRefreshView.onHeaderRefreshFinish();
            if (statu == 0) {
                UpdateDatabase(result);
            } else {
                if (isReflesh) {
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
                isReflesh = false;
            }
        }
        //获取顶部广播
        if ("DeviceConsumer/notice/queryNotiByType".equals(apistring)) {
            //获取公告
            if (statu == 0) {
                // Only the first notice in content is used. Its info holds the banner's time
                // range, and a null body or an empty content list throws, which removes the banner
                // in the catch.
                try {
                    Type type = new TypeToken<BaseResponse<List<QueryNotiByTypeBean>>>() {
                    }.getType();
                    BaseResponse<List<QueryNotiByTypeBean>> response = new Gson().fromJson(result, type);
                    String errorMsg = ErrorMsg
                            .getErrorMsg(response.getErrCode(), response.getMsg());
                    QueryNotiByTypeBean item = response.getContent().get(0);
                    invokeServerUpdateHead(item.getInfo());
                } catch (Exception e1) {
                    e1.printStackTrace();
                    //更新广播
                    invokeServerUpdateHead(null);
                }
            } else {
                //更新广播
                invokeServerUpdateHead(null);
            }
        }

        // When the body's statu is "0", the whole load chain starts again from the balance step.
        if ("DeviceConsumer/oss/getOssByAreaId".equals(apistring)) {
            if (statu == 0) {
                Gson gson = new Gson();
                OSSBean ossBean = gson.fromJson(result, OSSBean.class);
                if (ossBean.getStatu().equals("0")) {
                    getUserDeviceList();
                } else {
                    String errorMsg = ErrorMsg.getErrorMsg(ossBean.getErrCode(),
                            ossBean.getMsg());
                    if (errorMsg != null && !"".equals(errorMsg)) {
                        toastUtil.showToast(mContext, errorMsg);
                    }
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        if ("TransactionConsumer/userInfo/queryBalance".equals(apistring)) {
            if (statu == 0) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String statu_ = jsonObject.getString("statu");
                    // On success the integral goes to the adapter and isGetIntegral becomes true,
                    // so the recursive call sends the actual list request. With a null adapter the
                    // chain stops here.
                    if ("0".equals(statu_)) {
                        JSONObject contentJson = jsonObject.getJSONObject("content");
                        if (contentJson != null) {
                            if (adapter != null) {
                                adapter.setIntegral(contentJson.getInt("integral"));
                                isGetIntegral = true;
                                getUserDeviceList();
                            }
                        } else {
                            if (!isGetIntegral) {
                                mAbPullToRefreshView.onHeaderRefreshFinish();
                            }
                            String errorMsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                            toastUtil.showToast(getActivity(), errorMsg);
                        }
                    } else {
                        // The list request is never sent after a failed balance reply, so the
                        // spinner has to be stopped here.
                        mAbPullToRefreshView.onHeaderRefreshFinish();
                        String errorMsg = ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"), jsonObject.getString("msg"));
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Transport failure on the balance step: the spinner is stopped, and the timeout
                // toast appears only on isReflesh loads.
                mAbPullToRefreshView.onHeaderRefreshFinish();
                if (isReflesh) {
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            }
        }
    }

    /**
     * stime is expected as two epoch-millisecond values separated by a comma. Empty input, an end
     * time already past, a missing second value or a parse error all remove the banner. Otherwise
     * the banner is attached and shows both times. For example "100,200" ends long before now and
     * so removes the banner.
     */
    private void invokeServerUpdateHead(String stime) {
        if (TextUtils.isEmpty(stime)) {
            // Removal only when attached, tested by whether the view has a parent.
            if (serverUpdateView.getParent() != null) {
                listView.removeHeaderView(serverUpdateView);
            }
            return;
        }
        try {
            String[] split = stime.split(",");
            // Formats in the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long startTime = Long.parseLong(split[0]);
            long endTime = Long.parseLong(split[1]);
            if (endTime < System.currentTimeMillis()) {
                if (serverUpdateView.getParent() != null) {
                    listView.removeHeaderView(serverUpdateView);
                }
                Timber.tag("yedona").d("invokeServerUpdateHead: 时间过了，不显示");
                return;
            }
            String sup = sdf.format(startTime);
            String eup = sdf.format(endTime);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.server_update_tip_1));
            stringBuilder.append(" ").append(sup).append(" ").append(getString(R.string.server_update_tip_2)).append(" ").append(eup);
            // Adding only when detached keeps repeated notices from stacking duplicate headers.
            if (serverUpdateView.getParent() == null) {
                listView.addHeaderView(serverUpdateView);
            }
            TextView tv = (TextView) serverUpdateView.findViewById(R.id.tv);
            tv.setText(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            if (serverUpdateView.getParent() != null) {
                listView.removeHeaderView(serverUpdateView);
            }
        }


    }

    /**
     * 更新数据库
     */
    private void UpdateDatabase(String result) {
        // Parses the list reply and keeps only system-type devices. It saves each one through
        // CameraService and replaces data with them. isGetIntegral is reset first, so the next
        // load queries the balance again.
        try {
            Timber.tag("yedona").d("getbackresult: 111111111111");
            JSONObject json = new JSONObject(result);
            isGetIntegral = false;
            if ("0".equals(json.getString("statu"))) {
                String content = json.getString("content");
                if (null == result || "".equals(result)) {
                    toastUtil.showToast(mContext, RToString.RChangeToString(mContext, R.string.no_camera_tip));
                    isCreate = false;
                    return;
                }
                Log.e(TAG, content);
                Gson gson = new Gson();
                // 将json转换为结果
                Type type = new TypeToken<ListUserDevice>() {
                }.getType();
                // The whole reply, not only content, is deserialised into ListUserDevice.
                ListUserDevice listUserDevice = gson.fromJson(result, type);
                List<ListUserDevice.ContentBean> contentBean = listUserDevice
                        .getContent();
                List<ListUserDevice.ContentBean> listSystemCamera = new ArrayList<>();
                if (contentBean != null) {
                    for (int i = 0; i < contentBean.size(); i++) {
                        if (contentBean.get(i).getLastimageTime() != null && !"".equals(contentBean.get(i).getLastimageTime())
                                && contentBean.get(i).getLastimageTime().length() > 2) {
                            String lastimageTime = contentBean.get(i).getLastimageTime();
                            contentBean.get(i).setLastimageTime(lastimageTime);
                        }
                        //过滤出系统相机，其余不要
                        if (contentBean.get(i).getDeviceType() == UserDevice.SystemType) {
                            //进行数据填充，并添加进sqlite
                            listSystemCamera.add(contentBean.get(i));
                            // Each system camera is saved under the logged-in user's ID with the
                            // LoginCamera and ServerCamera flags through updateCameraIsExists.
                            Camera camera = new Camera();
                            camera.setSerial(contentBean.get(i).getSerial());
                            camera.setUid(MyPreference.getInstance(mContext).getUserID());
                            camera.setUflag(Camera.LoginCamera);
                            camera.setLatitude(contentBean.get(i).getXvalue() + "");
                            camera.setLongitude(contentBean.get(i).getYvalue() + "");
                            camera.setNickName(contentBean.get(i).getPointname());
                            camera.setPhoneNumber(contentBean.get(i).getDeviceMobile());
                            camera.setSysOrLocal(UserDevice.ServerCamera);
                            //更新服务器端管理的相机
                            service.updateCameraIsExists(camera);
                        }
                    }
                    //判断是否有系统相机
                    if (listSystemCamera.size() > 0) {
                        // data is replaced only when at least one system camera came back. If the
                        // reply lists devices but none of system type, the previous rows stay on
                        // screen.
                        data.clear();
                        data.addAll(listSystemCamera);

                        adapter.notifyDataSetChanged();
                        isCreate = false;
                    }
                }
                // Pruning runs only for isReflesh loads that produced a non-empty list.
                if (isReflesh && data.size() > 0) {
                    //在用户手动刷新的时候
                    deleteInvalidCamera();
                }
                // The empty layout is hidden here and shown again only in the error branch, for
                // ERROR_DEVICE_LIST_IS_EMPTY.
                if (data.size() > 0) {
                    mLayoutEmpty.setVisibility(View.GONE);
                }

            } else {
                int errStatu = json.getInt("errCode");
                Timber.d("错误码为：" + errStatu);
                String errorMsg = ErrorMsg.getErrorMsg(errStatu, json.getString("msg"));

                // On a server error the list is emptied before the error code is examined.
                data.clear();
                adapter.notifyDataSetChanged();
                isCreate = false;
                // data was just cleared, so this depends only on isReflesh. deleteInvalidCamera
                // then takes its empty-list path and deletes every stored system camera for the
                // user.
                if (isReflesh && data.size() <= 0) {
                    //在用户手动刷新的时候
                    deleteInvalidCamera();
                }
                if (errStatu == ErrorMsg.ERROR_DEVICE_LIST_IS_EMPTY) {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                    // A sticky empty list on the default bus also reaches subscribers that
                    // register after this post.
                    EventBus.getDefault().postSticky(new ArrayList<>());
                } else {
                    if (errorMsg != null && !"".equals(errorMsg)) {
                        toastUtil.showToast(mContext, errorMsg);
                    }
                }
            }
            // Cleared after every parsed list reply, so only the first reply of a manual or
            // initial load prunes.
            isReflesh = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the shared title bar is set up for this screen and the
        // list is reloaded without changing isReflesh.
        if (hidden) {
            Log.e(TAG, "onHiddenChanged hidden");
        } else {
            Log.e(TAG, "onHiddenChanged show");
            initTop();
            getUserDeviceList();
        }
    }

    /**
     * 加载顶部布局
     */
    private void initTop() {
        // The title bar belongs to MainActivity and is shared, so every change here has to be
        // reapplied when this screen becomes visible.
        CustomTitleBar titleBar = ((MainActivity) (mContext)).getTitleBar2();
        titleBar.setTitleText(R.string.cameras_cameras);
        titleBar.getRlLeftView().setVisibility(View.GONE);

        titleBar.getIvTitleRight().setVisibility(View.VISIBLE);
        titleBar.getIvTitleRight().setImageResource(
                R.drawable.btn_nav_add);

        titleBar.getIvTitleRight().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),
                                AddCameraActivity.class);
                        startActivityForResult(intent,
                                ADD_LACAL_CAMERA);
                    }
                });

        titleBar.getIvTitle().setVisibility(View.GONE);
        // Clears any click listener left on the shared title image, so it does nothing while this
        // screen is shown.
        titleBar.getIvTitle().setOnClickListener(null);
    }

    /**
     * 列表点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //去掉headerView的数量
        if (listView.getHeaderViewsCount() > 0) {
            position = position - listView.getHeaderViewsCount();
        }
        // A tap on the banner gives -1 after the shift and is ignored here.
        if (position < 0 || position >= data.size()) {
            Log.e(TAG, "onItemClick position:" + position);
            return;
        }
        int devId = data.get(position).getDevid();
        int fid = data.get(position).getFid();
        String serial = data.get(position).getSerial();

        Log.e(TAG, "devId:" + devId + "  serial" + serial);

        /** 当前编辑相机的信息 */
        CameraManageCurrentCameraMsg.getInstance().setDevId(devId);
        CameraManageCurrentCameraMsg.getInstance().setFid(fid);
        CameraManageCurrentCameraMsg.getInstance().setSerial(serial);
        CameraManageCurrentCameraMsg.getInstance().setLatitude(data.get(position).getXvalue() + "");
        CameraManageCurrentCameraMsg.getInstance().setLongitude(data.get(position).getYvalue() + "");
        CameraManageCurrentCameraMsg.getInstance().setCycleDays(data.get(position).getCycleDays());
        CameraManageCurrentCameraMsg.getInstance().setSimId(data.get(position).getSimId());
        CameraManageCurrentCameraMsg.getInstance().setDataStyle(data.get(position).getDataStyle());
        CameraManageCurrentCameraMsg.getInstance().setDeviceModelId(data.get(position).getDeviceModelId());

        /** 再判断网络状态类型 */
        if (WifiUtils.isNetworkAvailable(getActivity())) {
            Intent intent = new Intent(getActivity(),
                    CameraCloudFileActivity.class);
            startActivityForResult(intent, UPDATE_IMG);
        } else {
            Intent intent = new Intent(getActivity(),
                    CameraCloudCameraLocalPictureActivity.class);
            startActivity(intent);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Intent parameter named data hides the data field inside this method.
        super.onActivityResult(requestCode, resultCode, data);
        Timber.tag("yedona").d("onActivityResult: " + requestCode);

        if (requestCode == UPDATE_IMG && resultCode == Activity.RESULT_OK) {
            if (!WifiUtils.isNetworkAvailable(getActivity())) {
                if (null != toastUtil) {
                    toastUtil.showToast(getActivity(), R.string.public_nosignl);
                }
                return;
            }
            Log.e(TAG, "onActivityResult UPDATE_IMG");
            isReflesh = false;
            // Reloads only after the creation load has finished, so the two loads do not overlap.
            // isReflesh was set false above, so nothing is pruned.
            if (!isCreate) {
                getUserDeviceList();
                isCreate = false;
            }
        }

        // 删除相机result
        if (requestCode == DELETE_COMERA_OK
                && resultCode == Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult ADD_LACAL_CAMERA");
            if (!WifiUtils.isNetworkAvailable(getActivity())) {
                if (null != toastUtil) {
                    toastUtil.showToast(getActivity(), R.string.public_nosignl);
                }
                return;
            }
            // A RESULT_OK from settings reloads with isReflesh true, so serials no longer on the
            // server are deleted locally.
            isReflesh = true;
            getUserDeviceList();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        // The preference flag is cleared before the reload, so each time it is set it causes
        // exactly one reload.
        if (MyPreference.getInstance(getActivity()).getIsGcmTip()) {
            MyPreference.getInstance(getActivity()).setIsGcmTip(false);

            isReflesh = false;
            getUserDeviceList();
        }
    }

    /**
     * @Title: deleteInvalidCamera
     * @Description: 删除服务器无效摄像机 ，因为服务器端上移 下移 只需在刷新 并且 存入数据库的时候进行一次 ；
     */
    public void deleteInvalidCamera() {
        // Compares the user's locally stored system cameras with data by serial and deletes the
        // stored serials that are missing from data. With a non-empty data it returns early unless
        // more cameras are stored than listed; for example 3 stored and 3 listed returns without
        // comparing serials. With an empty data every stored serial is marked for deletion.
        List<Camera> cameraList = service
                .findAllSystemCamera(MyPreference.getInstance(mContext)
                        .getUserID());// 获取数据库中
        List<String> needDelete = new ArrayList<>();
        if (null != data && data.size() > 0) {
            if (null == cameraList || cameraList.size() <= data.size()) {
                return;
            }
            // A stored serial is marked only when the inner loop reaches the last index without a
            // match. For example, with data serials A and B and stored serial C: j=0 does not
            // match, j=1 is the last index, so C is added.
            for (int i = 0; i < cameraList.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    if (cameraList.get(i).getSerial()
                            .equals(data.get(j).getSerial())) {
                        break;
                    }
                    if (j == data.size() - 1) {
                        // 当前系统相机不存在服务器端查询列表里面 将其删除
                        needDelete.add(cameraList.get(i).getSerial());
                    }
                }
            }
        } else {
            for (int i = 0; i < cameraList.size(); i++) {
                needDelete.add(cameraList.get(i).getSerial());
            }
        }
        // 删除服务器列表中不包含的serialnumber
        service.deleteNotExistsSystemCamera(needDelete);
    }

    /*
     * 添加相机成功后刷新设备列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDeviceList(EventBusTag tag) {
        // Only the add-camera success tag triggers a reload, and that reload does not prune.
        if ("TAG_ADD_CAMERA_SUCCESS".equals(tag.getTag())) {
            try {
                isReflesh = false;
                getUserDeviceList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
        if (null != toastUtil) {
            // Nulling toastUtil makes the null-checked toast calls skip after destroy.
            toastUtil.toastStop();
            toastUtil = null;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onHeaderRefresh(AbPullToRefreshView logContainer) {
        if (!WifiUtils.isNetworkAvailable(getActivity())) {
            if (null != toastUtil) {
                toastUtil
                        .showToast(getActivity(), R.string.public_nosignl);
            }
            // No reply will arrive to stop the spinner, so it is stopped here.
            mAbPullToRefreshView.onHeaderRefreshFinish();
            return;
        }
        // A pull-to-refresh counts as a manual load: timeout toasts appear and stale local cameras
        // may be pruned.
        isReflesh = true;
        getUserDeviceList();
        deviceHttpService.queryNotiByType(20);//获取顶部广播
    }

    /**
     * 刷新数据
     */
    public void simBindSuccess() {
        // Leaves isReflesh unchanged, so its current value decides whether toasts appear and
        // cameras are pruned.
        getUserDeviceList();
    }
}
