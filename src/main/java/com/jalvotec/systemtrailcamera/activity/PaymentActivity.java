/*
 * Collects a card and an email, turns the card into a Stripe token, and sends the token with the
 * amount to the recharge request. The amount arrives as the totalMoney intent extra and is shown
 * on the pay button. Listeners on the email field and the card widget run checkInput to enable or
 * disable llPay. A tap checks the same conditions again, sets isClick and shows a loading dialog.
 * The Stripe callback then either calls recharge or resets these and reports the error.
 * getbackresult handles the recharge reply and fills in the email from getStripeEmail. After a
 * success, a delayed PaymentHandler message closes the screen after five seconds if the user has
 * not already done so.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputListener;
import com.stripe.android.view.CardInputWidget;

import java.lang.ref.WeakReference;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

import timber.log.Timber;

/**
 * 支付界面
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener, HttpCallBack {
    private String TAG = "MemberIntroduceActivity";
    private DeviceHttpService deviceHttpService;
    private ToastUtil toastUtil;
    private CommonDialog commonDialog;
    /**
     * Passed to Double.parseDouble in recharge, so the extra must hold a number.
     */
    private String totalMoney;
    Button pay;
    private LayoutInflater inflater;
    private LinearLayout llPay;
    CardInputWidget mCardInputWidget;
    private EditText mEmail;
    /**
     * Visible from a valid tap until the Stripe error callback or the recharge reply.
     */
    private CommonLoaddingDialog commonLoaddingDialog;
    /**
     * True while a token or recharge request is in flight, so repeated taps are ignored.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_payment);
        toastUtil = new ToastUtil(mContext);
        deviceHttpService = new DeviceHttpService(this, mContext);
        commonLoaddingDialog = new CommonLoaddingDialog(mContext);
        // Created here because paySuccessed posts its delayed close message to it.
        handler = new PaymentHandler(this);
        Intent intent = getIntent();
        totalMoney = intent.getStringExtra("totalMoney");
        initTop();
        initView();
        getStripeEmail();
    }

    private void initView() {
        mCardInputWidget = findViewById(R.id.card_input_widget);
        mEmail = findViewById(R.id.email);
        pay = findViewById(R.id.pay);
        llPay = findViewById(R.id.llPay);
        // For example, a totalMoney of "9.99" shows the refill label followed by ":9.99".
        pay.setText(getString(R.string.account_refill) + ":" + totalMoney);
        llPay.setOnClickListener(this);
        mEmail.setFilters(new InputFilter[]{new InputFilter() {
            // Only an insertion equal to one space is dropped; returning null accepts any other
            // input unchanged.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (" ".equals(source)) { // 判断空格
                    return "";
                }
                return null;
            }
        }});
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each email edit recomputes the enabled state; the card widget listeners below
                // repeat the same check.
                if (checkInput()) {
                    llPay.setEnabled(true);
                } else {
                    llPay.setEnabled(false);
                }
            }
        });

        // These widget callbacks cover focus changes and the completion of each card part.
        mCardInputWidget.setCardInputListener(new CardInputListener() {
            @Override
            public void onFocusChange(String s) {
                if (checkInput()) {
                    llPay.setEnabled(true);
                } else {
                    llPay.setEnabled(false);
                }
            }

            @Override
            public void onCardComplete() {
                if (checkInput()) {
                    llPay.setEnabled(true);
                } else {
                    llPay.setEnabled(false);
                }
            }

            @Override
            public void onExpirationComplete() {
                if (checkInput()) {
                    llPay.setEnabled(true);
                } else {
                    llPay.setEnabled(false);
                }
            }

            @Override
            public void onCvcComplete() {
                if (checkInput()) {
                    llPay.setEnabled(true);
                } else {
                    llPay.setEnabled(false);
                }
            }

            @Override
            public void onPostalCodeComplete() {
                if (checkInput()) {
                    llPay.setEnabled(true);
                } else {
                    llPay.setEnabled(false);
                }
            }
        });
        // Watchers on the number, expiry and CVC text also re-run the check on partial edits, so
        // the button turns off as soon as any input becomes invalid.
        mCardInputWidget.setCardNumberTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (checkInput()) {
                    llPay.setEnabled(true);
                } else {
                    llPay.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCardInputWidget.setExpiryDateTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (checkInput()) {
                    llPay.setEnabled(true);
                } else {
                    llPay.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCardInputWidget.setCvcNumberTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (checkInput()) {
                    llPay.setEnabled(true);
                } else {
                    llPay.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns true only when the email is non-blank, the widget yields a Card and validateCard
     * accepts it; a null card counts as invalid.
     */
    private boolean checkInput() {
        if (mEmail == null || mEmail.getText().toString().trim().equals("")) {
            return false;
        } else {
            Card card = mCardInputWidget.getCard();
            if (card == null) {
                return false;
            } else {
                boolean b = card.validateCard();
                if (b) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.pay_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llPay:
                // A tap while a payment is in flight is ignored.
                if(isClick){
                    return;
                }
                // The tap re-checks the same conditions as checkInput, but shows a separate toast
                // for each failed condition.
                if (mEmail == null || mEmail.getText().toString().trim().equals("")) {
                    toastUtil.showToast(mContext, R.string.login_emailIsnull);
                    return;
                }
                Card card = mCardInputWidget.getCard();
                if (card == null) {
                    toastUtil.showToast(mContext, R.string.card_wrong1);
                    return;
                }
                boolean b = card.validateCard();
                if (b) {
                    // The flag and the dialog are set before the asynchronous token request;
                    // onError or the recharge reply resets both.
                    isClick = true;
                    commonLoaddingDialog.showDailog();
                    getTocken(card, mEmail.getText().toString());
                } else {
                    toastUtil.showToast(mContext, R.string.card_wrong2);
                    return;
                }
                break;
            default:
                break;
        }
    }

    private void getTocken(Card card, String email) {
        Timber.tag("yedona").d("getTocken: 充值" + Constant.Publishablekey);
        // A new Stripe client is built for each payment with the publishable key from Constant.
        Stripe stripe = new Stripe(mContext, Constant.Publishablekey);
        stripe.createToken(
                card,
                new TokenCallback() {
                    // On success the token id goes to recharge; isClick and the loading dialog
                    // stay as they are until the recharge reply arrives.
                    public void onSuccess(Token token) {
                        Log.e(TAG, "token:" + token);
                        recharge(email, token.getId());
                        // Send token to your server
                    }

                    public void onError(Exception error) {
                        isClick = false;
                        commonLoaddingDialog.hideDailog();
                        // An error message that mentions "card" gets the card-error text, and any
                        // other error gets the general top-up failure text.
                        if (error.getMessage() != null && error.getMessage().contains("card")) {
                            payFailed2(R.string.card_wrong2);
                        } else {
                            payFailed2(R.string.top_up_failed);
                        }
                        // Show localized error message
                        Log.e(TAG, "error.getMessage:" + error.getMessage());
                    }
                }
        );
    }

    /**
     * Shows the given string resource in a tip dialog whose close button has no action.
     */
    private void payFailed2(int stringID) {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.creteDialog(stringID);
        dialog.setPositiveOnClickListener(R.string.public_close, null);
        dialog.showTipDialog();
    }

    private void getStripeEmail() {
        deviceHttpService.getStripeEmail();
    }

    private void recharge(String email, String tocken) {
        // The amount is parsed here and sent along with the email and token id.
        deviceHttpService.recharge(email, tocken, Double.parseDouble(totalMoney));
    }

    @Override
    public void getbackresult(int id, String json, String url) {

        if ("TransactionConsumer/pay/rechargeEncodeNew".equals(url)) {
            // Any recharge reply, successful or not, clears the flag and the dialog so the user
            // can try again.
            isClick = false;
            commonLoaddingDialog.hideDailog();
            if (id == 0) {
                try {
                    JSONObject object = new JSONObject(json);
                    String statu = object.getString("statu");
                    if ("0".equals(statu)) {
                        // RESULT_OK is set before the dialog, so the caller receives it whichever
                        // way this screen closes.
                        setResult(RESULT_OK);
                        MainPresenter.getInstance().topUp();
                        paySuccessed();
                    } else {
                        // On an error status, errCode and msg are mapped through ErrorMsg and
                        // shown in the failure dialog.
                        int code = object.getInt("errCode");
                        String msg2 = object.getString("msg");
                        String msg = ErrorMsg.getErrorMsg(code, msg2);
                        payFailed(msg);
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; the loading dialog is already hidden above.
                    e.printStackTrace();
                }
            } else {
                // A non-zero id means the request itself failed, and only a toast is shown.
                toastUtil.showToast(mContext, R.string.request_failed);
            }
        }
        if ("TransactionConsumer/order/getStripeEmail".equals(url)) {
            if (id == 0) {
                try {
                    JSONObject object = new JSONObject(json);
                    String statu = object.getString("statu");
                    if ("0".equals(statu)) {
                        JSONObject content = object.getJSONObject("content");
                        String em = content.getString("email");
                        // The email is filled in only when it is non-empty and not the text
                        // "null"; setting it fires afterTextChanged, which updates llPay.
                        if (!TextUtils.isEmpty(em) && !"null".equals(em)) {
                            mEmail.setText(em);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void paySuccessed() {
        // Kept in a field so that PaymentHandler can hide it before finishing.
        commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.public_prompt, R.string.top_up_succeed);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        commonDialog.showTipDialog();
        // After 5000 ms the handler hides the dialog and finishes; pressing OK finishes sooner.
        handler.sendEmptyMessageDelayed(VIP_PAY_SUCCESS, 5000);
    }

    private void payFailed(String error) {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.creteDialog(R.string.top_up_failed, error);
        dialog.setPositiveOnClickListener(R.string.public_close, null);
        dialog.showTipDialog();
    }

    /**
     * Builds a request for url with uid added as a query string parameter.
     */
    private RequestParams initParam2(String url, int uid) {
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("uid", String.valueOf(uid));
        return params;
    }

    /**
     * Message code that PaymentHandler turns into hiding the dialog and finishing.
     */
    private static final int VIP_PAY_SUCCESS = 1;
    private PaymentHandler handler;

    @Override
    protected void onPause() {
        super.onPause();
        toastUtil.toastStop();
    }

    /**
     * Static and holding only a weak reference, so the pending delayed message does not keep the
     * activity alive; once the activity is gone the message is ignored.
     */
    private static class PaymentHandler extends Handler {
        private WeakReference<Activity> mWeakReference;

        public PaymentHandler(PaymentActivity activity) {
            mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            PaymentActivity activity = (PaymentActivity) mWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case VIP_PAY_SUCCESS:
                    // commonDialog is set only in paySuccessed, so it is checked for null before
                    // it is hidden.
                    if (activity.commonDialog != null) {
                        activity.commonDialog.hideTipDailog();
                    }
                    activity.finish();
                    break;
            }
        }
    }

}
