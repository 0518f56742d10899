/*
 * Holds the chosen position in mLatitude and mLongitude, which are set from the extras in onCreate
 * and from each map tap; (0, 0) means no position. The map arrives asynchronously in onMapReady,
 * which centres and marks any starting position, and placeMarker keeps a single marker. save sends
 * the position with did and fid. getbackresult, the callback for that request, returns the
 * position to the caller or shows why the save failed.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

/**
 * Sets where a camera (or an access point) stands: the map opens at the position in the extras
 * "latitude" and "longitude" (text, empty when unknown), a tap moves the marker, and the title
 * bar's tick saves it for the device "did" (group "fid") with DeviceConsumer/device/setDeviceGps.
 * On success the caller gets RESULT_OK with the doubles "mLatitude" and "mLongitude".
 */
public class SettingCameraLocationActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener, HttpCallBack {

    /**
     * null until onMapReady; placeMarker does nothing before then.
     */
    private GoogleMap mMap;
    private Marker marker;
    private double mLatitude;
    private double mLongitude;
    /**
     * did and fid stay 0 when the intent has no extras.
     */
    private int did;
    private int fid;
    private ToastUtil toastUtil;
    private CommonLoaddingDialog commonLoaddingDialog;
    private DeviceHttpService deviceHttpService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_setting_camera_location);
        mContext = this;
        toastUtil = new ToastUtil(mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // Answers to this service's requests come back to this activity's getbackresult.
        deviceHttpService = new DeviceHttpService(this, this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLatitude = parse(extras.getString("latitude"));
            mLongitude = parse(extras.getString("longitude"));
            did = extras.getInt("did");
            fid = extras.getInt("fid");
        }
        initTop();
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // The map is delivered later to onMapReady; without the map fragment no map appears
            // and no tap can set a position.
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Returns 0 for null, empty or unreadable text. For example, " 22.5 " gives 22.5 after
     * trimming, and "abc" gives 0.
     */
    private static double parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException notANumber) {
            return 0;
        }
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cam_location_title);
        ImageView right = getTitleBar2().getIvTitleRight();
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.drawable.cam_ic_ok);
        right.setOnClickListener(v -> save());
    }

    /** Saves the marked position; without one there is nothing to save. */
    void save() {
        // A position of exactly (0, 0) counts as none and can never be saved; a single coordinate
        // of 0 is allowed.
        if (mLatitude == 0 && mLongitude == 0) {
            toastUtil.showToast(mContext, R.string.cam_location_pick);
            return;
        }
        // getbackresult hides the dialog when the answer arrives.
        commonLoaddingDialog.showDailog();
        deviceHttpService.setDeviceGps(did, fid, mLatitude, mLongitude);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMapClickListener(this);
        // Without a starting position the map opens at its default view and no marker is placed.
        if (mLatitude != 0 || mLongitude != 0) {
            LatLng position = new LatLng(mLatitude, mLongitude);
            placeMarker(position);
            // moveCamera jumps to the position at zoom 14 without animating.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap replaces the position before anything is saved; the caller sees it only after a
        // successful save.
        mLatitude = latLng.latitude;
        mLongitude = latLng.longitude;
        placeMarker(latLng);
    }

    private void placeMarker(LatLng position) {
        if (mMap == null) {
            return;
        }
        if (marker != null) {
            // The old marker is removed first, so the map only ever shows the latest position.
            marker.remove();
        }
        // The snippet is the position written as "latitude,longitude".
        marker = mMap.addMarker(new MarkerOptions().position(position)
                .snippet(position.latitude + "," + position.longitude));
    }

    @Override
    public void getbackresult(int id, String result, String requestUrl) {
        // Answers to other requests return here, before the dialog is hidden.
        if (!"DeviceConsumer/device/setDeviceGps".equals(requestUrl)) {
            return;
        }
        commonLoaddingDialog.hideDailog();
        if (id != 0) {
            toastUtil.showToast(mContext, R.string.public_requesttimeout);
            return;
        }
        try {
            // Parsed as a raw BaseResponse, because only the success flag, the code and the
            // message are read.
            BaseResponse<?> response = new Gson().fromJson(result, BaseResponse.class);
            if (response.isSuccess()) {
                Intent data = new Intent();
                data.putExtra("mLatitude", mLatitude);
                data.putExtra("mLongitude", mLongitude);
                setResult(RESULT_OK, data);
                finish();
            } else {
                toastUtil.showToast(mContext, ErrorMsg.getErrorMsg(response.getErrCode(), response.getMsg()));
            }
        } catch (Exception e) {
            // A response that Gson cannot parse is reported as a time-out, and the screen stays
            // open.
            toastUtil.showToast(mContext, R.string.public_requesttimeout);
        }
    }
}
