/*
 * Runs one-time in-app purchases through the Play Billing library, from product lookup to backend
 * verification and consumption. start looks up a lowercased product id and launches the billing
 * flow, storing "userId-deviceId" and the server host on the purchase. Results arrive at
 * mPurchasesUpdatedListener, which saves each distinct purchase locally and acknowledges it.
 * Acknowledgement sends purchases whose product id lacks "sub" to the backend check on a single
 * background thread, and a status of "0" there leads to consuming the purchase and marking its
 * database row. Every billing call first passes through checkBillingClientConnect, which shares
 * one retry counter. Outcomes are posted to the main thread for all registered listeners.
 */
package com.jalvotec.systemtrailcamera.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.database.GooglePayDataBaseHelper;
import com.jalvotec.systemtrailcamera.entity.CommodityBean;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import timber.log.Timber;

public class GooglePayHelper {

    private static final String TAG = "yedona-GooglePayHelper";
    /**
     * Volatile plus the double null check in getInstance means only one instance is built, even
     * with concurrent first calls; that instance owns the single BillingClient, listener set,
     * executor and retry counter.
     */
    private static volatile GooglePayHelper singleton = null;

    /**
     * The first call runs the private constructor, which builds the BillingClient from the
     * application object rather than an Activity, so the client is not tied to any screen.
     */
    public static GooglePayHelper getInstance() {
        if (singleton == null) {
            synchronized (GooglePayHelper.class) {
                if (singleton == null) {
                    singleton = new GooglePayHelper();
                }
            }
        }
        return singleton;
    }

    private String account = MyPreference.getInstance().getUserName();
    /**
     * Bound to the main looper; every notify method posts through it, so listener callbacks run on
     * the UI thread even when triggered from the executor or billing callbacks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    //------------------------------------------------------------谷歌购买流程 Start-----------------------------------------------------

    public void start(CommodityBean mCommodityBean, Activity activity) {
        // The product query runs only once the client is connected; if connecting keeps failing,
        // listeners get onNetworkError and no query or purchase flow starts.
        checkBillingClientConnect(new OnCheckBillingClientConnectListener() {
            @Override
            public void onConnect() {
                List<String> skuList = new ArrayList<>();
                Timber.tag(TAG).d("getSkuDetailAndPay: " + mCommodityBean.getName());
                // The id is lowercased here and again when sent as productId in update2Server, so
                // Play and the backend see the same spelling whatever the case of the commodity
                // name.
                skuList.add(mCommodityBean.getName().toLowerCase());//转为小写
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // INAPP means one-time products; these are the purchases this class later
                // consumes, unlike subscriptions.
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    Timber.tag(TAG).d("获取商品信息成功:" + new Gson().toJson(skuDetailsList).replace("\\\"", "\""));
                                    // An OK response with a null or empty list means Play knows no
                                    // such product; it is reported through onNetworkError, the
                                    // same as a failed query.
                                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                        Timber.tag(TAG).d("onSkuDetailsResponse: 开始进行支付");
                                        String gameServer = Constant.ip.replace("https://", "").replace("http://", "");
                                        gameServer = gameServer.substring(0, gameServer.length() - 1);//去掉最后一个字符
                                        // Only the first SkuDetails is used since one id was
                                        // queried. update2Server later reads the account id
                                        // ("userId-deviceId") and profile id (server host) back
                                        // from the purchase and rejects purchases missing either.
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .setObfuscatedAccountId(String.valueOf(MyPreference.getInstance().getUserID())+"-"+mCommodityBean.getDid())//用户ID-设备ID
                                                .setObfuscatedProfileId(gameServer)//服务器地址
                                                .build();
                                        // The purchase outcome does not come back from this call;
                                        // it arrives later at mPurchasesUpdatedListener, which the
                                        // constructor registers on the client.
                                        mBillingClient.launchBillingFlow(activity, billingFlowParams);
                                    } else {
                                        notifyNetworkError();
                                    }
                                } else {
                                    Timber.tag(TAG).d("billingResult failure,error code 获取商品信息失败:" + billingResult.getResponseCode() + "," + billingResult.getDebugMessage());
                                    notifyNetworkError();
                                }
                            }
                        });
            }
        });
    }


    //------------------------------------------------------------google play pay callback-----------------------------------------------------
    /**
     * 支付结果回调
     */
    private PurchasesUpdatedListener mPurchasesUpdatedListener = new PurchasesUpdatedListener() {
        // Receives every purchase-flow result from the billing client and routes it into the
        // acknowledge, check and consume chain, or into a listener notification.
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            String debugMessage = billingResult.getDebugMessage();
            Timber.tag(TAG).d("onPurchasesUpdated debug message: " + debugMessage);
            // An OK code with a null list does not enter this branch; it falls through to the
            // switch below, matches no case, and reaches notifyFailure through default.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && purchases != null) {
                Timber.tag(TAG).d("onPurchasesUpdated: 支付成功了,进入下一步处理，数据大小：" + purchases.size());

                //去重
                List<Purchase> purchasesRealNotRepeat = new ArrayList<>(new LinkedHashSet<>(purchases));
                Timber.tag(TAG).d("onPurchasesUpdated: 支付成功了,进入下一步处理，去重处理：" + purchasesRealNotRepeat.size());
                // The copy made above through LinkedHashSet drops purchases equal to one already
                // seen while keeping their order. Without it, a repeated purchase would be
                // inserted, acknowledged and sent to the server twice.
                for (Purchase purchase : purchasesRealNotRepeat) {
                    // The row is written before acknowledgement; consume later marks it by orderId
                    // once Play confirms consumption.
                    GooglePayDataBaseHelper.getInstance().insert(purchase);
                    //3.确认交易
                    acknowledgePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Timber.tag(TAG).d("onPurchasesUpdated: 用户取消");
                notifyUserCancel();//用户主动取消不需要重试
            } else {
                Timber.tag(TAG).d("onPurchasesUpdated 发生了其他异常 :" + billingResult.getResponseCode() + "," + billingResult.getDebugMessage());
                // Only ITEM_ALREADY_OWNED gets recovery. A held, unconsumed purchase of the
                // product blocks a new one, so queryAndConsumePurchase re-runs the chain on held
                // purchases to consume them.
                switch (billingResult.getResponseCode()) {
                    case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED://7
                        Timber.tag(TAG).d("onPurchasesUpdated: 商品未消耗或者确认。");
                        queryAndConsumePurchase();
                        break;
                    case BillingClient.BillingResponseCode.ERROR://6
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE://4
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR://5
                    case BillingClient.BillingResponseCode.ITEM_NOT_OWNED://8
                    case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED://-2
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED://-1
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE://2
                    case BillingClient.BillingResponseCode.SERVICE_TIMEOUT://-3
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE://3

                    // The stacked cases above have no body, so they, any unlisted code and
                    // OK-with-null-list all fall through to here and pass the debug message to
                    // onFailure.
                    default:
                        notifyFailure(billingResult.getDebugMessage());
                        break;
                }
            }
        }
    };

    /**
     * Shared by every connection attempt and reset to 0 only on a successful connect. The
     * five-retry limit therefore counts consecutive failures across all callers, not per call.
     */
    int retryConnectCount = 0;

    /**
     * One thread means server checks run one at a time, in submission order, and their blocking
     * HTTP call stays off the main thread.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();


    //查询本地订单，并继续确认、上传和消耗
    public void queryAndConsumePurchase() {
        // Does not consume directly: queryLocalOrder feeds each held purchase into
        // acknowledgePurchase, and consumption happens only after the backend check succeeds.
        Timber.tag(TAG).d("purchasesResult");

        //1. do query to get purchase token：
        queryLocalOrder();

    }

    /**
     * 将订单上传给后台校验，校验成功后消耗商品
     */
    private void update2Server(final Purchase purchase) {
        // The whole check runs on executorService. Each failure path inside notifies listeners
        // through the main-thread handler, except the errCode 7 case below.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                Timber.tag(TAG).d("update2Server：开始将数据上传给后台，后台校验成功之后，APP确定交易消耗商品");
                // The default verification endpoint. Only the purchase's first SKU decides the
                // endpoint, and that comparison lowercases both sides.
                String serverCheckUrl = Constant.ip + "TransactionConsumer/google/check";
                if ("com.WingHome.De.Pic.50".toLowerCase().equals(purchase.getSkus().get(0).toLowerCase()) || "com.WingHome.Us.Pic.50".toLowerCase().equals(purchase.getSkus().get(0).toLowerCase())
                        || "com.WingHome.De.Video.10".toLowerCase().equals(purchase.getSkus().get(0).toLowerCase()) || "com.WingHome.Us.Video.10".toLowerCase().equals(purchase.getSkus().get(0).toLowerCase())) {
                    // Four specific product ids are verified at the checkHdPhoto endpoint instead;
                    // every other product uses the default check.
                    serverCheckUrl = Constant.ip + "TransactionConsumer/google/checkHdPhoto";
                }
                RequestParams requestParams = new RequestParams(serverCheckUrl);
                try {
                    //rechargerId-did
                    String rechargerId = purchase.getAccountIdentifiers() == null ? null : purchase.getAccountIdentifiers().getObfuscatedAccountId();//订单里的用户id
                    // A purchase lacking either stored identifier cannot be matched to a user or
                    // server. It is reported as a network error and left unconsumed.
                    if (purchase.getAccountIdentifiers() == null
                            || TextUtils.isEmpty(rechargerId)
                            || TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedProfileId())) {
                        Timber.tag(TAG).d("update2Server: 获取不到用户帐号和区域地址，订单异常");
                        notifyNetworkError();
                        return;
                    }
                    String uid = "";
                    String did = "";

                    // Splits the stored "userId-deviceId". For example, "123-ABC" sends rechargeId
                    // "123" and did "ABC", while "123" alone sends only rechargeId. Because of
                    // split, "123-AB-C" would send did "AB".
                    if (rechargerId != null) {
                        String[] split = rechargerId.split("-");
                        if (split.length > 1) {
                            uid = split[0];
                            did = split[1];
                            requestParams.addBodyParameter("rechargeId", uid);
                            requestParams.addBodyParameter("did", did);
                        } else {
                            //订单里没有设备id时只上传用户id
                            uid = rechargerId;
                            requestParams.addBodyParameter("rechargeId", uid);
                        }
                    }
                    // The server comes from the purchase, the host recorded when it was made,
                    // while the request itself goes to the current Constant.ip.
                    requestParams.addBodyParameter("server", purchase.getAccountIdentifiers().getObfuscatedProfileId());
                    requestParams.addBodyParameter("orderId", purchase.getOrderId());
                    // uid is the currently logged-in user's id, so it can differ from rechargeId
                    // when held purchases from another login are reprocessed.
                    requestParams.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));//这里是后台的用户id
                    requestParams.addBodyParameter("productId", purchase.getSkus().get(0).toLowerCase());
                    requestParams.addBodyParameter("purchaseToken", purchase.getPurchaseToken());
                    requestParams.addBodyParameter("packageName", "com.jalvotec.systemtrailcamera");// 包名
                    requestParams.addBodyParameter("userToken", MyPreference.getInstance().getUserToken());

                    requestParams.addBodyParameter("appTypeId", String.valueOf(Constant.APP_TYPE));
                    try {

                        // postSync blocks this executor thread until the backend answers. Network
                        // or parse errors land in the catch below and reach listeners through
                        // onFailure.
                        JSONObject jsonObject = x.http().postSync(requestParams, JSONObject.class);
                        HttpLogUtils.printSuccess(requestParams, jsonObject.toString());
                        // Success is statu "0"; optString turns a numeric 0 into "0" as well, so
                        // either JSON form passes.
                        if ("0".equals(jsonObject.optString("statu"))) {
                            PlaySuccessResp plan = null;
                            try {
                                // getJSONObject, getInt and getString throw if content, payCheck
                                // or planName is missing. That exception is swallowed and consume
                                // still runs with a null plan, so onSuccess must accept null.
                                JSONObject content = jsonObject.getJSONObject("content");
                                long expireTimeStamp = content.optLong("expireTimeStamp", 0);
                                int payCheck = content.getInt("payCheck");
                                String planName = content.getString("planName");
                                long startTimeStamp = content.optLong("startTimeStamp", 0);
                                int hdBalance = 0;
                                if (content.has("hdBalance")) {
                                    hdBalance = content.optInt("hdBalance", 0);
                                }
                                int hdVideo = 0;
                                if (content.has("hdVideo")) {
                                    hdVideo = content.optInt("hdVideo", 0);
                                }
                                // liveStream goes through integer division by 60, dropping any
                                // remainder; for example, 150 becomes 2. Missing numeric fields
                                // default to 0.
                                plan = new PlaySuccessResp(expireTimeStamp, payCheck, hdBalance, hdVideo, content.optInt("liveStream", 0) / 60, planName, startTimeStamp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Timber.tag(TAG).d("update2Server: 向后台校验订单成功" + jsonObject.toString());
                            // Consumption waits for the backend to accept the order. A rejected
                            // purchase stays owned and shows up again via ITEM_ALREADY_OWNED or
                            // queryAndConsumePurchase.
                            consume(purchase, plan);
                        }else{
                            Timber.tag(TAG).d("update2Server: 向后台请求失败,开始查询历史订单，重试：" + jsonObject.toString());
                            // optInt yields 0 when errCode is absent, so listeners then get
                            // onServerFailure(0, msg). For errCode 7, no listener is called at
                            // all.
                            int errCode = jsonObject.optInt("errCode");
                            if(errCode == 7){
                                //errCode 为 7 时不通知失败
                                return;
                            }
                            notifyServerFailure(errCode, jsonObject.optString("msg"));
                        }


                    } catch (Exception e) {
                        // This catch covers the HTTP call and the response handling.
                        HttpLogUtils.printFailureLog(requestParams, e);
                        notifyFailure(e.getMessage());
                    }


                } catch (Throwable throwable) {
                    // This outer catch covers anything thrown while reading the purchase and
                    // building parameters, including Errors, and reports it as onFailure with the
                    // throwable's message, which may be null.
                    throwable.printStackTrace();
                    HttpLogUtils.printFailureLog(requestParams, throwable);
                    notifyFailure(throwable.getMessage());
                }

            }
        });
    }


    /**
     * 向谷歌消耗商品，成功后通知并更新数据库
     */
    private void consume(final Purchase purchaseToken, final PlaySuccessResp plan) {
        // May be entered on the executor thread; if the client is already ready, consumeAsync is
        // issued right there. Its result arrives in the callback below.
        Timber.tag(TAG).d("consume: 开始向谷歌消耗商品");
        checkBillingClientConnect(new OnCheckBillingClientConnectListener() {
            @Override
            public void onConnect() {
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken.getPurchaseToken())
                        .build();
                mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String s) {
                        // notifyGoogleSuccess only posts to the main thread, so listeners may run
                        // before or after the database row is marked consumed. On failure the
                        // purchase stays owned and unmarked, and a later queryLocalOrder returns
                        // it again.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            notifyGoogleSuccess(plan);//完成一次购买流程后调用的一个函数
                            Timber.tag(TAG).d("向谷歌消耗商品成功，结束整个流程,并更新数据库");
                            GooglePayDataBaseHelper.getInstance().updateConsumeSuccess(purchaseToken.getOrderId());
                        } else {
                            notifyFailure(billingResult.getDebugMessage());
                            Timber.tag(TAG).d("向谷歌消耗商品失败:" + billingResult.getResponseCode() + "," + billingResult.getDebugMessage());
                        }
                    }
                });

            }
        });

    }

    /**
     * Acknowledge a purchase.
     *
     * @param purchase 支付的商品结果
     */
    private void acknowledgePurchase(final Purchase purchase) {
        // Entry point of the chain for each purchase, reached from both mPurchasesUpdatedListener
        // and queryLocalOrder.
        Timber.tag(TAG).d("acknowledgePurchase: 向谷歌确认订单" + new Gson().toJson(purchase));
        checkBillingClientConnect(new OnCheckBillingClientConnectListener() {
            @Override
            public void onConnect() {
                AcknowledgePurchaseParams build = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        // The acknowledge result is only logged. The next step runs either way, so
                        // a purchase that was already acknowledged, such as one reprocessed from
                        // queryLocalOrder, still reaches the server check.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Timber.tag(TAG).d("acknowledgePurchase: 向谷歌确认订单成功");
                        } else {
                            Timber.tag(TAG).d( " acknowledgePurchase 向谷歌确认订单失败,code=" + billingResult.getResponseCode() + ",errorMsg=" + billingResult.getDebugMessage());
                        }
                        // A case-sensitive test on the first SKU only. Any id containing "sub"
                        // stops after acknowledgement, with no server check, consume or listener
                        // callback.
                        if (purchase.getSkus().get(0).contains("sub")) {
                            Timber.tag(TAG).d("PurchasesUpdatedListener: 是订阅，不在这里处理,暂时不上传服务器");
                        } else {
                            //将数据上传给后台校验
                            update2Server(purchase);
                        }


                    }
                };

                // The listener is built first because acknowledgePurchase delivers its result only
                // through it.
                mBillingClient.acknowledgePurchase(build, listener);
            }
        });


    }


    /**
     * 查询本地的非订阅订单，存入数据库并确认交易
     */
    private void queryLocalOrder() {
        // queryPurchases returns a result directly rather than through a callback, so the whole
        // loop runs inside onConnect.
        checkBillingClientConnect(new OnCheckBillingClientConnectListener() {
            @Override
            public void onConnect() {
                Timber.tag(TAG).d( "queryLocalOrder，开始查看本地订单");
                Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);//非订阅
                // A failed query and an empty list both end in the log below with no listener
                // callback. A caller of queryAndConsumePurchase hears nothing when no purchase is
                // held.
                if (purchasesResult.getPurchasesList() != null && purchasesResult.getPurchasesList().size() > 0) {
                    //去重
                    List<Purchase> purchasesRealNotRepeat = new ArrayList<>(new LinkedHashSet<>(purchasesResult.getPurchasesList()));
                    Timber.tag(TAG).d( "queryLocalOrder:查到有本地订单，去重处理，数量：" + purchasesRealNotRepeat.size() + ",数据内容\n" + new Gson().toJson(purchasesRealNotRepeat));
                    for (Purchase mPurchase : purchasesRealNotRepeat) {
                        // Purchases without account identifiers lack the ids update2Server
                        // requires. They are logged and skipped, never stored, acknowledged or
                        // consumed here.
                        if (mPurchase.getAccountIdentifiers() != null) {
                            //2.将结果存入数据库
                            GooglePayDataBaseHelper.getInstance().insert(mPurchase);//订单存到本地数据库
                            //3.确认交易
                            acknowledgePurchase(mPurchase);
                        } else {
                            Timber.tag(TAG).d("queryLocalOrder:查到有本地订单：不是同一个用户的,数据内容\n" + new Gson().toJson(mPurchase));
                        }
                    }
                } else {
                    Timber.tag(TAG).d(
                            "queryLocalOrder:查到有本地订单发生了其他异常 :"
                                    + purchasesResult.getBillingResult().getResponseCode()
                                    + ","
                                    + purchasesResult.getBillingResult().getDebugMessage());
                }
            }
        });
    }


    //-------------------------------------------------------------------谷歌购买流程 End--------------------------------------------------


    //------------------------------------------------------------监听订阅流程中的应对逻辑 Start-----------------------------------------------------

    public void addOnGooglePayListener(OnGooglePayListener onGooglePayListener) {
        // The set ignores an instance added twice and holds each one strongly until removed.
        this.onGooglePayListener.add(onGooglePayListener);
    }

    public void removeOnGooglePayListener(OnGooglePayListener onGooglePayListener) {
        // Removing from inside a callback while a notify loop iterates would throw
        // ConcurrentModificationException. That notify method's catch swallows it, and the
        // remaining listeners are skipped.
        this.onGooglePayListener.remove(onGooglePayListener);
    }

    private Set<OnGooglePayListener> onGooglePayListener = new HashSet<>();

    /**
     * onSuccess may receive a null plan when the backend content could not be parsed.
     * onServerFailure's first argument is the backend errCode, not its statu field.
     */
    public interface OnGooglePayListener {
        void onSuccess(PlaySuccessResp plan);
        void onFailure(String errorMsg);
        void onUserCancel();
        void onNetworkError();
        void onServerFailure(int statu,String msg);
    }

    /**
     * 支付成功
     */
    private void notifyGoogleSuccess(final PlaySuccessResp plan) {
        // If one listener throws, the catch stops the loop, so listeners after it in the set's
        // iteration order miss this callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (OnGooglePayListener mOnGooglePayListener : onGooglePayListener) {
                        mOnGooglePayListener.onSuccess(plan);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 支付失败
     */
    private void notifyFailure(final String errorMsg) {
        // errorMsg may be null, since it can come from an exception message or a billing debug
        // message.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (OnGooglePayListener mOnGooglePayListener : onGooglePayListener) {
                        mOnGooglePayListener.onFailure(errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 用户取消操作
     */
    private void notifyUserCancel() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (OnGooglePayListener mOnGooglePayListener : onGooglePayListener) {
                        mOnGooglePayListener.onUserCancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 网络异常
     */
    private void notifyNetworkError() {
        // Raised when the product lookup fails or returns nothing, when connection retries run
        // out, or when a purchase lacks its account identifiers.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (OnGooglePayListener mOnGooglePayListener : onGooglePayListener) {
                        mOnGooglePayListener.onNetworkError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 服务器返回失败原因
     */
    private void notifyServerFailure(final int status,final String msg) {
        // status carries the backend errCode, which is 0 when the response had none.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (OnGooglePayListener mOnGooglePayListener : onGooglePayListener) {
                        mOnGooglePayListener.onServerFailure(status,msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //------------------------------------------------------------监听订阅流程中的应对逻辑  End-----------------------------------------------------

    //------------------------------------------------------------google play 链接程序 Start---------------------------------------------------
    private BillingClient mBillingClient = null;

    /**
     * When the client is ready, the listener runs synchronously on the caller's thread; otherwise
     * it runs from the setup callback. After five consecutive failures the counter stays at 5, so
     * later calls make one attempt and fail at once until a connect succeeds.
     */
    public void checkBillingClientConnect(OnCheckBillingClientConnectListener listener) {
        if (mBillingClient.isReady()) {
            listener.onConnect();
            // The counter resets only after the listener has run, including when the client was
            // already connected.
            retryConnectCount = 0;
        } else {
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    // 重试连接，最多5次
                    if (retryConnectCount < 5) {
                        retryConnectCount++;
                        // The retry starts immediately with the same listener and no delay between
                        // attempts.
                        checkBillingClientConnect(listener);
                        Timber.tag(TAG).d("连接谷歌服务失败，重试：" + retryConnectCount);
                    } else {
                        notifyNetworkError();
                        Timber.tag(TAG).d("notifyNetworkError()");
                    }
                }
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // A null result is handled as a failed setup and enters the retry path.
                    if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        Timber.tag(TAG).d("The BillingClient is ready. You can query purchases here.");
                        listener.onConnect();
                        retryConnectCount = 0;
                    } else {
                        if (retryConnectCount < 5) {
                            retryConnectCount++;
                            checkBillingClientConnect(listener);
                            Timber.tag(TAG).d("连接谷歌服务失败，重试：" + retryConnectCount);
                        } else {
                            notifyNetworkError();
                            Timber.tag(TAG).d( "Try to restart the connection on the next request to\n" +
                                            " Google Play by calling the startConnection() method.");
                        }
                    }
                }
            });
        }
    }

    /**
     * Implemented by each billing step so its work runs only once the shared client is connected.
     */
    public interface OnCheckBillingClientConnectListener {
        void onConnect();
    }


    //------------------------------------------------------------google play 链接程序 End-----------------------------------------------------

    private GooglePayHelper() {
        //初始化
        mBillingClient = BillingClient.newBuilder(MyApplication.getInstance())
                .setListener(mPurchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }

}
