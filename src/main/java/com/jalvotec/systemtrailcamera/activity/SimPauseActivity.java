/*
 * Drives a screen for one SIM card that suspends it, activates it, or withdraws a pending
 * suspension or activation, choosing the action from the shared SIM status in
 * CameraManageCurrentCameraMsg. onCreate reads simId, type and comboId from the intent extras,
 * renders the screen through initView and asks the server for the elapsed suspension time. A
 * button click opens a confirmation dialog that matches the status and type, and confirming sends
 * a DeviceHttpService request. The reply comes back through getbackresult, keyed by method name;
 * on success it stores the returned status and renders the screen again. An insufficient-balance
 * reply (errCode 10015) opens the recharge screen with request code 3 or 4, and onActivityResult
 * then offers the interrupted suspend or activation again.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Passes itself to DeviceHttpService as the HttpCallBack, so every request started here is
 * answered in getbackresult on this instance.
 */
public class SimPauseActivity extends BaseActivity implements HttpCallBack {

    @BindView(R.id.simcard_pause)
    LinearLayout simcardPause;
    @BindView(R.id.simcard_start)
    RelativeLayout simcardStart;
    @BindView(R.id.sim_card_suspend)
    Button simCardSuspend;
    @BindView(R.id.pause_success_tip)
    TextView pauseSuccessTip;
    @BindView(R.id.pause_time)
    TextView pauseTime;
    @BindView(R.id.tvSimCardPauseTip1)
    TextView tvSimCardPauseTip1;
    private DeviceHttpService deviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;
    private ToastUtil toastUtil;
    /**
     * Identifies the card in every DeviceHttpService request sent from this screen.
     */
    private int simId;
    /**
     * Read from the extras and used only when the status is 5: type 1 routes to the suspend path
     * and type 0 routes to the activation path, in both onViewClicked and initView.
     */
    private int type;
    /**
     * Sent along with firstActivateSIMCard and preActivation; the suspend and withdraw calls do
     * not use it.
     */
    private int comboId;
    /**
     * Set to 3 when suspendSim fails and to 4 when preActivation fails for lack of balance, then
     * used as the recharge request code, so onActivityResult knows which operation to offer again.
     */
    private int topUpType;

    /**
     * The order matters: ButterKnife.bind must run before initView touches the bound views, and
     * deviceHttpService must exist before suspendTimeSim sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_sim_pause);
        ButterKnife.bind(this);
        toastUtil = new ToastUtil(mContext);
        // getExtras() must not be null here; a missing key gives 0 under Bundle.getInt, and that 0
        // then flows into every request.
        simId = getIntent().getExtras().getInt("simId");
        type = getIntent().getExtras().getInt("type");
        comboId = getIntent().getExtras().getInt("comboId");
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        initTop();
        // Renders from the cached status right away, before any server reply arrives.
        initView();
        suspendTimeSim();
    }

    /**
     * Requests the number of months the card has been suspended; the suspendTimeSim branch of
     * getbackresult writes the answer into pauseTime.
     */
    private void suspendTimeSim() {
        deviceHttpService.suspendTimeSim(simId);
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_suspend_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private String TAG = "SimcardManageOtherActivity";

    @Override
    public void onPause() {
        super.onPause();
        // Stops any toast still showing so it does not linger after the user leaves the screen.
        if (toastUtil != null)
            toastUtil.toastStop();
    }

    /**
     * The branch conditions match those in initView, so the action always fits the label the
     * button currently shows. Any status not listed, for example 6, makes the click do nothing.
     */
    @OnClick(R.id.sim_card_suspend)
    public void onViewClicked() {
        // the action depends on the current SIM status and the card type
        int statusInt = CameraManageCurrentCameraMsg.getInstance().getSimStatus();
        // Status 3 goes to pauseTip; status 5 with type 1 goes to arrearageToPauseTip. Both end in
        // a suspendSim request.
        if (statusInt == 3 || (statusInt == 5 && type == 1)) {
            if (statusInt == 5) {
                arrearageToPauseTip();
            } else {
                pauseTip();
            }
        } else if (statusInt == 4 || (statusInt == 5 && type == 0)) {
            // Status 5 with type 0 asks for confirmation first. Status 4 sends
            // firstActivateSIMCard at once, and that reply's info text is shown by activieMoneyTip
            // before any activation happens.
            if (statusInt == 5) {
                arrearageToAcitiveTip();
            } else
                deviceHttpService.firstActivateSIMCard(simId, comboId);
        } else if (statusInt == 10) {
            withdrawSuspendTip();
        } else if (statusInt == 8 || statusInt == 9) {
            withdrawActiveTip();
        }
    }

    /**
     * On OK it runs preActivation; Cancel only closes the dialog.
     */
    private void arrearageToAcitiveTip() {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.cameras_suspend_startbyone);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> preActivation());
        commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);
        commonDialog.showTipDialog();
    }

    /**
     * Uses the same message as arrearageToAcitiveTip, but OK shows the loading dialog and sends
     * suspendSim.
     */
    private void arrearageToPauseTip() {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.cameras_suspend_startbyone);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> {
            commonLoaddingDialog.showDailog();
            deviceHttpService.suspendSim(simId);
        });
        commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);
        commonDialog.showTipDialog();
    }

    /**
     * Each block compares methodName on its own, so only the matching block runs. flag 0 means a
     * response body arrived. The body is JSON whose "statu" is "0" on success; "content" holds a
     * nested JSON string that is parsed a second time, and failures carry errCode and msg. Any
     * exception during parsing is caught, which leaves the screen unchanged.
     */
    @Override
    public void getbackresult(int flag, String result, String methodName) {
        // Runs for every reply, including suspendTimeSim and firstActivateSIMCard, which never
        // showed the loading dialog; it is harmless when the dialog is not visible.
        commonLoaddingDialog.hideDailog();
        if ("TransactionConsumer/simCard/suspendSim".equals(methodName)) {
            if (flag == 0) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(result);
                    if ("0".equals(object.getString("statu"))) {
                        String content = object.getString("content");
                        org.json.JSONObject contentObject = new org.json.JSONObject(content);
                        int status = contentObject.getInt("status");
                        // The server's new status replaces the shared value, so initView and later
                        // clicks follow the card's new state.
                        CameraManageCurrentCameraMsg.getInstance().setSimStatus(status);
                        initView();
                        MainPresenter.getInstance().topUp();
                        toastUtil.showToast(mContext, R.string.public_success);
                    } else {
                        if (10015 == object.getInt("errCode")) {
                            String content = object.getString("content");
                            org.json.JSONObject contentObject = new org.json.JSONObject(content);
                            // A balance of 12.5, for example, is passed on as the string "12.5".
                            // topUpType 3 marks that a returning recharge should lead to
                            // pauseSimConfirm.
                            double balnace = contentObject.getDouble("balnace");
                            topUpType = 3;
                            pauseFailTip(balnace + "");
                        } else if (30026 == object.getInt("errCode")) {
                            // errCode 30026 only shows a notice dialog and makes no further
                            // request.
                            error_30026();
                        } else {
                            // Other error codes go through ErrorMsg, which gets both the code and
                            // the server's msg text.
                            String msg = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // Unlike the suspendSim block, a non-zero flag here shows a timeout toast.
        if ("TransactionConsumer/simCard/preActivation".equals(methodName)) {
            if (flag == 0) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(result);
                    if ("0".equals(object.getString("statu"))) {
                        String content = object.getString("content");
                        org.json.JSONObject contentObject = new org.json.JSONObject(content);
                        int status = contentObject.getInt("status");
                        CameraManageCurrentCameraMsg.getInstance().setSimStatus(status);
                        initView();
                        MainPresenter.getInstance().topUp();
                        // Only activation success posts this refresh event; a successful suspend
                        // does not.
                        EventBus.getDefault().post(new EventBusTag("TAG_REFRESH_DEVICE_SETTING"));
                        toastUtil.showToast(mContext, R.string.public_success);
                    } else {
                        if (10015 == object.getInt("errCode")) {
                            String content = object.getString("content");
                            org.json.JSONObject contentObject = new org.json.JSONObject(content);
                            double balnace = contentObject.getDouble("balnace");
                            // 4 makes a successful recharge lead to openSimConfirm rather than
                            // pauseSimConfirm.
                            topUpType = 4;
                            pauseFailTip(balnace + "");
                        } else if (30026 == object.getInt("errCode")) {
                            error_30026();
                        } else {
                            String msg = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Reached after withdrawActiveTip is confirmed; on success the new status re-renders the
        // screen, with no balance check.
        if ("TransactionConsumer/simCard/withdrawActive".equals(methodName)) {
            if (flag == 0) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(result);
                    if ("0".equals(object.getString("statu"))) {
                        String content = object.getString("content");
                        org.json.JSONObject contentObject = new org.json.JSONObject(content);
                        int status = contentObject.getInt("status");
                        CameraManageCurrentCameraMsg.getInstance().setSimStatus(status);
                        initView();
                        toastUtil.showToast(mContext, R.string.public_success);
                    } else {
                        if (30026 == object.getInt("errCode")) {
                            error_30026();
                        } else {
                            String msg = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Reached after withdrawSuspendTip is confirmed, and handled the same way as
        // withdrawActive.
        if ("TransactionConsumer/simCard/withdrawSuspend".equals(methodName)) {
            if (flag == 0) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(result);
                    if ("0".equals(object.getString("statu"))) {
                        String content = object.getString("content");
                        org.json.JSONObject contentObject = new org.json.JSONObject(content);
                        int status = contentObject.getInt("status");
                        CameraManageCurrentCameraMsg.getInstance().setSimStatus(status);
                        initView();
                        toastUtil.showToast(mContext, R.string.public_success);
                    } else {
                        if (30026 == object.getInt("errCode")) {
                            error_30026();
                        } else {
                            String msg = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        // Answers the request made in onCreate. A non-zero flag or a failing "statu" changes
        // nothing.
        if ("TransactionConsumer/simCard/suspendTimeSim".equals(methodName)) {
            if (flag == 0) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(result);
                    if ("0".equals(object.getString("statu"))) {
                        String content = object.getString("content");
                        org.json.JSONObject contentObject = new org.json.JSONObject(content);
                        int monthCount = contentObject.getInt("monthCount");
                        // A monthCount of 2 replaces every "X" in the template with "2". A value
                        // of 0 or less leaves pauseTime with its layout text.
                        if (monthCount >= 1) {
                            String tips = mContext.getResources().getString(R.string.cameras_suspend_hasbeenmonth).replace("X", "" + monthCount);
                            pauseTime.setText(tips);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // Success does not change the status. It only shows the server's info text in a dialog
        // whose OK sends preActivation.
        if ("TransactionConsumer/simCard/firstActivateSIMCard".equals(methodName)) {
            if (flag == 0) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(result);
                    if ("0".equals(object.getString("statu"))) {
                        String content = object.getString("content");
                        org.json.JSONObject contentObject = new org.json.JSONObject(content);
                        String info = contentObject.getString("info");
                        activieMoneyTip(info);
                    } else {
                        if (30026 == object.getInt("errCode")) {
                            error_30026();
                        } else {
                            String msg = ErrorMsg.getErrorMsg(object.getInt("errCode"), object.getString("msg"));
                            toastUtil.showToast(mContext, msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
    }

    /**
     * Each status group sets the tip text and its visibility, the button label, which of
     * simcardPause or simcardStart is visible, and the title. Any status outside these groups
     * leaves the views as they already are.
     */
    private void initView() {
        int statusInt = CameraManageCurrentCameraMsg.getInstance().getSimStatus();
        if (statusInt == 10) {
            pauseSuccessTip.setText(R.string.cameras_suspend_nextmonth1);
            pauseSuccessTip.setVisibility(View.VISIBLE);
            simCardSuspend.setText(R.string.cameras_suspend_activate);
            simcardPause.setVisibility(View.VISIBLE);
            simcardStart.setVisibility(View.GONE);
            getTitleBar2().setTitleText(R.string.cameras_suspend_title);
        } else if (statusInt == 8 || statusInt == 9) {
            pauseSuccessTip.setText(R.string.open_sim_tip1);
            pauseSuccessTip.setVisibility(View.VISIBLE);
            simCardSuspend.setText(R.string.cancle_open);
            simcardPause.setVisibility(View.GONE);
            simcardStart.setVisibility(View.VISIBLE);
            getTitleBar2().setTitleText(R.string.open_sim);
        } else if (statusInt == 4 || (statusInt == 5 && type == 0)) {
            pauseSuccessTip.setVisibility(View.GONE);
            simCardSuspend.setText(R.string.open_sim);
            simcardPause.setVisibility(View.GONE);
            simcardStart.setVisibility(View.VISIBLE);
            getTitleBar2().setTitleText(R.string.open_sim);
        } else if (statusInt == 3 || (statusInt == 5 && type == 1)) {
            pauseSuccessTip.setVisibility(View.GONE);
            simCardSuspend.setText(R.string.cameras_suspend_btn_title);
            simcardPause.setVisibility(View.VISIBLE);
            simcardStart.setVisibility(View.GONE);
            getTitleBar2().setTitleText(R.string.cameras_suspend_title);
        }
    }

    /**
     * OK sends preActivation directly with simId and comboId, without showing the loading dialog
     * first.
     */
    private void activieMoneyTip(String tip) {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(tip);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> {
            deviceHttpService.preActivation(simId, comboId);
        });
        commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);
        commonDialog.showTipDialog();
    }

    private void pauseSuccess(int tip) {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(tip);
        commonDialog.setPositiveOnClickListener(R.string.public_close, null);
        commonDialog.showTipDialog();
    }

    private void pauseTip() {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.cameras_suspend_nextmonth);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> {
            commonLoaddingDialog.showDailog();
            deviceHttpService.suspendSim(simId);
        });
        commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);
        commonDialog.showTipDialog();
    }

    /**
     * Shown for status 10; OK shows the loading dialog and asks the server to withdraw the pending
     * suspension.
     */
    private void withdrawSuspendTip() {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.public_cancel);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> {
            commonLoaddingDialog.showDailog();
            deviceHttpService.withdrawSuspend(simId);
        });
        commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);
        commonDialog.showTipDialog();
    }

    /**
     * Shown for status 8 or 9; OK sends withdrawActive for this card.
     */
    private void withdrawActiveTip() {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.public_cancel);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> {
            commonLoaddingDialog.showDailog();
            deviceHttpService.withdrawActive(simId);
        });
        commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);
        commonDialog.showTipDialog();
    }

    /**
     * Shows the loading dialog before sending, so the dialog stays up until getbackresult hides
     * it.
     */
    private void preActivation() {
        commonLoaddingDialog.showDailog();
        deviceHttpService.preActivation(simId, comboId);
    }

    /**
     * OK opens MemberRechargeActivity with isShowTariff false, using topUpType as the request code
     * so that onActivityResult can resume the right operation. Cancel only closes the dialog.
     */
    private void pauseFailTip(String balance) {
        String rStrTitleBalance = RToString.RChangeToString(mContext, R.string.cameras_suspend_insufficient);
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(rStrTitleBalance);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> {
            Intent intent = new Intent(this, MemberRechargeActivity.class);
            intent.putExtra("isShowTariff", false);
            startActivityForResult(intent, topUpType);
        });
        commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);
        commonDialog.showTipDialog();
    }

    /**
     * The OK listener takes no action, so the dialog offers no way forward besides closing.
     */
    private void error_30026() {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.sim_no_allow_operate);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> {

        });
        commonDialog.showTipDialog();
    }

    /**
     * Offered after a recharge started by a failed preActivation. OK retries the activation, and
     * Cancel still posts the refresh event so other screens update.
     */
    private void openSimConfirm() {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.open_sim);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> {
            preActivation();
        });
        commonDialog.setNegativeOnClickListener(R.string.public_cancel, (dialog, which) -> {
            EventBus.getDefault().post(new EventBusTag("TAG_REFRESH_DEVICE_SETTING"));
        });
        commonDialog.showTipDialog();
    }

    /**
     * Offered after a recharge started by a failed suspendSim; OK shows the loading dialog and
     * sends suspendSim again.
     */
    private void pauseSimConfirm() {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.cameras_suspend_prompt_title);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, (dialog, which) -> {
            commonLoaddingDialog.showDailog();
            deviceHttpService.suspendSim(simId);
        });
        commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);
        commonDialog.showTipDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled recharge leaves the operation
        // unfinished. For example, suspendSim fails with 10015, topUpType becomes 3, the recharge
        // returns OK, and pauseSimConfirm is shown.
        if (resultCode == RESULT_OK) {
            // request codes are the topUpType values used when starting the recharge screen
            switch (requestCode) {
                case 3:
                    pauseSimConfirm();
                    break;
                case 4:
                    openSimConfirm();
                    break;
            }
        }
    }
}
