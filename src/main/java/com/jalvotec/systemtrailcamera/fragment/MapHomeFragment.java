/*
 * Shows the user's cameras of one device type on a map, each as one or two markers, and opens
 * their photos from the marker windows. Once the map is ready, getUserDeviceList fetches the
 * devices into data, and showDevInMap turns each device into markers tagged with a copy of the
 * device and a type of 1, 2 or 3. The info window adapter, the click listeners and the EventBus
 * subscriber read those tags and find the device in data again, by id or by exact coordinates. The
 * shared flag isMove2Location decides whether the next asynchronous location fix only places the
 * user's marker or also moves the camera there. A separate one-shot client connection can also
 * center the map on the last known location.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ab.view.CustomTitleBar;
import com.ab.view.titlebar.AbTitleBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.AlertNotificationActivity;
import com.jalvotec.systemtrailcamera.activity.CameraCloudCameraLocalPictureActivity;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.entity.ListUserDevice;
import com.jalvotec.systemtrailcamera.entity.MapMarkerTagBean;
import com.jalvotec.systemtrailcamera.entity.UserDevice;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraCloudFileActivity;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.LocationUtils;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.WifiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import timber.log.Timber;

/**
 * 类 名称 : MapHomeFragment
 */

public class MapHomeFragment extends BaseFragment implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMapClickListener {
    /**
     * Null until onMapReady hands over the map; the style buttons, showDevInMap, onConnected and
     * the location callback return early or skip drawing while it is null.
     */
    private GoogleMap map = null;
    MapView mapView;
    private final String TAG = "MapHomeFragment";
    private SupportMapFragment mapFragment;
    /**
     * Built once per fragment in onViewCreated and connected each time the view is created; it is
     * disconnected in onPause, or in onConnected after the last location has been read.
     */
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    private Context mContext;
    private TextView mSate, mNormal;
    private LinearLayout mMapSytle;
    private AbTitleBar mAbTitleBar;
    public LayoutInflater mInflater;
    private ToastUtil toastUtil;
    /**
     * Devices from the last successful list response, in server order. Marker tags hold copies,
     * and lookups by id or coordinates come back to this list, so when two entries match, the
     * earlier one wins.
     */
    List<ListUserDevice.ContentBean> data = null;
    /**
     * Holds every marker position added by the last showDevInMap; it is assigned only when at
     * least one marker exists.
     */
    LatLngBounds bounds;
    /**
     * Lets the first image load after a marker click reopen the info window one time; see showImg.
     */
    private boolean isClick = true;
    /**
     * Set by the refresh button so that a failed request shows a timeout toast; it is cleared
     * after that toast.
     */
    private boolean isReflesh = false;
    /**
     * The shaded area around the last clicked type 2 or 3 marker; each marker click and each map
     * click removes it before anything else happens.
     */
    private Circle circle;

    /**
     * Circle radius in meters, equal to the 1000 m threshold that showDevInMap uses to choose the
     * red icon.
     */
    private final int radius = 1000;

    /**
     * Kept across view recreation so that onCreateView can detach it from a stale parent.
     */
    private View view;
    /**
     * Created once by initDailog and shown while a refresh of the device list runs.
     */
    private AlertDialog dialog;

    /**
     * A normal map
     */
    public static final int MAP_TYPE_NORMAL = GoogleMap.MAP_TYPE_NORMAL;
    /**
     * A satellite map
     */
    public static final int MAP_TYPE_SATELLITE = GoogleMap.MAP_TYPE_SATELLITE;
    /**
     * A hybrid map
     */
    public static final int MAP_TYPE_HYBRID = GoogleMap.MAP_TYPE_HYBRID;
    /**
     * A terrain map
     */
    public static final int MAP_TYPE_TERRAIN = GoogleMap.MAP_TYPE_TERRAIN;

    public static final int MAP_TYPE_NONE = GoogleMap.MAP_TYPE_NONE;

    /**
     * When true, the next location fix or last known location also moves the camera; when false,
     * it only places the user's marker. Fixes arrive asynchronously, so the value written last
     * before a fix arrives is the one that counts.
     */
    private boolean isMove2Location = false;

    /**
     * 地标
     */
    private Marker mLocationMarker;
    /**
     * 当前定位权限请求码
     */
    private static final int CURRENT_LOCATION_PERMISSION_REQUEST_CODE = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity; initTop casts it to MainActivity, so the fragment only works inside
        // that activity.
        mContext = getActivity();
        // The subscriber is registered on the first view creation and only unregistered in
        // onDestroy. EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A view kept from an earlier creation is detached from its old parent before a new one is
        // inflated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        // mInflater and toastUtil must be set before initDailog, which inflates the dialog layout
        // with mInflater. data is replaced by an empty list on every view creation.
        try {
            this.mInflater = LayoutInflater.from(this.mContext);
            toastUtil = new ToastUtil(mContext);
            initTop();
            view = inflater.inflate(R.layout.fragment_map_home, container, false);
            data = new ArrayList<>();
            initView(view);
            initDailog();
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Sets up the activity's title bar for this screen: the map title, no left view, no center
     * image, and a notice icon that opens the alert list.
     */
    private void initTop() {
        CustomTitleBar mTitleBar = ((MainActivity) mContext).getTitleBar2();
        mTitleBar.setTitleText(R.string.cameras_picture_map);
        mTitleBar.getRlLeftView().setVisibility(View.GONE);

        mTitleBar.getIvTitleRight().setVisibility(View.VISIBLE);
        mTitleBar.getIvTitleRight().setImageResource(R.drawable.btn_nav_notice);
        mTitleBar.getIvTitle().setVisibility(View.GONE);
        mTitleBar.getIvTitle().setOnClickListener(null);

        mTitleBar.getIvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AlertNotificationActivity.class));
            }
        });
    }

    /**
     * Wires the two map-type buttons, which swap their highlight styles, and the refresh and
     * position buttons.
     */
    private void initView(View view) {
        mNormal = view.findViewById(R.id.normal);
        mSate = view.findViewById(R.id.sate);
        mMapSytle = view.findViewById(R.id.lin_map_style);
        mSate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (map == null) {
                    return;
                }
                map.setMapType(MAP_TYPE_SATELLITE);
                mSate.setTextColor(Color.WHITE);
                mSate.setBackgroundResource(R.drawable.map_layers_item_right_bg);
                // The unselected button gets a faint translucent background and blue text.
                mNormal.setBackgroundColor(Color.argb(15, 0, 0, 0));
                mNormal.setTextColor(Color.rgb(12, 104, 229));
            }
        });
        mNormal.setOnClickListener((v -> {
            if (map != null) {
                map.setMapType(MAP_TYPE_NORMAL);
            }

            mNormal.setTextColor(Color.WHITE);
            mNormal.setBackgroundResource(R.drawable.map_layers_item_bg);
            mSate.setBackgroundColor(Color.argb(15, 0, 0, 0));
            mSate.setTextColor(Color.rgb(12, 104, 229));
        }));

        // Refresh needs a network. It shows the wait dialog, marks the request as started by the
        // user so a failure is reported, and asks for a fix that will not move the camera unless a
        // later step sets isMove2Location again.
        view.findViewById(R.id.ivRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!WifiUtils.isNetworkAvailable(getActivity())) {
                    if (toastUtil != null) {
                        toastUtil.showToast(getActivity(),
                                R.string.public_nosignl);
                    }
                    return;
                }
                showDailog();
                isReflesh = true;
                getUserDeviceList();
                isMove2Location = false;
                getLocationByNetwork();
            }
        });
        // Asks for a fix with isMove2Location set, so the camera moves to the user at zoom 13.
        view.findViewById(R.id.ivPosition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMove2Location = true;
                getLocationByNetwork();
            }
        });
    }


    /**
     * Posts the user id, token and local time offset to the device list endpoint, with caching off
     * and a 15 s connect timeout, and handles the reply in the callback.
     */
    public void getUserDeviceList() {
        int timezone = DateUtil.getLocalTimeOffset();
        int userId = MyPreference.getInstance(mContext).getUserID();
        String path = "DeviceConsumer/device/listUserDeviceForPC";
        RequestParams params = initParam(path, userId, timezone);
        params.setCacheMaxAge(0);
        params.setConnectTimeout(15000);
        MyHttpRequest.getInstance().sendToServerPost(path,
                params, new HttpCallBack() {

                    @Override
                    public void getbackresult(int result, String content,
                                              String result_inf) {
                        // The wait dialog is dismissed on every outcome, whether or not refresh
                        // showed it.
                        hideDailog();
                        // A result of 0 means the request itself went through; the server's own
                        // status is the statu field, where "0" means success.
                        if (result == 0) {
                            // Old devices are dropped only once a reply arrives; after a failed
                            // request the previous list and markers stay.
                            data.clear();
                            Gson gson = new Gson();
                            try {
                                JSONObject json = new JSONObject(content);
                                if ("0".equals(json.getString("statu"))) {
                                    String cantent = json.getString("content");
                                    // An empty content field returns without redrawing or moving
                                    // the camera.
                                    if (cantent == null || "".equals(cantent)) {

                                        return;
                                    } else {
                                        Log.e(TAG, cantent);
                                        // The whole response body, not only the content string, is
                                        // parsed into ListUserDevice.
                                        ListUserDevice bean = gson.fromJson(content, ListUserDevice.class);
                                        List<ListUserDevice.ContentBean> temp = bean.getContent();
                                        List<ListUserDevice.ContentBean> list = new ArrayList<>();
                                        if (temp != null) {
                                            for (int i = 0; i < temp.size(); i++) {
                                                // Only devices of type UserDevice.SystemType whose
                                                // serial IsDataExist does not report are kept.
                                                if (!IsDataExist(temp.get(i).getSerial()) && temp.get(i).getDeviceType() == UserDevice.SystemType) {
                                                    list.add(temp.get(i));
                                                }
                                            }
                                            if (list.size() > 0) {
                                                data.addAll(list);
                                            }
                                        }
                                        // Markers are redrawn only when at least one device was
                                        // kept; moveToLocal then decides whether to recenter on
                                        // the user.
                                        if (data != null && data.size() > 0) {
                                            showDevInMap();
                                        }
                                        moveToLocal();
                                        return;
                                    }
                                } else {
                                    // data was emptied above, so a server error clears the map and
                                    // the marker list before recentering, then shows the server
                                    // message mapped through ErrorMsg by errCode.
                                    if (map != null) {
                                        if (data == null || data.size() <= 0) {
                                            map.clear();
                                            mMarkerList.clear();
                                        }
                                        moveToLocal();
                                    }
                                    String infomessage = json
                                            .getString("msg");
                                    infomessage = ErrorMsg.getErrorMsg(
                                            json.getInt("errCode"),
                                            infomessage);
                                    if (infomessage != null
                                            && !"".equals(infomessage)) {
                                        toastUtil.showToast(
                                                mContext, infomessage);
                                    }
                                }
                            } catch (Exception e) {
                                // A reply that cannot be parsed still recenters through
                                // moveToLocal.
                                e.printStackTrace();
                                moveToLocal();
                            }
                        } else {
                            // For a transport failure, only a refresh started from the button
                            // reports the timeout, and the flag is reset after reporting.
                            if (isReflesh) {
                                if (toastUtil != null) {
                                    toastUtil.showToast(
                                            mContext,
                                            R.string.public_requesttimeout);
                                }
                                isReflesh = false;
                            }
                            moveToLocal();
                        }
                    }

                });
    }

    /**
     * Recenters on the user only when no device has any nonzero coordinate, because otherwise
     * showDevInMap has already moved the camera to a device. Example: a single device with all
     * four values at 0.0 leaves the flag true and requests a fix; a device with latitude 48.1 sets
     * it false and ends the scan.
     */
    private void moveToLocal() {
        if (null == data || data.isEmpty()) {
            isMove2Location = true;
            getLocationByNetwork();
        } else {
            isMove2Location = true;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getAlertXvalue() != 0.0 ||
                        data.get(i).getAlertYvalue() != 0.0 ||
                        data.get(i).getXvalue() != 0.0 ||
                        data.get(i).getYvalue() != 0.0) {
                    isMove2Location = false;
                    break;
                }
            }
            if (isMove2Location) {
                getLocationByNetwork();
            }
        }
    }

    /**
     * Builds the common body of the list request: user id, token from preferences and time offset,
     * all as strings, plus an Authorization header.
     */
    private RequestParams initParam(String webport, int uid, int timezone) {
        RequestParams params = new RequestParams(webport);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("userToken", MyPreference.getInstance(mContext).getUserToken());
        params.addBodyParameter("jetLag", String.valueOf(timezone));
        //设置header
        params.addHeader("Authorization", "YOUR_AUTHORIZATION_TOKEN");
        return params;
    }

    /**
     * The map lives in a child fragment with id map_content; without it, neither the map callback
     * nor the location client is set up.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated");
        // Get the SupportMapFragment and register for the callback
        // when the map is ready for use
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map_content);

        if (mapFragment == null) {
            return;
        }
        mapFragment.getMapAsync(this);

        // The client is kept across view recreation and reconnected here; onConnected fires once
        // the connection is up.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        mGoogleApiClient.connect();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.e(TAG, "onMapReady");
        if (googleMap == null) {
            return;
        }
        // The style switcher appears only once a map exists. The map starts in satellite mode with
        // zoom controls and the map toolbar hidden, and devices load only if a network is present.
        mMapSytle.setVisibility(View.VISIBLE);
        map = googleMap;

        map.setMapType(MAP_TYPE_SATELLITE);

        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);

        // Without a network the map stays empty until the refresh button loads the list.
        if (!WifiUtils.isNetworkAvailable(getActivity())) {
            if (toastUtil != null) {
                toastUtil.showToast(getActivity(),
                        R.string.public_nosignl);
            }
            return;
        }
        getUserDeviceList();
    }

    /**
     * Redraws every device in data. Coordinates are truncated to int before the zero tests, so a
     * value such as 0.7 counts as unset. For each device: if both pairs are unset it is skipped;
     * if one pair is unset or anti-theft is off, one green type 1 marker goes at the set pair; if
     * the pairs are equal, one green type 3 marker; otherwise a gray type 2 marker at the alert
     * point plus a type 1 marker at the device point.
     */
    private void showDevInMap() {
        if (map == null) {
            return;
        }
        if (data == null || data.size() == 0) {
            return;
        }
        // Clearing removes every marker and circle, including the user's location marker, so a new
        // fix is requested to draw it again.
        map.clear();
        mMarkerList.clear();

        getLocationByNetwork();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Ends as the point of the last device with a set pair, where the device point is
        // preferred over the alert point.
        LatLng moveLatLng = null;
        for (int i = 0; i < data.size(); i++) {
            ListUserDevice.ContentBean item = data.get(i);
            LatLng position = new LatLng(item.getXvalue(), item.getYvalue());
            LatLng alertLatLng = new LatLng(item.getAlertXvalue(), item.getAlertYvalue());

            if ((int) item.getXvalue() == 0 && (int) item.getYvalue() == 0) {

                if ((int) item.getAlertXvalue() != 0 || (int) item.getAlertYvalue() != 0) {
                    moveLatLng = new LatLng(item.getAlertXvalue(), item.getAlertYvalue());
                }
            } else {
                moveLatLng = new LatLng(item.getXvalue(), item.getYvalue());
            }
            if ((int) item.getXvalue() == 0 && (int) item.getYvalue() == 0
                    && (int) item.getAlertXvalue() == 0 && (int) item.getAlertYvalue() == 0) {
                // 两组坐标都是0则不显示
                continue;
            }

            if (((int) item.getXvalue() == 0 && (int) item.getYvalue() == 0) ||
                    ((int) item.getAlertXvalue() == 0 && (int) item.getAlertYvalue() == 0)
                    || !item.isOpenAntiTheft()) {
                // The device point is used when set; the alert point is used only when the device
                // point is unset.
                LatLng p = null;
                if ((int) item.getXvalue() == 0 && (int) item.getYvalue() == 0) {
                    p = new LatLng(item.getAlertXvalue(), item.getAlertYvalue());
                } else {
                    p = new LatLng(item.getXvalue(), item.getYvalue());
                }
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(p)
                        .title(item.getPointname())
                        .snippet(item.getLastimageTime())
                        .icon(BitmapDescriptorFactory.fromResource(getCameraGreen(item.getDeviceModelId())))
                        .anchor(0.5f, 0.5f)
                        .infoWindowAnchor(0.5f, 0.5f));
                marker.setTag(new MapMarkerTagBean(1, cloneObjectFormJson(item, ListUserDevice.ContentBean.class)));
                builder.include(p);
                mMarkerList.add(marker);
            } else {
                // Equality is tested on the exact coordinate values. Such a device gets one green
                // marker with tag type 3, which later gets a circle on click and the photo window.
                if (item.getXvalue() == item.getAlertXvalue() &&
                        item.getYvalue() == item.getAlertYvalue()) {
                    // 经纬度一致，显示绿单机
                    Marker marker = map.addMarker(new MarkerOptions()
                            .position(position)
                            .title(item.getPointname())
                            .snippet(item.getLastimageTime())
                            .icon(BitmapDescriptorFactory.fromResource(getCameraGreen(item.getDeviceModelId())))
                            .anchor(0.5f, 0.5f)
                            .infoWindowAnchor(0.5f, 0.5f));
                    marker.setTag(new MapMarkerTagBean(3, cloneObjectFormJson(item, ListUserDevice.ContentBean.class)));
                    builder.include(position);
                    mMarkerList.add(marker);
                } else {
                    // Above 1000 m the device point gets the red icon, otherwise the green one; a
                    // distance of 1112 m, for instance, gives red.
                    double distance = getGoogleDistance(position, alertLatLng);
                    // 显示灰单机
                    Marker b = map.addMarker(new MarkerOptions()
                            .position(alertLatLng)
                            .title(item.getPointname())
                            .snippet(item.getLastimageTime())
                            .icon(BitmapDescriptorFactory.fromResource(getCameraGray(item.getDeviceModelId())))
                            .anchor(0.5f, 0.5f)
                            .infoWindowAnchor(0.5f, 0.5f));
                    b.setTag(new MapMarkerTagBean(2, cloneObjectFormJson(item, ListUserDevice.ContentBean.class)));

                    builder.include(alertLatLng);
                    mMarkerList.add(b);

                    int c1 = 0;
                    if (distance > 1000) {
                        c1 = getCameraRed(item.getDeviceModelId());
                    } else {
                        c1 = getCameraGreen(item.getDeviceModelId());
                    }
                    // 根据距离显示
                    Marker a = map.addMarker(new MarkerOptions()
                            .position(position)
                            .title(item.getPointname())
                            .snippet(item.getLastimageTime())
                            .icon(BitmapDescriptorFactory.fromResource(c1))
                            .anchor(0.5f, 0.5f)
                            .infoWindowAnchor(0.5f, 0.5f));
                    a.setTag(new MapMarkerTagBean(1, cloneObjectFormJson(item, ListUserDevice.ContentBean.class)));

                    builder.include(position);
                    mMarkerList.add(a);
                }
            }
        }

        // LatLngBounds.Builder.build throws when nothing was included, so bounds is built only
        // when markers exist.
        if (!mMarkerList.isEmpty()) {
            bounds = builder.build();
        }

        // A new adapter and the click listeners are attached on every redraw.
        map.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        map.setOnMapClickListener(this);

        // Moves to the chosen device at zoom 13. A latitude that truncates to 0, such as 0.5,
        // falls back to a location fix that moves the camera.
        if (moveLatLng != null && (int) moveLatLng.latitude != 0) {
            isMove2Location = false;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(moveLatLng, 13));
        } else {
            isMove2Location = true;
            getLocationByNetwork();
        }
        Timber.d("");
    }


    /**
     * Draws the photo window for type 1 and 3 markers and the 1 km image for type 2 markers into
     * one view, inflated once per adapter and refilled for each marker.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private final View mWindow;
        /**
         * Position in data of the device behind the marker being drawn; it is set before render
         * reads data.
         */
        private int index = -1;

        CustomInfoWindowAdapter() {
            mWindow = LayoutInflater.from(mContext).inflate(R.layout.custom_info_window, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // A marker without a MapMarkerTagBean, such as the user's location marker, or with
            // type 0 gets the map's default window.
            if (marker.getTag() == null || !(marker.getTag() instanceof MapMarkerTagBean) || ((MapMarkerTagBean) marker.getTag()).getType() == 0) {
                return null;
            }
            marker.getPosition();
            // The device is looked up in data by the id in the tag's copy, and render runs only
            // when one matches.
            index = getDataIndex(marker);
            if (index != -1) {
                render(marker, mWindow);
            }
            return mWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            Log.e(TAG, "getInfoContents");
            return null;
        }

        private void render(Marker marker, View view) {
            Timber.tag("yedona").d("render: " + new Gson().toJson(marker.getTag()));
            // Both sections are hidden first because the view is reused between markers.
            view.findViewById(R.id.llRedTag).setVisibility(View.GONE);
            view.findViewById(R.id.flGrayTag).setVisibility(View.GONE);
            if (marker.getTag() == null) {
                return;
            }
            if (!(marker.getTag() instanceof MapMarkerTagBean)) {
                return;
            }
            if (1 == ((MapMarkerTagBean) marker.getTag()).getType() ||
                    3 == ((MapMarkerTagBean) marker.getTag()).getType()) {
                view.findViewById(R.id.llRedTag).setVisibility(View.VISIBLE);

                ImageView imgUrl = view.findViewById(R.id.badge);
                // A non-empty last image URL is loaded through Glide; otherwise the camera
                // placeholder icon is shown.
                if (data.get(index).getLastImgUrl() != null && !"".equals(data.get(index).getLastImgUrl())) {

                    String urlListTemp = data.get(index).getLastImgUrl();
                    showImg(imgUrl, urlListTemp, marker);
                } else {
                    imgUrl.setImageResource(R.drawable.icon_b1_camera);
                }

                String title = marker.getTitle();
                TextView titleUi = view.findViewById(R.id.title);
                if (title != null) {
                    SpannableString titleText = new SpannableString(title);
                    titleUi.setText(titleText);
                }

                TextView total = view.findViewById(R.id.total);

                total.setText("" + data.get(index).getPhotoNum());


                TextView lastImageTime = view.findViewById(R.id.picture_last_time);
                if (data.get(index).getLastimageTime() != null) {
                    lastImageTime.setText(data.get(index).getLastimageTime());
                } else {
                    lastImageTime.setText("");
                }
            } else if (2 == ((MapMarkerTagBean) marker.getTag()).getType()) {
                // Type 2 shows only the image that get1kmBg picks for the device model.
                view.findViewById(R.id.flGrayTag).setVisibility(View.VISIBLE);
                ImageView iv1km = view.findViewById(R.id.iv1km);
                iv1km.setImageResource(get1kmBg(((MapMarkerTagBean) marker.getTag()).getContentBean().getDeviceModelId()));
            }
        }
    }

    /**
     * Removes any previous circle and draws a new one of radius meters around a type 2 or 3
     * marker. Returning false keeps the map's default handling, which centers the marker and opens
     * its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (circle != null) {
            circle.remove();
        }
        if (marker.getTag() != null && marker.getTag() instanceof MapMarkerTagBean && (2 == ((MapMarkerTagBean) marker.getTag()).getType() ||
                3 == ((MapMarkerTagBean) marker.getTag()).getType())) {
            LatLng latLng = marker.getPosition();
            circle = map.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(radius)
                    .strokeWidth(0)
                    .fillColor(ContextCompat.getColor(mContext, R.color.map_alter_bg_color)));
        }
        // Re-arms showImg so the image load for this click can reopen the window once.
        isClick = true;
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Timber.tag("yedona").d("onInfoWindowClick: " + new Gson().toJson(marker.getTag()));
        // Type 1 and 3 windows open the device's photos; any other tagged type opens the alert
        // list.
        if (marker.getTag() != null && marker.getTag() instanceof MapMarkerTagBean) {
            if (1 == ((MapMarkerTagBean) marker.getTag()).getType() || 3 == ((MapMarkerTagBean) marker.getTag()).getType()) {
                LatLng latLng = marker.getPosition();
                // The device is found by an exact match of the marker position against each
                // entry's device point or alert point, and the first match in list order wins.
                int index = getDataIndex(latLng.latitude,latLng.longitude);
                if (index == -1) {
                    return;
                }
                int devId = data.get(index).getDevid();
                int fId = data.get(index).getFid();
                String sn = data.get(index).getSerial();
                // The selected device goes into the shared CameraManageCurrentCameraMsg singleton
                // for the screen about to open; latitude and longitude are stored as strings.
                CameraManageCurrentCameraMsg.getInstance().setDevId(devId);
                CameraManageCurrentCameraMsg.getInstance().setFid(fId);
                CameraManageCurrentCameraMsg.getInstance().setSerial(sn);
                CameraManageCurrentCameraMsg.getInstance().setLatitude(data.get(index).getXvalue()+"");
                CameraManageCurrentCameraMsg.getInstance().setLongitude(data.get(index).getYvalue()+"");
                CameraManageCurrentCameraMsg.getInstance().setDataStyle(data.get(index).getDataStyle());

                // With a network the cloud file screen opens, otherwise the local picture screen.
                if (WifiUtils.isNetworkAvailable(getActivity())) {
                    startActivity(new Intent(getActivity(), CameraCloudFileActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CameraCloudCameraLocalPictureActivity.class));
                }
            } else {
                startActivity(new Intent(getActivity(), AlertNotificationActivity.class));
            }
        }
    }

    /**
     * Returns the first index in data whose devid equals the id in the marker's tag copy, or -1
     * when the tag or its copy is missing or no device matches.
     */
    private int getDataIndex(Marker marker) {
        if (marker.getTag() != null && marker.getTag() instanceof MapMarkerTagBean && ((MapMarkerTagBean) marker.getTag()).getContentBean() != null) {
            int devid = ((MapMarkerTagBean) marker.getTag()).getContentBean().getDevid();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getDevid() == devid) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first index whose device point or alert point equals the given pair, or -1. The
     * doubles are compared with ==, so they must match the marker position exactly.
     */
    private int getDataIndex(double xValue, double yValue) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getXvalue() == xValue && data.get(i).getYvalue() == yValue) {
                return i;
            } else if (data.get(i).getAlertXvalue() == xValue && data.get(i).getAlertYvalue() == yValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // With coarse location permission, reads the last known location and moves the camera
        // there at zoom 11 if isMove2Location is set, then disconnects, so this runs once per
        // connect. Without the permission the client stays connected until onPause.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(
                    mGoogleApiClient);
            if (mLastLocation != null) {
                if (map != null && isMove2Location) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), 11));

                }
            }
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e(TAG, "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed");
    }

    /**
     * Glide loads the image into the shared window view. The map draws an info window as a
     * snapshot, so a finished load is not visible until the window is shown again; the first image
     * ready after a click reopens the window after 500 ms on the main thread. isClick is cleared
     * first, so the render caused by that reopening does not schedule another one.
     */
    public void showImg(ImageView iv, String u, Marker marker) {
        Glide.with(mContext)
                .asBitmap()
                .load(u)
                .placeholder(R.drawable.icon_b1_camera)
                .error(R.drawable.icon_b1_camera)
                .centerCrop()
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                                                   Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (isClick) {
                            isClick = false;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    marker.showInfoWindow();
                                }
                            }, 500);
                        }
                        // Returning false lets Glide still set the bitmap on the view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {

                        // On failure Glide shows the error drawable, and the window is not
                        // reopened.
                        return false;
                    }
                })
                .into(iv);
    }

    @Override
    public void onDestroy() {
        // Unregisters the EventBus subscriber registered in onCreateView, then stops and drops the
        // toast helper.
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        EventBus.getDefault().unregister(this);
        if (toastUtil != null) {
            toastUtil.toastStop();
            toastUtil = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The client is connected again only in onViewCreated, so resuming alone does not bring
        // back onConnected.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back from hidden reapplies this screen's title bar, since the bar belongs to the
        // activity.
        if (hidden) {
            Log.e(TAG, "onHiddenChanged hidden");
        } else {
            Log.e(TAG, "onHiddenChanged show");
            initTop();
        }
    }


    /**
     * Walks data in order. Returns true at an entry whose serial equals the given one, and false
     * on an empty list or as soon as it meets an entry with a null or empty serial, before any
     * later entries are checked.
     */
    private boolean IsDataExist(String serial) {
        if (data == null || data.size() == 0) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSerial() == null || "".equals(data.get(i).getSerial())) {
                return false;
            }
            if (data.get(i).getSerial().equals(serial)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for fine location through RequestPermissionsUtils and reads a fix only once that helper
     * reports the grant.
     */
    private void getLocationByNetwork() {
        RequestPermissionsUtils.requestPermissions(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION, new RequestPermissionsUtils.OnRequestPermissionsListener() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        getLocation();
                    }
                });
    }

    /**
     * Checks the permission again, then asks LocationUtils for one fix; each fix replaces the
     * user's marker, and a failure is ignored.
     */
    private void getLocation() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationUtils.OnLocationListener onLocationListener = new LocationUtils.OnLocationListener() {
            @Override
            public void onSuccess(Location location) {
                // If the fix is missing or the map is not ready yet, nothing is drawn.
                if (location == null || map == null) {
                    return;
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (null != mLocationMarker) {
                    mLocationMarker.remove();
                }
                mLocationMarker = map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_c3_location))
                        .position(latLng)
                        .draggable(false));

                if (isMove2Location) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        };
        new LocationUtils().getLocation(onLocationListener);
    }

    /**
     * Great-circle distance in meters by the spherical law of cosines. Example: from 48.00,11.00
     * to 48.01,11.00 the angle is 0.01 degrees, about 0.000174533 radians, which times 6371000 m
     * gives about 1112 m.
     */
    public double getGoogleDistance(LatLng latlngA, LatLng latlngB) {
        // 经纬度转为弧度
        double La = latlngA.latitude * 0.017453292519943295;
        double Lb = latlngB.latitude * 0.017453292519943295;
        double Oa = latlngA.longitude * 0.017453292519943295;
        double Ob = latlngB.longitude * 0.017453292519943295;
        // 球面余弦定理，地球半径 6371 千米，结果为米
        return Math.acos(Math.sin(La) * Math.sin(Lb) + Math.cos(La) * Math.cos(Lb) * Math.cos(Ob - Oa)) * 6371.0 * 1000.0;
    }

    /**
     * Builds the wait dialog only once: it cannot be cancelled and has a single close button that
     * dismisses it.
     */
    private void initDailog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
            builder.setCancelable(false);
            View layout = mInflater.inflate(R.layout.fragment_camera_location_setting_send, null);
            builder.setView(layout);
            builder.setNegativeButton(R.string.public_close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog = builder.create();
        }
    }

    /**
     * The window size is set after show, as a square half the screen width on each side; for a
     * width of 1080 px it is 540 by 540.
     */
    private void showDailog() {
        if (dialog != null) {
            dialog.show();
            int width = ScreenUtil.getScreenWidth(mContext);
            dialog.getWindow().setLayout(width / 2, width / 2);
        }
    }

    private void hideDailog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Handles EventBusTag posts on the main thread; only the TAG_ALERT_NOTIFICATION tag is used,
     * and its object must be the Integer device id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCameraInMap(EventBusTag eventBusTag) {
        if ("TAG_ALERT_NOTIFICATION".equals(eventBusTag.getTag())) {
            for (int i = 0; i < mMarkerList.size(); i++) {
                Marker marker = mMarkerList.get(i);
                if (marker.getTag() != null) {
                    Object o = marker.getTag();
                    if (o instanceof MapMarkerTagBean) {
                        MapMarkerTagBean markerTagBean = (MapMarkerTagBean) o;
                        // The markers of the notified device are looked at in order. The camera
                        // pans to each of them, and the window of its type 1 marker opens.
                        if (markerTagBean.getContentBean().getDevid() == (int) eventBusTag.getObject() && markerTagBean.getType() == 1) {
                            map.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                            marker.showInfoWindow();
                            return;
                        } else if (markerTagBean.getContentBean().getDevid() == (int) eventBusTag.getObject()) {
                            map.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                        }

                    }
                }
            }
        }
    }

    /**
     * Tapping empty map removes the circle drawn by the last marker click.
     */
    @Override
    public void onMapClick(LatLng point) {
        if (circle != null) {
            circle.remove();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Any exception from starting an activity for a result is dropped, so the fragment keeps
        // running.
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Markers drawn by showDevInMap, cleared together with the map; the user's location marker is
     * not in this list.
     */
    private final List<Marker> mMarkerList = new ArrayList<>();

    /**
     * Deep copies an object through a Gson round trip, so each marker tag holds its own snapshot
     * of the device, and later changes to data do not reach the tags.
     */
    public <T> T cloneObjectFormJson(T object, Class<T> clazz) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        return gson.fromJson(json, clazz);
    }

    /**
     * Model ids 7, 8 and 9 have their own 1 km image; every other id, including 25, 26, 66 and 70,
     * uses the default.
     */
    private int get1kmBg(int deviceModelId) {
        switch (deviceModelId) {
            case 7:
                return R.drawable.img_c3_1km_53;
            case 8:
                return R.drawable.img_c3_1km_48cs;
            case 9:
                return R.drawable.img_c3_1km_48amz;
            default:
                return R.drawable.img_c3_1km_40cs;
        }
    }

    /**
     * The gray, green and red icon methods map the same model ids, one icon set each; ids 26, 66
     * and 70 share an icon, and unlisted ids use the default.
     */
    public int getCameraGray(int deviceModelId) {
        switch (deviceModelId) {
            case 7:
                return R.drawable.img_c3_camera53_3;
            case 8:
                return R.drawable.img_c3_camera48cs_3;
            case 9:
                return R.drawable.img_c3_camera48amz_3;
            case 25:
                return R.drawable.img_c3_t300_3;
            case 26:
            case 66:
            case 70:
                return R.drawable.img_c3_camera_t2003;
            default:
                return R.drawable.img_c3_camera40_3;
        }
    }

    /**
     * The green icon is used for single-point markers, for type 3 markers, and for a device point
     * within 1000 m of its alert point.
     */
    public int getCameraGreen(int deviceModelId) {
        switch (deviceModelId) {
            case 7:
                return R.drawable.img_c3camera53_1;
            case 8:
                return R.drawable.img_c3_camera48cs_1;
            case 9:
                return R.drawable.img_c3_camera48amz_1;
            case 25:
                return R.drawable.img_c3_t300_1;
            case 26:
            case 66:
            case 70:
                return R.drawable.img_c3_camera_t2001;
            default:
                return R.drawable.img_c3_camera40_1;
        }
    }

    /**
     * The red icon is used only for a device point more than 1000 m from its alert point.
     */
    public int getCameraRed(int deviceModelId) {
        switch (deviceModelId) {
            case 7:
                return R.drawable.img_c3_camera53_2;
            case 8:
                return R.drawable.img_c3_camera48cs_2;
            case 9:
                return R.drawable.img_c3_camera48amz_2;
            case 25:
                return R.drawable.img_c3_t300_2;
            case 26:
            case 66:
            case 70:
                return R.drawable.img_c3_camera_t2002;
            default:
                return R.drawable.img_c3_camera40_2;
        }
    }
}
