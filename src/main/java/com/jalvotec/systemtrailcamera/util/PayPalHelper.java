package com.jalvotec.systemtrailcamera.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.paypal.android.sdk.payments.PayPalAuthorization;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalItem;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalPaymentDetails;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.jalvotec.systemtrailcamera.entity.CommodityBean;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Wraps the PayPal SDK: starts and stops its service, launches PaymentActivity, and turns the
 * returned activity result into DoResult callbacks.
 */
public class PayPalHelper
{
    private static PayPalHelper payPalHelper;
    /**
     * - Set to PayPalConfiguration.ENVIRONMENT_PRODUCTION to move real money.
     * - Set to PayPalConfiguration.ENVIRONMENT_SANDBOX to use your test credentials
     * from https://developer.paypal.com
     * - Set to PayPalConfiguration.ENVIRONMENT_NO_NETWORK to kick the tires
     * without communicating to PayPal's servers.
     */
    private static final String CONFIG_ENVIRONMENT = Constant.CONFIG_ENVIRONMENT;
    /**
     * The request codes below must stay distinct, because confirmPayResult uses them to tell which
     * flow a result belongs to.
     */
    private static final String TAG = "PayPalHelper";
    /**
     * - when calling startActivityForResult() to receive the result of a future payment
     * take or renew action
     */
    private static final int REQUEST_CODE_FUTURE_PAYMENT = 18;
    /**
     * - To send an OAuth 2.0 Consent authorization request to PayPal to obtain user
     * information, inclusive of Name, Email Address, Phone, Address, and Payment Accounts
     */
    private static final int REQUEST_CODE_PROFILE_SHARING = 19;
    /**
     * - when making a payment
     */
    private static final int REQUEST_CODE_PAYMENT = 17;

    /**
     * - PayPal configuration with the client id from Constant
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment(CONFIG_ENVIRONMENT)
            .acceptCreditCards(false)
            .clientId(Constant.PAYPAL_CLIENT_ID);

    /**
     * Private so that instances come only from getInstance.
     */
    private PayPalHelper()
    {
    }

    public static PayPalHelper getInstance()
    {
        // The null check runs outside the lock and is not repeated inside it, so two threads
        // entering at once can each create an instance.
        if (payPalHelper == null)
        {
            synchronized (PayPalHelper.class)
            {
                payPalHelper = new PayPalHelper();
            }
        }
        return payPalHelper;
    }

    /**
     * - Start PayPal Service
     *
     * @param context : Context
     */
    public void startPayPalService(Context context)
    {
        // The same config object is passed to the service and to every payment intent, so all of
        // them share one environment and client id.
        Intent intent = new Intent(context, PayPalService.class);
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);
        context.startService(intent);
    }

    /**
     * - stop PayPal Servuce
     *
     * @param context Context
     */
    public void stopPayPalService(Context context)
    {
        context.stopService(new Intent(context, PayPalService.class));
    }

    /**
     * - Payment with static object: Buy Item
     *
     * @param context Context
     */
    public void doPayPalPay(Context context)
    {
        // The payment built here is a fixed sample amount with the "order" intent, not anything
        // taken from user data.
        PayPalPayment thingToBuy = getThingToBuy("order");
        /*
         *  * See getStuffToBuy(..) for examples of some available payment options.
         */
        Intent intent = new Intent(context, PaymentActivity.class);
        // send the same configuration for restart resiliency
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);
        intent.putExtra("com.paypal.android.sdk.payment", thingToBuy);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /**
     * - Payment with no static object： Buy Item
     *
     * @param context Context
     * @param bean    item
     */
    public void doPayPalPay(Context context, CommodityBean bean)
    {
        // The price string is parsed by BigDecimal, so a null or non-numeric price throws before
        // any activity starts. The currency comes from the stored preference.
        PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal(bean.getPrice()), MyPreference.getInstance().getCurrency(),
                bean.getName(), "sale");

        // Shipping address retrieval is turned off, and no address is supplied for the payment.
        thingToBuy.enablePayPalShippingAddressesRetrieval(false).providedShippingAddress(null);
        Timber.tag("yedona").d("doPayPalPay: "+thingToBuy.isNoShipping());
        Intent intent = new Intent(context, PaymentActivity.class);
        // send the same configuration for restart resiliency
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);
        intent.putExtra("com.paypal.android.sdk.payment", thingToBuy);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /**
     * - Create a PayPalPayment， Set a basic payment
     *
     * @param paymentIntent ：
     * sale   = complete immediate payment
     * authorize = fully pre-authorize payment now with a PayPal payment capture endpoint.
     * order  = generate order details client-side for later capture server-side.
     * @return PayPalPayment
     */
    private PayPalPayment getThingToBuy(String paymentIntent)
    {
        // Fixed sample payment: 10 USD. Only paymentIntent varies.
        return new PayPalPayment(new BigDecimal("10"), "USD", "商品测试", paymentIntent);
    }

    /**
     * - Sample payment with an item list.
     * 创建PayPalPayment, get total amount , get total payment details etc.
     *
     * @param paymentIntent : see  getThingToBuy
     * @return paypalpayment
     */
    private PayPalPayment getStuffToBuy(String paymentIntent)
    {
        //--- include an item list, payment amount details
        PayPalItem[] items =
                {
                        new PayPalItem("sample item #1", 2, new BigDecimal("0.50"), "USD", "sku-12345678"),
                        new PayPalItem("free sample item #2", 1, new BigDecimal("0.00"), "USD", "sku-zero-price"),
                        new PayPalItem("sample item #3 with a longer name", 6, new BigDecimal("0.99"), "USD", "sku-33333")
                };
        // Item total: 2×0.50 + 1×0.00 + 6×0.99 = 6.94.
        BigDecimal subtotal = PayPalItem.getItemTotal(items);
        BigDecimal shipping = new BigDecimal("0.21");
        BigDecimal tax = new BigDecimal("0.67");
        PayPalPaymentDetails paymentDetails = new PayPalPaymentDetails(shipping, subtotal, tax);
        // The amount must equal subtotal + shipping + tax to match the details: 6.94 + 0.21 + 0.67
        // = 7.82.
        BigDecimal amount = subtotal.add(shipping).add(tax);
        PayPalPayment payment = new PayPalPayment(amount, "USD", "sample item", paymentIntent);
        payment.items(items).paymentDetails(paymentDetails);
        //--- set the custom field
        payment.custom("This is text that will be associated with the payment that the app can use.");
        return payment;
    }

    /**
     * - Confrim the payment results
     *
     * @param context   Context
     * @param requestCode request code of the finished activity
     * @param resultCode -1 success   0 cancel    2 failed
     * @param data      Intent
     * @param result    callback for the outcome
     */
    public void confirmPayResult(Context context, int requestCode, int resultCode, Intent data,DoResult result)
    {
        // Results are matched by request code. A code not listed here produces no callback at all.
        if (requestCode == REQUEST_CODE_PAYMENT)
        {
            // On success, the authorization is only logged. Only the confirmation can lead to
            // confirmSuccess.
            if (resultCode == Activity.RESULT_OK)
            {
                android.util.Log.d(TAG, "confirmPayResult: " + PayPalConfiguration.getClientMetadataId(context));
                PaymentConfirmation confirm = data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                PayPalAuthorization auth = data.getParcelableExtra("com.paypal.android.sdk.authorization");
                if (auth != null)
                {
                    try
                    {
                        // The return value is ignored. The code is read only as part of the
                        // logging below.
                        auth.getAuthorizationCode();
                        Log.d(TAG, "confirmPayResult:auth " + auth.toJSONObject().toString(4));
                        Log.d(TAG, "confirmPayResult: getEnvironment " + auth.getEnvironment());
                    }
                    catch (JSONException e)
                    {
                        Log.e("FuturePaymentExample", "an extremely unlikely failure occurred: ", e);
                    }

                }
                if (confirm != null)
                {
                    try
                    {
                        Log.i(TAG, confirm.toJSONObject().toString(4));
                        Log.i(TAG, confirm.getPayment().toJSONObject().toString(4));

                        // the payment id is carried in response.id of the confirmation
                        JSONObject dataJson = confirm .toJSONObject();
                        if(dataJson != null)
                        {
                            JSONObject jsonObject = dataJson.optJSONObject("response");
                            if(jsonObject != null)
                            {
                                result.confirmSuccess(jsonObject.optString("id"));
                            }

                        }
                    }
                    catch (JSONException e)
                    {
                        // A JSON failure while logging or reading the confirmation is reported to
                        // the caller as a network error.
                        Log.e(TAG, "an extremely unlikely failure occurred: ", e);
                        result.confirmNetWorkError();
                    }
                }
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                Log.i(TAG, "The user canceled.");
                result.customerCanceled();
            }
            else if (resultCode == 2)
            {
                result.invalidPaymentConfiguration();
                Log.i(TAG, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");

            }
        }
        else if (requestCode == REQUEST_CODE_FUTURE_PAYMENT)
        {
            // The future-payment callback fires before the authorization is logged. A JSON failure
            // during logging then also triggers confirmNetWorkError, so both callbacks can fire.
            if (resultCode == Activity.RESULT_OK)
            {
                PayPalAuthorization auth = data.getParcelableExtra("com.paypal.android.sdk.authorization");
                if (auth != null)
                {
                    try
                    {
                        result.confirmFuturePayment();
                        Log.i("FuturePaymentExample", auth.toJSONObject().toString(4));
                        Log.i("FuturePaymentExample", auth.getAuthorizationCode());
                    }
                    catch (JSONException e)
                    {
                        result.confirmNetWorkError();
                        Log.e("FuturePaymentExample", "an extremely unlikely failure occurred: ", e);
                    }

                }
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                Log.i("FuturePaymentExample", "The user canceled.");
                result.customerCanceled();
            }
            else if (resultCode == 2)
            {
                result.invalidPaymentConfiguration();
                Log.i("FuturePaymentExample", "Probably the attempt to previously start the PayPalService had an invalid PayPalConfiguration. Please see the docs.");

            }
        }
        else if (requestCode == REQUEST_CODE_PROFILE_SHARING)
        {
            // Profile-sharing results are only logged. No DoResult callback is ever invoked in
            // this branch.
            if (resultCode == Activity.RESULT_OK)
            {
                PayPalAuthorization auth = data.getParcelableExtra("com.paypal.android.sdk.authorization");
                if (auth != null)
                {
                    try
                    {
                        Log.i("ProfileSharingExample", auth.toJSONObject().toString(4));
                        Log.i("ProfileSharingExample", auth.getAuthorizationCode());
                    }
                    catch (JSONException e)
                    {
                        Log.e("ProfileSharingExample", "an extremely unlikely failure occurred: ", e);
                    }

                }
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                Log.i("ProfileSharingExample", "The user canceled.");
            }
            else if (resultCode == 2)
            {
                Log.i("ProfileSharingExample", "Probably the attempt to previously start the PayPalService had an invalid PayPalConfiguration. Please see the docs.");

            }
        }
    }

    /**
     * Outcome callbacks for confirmPayResult. Each branch calls at most the methods shown there.
     */
    public interface  DoResult
    {
        void confirmFuturePayment();

        void confirmSuccess(String orderId);

        void confirmNetWorkError();

        void customerCanceled();

        void invalidPaymentConfiguration();
    }


}
