/*
 * Opens the account cancellation flow: it shows the stored user name, sends a logout application
 * request when the cancel button is tapped, and opens the important-notice screen from either the
 * notice link or the yes button. The activity is its own HttpCallBack, so getbackresult handles
 * every response from the UserHttpService it creates. That method hides the loading dialog and
 * reports success or a mapped error by toast.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.UserHttpService;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

public class CancelAccountActivity extends BaseActivity implements HttpCallBack {
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    private UserHttpService userHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;
    private ToastUtil mToastUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_cancel_account);
        ButterKnife.bind(this);
        mContext = this;
        initTop();
        initView();
        userHttpService = new UserHttpService(this, this);
    }

    private void initView() {
        commonLoaddingDialog = new CommonLoaddingDialog(this);
        mToastUtil = new ToastUtil(this);
        tvAccount.setText(MyPreference.getInstance().getUserName());
    }

    private void initTop() {
        getTitleBar2().setTitleText(getString(R.string.account_cacel_title));
    }

    @OnClick({R.id.btnCancelAccount, R.id.tvImportantNotice, R.id.btnNo, R.id.btnYes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancelAccount:
                // The dialog shown here is hidden at the top of getbackresult, whatever the
                // outcome.
                commonLoaddingDialog.showDailog();
                userHttpService.accountLogoutApply();
                break;
            case R.id.btnYes:
            // btnYes falls through to the notice case, so both open ImportantNoticeActivity
            // without finishing this screen.
            case R.id.tvImportantNotice:
                startActivity(new Intent(CancelAccountActivity.this, ImportantNoticeActivity.class));
                break;
            case R.id.btnNo:
                finish();
                break;
        }
    }

    @Override
    public void getbackresult(int code, String result, String path) {
        commonLoaddingDialog.hideDailog();
        if (code == 0) {
            if ("UserConsumer/user/accountLogoutApply".equals(path)) {
                Gson gson = new Gson();
                // Parsed against the raw BaseResponse class, so only the success flag, error code
                // and message are used; the content is never read.
                BaseResponse<Object> responseBean = gson.fromJson(result, BaseResponse.class);
                if (responseBean != null) {
                    boolean isSuccess = responseBean.isSuccess();
                    if (isSuccess) {
                        mToastUtil.showToast(mContext, R.string.public_success);
                    } else {
                        int errCode = responseBean.getErrCode();
                        // Failures show text that ErrorMsg builds from the server's error code and
                        // message.
                        String formatMsg = ErrorMsg.getErrorMsg(errCode, responseBean.getMsg());
                        mToastUtil.showToast(mContext, formatMsg);
                    }
                } else {
                    mToastUtil.showToast(mContext, R.string.public_requesttimeout);
                }
            }
        } else {
            mToastUtil.showToast(mContext, R.string.public_requesttimeout);
        }

    }
}
