/*
 * Shows the user's balance and a grid of top-up products, and runs a purchase of the selected
 * product through one of three payment paths. Creation sends a balance query and a product-list
 * request. Their answers, and the answer to a PayPal recharge post, all come back through
 * getbackresult and are matched by request path. The recharge button is enabled only when the
 * agreement box is checked and a product is selected, and it branches on currentPaymentMethod.
 * Google Pay answers through a listener on the shared helper, while Stripe and PayPal
 * confirmations come back through onActivityResult. Every successful path ends in paySuccessed,
 * which marks the locally stored PayPal row and refreshes the balance.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.CommodityAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.SelectPaymentMethodDialog;
import com.jalvotec.systemtrailcamera.database.PayPalDbHelper;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.CommodityBean;
import com.jalvotec.systemtrailcamera.entity.UnTopUpPaypalBean;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareAddGroupActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.MyBillAccountActivity;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.GooglePayHelper;
import com.jalvotec.systemtrailcamera.util.MobclickAgentUtils;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.PayPalHelper;
import com.jalvotec.systemtrailcamera.util.RSAUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.UnTopUpPayPalRetryTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 充值界面
 */
public class MemberRechargeActivity extends BaseActivity implements View.OnClickListener, HttpCallBack {

    /**
     * These codes are passed to SelectPaymentMethodDialog.initSelect and compared with what its
     * onSelect returns; both onClick and onSelect treat any value other than 0 or 1 as Google Pay.
     */
    private static final int PAYMENT_METHOD_PAYPAL = 0;//paypal的支付方式
    private static final int PAYMENT_METHOD_STRIPE = 1;//stripe的支付方式
    private static final int PAYMENT_METHOD_GOOGLE_PAY = 2;//googlepay的支付方式
    /**
     * These are the request codes matched in onActivityResult: RESULT_OK with 1 only refreshes the
     * balance, and RESULT_OK with 2 also shows the success dialog.
     */
    public static final int UPDATE_BANLANCE_STRIPE = 1;
    public static final int UPDATE_BANLANCE_PAYPAL = 2;
    private TextView mRecharge;
    private CheckBox mAgree;
    private TextView tvPaymentMethod;
    private ImageView ivPaymentMethod;
    /**
     * onCreate overwrites this with PAYMENT_METHOD_GOOGLE_PAY after initData, so this starting
     * value only holds during creation.
     */
    private int currentPaymentMethod = PAYMENT_METHOD_PAYPAL;
    private DeviceHttpService deviceHttpService;
    private CommonLoaddingDialog commonLoaddingDialog;
    private ToastUtil toastUtil;
    private LinearLayout mNoMony;
    private RecyclerView rvCommodity;
    private CommodityAdapter mCommodityAdapter;

    private double close;
    /**
     * Set in the PayPal confirmSuccess callback and read later, when the rechargeByPayPal answer
     * arrives, to fill the retry record.
     */
    private String paymentNum;
    private boolean isShowTariff = false;
    /**
     * Row id returned by PayPalDbHelper.insert for the last confirmed PayPal payment; paySuccessed
     * marks that row as topped up only while it is above 0.
     */
    private long dbID;
    private boolean isIntegrate;//是否是被积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_recharge);
        toastUtil = new ToastUtil(mContext);
        // The service reports every response to this activity's getbackresult, because the
        // activity implements HttpCallBack.
        deviceHttpService = new DeviceHttpService(this, mContext);
        isShowTariff = getIntent().getBooleanExtra("isShowTariff", false);
        isIntegrate = getIntent().getBooleanExtra("isIntegrate", false);
        initTop();
        initView();
        // The loading dialog exists before initData runs, so the balance-response handler can call
        // hideDailog on it.
        commonLoaddingDialog = new CommonLoaddingDialog(this);
        setTitleBar(isShowTariff,isIntegrate);
        initData();
        /**
         * 默认使用Google支付
         */
        currentPaymentMethod = PAYMENT_METHOD_GOOGLE_PAY;
        tvPaymentMethod.setText(R.string.google_pay);
        ivPaymentMethod.setImageResource(R.drawable.img_googlepay1);
        MobclickAgentUtils.singClick("buybutton");
        // The helper is a singleton that holds this listener, so the registration is paired with
        // removal in onDestroy.
        GooglePayHelper.getInstance().addOnGooglePayListener(onGooglePayListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GooglePayHelper.getInstance().removeOnGooglePayListener(onGooglePayListener);
    }

    /**
     * The answer of a Google Pay top-up started by the recharge button; added while this screen
     * exists, since the singleton helper keeps its listeners.
     */
    private final GooglePayHelper.OnGooglePayListener onGooglePayListener = new GooglePayHelper.OnGooglePayListener() {
        // Each callback first hides the loading dialog shown by the Google Pay branch of onClick,
        // then shows either the success dialog or a failure dialog with a matching message.
        @Override
        public void onSuccess(PlaySuccessResp plan) {
            commonLoaddingDialog.hideDailog();
            paySuccessed();
        }

        @Override
        public void onFailure(String errorMsg) {
            commonLoaddingDialog.hideDailog();
            payFailed(errorMsg);
        }

        @Override
        public void onUserCancel() {
            commonLoaddingDialog.hideDailog();
            payFailed(getString(R.string.in_apppurchase_cancel));
        }

        @Override
        public void onNetworkError() {
            commonLoaddingDialog.hideDailog();
            payFailed(getString(R.string.in_apppurchase_timeout));
        }

        @Override
        public void onServerFailure(int statu, String msg) {
            commonLoaddingDialog.hideDailog();
            // The server status code and message are turned into display text by ErrorMsg before
            // the failure dialog shows them.
            payFailed(ErrorMsg.getErrorMsg(statu, msg));
        }
    };

    /**
     * Both requests are asynchronous, and their results are handled in getbackresult under the
     * paths "queryBalance" and "getProducts".
     */
    private void initData() {
        deviceHttpService.queryBalance();
        deviceHttpService.commodityList();
    }

    private void initView() {
        View mPaymentContainer = findViewById(R.id.rlPaymentMethod);
        mPaymentContainer.setOnClickListener(this);
        mAgree = (CheckBox) findViewById(R.id.pay_agree);
        mRecharge = (TextView) findViewById(R.id.recharge);
        mRecharge.setOnClickListener(this);
        // Ticking or unticking the agreement swaps the checkbox drawable and re-evaluates whether
        // the recharge button may be enabled.
        mAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mAgree.setButtonDrawable(R.drawable.btn_common_agree_select);
                } else {
                    mAgree.setButtonDrawable(R.drawable.btn_common_agree_normal);
                }
                resetTopUpBtnEnable();
            }
        });
        tvPaymentMethod = findViewById(R.id.tvPaymentMethod);
        ivPaymentMethod = findViewById(R.id.ivPaymentMethod);
        rvCommodity = findViewById(R.id.rvCommodity);
        // Products are laid out four per row, and the adapter starts empty until the product list
        // arrives.
        rvCommodity.setLayoutManager(new GridLayoutManager(this, 4));
        mCommodityAdapter = new CommodityAdapter(new ArrayList<>(), this);
        rvCommodity.setAdapter(mCommodityAdapter);
        // A change of selection in the grid re-checks the button state, so selection and agreement
        // together gate the purchase.
        mCommodityAdapter.setOnSelectChangeListener(new CommodityAdapter.OnSelectChangeListener() {
            @Override
            public void onChange() {
                resetTopUpBtnEnable();
            }
        });
        SpannableString spanText = new SpannableString(mContext.getString(R.string.cameras_order_remind));
        // The colour and click spans both cover the whole agreement text, so the entire sentence
        // acts as one link.
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_one)), 0, spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the payment statement page in UserAgreeActivity, which receives the page
                // address as the "url" extra.
                Intent intent = new Intent(MemberRechargeActivity.this, UserAgreeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.company.example/TrailcamAce/payment-statement.html");
                intent.putExtras(bundle);
                MemberRechargeActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called here, so the default link colour is not applied; the text
                // keeps the ForegroundColorSpan colour and only gains an underline.
                ds.setUnderlineText(true);
            }
        }, 0, spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tvAgree = findViewById(R.id.tvAgree);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setText(spanText);

    }

    /**
     * 充值按钮，根据是否同意协议和是否选中商品刷新
     */
    private void resetTopUpBtnEnable() {
        // A select position of -1 means no product is chosen, so the button stays disabled until
        // the agreement is ticked and a product is picked.
        if (mAgree.isChecked() && mCommodityAdapter.getSelectPos() != -1) {
            mRecharge.setEnabled(true);
        } else {
            mRecharge.setEnabled(false);
        }
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.cameras_order_title);
    }

    /**
     * 是否可以跳转到查看账单和积分点
     *
     * @param isShowTariff
     * @param isIntegrate
     */
    private void setTitleBar(boolean isShowTariff,boolean isIntegrate) {
        // The right-hand title button appears only when the "isShowTariff" extra is true; the
        // "isIntegrate" extra then decides whether it opens the credits history or the bill
        // account screen.
        if (isShowTariff) {
            getTitleBar2().getTvTitleRight().setVisibility(View.VISIBLE);
            if (isIntegrate){
                getTitleBar2().getTvTitleRight().setText(getString(R.string.cameras_order_records));
                getTitleBar2().getTvTitleRight().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemberRechargeActivity.this.startActivity(new Intent(MemberRechargeActivity.this, CreditsHistoryActivity.class));
                    }
                });
            }else {
                getTitleBar2().getTvTitleRight().setText(R.string.cameras_order_bill);
                getTitleBar2().getTvTitleRight().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MemberRechargeActivity.this, MyBillAccountActivity.class);
                        MemberRechargeActivity.this.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge: {
                // The click is ignored when nothing is selected, even though the button is
                // normally disabled in that state.
                if (mCommodityAdapter.getSelectPos() == -1) {
                    return;
                }
                // All three payment branches charge this selected product.
                CommodityBean commodityBean = mCommodityAdapter.getData().get(mCommodityAdapter.getSelectPos());
                if (currentPaymentMethod == PAYMENT_METHOD_STRIPE) {
                    Intent intent = new Intent(MemberRechargeActivity.this, PaymentActivity.class);
                    Log.d("yedona","onClick: 价格"+commodityBean.getPrice());
                    intent.putExtra("totalMoney", commodityBean.getPrice());
                    // A RESULT_OK answer for this request code only refreshes the balance in
                    // onActivityResult.
                    startActivityForResult(intent, UPDATE_BANLANCE_STRIPE);
                } else if (currentPaymentMethod == PAYMENT_METHOD_PAYPAL) {
                    JsonObject jsonObject = new JsonObject();
                    String ip = Constant.getIp().replace("https://", "");
                    ip = ip.replace("http://", "");
                    jsonObject.addProperty("server", ip.substring(0, ip.length() - 1));
                    jsonObject.addProperty("uid", MyPreference.getInstance().getUserID());
                    jsonObject.addProperty("userToken", MyPreference.getInstance().getUserToken());
                    // The price is RSA-encoded by RSAUtil before it is placed in the payload
                    // handed to the web page.
                    jsonObject.addProperty("encodeAmount", RSAUtil.encode(commodityBean.getPrice()));
                    jsonObject.addProperty("userEmail", MyPreference.getInstance().getUserName());
                    jsonObject.addProperty("appType", Constant.APP_TYPE);
                    // The whole JSON payload is passed as a string to WebViewActivity, together
                    // with the PayPal page address from Constant.
                    WebViewActivity.start(this, Constant.WEB_PAYPAL_IP, jsonObject.toString());
                } else {
                    // The loading dialog stays up until one of the onGooglePayListener callbacks
                    // hides it.
                    commonLoaddingDialog.showDailog();
                    GooglePayHelper.getInstance().start(commodityBean, this);
                }
                break;
            }
            case R.id.rlPaymentMethod: {
                // The dialog opens with the current method preselected; onSelect stores the chosen
                // code and updates the label and icon to match.
                SelectPaymentMethodDialog selectPaymentMethodDialog = new SelectPaymentMethodDialog(this);
                selectPaymentMethodDialog.initSelect(currentPaymentMethod);
                selectPaymentMethodDialog.setOnSelectPaymentMethodListener(new SelectPaymentMethodDialog.OnSelectPaymentMethodListener() {
                    @Override
                    public void onSelect(int currentChoose) {
                        currentPaymentMethod = currentChoose;
                        if (currentChoose == PAYMENT_METHOD_PAYPAL) {
                            tvPaymentMethod.setText(getString(R.string.paypal));
                            ivPaymentMethod.setImageResource(R.drawable.img_paypal2);
                        } else if (currentChoose == PAYMENT_METHOD_STRIPE) {
                            tvPaymentMethod.setText(R.string.stripe);
                            ivPaymentMethod.setImageResource(R.drawable.img_stripe1);
                        } else {
                            tvPaymentMethod.setText(R.string.google_pay);
                            ivPaymentMethod.setImageResource(R.drawable.img_googlepay1);
                        }
                    }
                });
                selectPaymentMethodDialog.show();
            }
        }
    }

    /**
     * This single HttpCallBack entry serves every request and branches on the request path. A
     * result of 0 means the request completed, and a "statu" of "0" in the body means the server
     * accepted it.
     */
    @Override
    public void getbackresult(int result, String res, String url) {

        if ("TransactionConsumer/userInfo/queryBalance".equals(url)) {
            commonLoaddingDialog.hideDailog();
            TextView money = (TextView) findViewById(R.id.balance);
            if (result == 0) {
                JSONObject jo;
                try {
                    jo = new JSONObject(res);
                    if ("0".equals(jo.getString("statu"))) {
                        JSONObject joContent = jo.getJSONObject("content");
                        if (joContent != null && !"".equals(joContent)) {
                            // The balance is shown as Java prints the double, so 12.5 shows as
                            // "12.5" and 10 shows as "10.0".
                            double balance = joContent.getDouble("balance");
                            money.setText("" + balance);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if ("DeviceConsumer/order/getProducts".equals(url)) {
            if (result == 0) {
                try {
                    // A TypeToken is needed so that Gson keeps the generic List<CommodityBean>
                    // type inside BaseResponse.
                    Type jsonType = new TypeToken<BaseResponse<List<CommodityBean>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    BaseResponse<List<CommodityBean>> carecords = gson.fromJson(res, jsonType);

                    if ("0".equals(carecords.getStatu())) {
                        Log.d("yedona", "mCommodityAdapter: " + gson.toJson(carecords));
                        // The grid is replaced only when the list is non-empty, so an empty
                        // response leaves any products already shown in place.
                        if (carecords.getContent() != null && carecords.getContent().size()>0) {
                            mCommodityAdapter.getData().clear();
                            mCommodityAdapter.getData().addAll(carecords.getContent());
                            mCommodityAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // A rejection is toasted only when ErrorMsg produces non-empty text.
                        String errorMsg = ErrorMsg.getErrorMsg(carecords.getErrCode(), carecords.getMsg());
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }
        }
        //paypal
        if ("TransactionConsumer/pay/rechargeByPayPal".equals(url)) {
            commonLoaddingDialog.hideDailog();
            // The retry record is built before the response is parsed, so every failure branch
            // below can queue the same user, product, payment number, currency and amount.
            UnTopUpPaypalBean unTopUpPaypalBean = new UnTopUpPaypalBean();
            unTopUpPaypalBean.setUid(MyPreference.getInstance().getUserID() + "");
            CommodityBean commodityBean = mCommodityAdapter.getData().get(mCommodityAdapter.getSelectPos());
            unTopUpPaypalBean.setPID(commodityBean.getPid() + "");
            unTopUpPaypalBean.setPaymentNum(paymentNum);
            unTopUpPaypalBean.setCurrency(MyPreference.getInstance().getCurrency());
            unTopUpPaypalBean.setAmount(commodityBean.getPrice() + "");
            if (result == 0) {
                try {
                    Type jsonType = new TypeToken<BaseResponse>() {
                    }.getType();
                    BaseResponse baseBean = new Gson().fromJson(res, jsonType);
                    if ("0".equals(baseBean.getStatu())) {
                        //充值成功
                        paySuccessed();
                    } else {
                        String errorMsg = ErrorMsg.getErrorMsg(baseBean.getErrCode(), baseBean.getMsg());
                        if (errorMsg != null && !"".equals(errorMsg)) {
                            toastUtil.showToast(mContext, errorMsg);
                        }
                        // When the server rejects the recharge, the record goes to
                        // UnTopUpPayPalRetryTask for a later attempt.
                        UnTopUpPayPalRetryTask.getInstance().addTask(unTopUpPaypalBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //充值失败
                    UnTopUpPayPalRetryTask.getInstance().addTask(unTopUpPaypalBean);
                }
            } else {
                //网络请求异常
                //充值失败
                UnTopUpPayPalRetryTask.getInstance().addTask(unTopUpPaypalBean);
                // A failed network call both queues the retry and shows the timeout toast.
                toastUtil.showToast(mContext, R.string.public_requesttimeout);
            }

        }
    }

    /**
     * Marks the stored PayPal row, if there is one, then shows the success prompt. Pressing OK
     * moves on to CameraShareAddGroupActivity and closes this screen only when the activity was
     * opened with "isAddGroup"; otherwise the prompt just closes.
     */
    private void paySuccessed() {
        if (dbID > 0) {
            PayPalDbHelper.getInstance().updateTopUpSuccess(dbID + "");
        }
        // Stored in the inherited commonDialog field, unlike payFailed, which uses a local dialog.
        commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.public_prompt, R.string.top_up_succeed);
        commonDialog.setPositiveOnClickListener(R.string.public_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean isAddGroup = getIntent().getBooleanExtra("isAddGroup", false);
                if (isAddGroup) {
                    CameraShareAddGroupActivity.Companion.start(MemberRechargeActivity.this);
                    finish();
                }
            }
        });
        commonDialog.showTipDialog();
        // The balance is requested again, and its answer updates the balance view through
        // getbackresult.
        deviceHttpService.queryBalance();
    }

    private void payFailed(String res) {
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.creteDialog(R.string.top_up_failed, res);
        // A null listener means OK only closes the failure dialog.
        commonDialog.setPositiveOnClickListener(R.string.public_ok, null);
        commonDialog.showTipDialog();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any toast that is showing when the screen is paused.
        toastUtil.toastStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UPDATE_BANLANCE_STRIPE) {
                deviceHttpService.queryBalance();
            }
            if (requestCode == UPDATE_BANLANCE_PAYPAL) {
                paySuccessed();
                deviceHttpService.queryBalance();
            }
        }
        // Called for every activity result, whatever the request code or result code, and
        // PayPalHelper reports the outcome through the DoResult callbacks below.
        PayPalHelper.getInstance().confirmPayResult(this, requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmSuccess(String newPaymentNum) {
                // A selected product is required, because its price and pid make up both the local
                // record and the server request.
                if (mCommodityAdapter.getSelectPos() == -1) {
                    return;
                }
                // The payment number is stored so the rechargeByPayPal branch of getbackresult can
                // put it in the retry record.
                paymentNum = newPaymentNum;
                commonLoaddingDialog.showDailog();
                CommodityBean commodityBean = mCommodityAdapter.getData().get(mCommodityAdapter.getSelectPos());
                CommodityBean selectCommBen = mCommodityAdapter.getData().get(mCommodityAdapter.getSelectPos());
                // The payment is saved locally before the server post, and the returned row id
                // lets paySuccessed mark the same row once the server accepts it.
                dbID = PayPalDbHelper.getInstance().insert(selectCommBen.getPrice() + "", newPaymentNum, selectCommBen.getPid() + "");
                // The loading dialog shown above is hidden when the rechargeByPayPal response
                // arrives in getbackresult.
                deviceHttpService.rechargeByPayPal(commodityBean.getPrice(), MyPreference.getInstance().getCurrency(), newPaymentNum, mCommodityAdapter.getData().get(mCommodityAdapter.getSelectPos()).getPid());
            }

            @Override
            public void confirmNetWorkError() {
                Log.d("yedona", "confirmNetWorkError: ");
                // The failure dialog for a network error during confirmation uses the
                // request-timeout text.
                payFailed(getString(R.string.public_requesttimeout));
            }

            @Override
            public void customerCanceled() {
                // A cancel by the customer is only logged, and no dialog is shown.
                Log.d("yedona", "customerCanceled: ");
            }

            @Override
            public void confirmFuturePayment() {
                Log.d("yedona", "confirmFuturePayment: ");
            }

            @Override
            public void invalidPaymentConfiguration() {
                // An invalid payment configuration is shown to the user with the same timeout text
                // as a network error.
                payFailed(getString(R.string.public_requesttimeout));
                Log.d("yedona", "invalidPaymentConfiguration: ");
            }
        });
    }
}
