/*
 * Lets the user give a camera a nickname during the add-camera flow, then passes the camera and
 * the nickname on to the map screen for choosing its position. The CameraBean arrives as a
 * serializable extra from start. onCreate binds the views, reads the bean, and sets up the name
 * field and the device-type icon. The confirm button rejects a blank name and only moves on when
 * Google Play services are available on the device.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CameraBean;
import com.jalvotec.systemtrailcamera.util.InputFilterUtil;
import com.jalvotec.systemtrailcamera.util.MaxLengthTextWatcher;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

/**
 * 添加摄像机时为摄像机命名的页面
 */
public class NameCameraActivity extends BaseActivity {
    private static final String TAG = "NameCameraActivity";
    @BindView(R.id.add_camera_nickname)
    EditText addCameraNickname;
    @BindView(R.id.add_camera_confirm)
    Button addCameraConfirm;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.add_camera_phone_number)
    EditText addCameraPhoneNumber;
    /**
     * Camera being added, read from the "bean" extra. initView needs it to be non-null to pick the
     * icon.
     */
    private CameraBean mCameraBean;
    private Unbinder mBind;
    private ToastUtil toastUtil;

    public static void start(Context context, CameraBean cameraBean) {
        Intent starter = new Intent(context, NameCameraActivity.class);
        starter.putExtra("bean", cameraBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_name_camera);
        mBind = ButterKnife.bind(this);
        initTitleBar();
        // initData has to run before initView, because initView reads mCameraBean's device type.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references set by ButterKnife.bind. The null check covers a destroy
        // that happens before binding finished.
        if (mBind != null) mBind.unbind();
    }

    private void initTitleBar() {
        getTitleBar2().setTitleText(R.string.addcameras_addcameraname);
    }

    private void initData() {
        toastUtil = new ToastUtil(mContext);
        mCameraBean = (CameraBean) getIntent().getSerializableExtra("bean");
    }

    private void initView() {
        addCameraPhoneNumber.setVisibility(View.GONE);
        addCameraConfirm.setText(R.string.addcameras_locatecamera);
        // Puts the cursor after any text the layout already holds.
        addCameraNickname.setSelection(addCameraNickname.getText().toString().length());
        addCameraNickname.setFilters(new InputFilter[]{new InputFilterUtil().inputFilter});
        // 12 is the limit passed to MaxLengthTextWatcher for the nickname.
        addCameraNickname.addTextChangedListener(new MaxLengthTextWatcher(addCameraNickname, 12));
        initCameraTypeImage(ivIcon, mCameraBean.getDeviceType());
    }

    @OnClick(R.id.add_camera_confirm)
    public void onViewClicked() {
        // Because of the trim, a name made only of spaces counts as empty and shows the empty-name
        // toast. The untrimmed text is what startForSelectMapPosition passes on.
        String nickname = addCameraNickname.getText().toString().trim();
        if ("".equals(nickname)) {
            toastUtil.showToast(mContext, R.string.addcameras_cameranamenull);
            return;
        }
        startForSelectMapPosition();
    }

    /**
     * Maps the numeric device type to an icon. Several types share one image (2, 5 and 6 all show
     * the same one), and any type not listed falls back to the generic user icon.
     */
    private void initCameraTypeImage(ImageView ivIcon, int type) {
        switch (type) {
            case 2:
            case 5:
            case 6:
                ivIcon.setImageResource(R.drawable.icon_a1_40cs);
                break;
            case 7:
                ivIcon.setImageResource(R.drawable.icon_a1_53);
                break;
            case 8:
                ivIcon.setImageResource(R.drawable.icon_a1_48cs);
                break;
            case 9:
                ivIcon.setImageResource(R.drawable.icon_a1_48amz);
                break;
            case 10:
            case 11:
                ivIcon.setImageResource(R.drawable.icon_a1_40cg_m);
                break;
            case 12:
                ivIcon.setImageResource(R.drawable.icon_a1_othercam);
                break;
            default:
                ivIcon.setImageResource(R.drawable.icon_e1_user);
                break;
        }
    }

    private void startForSelectMapPosition() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(mContext);
        // Without Play services the map screen is never opened. A resolvable problem shows
        // Google's error dialog with request code 9000; otherwise the device is only logged as
        // unsupported.
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(this, status, 9000).show();
            } else {
                Log.i(TAG, "This device is not supported.");
            }
            return;
        }
        SelectMapPositionActivity.start(mContext, mCameraBean, addCameraNickname.getText().toString());
    }
}
