/*
 * Lets the user convert between credits and coins. The left field takes the amount to spend, the
 * right field shows the computed amount received, and a swap button flips which currency is on
 * which side. On creation it binds views, fetches the balance through DeviceHttpService and puts
 * the screen in coin-to-credit mode. A text watcher recomputes the right field and the button's
 * enabled state on every edit, reading mConvertType, which the swap handler and changeConvertType
 * keep in step with the icons, hints and input length. Every response arrives in getbackresult,
 * routed by request name, and a successful conversion finishes the activity with RESULT_OK.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BalanceBean;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.Arith;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CreditConvertCoinActivity extends BaseActivity implements HttpCallBack {

    private static final int CREDITS_CONVERT_COIN = 1;//积分兑换金币
    private static final int COIN_CONVERT_CREDITS = 2;//金币兑换积分

    /**
     * Set only from a successful queryBalance reply in getbackresult, and shown in tvBalance.
     */
    private double mBalance;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.balance)
    TextView tvBalance;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivSwap)
    ImageView ivSwap;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.etLeft)
    EditText etLeft;
    @BindView(R.id.etRight)
    EditText etRight;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.btnConvert)
    Button btnConvert;

    private int mConvertType = COIN_CONVERT_CREDITS;//默认金币兑换积分
    private ToastUtil mToastUtil;
    private DeviceHttpService mDeviceHttpService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_credit_convert_coin);
        // Fields must be bound before initTop, initView and changeConvertType touch them, so
        // binding runs first.
        ButterKnife.bind(this);
        initTop();
        initView();
        initData();
        // This repeats the field initializer's mode. changeConvertType runs after initView, so
        // clearing the fields there fires the watcher, which empties etRight and disables the
        // button.
        mConvertType = COIN_CONVERT_CREDITS;
        changeConvertType(mConvertType);
    }

    /**
     * Sets the title and turns the title bar's right text into a link that opens
     * CreditsHistoryActivity.
     */
    private void initTop() {
        getTitleBar2().setTitleText(R.string.account_buynow);
        TextView tvTitleRight = getTitleBar2().getTvTitleRight();
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(ContextCompat.getColor(this, R.color.tool_bar_right_text_color));
        tvTitleRight.setText(getString(R.string.account_credits_records));
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreditConvertCoinActivity.this, CreditsHistoryActivity.class));
            }
        });
    }

    /**
     * Convert starts disabled and is re-evaluated on every edit of etLeft; the watcher is the only
     * writer of etRight besides changeConvertType.
     */
    private void initView() {
        btnConvert.setEnabled(false);
        etLeft.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input clears the result and blocks conversion, so an empty amount cannot
                // be sent.
                if (TextUtils.isEmpty(etLeft.getText().toString())) {
                    etRight.setText("");
                    btnConvert.setEnabled(false);
                } else {
                    btnConvert.setEnabled(true);
                    double fromValue = Double.parseDouble(etLeft.getText().toString());
                    // In credits-to-coins mode the amount must reach 100 before convert is
                    // enabled. For example, 1234 credits divided by 1000 gives 1.234, which
                    // calculateProfit shows as 1.23.
                    if (mConvertType == CREDITS_CONVERT_COIN) {
                        if (fromValue < 100) {
                            btnConvert.setEnabled(false);
                        } else {
                            btnConvert.setEnabled(true);
                        }
                        double result = Arith.div(fromValue, 1000);
                        etRight.setText(calculateProfit(result));
                    } else {
                        // Coins-to-credits multiplies by 1000 and the int cast truncates rather
                        // than rounds, e.g. 9 gives 9000 and .5 gives 500. Unlike the other mode,
                        // any non-empty amount enables convert.
                        double result = Double.parseDouble(etLeft.getText().toString());
                        result = result * 1000;
                        int result2 = (int) result;
                        etRight.setText(String.valueOf(result2));
                    }
                }
            }
        });
    }

    /**
     * Formats to four decimals, then keeps two by cutting the string, e.g. 0.1234 becomes "0.1234"
     * then "0.12". It relies on a "." separator, so US symbols are used whatever the device
     * locale.
     */
    private String calculateProfit(double result) {
        DecimalFormat df = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));
        String s = df.format(result);
        return s.substring(0, s.indexOf(".") + 3);
    }

    private void initData() {
        // The activity itself is the HttpCallBack, so every reply from this service comes back
        // through getbackresult.
        mDeviceHttpService = new DeviceHttpService(this, mContext);
        mToastUtil = new ToastUtil(mContext);
        // No loading indicator is shown for this request, which is why its success branch in
        // getbackresult hides none.
        mDeviceHttpService.queryBalance();
    }

    @Override
    public void getbackresult(int little, String result, String requestName) {
        if (little == 0) {
            if (requestName.equals("TransactionConsumer/userInfo/queryBalance")) {
                BalanceBean balanceBean = new Gson().fromJson(result, BalanceBean.class);
                // A statu of 0 means success; otherwise the server's code and message go through
                // ErrorMsg into a toast.
                if (balanceBean.getStatu() == 0) {
                    mBalance = balanceBean.getContent().getBalance();
                    tvBalance.setText(String.valueOf(mBalance));
                } else {
                    String errorMsg = ErrorMsg.getErrorMsg(balanceBean.getErrCode(), balanceBean.getMsg());
                    mToastUtil.showToast(mContext, errorMsg);
                }
            }

            if (requestName.equals("DeviceConsumer/integral/rechargeCoinsEncode") || requestName.equals("DeviceConsumer/integral/rechargeIntegralEncode")) {
                hideLoading();
                BaseResponse baseResponse = new Gson().fromJson(result, BaseResponse.class);
                if (baseResponse.isSuccess()) {
                    // Reports RESULT_OK to an activity that started this one for a result, then
                    // closes the screen.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    String errorMsg = ErrorMsg.getErrorMsg(baseResponse.getErrCode(), baseResponse.getMsg());
                    mToastUtil.showToast(mContext, errorMsg);
                }
            }
        } else {
            //请求失败提示
            hideLoading();
            // This branch also ends the loading shown by a convert click, and it runs for a failed
            // balance query too.
            mToastUtil.showToast(R.string.request_failed);
        }

    }

    @OnClick({R.id.ivSwap, R.id.btnConvert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSwap:
                if (mConvertType == CREDITS_CONVERT_COIN) {
                    mConvertType = COIN_CONVERT_CREDITS;
                } else {
                    mConvertType = CREDITS_CONVERT_COIN;
                }
                changeConvertType(mConvertType);
                break;
            case R.id.btnConvert:
                // Hidden only in getbackresult; a failed request reaches the else branch there,
                // which also hides it.
                showLoading();
                if (mConvertType == CREDITS_CONVERT_COIN) {
                    String from = etLeft.getText().toString();
                    String to = etRight.getText().toString();
                    // In credits-to-coins mode both values are sent as the raw field strings.
                    mDeviceHttpService.rechargeCoinsEncode(from, to);
                } else {
                    String from = etLeft.getText().toString();
                    String to = etRight.getText().toString();
                    // In coins-to-credits mode the credits count, parsed from etRight, goes first,
                    // followed by the coin amount parsed from etLeft. The watcher writes etRight
                    // from an int here, so it parses as an integer.
                    mDeviceHttpService.rechargeIntegral(Integer.parseInt(to), Double.parseDouble(from));
                }
                break;
        }
    }

    /**
     * Applies a mode to the UI: the icons and hints swap sides, both fields are cleared, the
     * button label changes and etLeft's maximum length is set, 5 characters for credits and 2 for
     * coins.
     */
    private void changeConvertType(int convertType) {
        if (convertType == CREDITS_CONVERT_COIN) {
            ivLeft.setImageResource(R.drawable.icon_d9_credit);
            ivRight.setImageResource(R.drawable.icon_d9_gold);
            etLeft.setHint(R.string.account_credits_input_credits);
            etRight.setHint(R.string.account_credits_input_coins);
            // Clearing etLeft fires the watcher, which also disables convert until a new amount is
            // typed.
            etLeft.setText("");
            etRight.setText("");
            btnConvert.setText(R.string.account_credits_convert_coins);
            // The new filter array replaces the earlier one, so the limit tracks the current mode;
            // for example, credits can go no higher than 99999.
            etLeft.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        } else {
            ivRight.setImageResource(R.drawable.icon_d9_credit);
            ivLeft.setImageResource(R.drawable.icon_d9_gold);
            etRight.setHint(R.string.account_credits_input_credits);
            etLeft.setHint(R.string.account_credits_input_coins);
            etLeft.setText("");
            etRight.setText("");
            btnConvert.setText(R.string.account_credits_convert_credits);
            etLeft.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        }
        // Hides the soft keyboard after each mode change.
        SoftKeyboardUtil.hideKeyboard(etLeft);
    }

}
