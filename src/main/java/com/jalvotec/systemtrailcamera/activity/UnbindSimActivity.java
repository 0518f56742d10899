/*
 * Shows either the unbind state or the bind state for a camera's SIM, chosen by the sim status in
 * CameraManageCurrentCameraMsg. The SIM id and device id arrive as int extras and are kept for the
 * untie request. With status 0 the main button opens BindSimActivity; otherwise it asks for
 * confirmation, sends untieSIM and waits for getbackresult. A successful reply sets the shared
 * status to 0, redraws the screen in bind mode and shows a dialog whose close button returns home.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.json.JSONObject;

/**
 * 因为插入了第三方的SIM卡，所以需要解绑的界面
 */
public class UnbindSimActivity extends BaseActivity implements HttpCallBack {
    /**
     * These views are filled by ButterKnife.bind in onCreate through
     * UnbindSimActivity_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.simcard_unbind)
    LinearLayout simcardUnbind;
    @BindView(R.id.simcard_bind)
    LinearLayout simcardBind;
    @BindView(R.id.sim_card_suspend)
    Button simCardSuspend;
    @BindView(R.id.sim_bind_tip1)
    TextView simBindTip1;
    @BindView(R.id.sim_bind_tip2)
    TextView simBindTip2;
    @BindView(R.id.buy_now)
    TextView buyNow;
    private CommonLoaddingDialog commonLoaddingDialog;
    private DeviceHttpService deviceHttpService;
    private String TAG = "SimcardManageOtherActivity";

    /**
     * Both ids come from the launching intent's extras; getInt yields 0 when a key is absent.
     */
    private int did;
    private int simId;

    private ToastUtil toastUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_unbind_sim);
        // Binding must happen before initView, which touches the bound layouts and the button.
        ButterKnife.bind(this);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        simId = getIntent().getExtras().getInt("simId");
        did = getIntent().getExtras().getInt("did");
        // initView runs after initTop and sets the title again in both branches, so the title
        // shown comes from initView.
        initTop();
        initView();
    }

    /**
     * if simStatus is 0 then show the change sim card button
     */
    private void initView() {
        // Status 0 is treated as no SIM bound: the bind layout and buy link are shown and the
        // button gets the connect text. Any other value shows the unbind layout. getbackresult
        // calls this method again after a successful untie to switch the screen.
        if (CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 0) {
            simcardUnbind.setVisibility(View.GONE);
            simcardBind.setVisibility(View.VISIBLE);
            buyNow.setVisibility(View.VISIBLE);
            getTitleBar2().setTitleText(R.string.cameras_connet_title);
            simCardSuspend.setText(R.string.cameras_connet_connectcard);
        } else {
            simcardUnbind.setVisibility(View.VISIBLE);
            simcardBind.setVisibility(View.GONE);
            getTitleBar2().setTitleText(R.string.cameras_disconnet_title);
            simCardSuspend.setText(R.string.cameras_disconnet_unbindbtn);
            buyNow.setVisibility(View.GONE);
        }
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_disconnet_title);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
        // Stops any toast still showing so it does not stay up after the screen leaves the
        // foreground.
        if (null != toastUtil) {
            toastUtil.toastStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.sim_card_suspend, R.id.buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sim_card_suspend:
                // 换绑sim
                if (CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 0) {
                    Intent intent = new Intent(UnbindSimActivity.this, BindSimActivity.class);
                    Bundle bundle = new Bundle();
                    // The did forwarded here is the value this activity received in its own
                    // extras.
                    bundle.putInt("did", did);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {// 解绑sim
                    unbindTip();
                }
                break;
            case R.id.buy_now:
                // 跳转amazon购买界面
                UserAgreeActivity.start(mContext, "https://www.amazon.com/dp/B07D9JTGX6");
                break;
            default:
                break;
        }
    }

    @Override
    public void getbackresult(int taskType, String result, String url) {
        // Only untieSIM replies are handled, and only they hide the loading dialog.
        if ("TransactionConsumer/simCard/untieSIM".equals(url)) {
            commonLoaddingDialog.hideDailog();
            if (taskType == 0) {
                JSONObject job1;
                try {
                    job1 = new JSONObject(result);
                    if ("0".equals(job1.getString("statu"))) {
                        // The shared status is changed first so that initView picks the bind
                        // layout; the success dialog is shown after that.
                        CameraManageCurrentCameraMsg.getInstance().setSimStatus(0);
                        initView();
                        unbindSuccess();
                    } else {
                        // The result parameter is reused to hold the display text built from
                        // errCode and msg.
                        result = ErrorMsg.getErrorMsg(job1.getInt("errCode"),
                                job1.getString("msg"));
                        toastUtil.showToast(mContext, result);
                    }
                } catch (Exception e) {
                }
            } else {
                // Any taskType other than 0 is reported as a request timeout.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    /**
     * Closing this dialog tells MainPresenter about the change and then returns to the home
     * screen.
     */
    private void unbindSuccess() {
        CommonDialog d1 = new CommonDialog(mContext);
        d1.creteDialog(R.string.cameras_disconnet_unbind_tip);
        d1.setPositiveOnClickListener(R.string.public_close,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        MainPresenter.getInstance().bindsimSuccess();
                        AppManager.getAppManager().backHome();
                    }

                });
        d1.showTipDialog();
    }

    /**
     * Confirmation step: the request is sent only when the positive button is tapped, and the
     * negative button is given a null listener. The loading dialog shown here is hidden in
     * getbackresult.
     */
    private void unbindTip() {
        CommonDialog d3 = new CommonDialog(mContext);
        d3.creteDialog(R.string.cameras_disconnet_prompt_title, R.string.cameras_disconnet_insertsim);
        d3.setNegativeOnClickListener(R.string.public_close, null);
        d3.setPositiveOnClickListener(R.string.public_yes,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commonLoaddingDialog.showDailog();
                        deviceHttpService.untieSIM(simId, did);
                    }

                });
        d3.showTipDialog();
    }
}
