/*
 * Runs the SIM management screen for the camera held in the CameraManageCurrentCameraMsg
 * singleton. onCreate reads the SIM id and device id once, binds the views through ButterKnife and
 * sets the title. Every onResume reads the SIM status again and enables or greys out the data
 * plan, data package, bill and suspend entries. A tap on an entry opens another screen and passes
 * it simId, plus did or a type flag where needed. A RESULT_OK coming back from a screen started
 * for a result is passed on to this screen's own caller.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

public class SimcardManageActivity extends BaseActivity {
    /**
     * Used only as the log tag for the lifecycle messages below.
     */
    private String TAG = "SimcardManageActivity";
    /**
     * simId and did are read from the singleton once, in onCreate, and are not read again on
     * resume, unlike the SIM status.
     */
    private int simId;
    private int did;
    private ToastUtil toastUtil;
    /**
     * Created in onCreate; the code here never shows it, and onDestroy only hides it.
     */
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * ButterKnife fills the annotated fields in ButterKnife.bind(this) in onCreate; they are null
     * before that call and after the binding is unbound.
     */
    @BindView(R.id.data_plan_text)
    TextView dataPlanText;
    @BindView(R.id.data_package_text)
    TextView dataPackageText;
    @BindView(R.id.check_bill_text)
    TextView checkBillText;
    @BindView(R.id.data_plan)
    RelativeLayout dataPlan;
    @BindView(R.id.data_package)
    RelativeLayout dataPackage;
    @BindView(R.id.check_bill)
    RelativeLayout checkBill;

    @BindView(R.id.sim_card_suspend_text)
    TextView simCardSuspendText;
    @BindView(R.id.sim_card_suspend)
    RelativeLayout simCardSuspend;

    @BindView(R.id.wuyuan_sim_text)
    TextView wuyuanSimText;
    @BindView(R.id.wuyuan_sim)
    RelativeLayout wuyuanSim;

    @BindView(R.id.sim_card_unbound)
    RelativeLayout simCardUnbound;

    LinearLayout mainLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_simcard_manage);
        // Must run after setAbContentView, because the binding looks the views up in the window's
        // decor view and fails if a required id is not there yet.
        ButterKnife.bind(this);
        simId = CameraManageCurrentCameraMsg.getInstance().getSimId();
        did = CameraManageCurrentCameraMsg.getInstance().getDevId();
        // mContext is used as it stands; the toast helper below is built from it in the same way.
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);

        Log.e(TAG, "onCreate");
        toastUtil = new ToastUtil(mContext);
        initTop();

    }


    // Enables the entries and sets their colours according to the current SIM status
    private void initView() {
        // Each case pairs an enabled entry with text_color_two and a disabled one with
        // text_color_third; keep that pairing when editing. Statuses outside 0–11 match no case
        // and leave the entries as the layout or the last resume left them. wuyuanSim and
        // simCardUnbound are never changed here. As an example, status 6 enables only the bill
        // entry.
        switch (CameraManageCurrentCameraMsg.getInstance().getSimStatus()) {
            case 0:
                dataPackage.setEnabled(false);
                dataPlan.setEnabled(false);
                checkBill.setEnabled(false);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_third));
                simCardSuspendText.setText(R.string.cameras_acedetails_sim0);
                simCardSuspend.setEnabled(false);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_third));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_third));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_third));
                break;

            // Statuses 1 and 2 share one branch, in which only the data plan entry stays enabled.
            case 1:
            case 2:
                dataPackage.setEnabled(false);
                dataPlan.setEnabled(true);
                checkBill.setEnabled(false);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_third));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_two));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_third));

                simCardSuspend.setEnabled(false);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_third));
                simCardSuspendText.setText(R.string.cameras_acedetails_sim0);
                break;

            // Status 3 enables all four entries, and the suspend entry keeps the
            // cameras_acedetails_sim0 label. Status 10 below does exactly the same.
            case 3:
                dataPackage.setEnabled(true);
                dataPlan.setEnabled(true);
                checkBill.setEnabled(true);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_two));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_two));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_two));

                simCardSuspend.setEnabled(true);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_two));
                simCardSuspendText.setText(R.string.cameras_acedetails_sim0);
                break;
            // Statuses 4, 5, 8 and 9 all set the same state: data package off, plan and bill on,
            // and the suspend entry on with the open_sim label. Only status 5 changes where that
            // entry leads, in onViewClicked.
            case 4:
                dataPackage.setEnabled(false);
                dataPlan.setEnabled(true);
                checkBill.setEnabled(true);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_third));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_two));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_two));

                simCardSuspend.setEnabled(true);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_two));
                simCardSuspendText.setText(R.string.open_sim);
                break;
            case 5:

                dataPackage.setEnabled(false);
                dataPlan.setEnabled(true);
                checkBill.setEnabled(true);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_third));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_two));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_two));

                simCardSuspend.setEnabled(true);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_two));
                simCardSuspendText.setText(R.string.open_sim);

                break;
            // Status 6 leaves only the bill entry usable.
            case 6:
                dataPackage.setEnabled(false);
                dataPlan.setEnabled(false);
                checkBill.setEnabled(true);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_third));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_third));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_two));

                simCardSuspend.setEnabled(false);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_third));
                simCardSuspendText.setText(R.string.cameras_acedetails_sim0);
                break;
            // Status 7 disables every entry, the same as status 0.
            case 7:
                dataPackage.setEnabled(false);
                dataPlan.setEnabled(false);
                checkBill.setEnabled(false);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_third));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_third));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_third));

                simCardSuspend.setEnabled(false);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_third));
                simCardSuspendText.setText(R.string.cameras_acedetails_sim0);
                break;
            case 8:
                dataPackage.setEnabled(false);
                dataPlan.setEnabled(true);
                checkBill.setEnabled(true);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_third));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_two));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_two));

                simCardSuspend.setEnabled(true);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_two));
                simCardSuspendText.setText(R.string.open_sim);
                break;
            case 9:
                dataPackage.setEnabled(false);
                dataPlan.setEnabled(true);
                checkBill.setEnabled(true);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_third));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_two));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_two));

                simCardSuspend.setEnabled(true);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_two));
                simCardSuspendText.setText(R.string.open_sim);
                break;
            case 10:
                dataPackage.setEnabled(true);
                dataPlan.setEnabled(true);
                checkBill.setEnabled(true);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_two));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_two));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_two));

                simCardSuspend.setEnabled(true);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_two));
                simCardSuspendText.setText(R.string.cameras_acedetails_sim0);
                break;
            // Status 11 matches status 4 except that the suspend entry is disabled, yet it still
            // shows the open_sim label.
            case 11:
                dataPackage.setEnabled(false);
                dataPlan.setEnabled(true);
                checkBill.setEnabled(true);
                dataPackageText.setTextColor(getResources().getColor(R.color.text_color_third));
                dataPlanText.setTextColor(getResources().getColor(R.color.text_color_two));
                checkBillText.setTextColor(getResources().getColor(R.color.text_color_two));

                simCardSuspend.setEnabled(false);
                simCardSuspendText.setTextColor(getResources().getColor(R.color.text_color_third));
                simCardSuspendText.setText(R.string.open_sim);
                break;
        }
    }


    /**
     * Sets only the title bar text; the call comes from onCreate, so it runs once.
     */
    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_acedetails_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only in onCreate, so any change to the singleton's SIM status
        // made while another screen was in front appears on return.
        initView();
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
        // Stops any toast from this screen when it leaves the foreground. The null check covers a
        // pause that comes before onCreate has set toastUtil.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading dialog so it does not outlive the activity window.
        if (commonLoaddingDialog != null) {
            commonLoaddingDialog.hideDailog();
        }
    }


    @OnClick({R.id.data_plan, R.id.data_package, R.id.check_bill, R.id.sim_card_suspend, R.id.wuyuan_sim, R.id.sim_card_unbound})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        // Android does not deliver clicks to a disabled view, so the enabled state set in initView
        // decides which of these cases can run.
        switch (view.getId()) {
            case R.id.data_plan:
                intent = new Intent(this, DataPlanActivity.class);
                bundle = new Bundle();
                bundle.putInt("simId", simId);
                // The value 1 is passed through unchanged; only DataPlanActivity reads
                // operateType.
                bundle.putInt("operateType", 1);
                intent.putExtras(bundle);
                // This screen is started for a result with TOP_UP (5), so onActivityResult can
                // pass its outcome on.
                startActivityForResult(intent, TOP_UP);
                break;
            case R.id.data_package:
                intent = new Intent(this, DataPackageActivity.class);
                bundle = new Bundle();
                bundle.putInt("simId", simId);
                intent.putExtras(bundle);
                // Started for a result with BUY_DATA (6); unlike the data plan case, no
                // operateType is sent.
                startActivityForResult(intent, BUY_DATA);
                break;
            case R.id.check_bill:

                // The bill list gets no extras and is not started for a result.
                startActivity(new Intent(this, BillListActivity.class));

                break;
            case R.id.sim_card_suspend:
                // The status is read again at tap time, not cached from initView. Status 5 sends
                // the suspend tap to DataPlanActivity, and every other status goes to
                // SimPauseActivity; both receive simId and type 0.
                if (CameraManageCurrentCameraMsg.getInstance().getSimStatus() == 5) {
                    intent = new Intent(this, DataPlanActivity.class);
                } else {
                    intent = new Intent(this, SimPauseActivity.class);
                }
                bundle = new Bundle();
                bundle.putInt("simId", simId);
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.sim_card_unbound:
                // Unbinding is the only action that also passes the device id read in onCreate.
                intent = new Intent(this, UnbindSimActivity.class);
                bundle = new Bundle();
                bundle.putInt("simId", simId);
                bundle.putInt("did", did);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only the result code, not the request code. A RESULT_OK from either TOP_UP or
        // BUY_DATA makes setResult(-1) run; -1 is RESULT_OK, so this screen's caller also sees
        // success.
        if (resultCode == RESULT_OK) {
            setResult(-1);
        }
    }

    /**
     * Request codes for startActivityForResult. onActivityResult does not tell them apart.
     */
    public static final int TOP_UP = 5;
    public static final int BUY_DATA = 6;
    public static final int SIM_MANAGER = 7;
}
