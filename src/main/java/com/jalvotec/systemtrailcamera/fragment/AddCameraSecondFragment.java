/*
 * Runs the second step of adding a camera: it checks the scanned code with the server, takes a
 * nickname and binds the device. The code is checked when the view is created and again each time
 * the fragment is shown after being hidden. The nickname field limits input by a weighted
 * character count. DeviceHttpService reports every reply to getbackresult, which tells the
 * verifyBinding and bindDevice replies apart by request URL. Server errors become dialogs in
 * showError, most of which return to the scanning fragment, and a successful bind posts an
 * EventBus event.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.AddCameraActivity;
import com.jalvotec.systemtrailcamera.activity.SelectMapPositionActivity;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.AddCameraBean;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraAdapter2;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.InputFilterUtil;
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.TypeConversion;

import java.lang.reflect.Type;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddCameraSecondFragment extends BaseFragment implements HttpCallBack {
    private static final int CURRENT_LOCATION_PERMISSION_REQUEST_CODE = 2;
    private final String TAG = "AddCameraSecondFragment";
    private Context mContext;
    /**
     * Opened before each request and hidden in getbackresult once the matching reply arrives.
     */
    private CommonLoaddingDialog commonLoaddingDialog;
    private AddCameraActivity addCameraActivity;
    @BindView(R.id.add_camera_nickname)
    EditText addCameraNickname;
    @BindView(R.id.add_camera_confirm)
    Button addCameraConfirm;
    Unbinder unbinder;

    private DeviceHttpService deviceHttpService;
    private ToastUtil toastUtil;

    /**
     * Last nickname that passed the length check; an insertion that goes over the limit restores
     * this text.
     */
    private String lastText;
    /**
     * Limit in weighted units, as counted below: 12 single-unit characters or 6 two-unit
     * characters.
     */
    protected int mMaxLength = 12;
    protected int mCurrentLength = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mContext = getActivity();
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        toastUtil = new ToastUtil(mContext);
        addCameraActivity = (AddCameraActivity) getActivity();
        initTop();
        View root = inflater.inflate(R.layout.fragment_add_camera_second, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Passing this as the callback sends replies to getbackresult. The service must exist
        // before verifyBinding runs on the next line.
        deviceHttpService = new DeviceHttpService(this, mContext);
        verifyBinding();

        initView();
        return root;
    }

    private void initView() {
        // Places the cursor after any text already in the field.
        addCameraNickname.setSelection(addCameraNickname.getText().toString().length());
        addCameraNickname.setFilters(new InputFilter[]{new InputFilterUtil().inputFilter});
        addCameraNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher can still fire after unbind has set the field to null.
                if (addCameraNickname == null) {
                    return;
                }
                // Restore the previous text once the weighted length exceeds mMaxLength
                if (count != 0) {
                    mCurrentLength = 0;
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        mCurrentLength += TypeConversion.charLength(c);
                        if (mCurrentLength > mMaxLength) {
                            // The listener is removed so that restoring the old text does not
                            // re-enter this watcher.
                            addCameraNickname.removeTextChangedListener(this);
                            addCameraNickname.setText(lastText);
                            // start is where the rejected insertion began, so the cursor goes back
                            // to where it was in the restored text.
                            addCameraNickname.setSelection(start);
                            addCameraNickname.addTextChangedListener(this);
                            // Takes off the weight of the character that went over, and returns
                            // before lastText or the button state can be updated.
                            if ((char) (byte) s.charAt(i) != s.charAt(i)) {
                                mCurrentLength -= 2;
                            } else {
                                mCurrentLength -= 1;
                            }
                            return;
                        }
                    }
                }
                // Non-single-byte characters count as two
                mCurrentLength = 0;
                // Recounts the accepted text: a char counts as one when casting it to byte and
                // back yields the same char, as for 0–127, and as two otherwise. For example,
                // "ab中" gives 1 + 1 + 2 = 4.
                for (char c : s.toString().toCharArray()) {
                    if ((char) (byte) c != c) {
                        mCurrentLength += 2;
                    } else {
                        mCurrentLength += 1;
                    }
                }
                // Only text that passed the check reaches this line, so lastText always holds an
                // accepted value.
                lastText = addCameraNickname.getText().toString();
                // The confirm button is enabled whenever the field is non-empty, even if it holds
                // only spaces; onViewClicked rejects that case.
                addCameraConfirm.setEnabled(!TextUtils.isEmpty(addCameraNickname.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 先调用二维码校验接口
     */
    private void verifyBinding() {
        // The verifyBinding branch of getbackresult hides this dialog again.
        commonLoaddingDialog.showDailog();
        deviceHttpService.verifyBinding(addCameraActivity.getScanResult(), Constant.APP_TYPE);
    }

    private void initTop() {

        // Sets the same host reference as onCreateView, so the title update does not depend on
        // call order.
        addCameraActivity = (AddCameraActivity) getActivity();
        addCameraActivity.setTitleText(R.string.addcameras_addcameraname);

    }

    private void showKeyboard() {
        if (addCameraNickname != null) {
            addCameraNickname.requestFocus();
            addCameraNickname.setFocusable(true);
            addCameraNickname.setFocusableInTouchMode(true);

            // The keyboard opens 100 ms after focus is requested rather than at once.
            addCameraNickname.postDelayed(new Runnable() {
                public void run() {
                    SoftKeyboardUtil.showKeyboard(addCameraNickname);
                }

            }, 100);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.add_camera_confirm)
    public void onViewClicked() {
        // The name is trimmed before the check, so "   " is rejected with the same toast as an
        // empty field.
        if (addCameraNickname == null || addCameraNickname.getText().toString().trim()
                .equals("")) {
            toastUtil.showToast(mContext, R.string.addcameras_cameranamenull);
            return;
        }
        addCamera();
    }

    @Override
    public void getbackresult(int backJsonResultCode, String backJsonResultString, String RequestUrl) {
        // The two URL checks are separate ifs, and a reply whose URL matches neither is ignored.
        if ("DeviceConsumer/device/verifyBinding".equals(RequestUrl)) {
            commonLoaddingDialog.hideDailog();
            // A result code other than 0 means the request itself failed, which is reported as a
            // timeout.
            if (backJsonResultCode == 0) {

                try {
                    JSONObject obj = new JSONObject(backJsonResultString);
                    // statu must be the string "0" for success. Otherwise errCode and msg pick the
                    // dialog, and a missing key throws into the catch, which only prints.
                    if (!"0".equals(obj.getString("statu"))) {
                        showError(ErrorMsg.getErrorMsg(obj.getInt("errCode"), obj.getString("msg")), obj.getInt("errCode"));
                    } else {
                        // Verification passed, so focus moves to the nickname field and the
                        // keyboard opens.
                        showKeyboard();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        if ("DeviceConsumer/device/bindDevice".equals(RequestUrl)) {
            commonLoaddingDialog.hideDailog();
            if (backJsonResultCode == 0) {
                try {
                    // The TypeToken keeps the generic AddCameraBean parameter, which Gson needs to
                    // build content with the right type.
                    Type type = new TypeToken<BaseResponse<AddCameraBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    BaseResponse<AddCameraBean> baseResponse = gson.fromJson(backJsonResultString, type);
                    if (baseResponse.isSuccess()) {
                        AddCameraBean cameraBean = baseResponse.getContent();
                        // The phone's current time, formatted by DateUtil, is sent as the time for
                        // the newly bound device id.
                        String deviceTime = DateUtil.dateToStrLong(new Date());
                        deviceHttpService.setDeviceTime(deviceTime, cameraBean.getDid());
                        CameraAdapter2.Companion.setCameraTipDid(cameraBean.getDid());


                        commonLoaddingDialog.hideDailog();
                        // The fragment does nothing further after a bind; whoever subscribes to
                        // this event decides what happens next.
                        EventBus.getDefault().post(new EventBusTag("TAG_ADD_CAMERA_SUCCESS"));

                    } else {
                        commonLoaddingDialog.hideDailog();
                        showError(ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg()), baseResponse.getErrCode());
                    }
                } catch (Exception e) {
                    // Any failure while parsing, or a null content on success, ends in the same
                    // timeout toast.
                    e.printStackTrace();
                    toastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

    }

    private void showError(String error, int errCode) {
        CommonDialog commonDialog = null;
        // The errCode picks the message. For 20026, 20007, 30024, 30006 and any other code, OK
        // switches back to the first fragment so the user can scan again.
        switch (errCode) {
            case 20026:
                commonDialog = new CommonDialog(mContext);
                commonDialog.creteDialog(R.string.addcameras_qrerr);
                commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Switching from the second fragment to the first returns to the scan
                        // step; showing this fragment again later repeats verifyBinding.
                        addCameraActivity.switchFragment(addCameraActivity.secondFragment, addCameraActivity.firstFragment);
                    }
                });
                commonDialog.showTipDialog();
                break;

            case 20007:
                commonDialog = new CommonDialog(mContext);
                commonDialog.creteDialog(R.string.addcameras_camerabindcontent);
                commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addCameraActivity.switchFragment(addCameraActivity.secondFragment, addCameraActivity.firstFragment);
                    }
                });
                commonDialog.showTipDialog();
                break;
            case 30024:
                commonDialog = new CommonDialog(mContext);
                commonDialog.creteDialog(R.string.addcameras_appdontsurpportsim);
                commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addCameraActivity.switchFragment(addCameraActivity.secondFragment, addCameraActivity.firstFragment);
                    }
                });
                commonDialog.showTipDialog();
                break;
            case 30006:
                commonDialog = new CommonDialog(mContext);
                commonDialog.creteDialog(R.string.addcameras_simbindcontent);
                commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addCameraActivity.switchFragment(addCameraActivity.secondFragment, addCameraActivity.firstFragment);
                    }
                });
                commonDialog.showTipDialog();
                break;
            case 30001:
                commonDialog = new CommonDialog(mContext);
                commonDialog.creteDialog(R.string.addcameras_unsupportsim);
                // For 30001 the OK handler is empty, so no fragment switch happens and the user
                // stays on the nickname step.
                commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> {

                });
                commonDialog.showTipDialog();
                break;
            default:
                commonDialog = new CommonDialog(mContext);
                // The error string is passed through ErrorMsg.getErrorMsg again together with
                // errCode to build the dialog text.
                commonDialog.creteDialog(ErrorMsg.getErrorMsg(errCode, error));
                commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addCameraActivity.switchFragment(addCameraActivity.secondFragment, addCameraActivity.firstFragment);
                    }
                });
                commonDialog.showTipDialog();
                break;
        }
    }


    private void addCamera() {
        commonLoaddingDialog.showDialogNotClose();
        // Sends the scanned code, the untrimmed nickname and an empty third argument; the loading
        // dialog opened above stays until getbackresult hides it.
        deviceHttpService.addCamera(addCameraActivity.getScanResult(), addCameraNickname.getText().toString(), "");
    }

    private void startForSelectMapPosition() {
        // The map screen opens only when Google Play services report SUCCESS. A resolvable error
        // shows the library's dialog with request code 9000, and any other error is only logged.
        final int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
        if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(isGooglePlayServicesAvailable)) {
                GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), isGooglePlayServicesAvailable, 9000).show();
            } else {
                Log.i(TAG, "This device is not supported.");
            }
        } else {
            SelectMapPositionActivity.start(getContext(), addCameraActivity.getScanResult(), addCameraNickname.getText().toString());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only logs. Showing again calls verifyBinding, so the code is checked again after
        // returning from the first fragment.
        if (hidden) {
            Log.e(TAG, "onHiddenChanged hidden");
        } else {
            Log.e(TAG, "onHiddenChanged show");
            verifyBinding();
        }
    }

}
