// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// the API gateway client. Here the gateway is a small in-memory device cloud that answers the calls
// the app makes, on one worker thread as the SDK does:
//   /awss/time/window/user/bind (productKey, deviceName) binds the device to the user and answers its iotId;
//   /thing/status/get (iotId) answers status 1 (online) for a device id, 3 (offline) without one;
//   /thing/service/invoke (iotId, identifier, args) answers 200 for a device id, 6205 without one;
//   /uc/generateShareQrCode, /uc/scanBindByShareQrCode answer 200;
//   any other path answers code 404 without data.
package com.aliyun.iot.aep.sdk.apiclient;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IoTAPIClient {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "IoTAPIClient");
        t.setDaemon(true);
        return t;
    });
    /** iotId by "productKey/deviceName". */
    private final Map<String, String> bound = new ConcurrentHashMap<>();

    IoTAPIClient() {
    }

    public void send(IoTRequest request, IoTCallback callback) {
        worker.execute(() -> {
            Response response;
            try {
                response = answer(request);
            } catch (JSONException e) {
                callback.onFailure(request, e);
                return;
            }
            callback.onResponse(request, response);
        });
    }

    /**
     * apiVersion and authType are never read here, so no answer depends on them, while the SDK
     * uses them to choose the API version and its authentication.
     */
    private Response answer(IoTRequest request) throws JSONException {
        Map<String, Object> p = request.getParams();
        String path = request.getPath() == null ? "" : request.getPath();
        switch (path) {
            case "/awss/time/window/user/bind": {
                Object productKey = p.get("productKey");
                Object deviceName = p.get("deviceName");
                if (productKey == null || deviceName == null) {
                    return new Response(460, "productKey and deviceName are required", null);
                }
                // The iotId is the name-based UUID of "productKey/deviceName" without dashes, so
                // the same pair always gets the same id, even after a restart; the cloud assigns
                // its own ids.
                String iotId = bound.computeIfAbsent(productKey + "/" + deviceName,
                        k -> UUID.nameUUIDFromBytes(k.getBytes()).toString().replace("-", ""));
                return new Response(200, "success", new JSONObject().put("iotId", iotId));
            }
            case "/thing/status/get": {
                Object iotId = p.get("iotId");
                int status = iotId != null && !String.valueOf(iotId).isEmpty() ? 1 : 3;
                return new Response(200, "success", new JSONObject().put("status", status).put("time", System.currentTimeMillis()));
            }
            case "/thing/service/invoke": {
                Object iotId = p.get("iotId");
                if (iotId == null || String.valueOf(iotId).isEmpty()) {
                    return new Response(6205, "device not found", null);
                }
                return new Response(200, "success", new JSONObject());
            }
            case "/uc/generateShareQrCode":
            case "/uc/scanBindByShareQrCode":
                return new Response(200, "success", new JSONObject());
            default:
                return new Response(404, "unknown api " + path, null);
        }
    }

    private static final class Response implements IoTResponse {
        private final int code;
        private final String message;
        private final Object data;
        private final String id = UUID.randomUUID().toString();

        Response(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String getLocalizedMsg() {
            return message;
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public String getId() {
            return id;
        }
    }
}
