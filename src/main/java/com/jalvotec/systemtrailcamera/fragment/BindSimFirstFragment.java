/*
 * Lets the user bind a SIM card to the current device by scanning its QR code. Tapping Next asks
 * for camera permission and then opens the ZXing scanner with CustomScanActivity2. The scanned
 * text and the device id `did` (read from the host BindSimActivity) are sent through
 * DeviceHttpService, with a loading dialog shown meanwhile. The reply comes back through
 * `getbackresult`. There the SIM fields are stored, MainPresenter is notified and a success dialog
 * is shown, or the error code is turned into a tip dialog.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.BindSimActivity;
import com.jalvotec.systemtrailcamera.activity.CustomScanActivity2;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;

/**
 * Implements HttpCallBack because DeviceHttpService is built with this fragment and delivers every
 * response to getbackresult.
 */
public class BindSimFirstFragment extends BaseFragment implements HttpCallBack {

    @BindView(R.id.add_camera_next)
    Button addCameraNext;
    Unbinder unbinder;


    private Context mContext;

    private CommonLoaddingDialog commonLoaddingDialog;

    private DeviceHttpService deviceHttpService;

    private ToastUtil toastUtil;

    /**
     * Device id copied from BindSimActivity in initTop and sent with each BindSim request.
     */
    private int did;

    /**
     * These four fields are filled from a successful bind reply and all set to 0 when the reply
     * has no content; flows keeps its old value if the key is absent.
     */
    private int simStatus;
    private int simId;
    private double flows;
    private int operatorId;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments bundle in onCreate when present, otherwise left null.
     */
    private String mParam1;
    private String mParam2;



    public BindSimFirstFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments bundle so they are available again in onCreate, including
     * after the fragment is recreated.
     */
    public static BindSimFirstFragment newInstance(String param1, String param2) {
        BindSimFirstFragment fragment = new BindSimFirstFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set before any helper is built; every later toast and dialog uses this context.
        mContext =getActivity();

        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this,mContext);

        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // The cast in initTop means the host must be BindSimActivity, otherwise a
        // ClassCastException is thrown here.
        initTop();

        View view =  inflater.inflate(R.layout.fragment_add_camera_first, container, false);
        // Creates BindSimFirstFragment_ViewBinding, which assigns addCameraNext and its click
        // listener; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initTop() {

        BindSimActivity activity = (BindSimActivity) getActivity();
        activity.setTitleText(R.string.bind_sim_card);
        did = activity.getDid();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the button reference and listener; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }



    @OnClick(R.id.add_camera_next)
    public void onViewClicked() {
        // The scan starts only from the permission-granted callback; no denial handling is
        // supplied here.
        RequestPermissionsUtils.requestPermissions(getActivity(), Manifest.permission.CAMERA, new RequestPermissionsUtils.OnRequestPermissionsListener() {
            @Override
            public void onRequestPermissionSuccess() {
                // Scanner allows rotation, shows an empty prompt and uses CustomScanActivity2 as
                // its capture screen.
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setOrientationLocked(false)
                        .setPrompt("")
                        .setCaptureActivity(CustomScanActivity2.class)
                        .initiateScan();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result intent ends handling with no message to the user.
        if(intent == null){
            return;
        }

        try {
            // Returns null when the request code is not the scanner's, which sends the result to
            // super a second time below.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode,resultCode,intent);
            if (result != null) {
                // A scanner result with no text is reported as an invalid QR code.
                if (result.getContents() == null) {
                    new ToastUtil(mContext).showToast(R.string.addcameras_qrerr);
                } else {
                    String qrCodeUuid = result.getContents();//获取到二维码解析结果
                    if (qrCodeUuid !=null){

                        // The dialog stays visible until getbackresult receives the simBinding
                        // url.
                        commonLoaddingDialog.showDailog();

                        deviceHttpService.BindSim(qrCodeUuid, Constant.APP_TYPE, did);

                    }

                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }catch (Exception e){

        }

    }

    @Override
    public void getbackresult(int requestcode, String result, String url) {


        // The callback is shared by all requests of this service, so only the simBinding reply is
        // handled; the loading dialog is hidden only for that url.
        if("TransactionConsumer/simCard/simBinding".equals(url)){
            commonLoaddingDialog.hideDailog();
            // A request code of 0 means a reply arrived; any other code is shown as a request
            // timeout.
            if (requestcode == 0){

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // "statu" equal to "0" marks success. For example, content
                    // {"simStatus":1,"simId":5,"operatorId":1} sets those three fields and leaves
                    // flows as it was, 0 on a first bind.
                    if("0".equals(jsonObject.getString("statu"))){

                        String content = jsonObject.getString("content");

                        // Empty content can arrive as null, the literal text "null" or an empty
                        // string, and all three reset the SIM fields.
                        if (content == null || "null".equals(content) || "".equals(content)){
                            simId = 0;
                            simStatus = 0;
                            flows = 0;
                            operatorId = 0;
                        }else {
                            JSONObject jsonObject1 = new JSONObject(content);

                            simStatus = jsonObject1.getInt("simStatus");

                            simId = jsonObject1.getInt("simId");
                            if (jsonObject1.has("flows")){
                                flows = jsonObject1.getDouble("flows");
                            }
                            operatorId = jsonObject1.getInt("operatorId");

                        }



                        // The presenter is told before the dialog appears, so other listeners
                        // update while the user reads the dialog.
                        MainPresenter.getInstance().bindsimSuccess();
                        showSuccessDialog();

                    }else {
                        showError(ErrorMsg.getErrorMsg(jsonObject.getInt("errCode"),jsonObject.getString("msg")),jsonObject.getInt("errCode"));
                    }
                }catch (Exception e){
                    // A parse failure is only logged; the loading dialog is already hidden and
                    // nothing is shown to the user.
                    e.printStackTrace();
                }

            }else{
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }

    }

    /**
     * Five known codes map to fixed string resources, and any other code shows the text from
     * ErrorMsg.getErrorMsg; every OK listener does nothing more.
     */
    private void showError(String msg,int errCode){
        switch (errCode){
            case 20007://该摄像机在其他用户下绑定
                CommonDialog dialog = new CommonDialog(mContext);
                dialog.creteDialog(R.string.addcameras_camerabindcontent);
                dialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.showTipDialog();
                break;
            case 20026://获取的二维码为非法请求
                CommonDialog dialog3 = new CommonDialog(mContext);
                dialog3.creteDialog(R.string.addcameras_qrerr);
                dialog3.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog3.showTipDialog();
                break;
            case 30001:
                CommonDialog dialog31 = new CommonDialog(mContext);
                dialog31.creteDialog(R.string.addcameras_unsupportsim);
                dialog31.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog31.showTipDialog();
                break;
            case 30006:
                CommonDialog dialog311 = new CommonDialog(mContext);
                dialog311.creteDialog(R.string.addcameras_simbindcontent);
                dialog311.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog311.showTipDialog();
                break;
            case 30024:
                CommonDialog dialog312 = new CommonDialog(mContext);
                dialog312.creteDialog(R.string.addcameras_appdontsurpportsim);
                dialog312.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog312.showTipDialog();
                break;

            default:
                CommonDialog dialog34 = new CommonDialog(mContext);
                dialog34.creteDialog(msg);
                dialog34.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog34.showTipDialog();


                break;
        }
    }

    /**
     * Pressing OK calls backHome in each branch, so operatorId, simStatus and flows do not change
     * where the user ends up.
     */
    private void showSuccessDialog(){
        CommonDialog dialog3 = new CommonDialog(mContext);
        dialog3.creteDialog(R.string.bind_success);
        dialog3.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Button ok set
                if(operatorId == 1){
                    if(simStatus == 1 && flows > 0){
                        AppManager.getAppManager().backHome();
                    }else {
                        AppManager.getAppManager().backHome();

                    }
                }else{
                    AppManager.getAppManager().backHome();

                }
            }
        });
        dialog3.showTipDialog();
    }

}
