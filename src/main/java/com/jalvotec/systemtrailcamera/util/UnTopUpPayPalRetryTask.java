/*
 * Resends PayPal top-ups that were saved locally but not yet confirmed by the server, one request
 * at a time. A lazily created singleton owns a single-thread executor. start() queues a loader
 * that reads every pending record from PayPalDbHelper and then queues one send task per record;
 * addTask() queues a send for a single record. Each send posts the record to the recharge
 * endpoint. Only on a confirmed success is the record marked done by its _id, so unconfirmed
 * records stay pending for the next start().
 */
package com.jalvotec.systemtrailcamera.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.database.PayPalDbHelper;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.UnTopUpPaypalBean;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.http.RequestParams;

public class UnTopUpPayPalRetryTask {
    /**
     * One worker thread means the loader and all send tasks run strictly in submission order and
     * never in parallel.
     */
    private ExecutorService executorService;

    private UnTopUpPayPalRetryTask() {
        executorService = Executors.newSingleThreadExecutor();
    }

    public static UnTopUpPayPalRetryTask getInstance() {
        return UnTopUpPayPalRetryTaskInstance.instance;
    }

    private static class UnTopUpPayPalRetryTaskInstance {
        /**
         * Built when getInstance first touches the holder class; JVM class initialisation makes
         * this happen exactly once without explicit locking.
         */
        private static final UnTopUpPayPalRetryTask instance =
                new UnTopUpPayPalRetryTask();
    }

    public void start() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                List<UnTopUpPaypalBean> unTopUpPaypalBeans = PayPalDbHelper.getInstance().getAllUnTopUpPay();
                if (unTopUpPaypalBeans != null && unTopUpPaypalBeans.size() > 0) {
                    for (int i = 0; i < unTopUpPaypalBeans.size(); i++) {
                        UnTopUpPaypalBean top = unTopUpPaypalBeans.get(i);
                        // Sends are queued behind the running loader, so none starts until the
                        // whole list has been queued, and each runs after any task already
                        // waiting.
                        executorService.execute(new TopUpPaypalRunnable(top));
                    }
                }
            }
        });
    }

    public void addTask(UnTopUpPaypalBean top) {
        executorService.execute(new TopUpPaypalRunnable(top));
    }

    private class TopUpPaypalRunnable implements Runnable {
        UnTopUpPaypalBean top;

        public TopUpPaypalRunnable(UnTopUpPaypalBean top) {
            this.top = top;
        }

        @Override
        public void run() {
            RequestParams params;
            params = new RequestParams("TransactionConsumer/pay/rechargeByPayPal");
            params.addBodyParameter("uid", String.valueOf(top.getUid()));
            // Amount, currency and payment number are RSA-encoded, while uid and pid go as plain
            // strings.
            params.addBodyParameter("encodeAmount", RSAUtil.encode(String.valueOf(top.getAmount())));
            params.addBodyParameter("currency", RSAUtil.encode(top.getCurrency()));
            params.addBodyParameter("paymentNum", RSAUtil.encode(top.getPaymentNum()));
            params.addBodyParameter("pid", String.valueOf(top.getPID()));
            MyHttpRequest.getInstance().sendToServerPost("TransactionConsumer/pay/rechargeByPayPal", params, new HttpCallBack() {
                @Override
                public void getbackresult(int code, String result, String msg) {
                    // Both the transport code and the response statu must be 0. Any other result
                    // leaves the record pending, so a later start() will send it again.
                    if (code == 0) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse>() {
                        }.getType();
                        BaseResponse baseBen = gson.fromJson(result, type);
                        if ("0".equals(baseBen.getStatu())) {
                            PayPalDbHelper.getInstance().updateTopUpSuccess(top.get_id());
                        }
                    }
                }
            });
        }
    }
}
