/*
 * Shows a Google map with a fixed marker at the latitude and longitude passed as string extras,
 * zoomed to level 13. Once the map is ready, it asks for fine location permission. If permission
 * is granted, it starts network location updates, which are only logged, and moves the view to the
 * last known network position. Separately, a GoogleApiClient connected in onCreate reads the fused
 * last location under coarse permission, moves the view there at zoom 11, then disconnects. All of
 * these paths call moveCamera, so the view ends wherever the last one to run put it.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

/**
 * 地图预览
 */
public class CameraLocationActivity extends BaseActivity implements GoogleMap.OnMyLocationButtonClickListener, OnMapReadyCallback,
        GoogleMap.OnMapClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ActivityCompat.OnRequestPermissionsResultCallback {


    private GoogleMap mMap;
    private Location mLastLocation;
    private ToastUtil toastUtil;
    private GoogleApiClient mGoogleApiClient;
    private String TAG = "GPSInfoActivity";

    private LocationManager locationManager;

    /**
     * Kept as raw string extras; they are parsed to doubles only in onMapReady.
     */
    private String latitude;

    private String longitude;

    /**
     * Set only when both coordinates are present.
     */
    Marker marker;

    /**
     * Kept in a field so that onDestroy can unregister it.
     */
    private LocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_gpsinfo);
        mContext = this;
        toastUtil = new ToastUtil(mContext);
        initTop();

        // getExtras() must be non-null; missing keys leave latitude or longitude null, and then no
        // marker is drawn.
        Bundle b = getIntent().getExtras();
        latitude = b.getString("latitude");
        longitude = b.getString("longitude");
        Log.e(TAG, "onCreate: " + latitude + "  " + longitude);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady; until then mMap is null, and the location
        // paths check for that.
        mapFragment.getMapAsync(this);
        // On a fresh instance the field is still null here, so the client is built during each
        // onCreate.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        mGoogleApiClient.connect();
    }

    private void initTop() {
        getTitleBar2().setTitleText("");
    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Here the camera position marker is added and the map is moved to it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.e(TAG, "onMapReady");
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(false);//去掉zoomin和zoomout
        // Starts the permission request and network location before the marker is placed; the
        // marker's camera move comes later in this method.
        getLocationByNetwork();
        mMap.setOnMyLocationButtonClickListener(this);

        // Both extras must be non-null and non-empty; otherwise no marker is added and the view is
        // left to the location paths.
        if (null != latitude && null != longitude && !"".equals(latitude) && !"".equals(longitude)) {
            final LatLng currentlatlng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            // The snippet shows the raw coordinate strings joined by a comma, e.g. "12.5,-3.25".
            marker = mMap.addMarker(new MarkerOptions().position(currentlatlng).snippet(latitude + "," + longitude).draggable(false));//marker不可移动
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentlatlng, 13.0f));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map's default behavior for the my-location button run.
        return false;
    }

    /**
     * 通过网络获取定位信息
     */
    private void getLocationByNetwork() {
        //获取地图定位服务
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The listener only logs each fix; positions from updates never move the map.
        locationListener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                //判断有没有拿到经纬度信息
                if (location != null) {
                    Log.e(TAG, "Location changed : Lat: "
                            + location.getLatitude() + " Lng: "
                            + location.getLongitude());
                }
            }

            @Override
            public void onStatusChanged(String s, int status, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
            }
        };
        // 鉴权
        RequestPermissionsUtils.requestPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, new RequestPermissionsUtils.OnRequestPermissionsListener() {
            @Override
            public void onRequestPermissionSuccess() {
                getLocation();
            }
        });
    }

    private void getLocation() {
        // Requires both the permission and a ready map; mMap is set before this chain starts in
        // onMapReady.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && mMap != null) {
            // Updates are requested from the network provider every 1000 ms with no minimum
            // distance. The listener only logs, and it is removed in onDestroy.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,
                    locationListener);
            // The last known fix may be null, for example before the provider has produced one,
            // and then the view is not moved.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                Log.e(TAG, "getLocation : Lat: "
                        + location.getLatitude() + " Lng: "
                        + location.getLongitude());
            }
            if (location != null && mMap != null) {
                /**
                 * 获取当前的位置，显示到地图上
                  */
                final LatLng mylatlng = new LatLng(location.getLatitude(), location.getLongitude());
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mylatlng, 13.0f));

            }

        }
    }


    @Override
    public void onPause() {
        if (mGoogleApiClient != null) {
            // Disconnects when the screen leaves the foreground; the client is connected only in
            // onCreate.
            mGoogleApiClient.disconnect();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in getLocation; the listener exists only once onMapReady
        // has run.
        if (locationManager != null && locationListener != null)
            locationManager.removeUpdates(locationListener);
        if (toastUtil != null)
            toastUtil.toastStop();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.e(TAG, "onConnected");
        // Checks coarse location, while getLocation checks fine location; without it this callback
        // only logs.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(
                    mGoogleApiClient);
            Log.e(TAG, "checkSelfPermission onConnected");
            Log.e(TAG, "mLastLocation:" + mLastLocation);
            // If the map isn't ready yet, the fused position is dropped, because the client
            // disconnects right after.
            if (null != mLastLocation && mMap != null) {
                /**
                 * 获取当前的位置，显示到地图上
                 */
                final LatLng mylatlng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mylatlng, 11.0f));
            }
            // One reading is used, so the client disconnects straight away.
            mGoogleApiClient.disconnect();
        }
    }


    @Override
    public void onConnectionSuspended(int i) {
        // Suspension and failure are only logged and not retried.
        Log.e(TAG, "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed");
    }
}
