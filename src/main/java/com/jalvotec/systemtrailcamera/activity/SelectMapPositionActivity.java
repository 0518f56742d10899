/*
 * Lets the user pick a camera's location on a Google map, then binds the camera to the account
 * with that location. onCreate reads the camera code and name from the intent, starts loading the
 * map and connects a Google API client whose first connection centers the map on the last known
 * location. Once the map is ready, a location fix or a tap places one shared marker and records
 * mLatitude and mLongitude. The title bar's confirm icon sends the code, the name and the
 * coordinates through DeviceHttpService. The bind reply reaches getbackresult, which either posts
 * a success event and closes, or shows an error dialog whose OK posts a failure event and closes.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.Manifest;
import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.AddCameraBean;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.LocationUtils;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SelectMapPositionActivity extends BaseActivity implements GoogleMap.OnMyLocationButtonClickListener,
        OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ActivityCompat.OnRequestPermissionsResultCallback, HttpCallBack {

    /**
     * Used only as the tag for the Log.e debug messages below.
     */
    private String TAG = "SettingCameraLocation";
    /**
     * Request code that enableMyLocation passes when it asks for fine location.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    /**
     * Request code for location permission request.
     */
    private static final int CURRENT_LOCATION_PERMISSION_REQUEST_CODE = 2;
    /**
     * Flag indicating whether a requested location permission has been denied.
     */
    private boolean mPermissionDenied = false;

    /**
     * Null until onMapReady, so every later map access checks it first; the API connection can
     * finish before the map does.
     */
    private GoogleMap mMap;

    private LocationManager locationManager;
    private LocationListener locationListener;
    private Location mLastLocation;
    /**
     * mLatitude and mLongitude hold the position sent on confirm; they stay 0 until a tap or the
     * first location fix sets them.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * cameraCode and cameraName come from the launching intent; confirm refuses to send when
     * either one is empty.
     */
    private String cameraCode;
    private String cameraName;

    private int isOpenGps = -1;
    /**
     * Used for a single last-known-location read; onConnected disconnects it right after that
     * read.
     */
    private GoogleApiClient mGoogleApiClient;
    private ToastUtil toastUtil;
    private CommonLoaddingDialog commonLoaddingDialog;
    private DeviceHttpService deviceHttpService;

    //add marker
    Marker marker;


    /**
     * Puts the code and name under the same extra keys that onCreate reads back.
     */
    public static void start(Context context, String cameraCode, String cameraName) {
        Intent intent = new Intent(context, SelectMapPositionActivity.class);
        intent.putExtra("cameraCode", cameraCode);
        intent.putExtra("cameraName", cameraName);
        context.startActivity(intent);
    }

    /** The older naming screen passes the camera it made from the scan, whose result is the scanned code. */
    public static void start(Context context, com.jalvotec.systemtrailcamera.entity.CameraBean cameraBean, String cameraName) {
        start(context, cameraBean.getResult(), cameraName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_select_map_position);
        mContext = this;
        toastUtil = new ToastUtil(mContext);


        initTop();
        // Load the map
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
        // Without the map fragment, the API client, the camera extras and the HTTP service are
        // never set up, so pressing confirm shows the system error toast.
        if (mapFragment == null) {
            return;
        }
        // The map arrives later in onMapReady, so nothing before that callback may touch mMap.
        mapFragment.getMapAsync(this);


        if (mGoogleApiClient == null) {
            // The client asks only for the location services API, and its callbacks go to
            // onConnected and onConnectionFailed.
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        mGoogleApiClient.connect();
        cameraCode = getIntent().getStringExtra("cameraCode");
        cameraName = getIntent().getStringExtra("cameraName");

        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // This activity is passed in both argument positions; as an HttpCallBack its getbackresult
        // method matches the bind reply by URL.
        deviceHttpService = new DeviceHttpService(this, this);
    }

    /**
     * Turns the title bar's right icon into the confirm button that submits the bind request.
     */
    private void initTop() {
        ImageView right = getTitleBar2().getIvTitleRight();
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.drawable.btn_common_agree_select);
        right.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cameraCode) && !TextUtils.isEmpty(cameraName)) {
                commonLoaddingDialog.showDailog();
                // Both coordinates are truncated to int and checked for zero, so the untouched 0,0
                // default is sent as an empty location. For example, 12.5,0.3 truncates to 12 and
                // 0, so the button sends "12.5,0.3".
                int lat = (int) mLatitude;
                int lng = (int) mLongitude;
                String localtion = mLatitude + "," + mLongitude;
                if(lat == 0 && lng == 0){
                    localtion = "";
                }
                // The loading dialog shown above is hidden in getbackresult once the bind reply
                // arrives.
                deviceHttpService.addCamera(cameraCode,cameraName,localtion);
            } else {
                toastUtil.showToast(mContext, R.string.system_error);
            }
        });
    }

    /**
     * Handles only the reply for the bind path and ignores every other URL. For that path the
     * loading dialog is hidden first, in every branch.
     */
    @Override
    public void getbackresult(int id, String result, String requestUrl) {
        if ("DeviceConsumer/device/bindDevice".equals(requestUrl)) {
            commonLoaddingDialog.hideDailog();
            if (id == 0) {//连接正常
                try {
                    // The TypeToken keeps the generic AddCameraBean parameter, so Gson builds the
                    // content with that type.
                    Type type = new TypeToken<BaseResponse<AddCameraBean>>() {
                    }.getType();
                    BaseResponse<AddCameraBean> response = new Gson().fromJson(result, type);
                    if (response.isSuccess()) {//成功
                        AddCameraBean addCameraBean = response.getContent();
                        String currentTime = DateUtil.dateToStrLong(new Date());//设备同步时间
                        // After a successful bind, sends the phone's current time to the new
                        // device, identified by its did. getbackresult does not match that
                        // request's path, so its reply is not handled here.
                        deviceHttpService.setDeviceTime(currentTime, addCameraBean.getDid());
                        commonLoaddingDialog.hideDailog();
                        // Anything listening for the add-camera flow learns of the success through
                        // this event before the screen closes.
                        EventBus.getDefault().post(new EventBusTag("TAG_ADD_CAMERA_SUCCESS"));
                        finish();
                    } else {//业务异常
                        commonLoaddingDialog.hideDailog();
                        String errorMsg = ErrorMsg.getErrorMsg(response.getErrCode(), response.getMsg());
                        showError(errorMsg, response.getErrCode());
                    }
                } catch (Exception e) {//数据解析异常
                    e.printStackTrace();
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            } else {//网络错误
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

    }

    /**
     * Shared by the OK button of every error dialog: it reports the failure to listeners and then
     * closes this screen.
     */
    private void addCameraFail(){
        EventBus.getDefault().post(new EventBusTag("TAG_ADD_CAMERA_FAIL"));
        finish();
    }
    /**
     * Picks the dialog text from the error code. The codes 20007, 30001, 30006, 30024 and 20026
     * each map to a fixed string resource, and any other code shows msg as ErrorMsg resolved it.
     * In every case, confirming the dialog runs addCameraFail; for example, code 30001 shows
     * addcameras_unsupportsim and then closes with a failure event.
     */
    private void showError(String msg, int errorCode) {
        switch (errorCode) {
            case 20007:
                CommonDialog ownerError = new CommonDialog(mContext);
                ownerError.creteDialog(R.string.addcameras_camerabindcontent);
                ownerError.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addCameraFail();
                    }
                });
                ownerError.showTipDialog();
                break;
            case 30001:
                CommonDialog simpleError = new CommonDialog(mContext);
                simpleError.creteDialog(R.string.addcameras_unsupportsim);
                simpleError.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addCameraFail();
                    }
                });
                simpleError.showTipDialog();
                break;
            case 30006:
                CommonDialog selfBind = new CommonDialog(mContext);
                selfBind.creteDialog(R.string.addcameras_simbindcontent);
                selfBind.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addCameraFail();
                    }
                });
                selfBind.showTipDialog();
                break;
            case 30024:
                CommonDialog notSupport = new CommonDialog(mContext);
                notSupport.creteDialog(R.string.addcameras_appdontsurpportsim);
                notSupport.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addCameraFail();
                    }
                });
                notSupport.showTipDialog();
                break;
            case 20026:
                CommonDialog qrError = new CommonDialog(mContext);
                qrError.creteDialog(R.string.addcameras_qrerr);
                qrError.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addCameraFail();
                    }
                });
                qrError.showTipDialog();
                break;
            default:
                CommonDialog defaultError = new CommonDialog(mContext);
                defaultError.creteDialog(msg);
                defaultError.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addCameraFail();
                    }
                });
                defaultError.showTipDialog();
                break;


        }

    }

    /**
     * The empty body keeps the back key from closing this screen; the bind result paths call
     * finish instead.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Enables the zoom buttons and routes my-location clicks and map taps to this activity. It
     * then asks for a location fix and turns on the my-location layer, and both steps request fine
     * location permission when it is missing.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.e(TAG, "onMapReady");
        mMap = googleMap;
        UiSettings uis = mMap.getUiSettings();
        uis.setZoomControlsEnabled(true);
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMapClickListener(this);
        getLocationByNetwork();
        enableMyLocation();
    }

    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    @SuppressLint("MissingPermission")
    private void enableMyLocation() {
        // When permission is missing and not marked as denied, this asks for it. When permission
        // is granted, the layer is turned on only if the map already exists.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission to access the location is missing; request it unless it was denied
            if (mPermissionDenied) {
            } else {
                // Location permission has not been granted, therefore request it.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission
                                .ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_REQUEST_CODE);
            }

        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Each press also asks for a new fix, which recenters the map but leaves an existing marker
     * where it is.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        // Return false so that we don't consume the event and the default behavior still occurs
        // (the camera animates to the user's current position).
        getLocationByNetwork();
        return false;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // The flag is cleared after one report, so a later enableMyLocation call asks for
        // permission again.
        if (mPermissionDenied) {
            showMissingPermissionError();
            mPermissionDenied = false;
        }
    }

    private void showMissingPermissionError() {
    }

    /**
     * The actual fix comes from getLocation, which runs once RequestPermissionsUtils reports fine
     * location as granted. This method is called both from onMapReady and on each my-location
     * button press.
     */
    private void getLocationByNetwork() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };

        String[] strPermission = new String[]{
                permission.ACCESS_FINE_LOCATION,
        };
        RequestPermissionsUtils.requestPermissions(this, strPermission, new RequestPermissionsUtils.OnRequestPermissionsListener() {
            @Override
            public void onRequestPermissionSuccess() {
                getLocation();
            }
        });
    }

    /**
     * The first tap creates the marker and later taps reuse it. Coordinates are rounded to six
     * decimals before they are stored and shown, so the snippet matches the value confirm sends.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (marker == null) {
            if (mMap == null) {
                return;
            }
            marker = mMap.addMarker(new MarkerOptions().position(latLng)
                    .snippet(latLng.latitude+","+latLng.longitude));
        }
        marker.setPosition(latLng);
        mLatitude = formatDouble(latLng.latitude);
        mLongitude = formatDouble(latLng.longitude);
        marker.setSnippet(mLatitude+","+mLongitude);

    }

    /**
     * Rounds to six decimal places. For example, 12.3456789 becomes 12345678.9, rounds to 12345679
     * and returns 12.345679.
     */
    private double formatDouble(double f){
         return Math.round(f * 1000000)/1000000.0;
    }

    /**
     * Moves the camera to zoom 13 on every fix, but sets the stored coordinates only while no
     * marker exists; those coordinates keep full precision, unlike tapped ones. On failure nothing
     * happens, and the map keeps its current view.
     */
    private void getLocation() {
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.getLocation(new LocationUtils.OnLocationListener() {
            @Override
            public void onSuccess(Location location) {
                if (mMap != null && location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // A fix never moves an existing marker, so a position the user already tapped
                    // keeps its marker and its stored coordinates.
                    if (marker == null) {
                        mLatitude = location.getLatitude();
                        mLongitude = location.getLongitude();
                        marker = mMap.addMarker(new MarkerOptions().position(latLng)
                                .snippet(mLatitude+","+mLongitude));
                        marker.setPosition(latLng);
                        marker.setSnippet(mLatitude+","+mLongitude);
                    }
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                }
            }

            @Override
            public void onFailure(int code, String desc) {

            }
        });
    }

    /**
     * Disconnects the client when the screen leaves the foreground; connect is called only in
     * onCreate.
     */
    @Override
    public void onPause() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
        super.onDestroy();
    }

    /**
     * With coarse location granted, reads the last known location once and centers the map on it
     * at zoom 11 if the map exists; a later fix in getLocation zooms to 13. The client is
     * disconnected after that read, and without the permission it stays connected.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e(TAG, "onConnected");
        if (ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            Log.e(TAG, "checkSelfPermission onConnected");
            Log.e(TAG, "mLastLocation:" + mLastLocation);
            if (mLastLocation != null && mMap != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), 11));
            }
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e(TAG, "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        Log.e(TAG, "onConnectionFailed");
    }

}
