/*
 * Runs an in-app purchase through the IapHelper library and a backend server. beginPurchase asks
 * the server for an order uuid, and getProductDetails checks that the item exists in the store.
 * purchaseItem then starts payment with that uuid, and samsungPayCheck sends the receipt to the
 * server; only after the server accepts it does consumeItem consume the purchase. getOwnerList
 * finds a leftover consumable item and hands it to samsungRepair, and each successful consume
 * calls getOwnerList again, so leftovers are handled one at a time. One listener field, set before
 * beginPurchase, receives the outcome and is cleared to null after most outcomes.
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.Context;

import com.samsung.android.sdk.iap.lib.constants.HelperDefine;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.ProductVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.entity.CommodityBean;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import timber.log.Timber;

public class SamsungPayHelper {
    private final static String TAG = "SamsungPayHelper";
    /**
     * volatile is needed by the double-checked locking in both getInstance methods, so another
     * thread never sees a partly built instance.
     */
    private static volatile SamsungPayHelper singleton;

    /**
     * Production operation mode is set once here, and every store call in this class goes through
     * this one mIapHelper.
     */
    private SamsungPayHelper(Context context) {
        mIapHelper = IapHelper.getInstance(context);
        mIapHelper.setOperationMode(HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION);
        toastUtil = new ToastUtil(context);
    }

    /**
     * The context is used only when the instance is first created; later calls return the existing
     * instance and ignore the argument.
     */
    public static SamsungPayHelper getInstance(Context context) {
        if (singleton == null) {
            synchronized (SamsungPayHelper.class) {
                if (singleton == null) {
                    singleton = new SamsungPayHelper(context);
                }
            }
        }
        return singleton;
    }

    /**
     * Creates the same shared instance from the application context, for callers that hold no
     * Context.
     */
    public static SamsungPayHelper getInstance() {
        if (singleton == null) {
            synchronized (SamsungPayHelper.class) {
                if (singleton == null) {
                    singleton = new SamsungPayHelper(MyApplication.getInstance().getApplicationContext());
                }
            }
        }
        return singleton;
    }

    /**
     * Field initializers run before the constructor body even though this line comes later in the
     * file, so the null here never overwrites the helper set in the constructor.
     */
    private IapHelper mIapHelper = null;

    public void getOwnerList() {
        // On devices where AppUtils.isSamsungPhone(true) is false, the store is not queried at
        // all.
        if (!AppUtils.isSamsungPhone(true)) return;
        mIapHelper.getOwnedList("item",
                (errorVO, ownedProductList) -> {
                    // The callback acts only when an error object is present and carries
                    // IAP_ERROR_NONE; a null error object or null list ends it silently.
                    if (errorVO == null)
                        return;

                    if (errorVO.getErrorCode() == IapHelper.IAP_ERROR_NONE) {
                        if (ownedProductList == null)
                            return;

                        // Only the first owned entry is examined per call; the others are reached
                        // when consumeItem succeeds and calls getOwnerList again.
                        if (ownedProductList.get(0).getIsConsumable()) {
                            Timber.tag(TAG).d("getOwnerList 查到有未消耗的商品，需要去调用补单");
                            samsungRepair(ownedProductList.get(0));
                        }
                    }

                });
    }


    /**
     * 开启购买流程
     */
    public void beginPurchase(CommodityBean commodityBean) {
        // The order request sends the lowercased item name through RSAUtil.encode, plus the did
        // and the uid and token from MyPreference, all as body parameters.
        RequestParams requestParams = new RequestParams("TransactionConsumer/samsung/creatOrder");
        requestParams.addBodyParameter("productId", RSAUtil.encode(commodityBean.getName().toLowerCase()));
        requestParams.addBodyParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        requestParams.addBodyParameter("did", String.valueOf(commodityBean.getDid()));
        requestParams.addBodyParameter("userToken", MyPreference.getInstance().getUserToken());
        // Status "0" reads the uuid from "content", which is itself a JSON string that is parsed
        // again, and continues to the product lookup. Any other status shows the mapped error and
        // dismisses the dialog. Unparseable JSON or a missing "statu" field raises JSONException
        // and reports onNetworkError.
        MyHttpRequest.getInstance().sendToServerPost("TransactionConsumer/samsung/creatOrder", requestParams, (httpResultCode, result, exception) -> {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String statuCode = jsonObject.getString("statu");

                if ("0".equals(statuCode)) {
                    JSONObject content = new JSONObject(jsonObject.optString("content"));
                    String uuid = content.optString("uuid");//获取一个唯一码
                    Timber.d("SamsungPayHelper beginPurchase uuid%s", uuid);
                    getProductDetails(commodityBean, uuid);//获取商品详情
                } else {
                    int errCode = jsonObject.optInt("errCode");
                    String msg = jsonObject.optString("msg");
                    String errMsg = ErrorMsg.getErrorMsg(errCode, msg);
                    if (errMsg != null && !"".equals(errMsg))
                        toastUtil.showToast(errMsg);//提示错误信息
                    if (onSamsungPayListener != null)
                        onSamsungPayListener.dismissDialog();//关闭popup加载界面
                    onSamsungPayListener = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (onSamsungPayListener != null)
                    onSamsungPayListener.onNetworkError();
                onSamsungPayListener = null;
            }

        });
    }

    /**
     * 获取商品详情
     */
    public void getProductDetails(CommodityBean commodityBean, String uuid) {
        // The purchase goes ahead only if a returned ProductVo has an itemId exactly equal to the
        // item name; this is case-sensitive, unlike the lowercased id sent to the server.
        mIapHelper.getProductsDetails(commodityBean.getName(),
                (errorVO, productList) -> {
                    if (errorVO == null)
                        return;

                    if (errorVO.getErrorCode() == IapHelper.IAP_ERROR_NONE) {
                        if (productList == null) {
                            if (onSamsungPayListener != null)
                                onSamsungPayListener.onNetworkError();
                            onSamsungPayListener = null;
                            return;
                        }
                        // flag becomes true once the list holds at least one product. Example: a
                        // list [A, B] with no match reports onNetworkError, while an empty list
                        // reports nothing and leaves the listener set.
                        boolean flag = false;
                        for (ProductVo vo : productList) {
                            flag = true;
                            if (vo.getItemId().equals(commodityBean.getName())) {
                                Timber.d("SamsungPayHelper 查询到商品了");
                                purchaseItem(commodityBean, uuid);/*产品详情查询成功才会去购买*/
                                return;
                            }
                        }
                        if (flag) {
                            if (onSamsungPayListener != null)
                                onSamsungPayListener.onNetworkError();
                            onSamsungPayListener = null;
                        }
                    }
                });
    }

    /**
     * 购买商品
     */
    public void purchaseItem(CommodityBean commodityBean, String uuid) {
        // The uuid is passed as the payment's pass-through value, and samsungRepair later reads it
        // back with getPassThroughParam.
        mIapHelper.startPayment(commodityBean.getName(), uuid,
                (errorVO, purchaseVo) -> {
                    if (errorVO == null)
                        return;

                    // Error code 1 is reported through onUserCancel, and the listener is not
                    // cleared on this path.
                    if (1 == errorVO.getErrorCode()) {
                        onSamsungPayListener.onUserCancel();
                    }

                    if (errorVO.getErrorCode() == IapHelper.IAP_ERROR_NONE) {
                        if (purchaseVo == null)
                            return;
                        String itemId = purchaseVo.getItemId();
                        Timber.tag(TAG).d("purchaseItem 支付成功" + "purchaseID == %s, orderId == %s,", purchaseVo.getPurchaseId(), purchaseVo.getOrderId());
                        // Server verification runs only when the purchased itemId equals the
                        // requested item name.
                        if (commodityBean.getName().equals(itemId)) {
                            samsungPayCheck(purchaseVo, commodityBean, uuid);/*支付成功后才会去校验*/
                        }
                    }
                });
    }

    private ToastUtil toastUtil;

    private OnSamsungPayListener onSamsungPayListener;

    /**
     * Receives the outcome of one purchase flow: verified success with plan data, user cancel, a
     * server-side refusal (dismissDialog) or a parse or lookup failure (onNetworkError).
     */
    public interface OnSamsungPayListener {
        void samsungPaySuccess(PlaySuccessResp playSuccessResp);

        void onUserCancel();

        void dismissDialog();

        void onNetworkError();
    }

    /**
     * 向后台校验支付订单
     */
    private void samsungPayCheck(PurchaseVo purchaseVo, CommodityBean commodityBean, String uuid) {
        // Unlike creatOrder, this body is sent as JSON, and uid and userToken go in the query
        // string instead of the body.
        RequestParams params = new RequestParams("TransactionConsumer/samsung/iPayCheck");
        params.addBodyParameter("appType", String.valueOf(1));
        params.addBodyParameter("did", commodityBean.getDid() + "");
        params.addBodyParameter("packageName", "com.jalvotec.systemtrailcamera");
        params.addBodyParameter("payTime", purchaseVo.getPurchaseDate());
        params.addBodyParameter("productId", RSAUtil.encode(purchaseVo.getItemId()));
        params.addBodyParameter("purchaseId", purchaseVo.getPurchaseId());
        params.addBodyParameter("samsungOrderId", purchaseVo.getOrderId());
        params.addBodyParameter("uuid", uuid);
        params.addQueryStringParameter("uid", String.valueOf(MyPreference.getInstance().getUserID()));
        params.addQueryStringParameter("userToken", MyPreference.getInstance().getUserToken());
        params.setAsJsonContent(true);
        MyHttpRequest.getInstance().sendToServerPost("TransactionConsumer/samsung/iPayCheck", params, (httpResultCode, result, exception) -> {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String statu = jsonObject.getString("statu");

                if ("0".equals(statu)) {
                    JSONObject content = new JSONObject(jsonObject.optString("content"));

                    // Both timestamps default to 0 when absent. payCheck and planName are read
                    // with getInt and getString, so if either is missing an exception is thrown
                    // and caught below, which reports onNetworkError.
                    long expireTimeStamp = content.optLong("expireTimeStamp", 0);
                    int payCheck = content.getInt("payCheck");
                    String planName = content.getString("planName");
                    long startTimeStamp = content.optLong("startTimeStamp", 0);
                    int hdBalance = 0;
                    int hdVideo = 0;
                    int liveStream = 0;

                    if (content.has("hdBalance"))
                        hdBalance = content.optInt("hdBalance", 0);
                    if (content.has("hdVideo"))
                        hdVideo = content.optInt("hdVideo", 0);
                    if (content.has("liveStream"))
                        liveStream = content.optInt("liveStream", 0) / 60;//接口给的时长是秒

                    PlaySuccessResp playSuccessResp = new PlaySuccessResp(expireTimeStamp, payCheck, hdBalance, hdVideo, liveStream, planName, startTimeStamp);

                    Timber.tag(TAG).d("samsungPayCheck 向后台校验订单成功 %s", jsonObject.toString());
                    // Success is reported and the listener is cleared before consuming. An item
                    // the server did not accept stays owned, so getOwnerList can later find it and
                    // pass it to samsungRepair.
                    onSamsungPayListener.samsungPaySuccess(playSuccessResp);
                    onSamsungPayListener = null;
                    consumeItem(purchaseVo.getPurchaseId());/*服务器校验订单成功后才可以去消耗商品*/
                } else {
                    int errCode = jsonObject.optInt("errCode");
                    String msg = jsonObject.optString("msg");
                    String errMsg = ErrorMsg.getErrorMsg(errCode, msg);
                    if (errMsg != null && !"".equals(errMsg))
                        toastUtil.showToast(errMsg);//提示错误信息
                    if (onSamsungPayListener != null)
                        onSamsungPayListener.dismissDialog();//关闭popup加载界面
                    onSamsungPayListener = null;

                    Timber.d("samsungPayCheck: 向后台请求失败,开始查询历史订单，重试：%s", jsonObject.toString());
                }
            } catch (Exception e) {
                // This catches any Exception, including a JSONException from a missing required
                // field, so those cases also end in onNetworkError.
                HttpLogUtils.printFailureLog(params, e);
                if (onSamsungPayListener != null)
                    onSamsungPayListener.onNetworkError();
                onSamsungPayListener = null;
            }
        });
    }

    //修复未消耗成功订单
    private void samsungRepair(OwnedProductVo vo) {
        // The repair request carries no uid or userToken, unlike the other two server calls.
        RequestParams params = new RequestParams("TransactionConsumer/samsung/repairSamsung");

        // type is 1 when the item id equals one of the six listed ids (each lowercased before
        // comparing) and 0 for any other item.
        if ("com.trailcamace.us.pic.50".toLowerCase().equals(vo.getItemId()) ||
                "com.trailcamace.us.video.10".toLowerCase().equals(vo.getItemId()) ||
                "com.trailcamace.us.live.3600".toLowerCase().equals(vo.getItemId()) ||
                "com.trailcamace.de.pic.50".toLowerCase().equals(vo.getItemId()) ||
                "com.trailcamace.de.video.10".toLowerCase().equals(vo.getItemId()) ||
                "com.trailcamace.de.live.3600".toLowerCase().equals(vo.getItemId())
        )
            params.addBodyParameter("type", String.valueOf(1));
        else
            params.addBodyParameter("type", String.valueOf(0));

        params.addBodyParameter("appType", String.valueOf(1));
        params.addBodyParameter("packageName", "com.jalvotec.systemtrailcamera");
        params.addBodyParameter("productId", RSAUtil.encode(vo.getItemId()));
        params.addBodyParameter("purchaseId", vo.getPurchaseId());
        // This recovers the uuid that purchaseItem passed to startPayment as the pass-through
        // value.
        params.addBodyParameter("uuid", vo.getPassThroughParam());
        params.setAsJsonContent(true);
        MyHttpRequest.getInstance().sendToServerPost("TransactionConsumer/samsung/repairSamsung", params, (httpResultCode, result, exception) -> {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String statu = jsonObject.getString("statu");
                if ("0".equals(statu)) {
                    try {
                        Timber.d("samsungRepair: 向后台校验订单成功%s", jsonObject.toString());
                        consumeItem(vo.getPurchaseId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    int errCode = jsonObject.optInt("errCode");

                    String msg = jsonObject.optString("msg");

                    // Error codes 40013 and 40027 still consume the item, so the repair loop moves
                    // past it. Other errors only show a toast, so the item stays owned and the
                    // next getOwnerList picks it up again.
                    if (errCode == 40013 || errCode == 40027) {
                        consumeItem(vo.getPurchaseId());
                        Timber.d("samsungRepair: 向后台请求失败 errorCode = %s 消耗商品", errCode);
                    } else {
                        Timber.d("samsungRepair: 向后台请求失败,开始查询历史订单，重试：%s", jsonObject.toString());
                        String errMsg = ErrorMsg.getErrorMsg(errCode, msg);
                        if (errMsg != null && !"".equals(errMsg))
                            toastUtil.showToast(errMsg);//把服务器返回的错误信息toast一下
                    }
                }


            } catch (Exception e) {
                HttpLogUtils.printFailureLog(params, e);
            }
        });

    }

    /**
     * 消耗商品
     */
    public void consumeItem(String purchaseId) {

        // Consumes by purchase id. Only when the first result has status code 0 does it query
        // owned items again, continuing the chain to the next leftover item.
        mIapHelper.consumePurchasedItems(purchaseId,
                (errorVO, consumeList) -> {
                    if (errorVO == null)
                        return;

                    if (errorVO.getErrorCode() == IapHelper.IAP_ERROR_NONE) {
                        if (consumeList == null)
                            return;

                        if (consumeList.get(0).getStatusCode() == 0) {
                            Timber.tag(TAG).d("consumeItem 补单成功一个，去查下一个");
                            getOwnerList();//可能还存在未消耗的单子，所以再去查一下
                        }
                    }

                });

    }

    /**
     * The purchase flow clears this field after most outcomes, so it must be set again before each
     * beginPurchase.
     */
    public void setOnSamsungPayListener(OnSamsungPayListener onSamsungPayListener) {
        this.onSamsungPayListener = onSamsungPayListener;
    }

}
