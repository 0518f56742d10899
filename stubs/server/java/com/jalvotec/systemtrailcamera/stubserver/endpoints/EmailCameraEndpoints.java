package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubRequest;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

import java.util.Iterator;

/**
 * Stands in for the cloud's e-mail camera side (CgmailConsumer, an older version's cameras that
 * send their pictures by e-mail), for the calls of the e-mail camera screens: the camera's
 * mailboxes ("emailCameras", seed-email.json: the system mailbox smtp*, the camera's own POP
 * mailbox pop*, empty while it uses the system one), moving between them, its data (used of its
 * limit), its credits this month, the removal of its mail binding and its general settings
 * ("config", the fields of CGDeviceConfigBean; CameraEndpoints hands its getDeviceConfigAndMobile and
 * setDeviceConfig calls here when the "id" is no camera of its own list). What is saved comes back.
 * 20002: no such e-mail camera for this account.
 */
public class EmailCameraEndpoints implements Endpoints {

    private static final String[] POP = {"popAccount", "popPort", "popPwd", "popServer", "sendMail"};

    @Override
    public void register(Routes routes) {
        routes.add("CgmailConsumer/cgbanding/getBindPopInfo", r -> {
            JsonObject c = camera(r);
            if (c == null) return missing();
            JsonObject bean = new JsonObject();
            for (String k : new String[]{"smtpAccount", "smtpPwd", "smtpServer", "smtpPort", "popAccount", "popPort", "popPwd", "popServer", "sendMail", "ssl"}) {
                if (c.has(k)) bean.add(k, c.get(k));
            }
            return StubState.ok(bean);
        });
        // from the system mailbox to the camera's own, and a change of its own
        routes.add("CgmailConsumer/cgbanding/systemToPop", EmailCameraEndpoints::savePop);
        routes.add("CgmailConsumer/cgbanding/updatePop", EmailCameraEndpoints::savePop);
        // back to the system mailbox
        routes.add("CgmailConsumer/cgbanding/updateWuyuanMaill", r -> {
            JsonObject c = camera(r);
            if (c == null) return missing();
            for (String k : POP) c.addProperty(k, "");
            c.addProperty("ssl", false);
            return StubState.ok(JsonNull.INSTANCE);
        });
        routes.add("CgmailConsumer/cgbanding/getUplimit", r -> {
            JsonObject c = camera(r);
            if (c == null) return missing();
            JsonObject limit = new JsonObject();
            limit.add("upLimit", c.get("upLimit"));
            limit.add("maxLimit", c.get("maxLimit"));
            return StubState.ok(limit);
        });
        routes.add("CgmailConsumer/integralBillPop/getMonthIntegral", r -> {
            JsonObject c = camera(r);
            if (c == null) return missing();
            JsonObject month = new JsonObject();
            month.addProperty("ctime", String.valueOf(System.currentTimeMillis()));
            month.add("integral", c.get("monthIntegral"));
            month.add("ossTraffic", c.get("upLimit"));
            return StubState.ok(month);
        });
        routes.add("CgmailConsumer/cgbanding/delCgDevice", r -> {
            JsonObject c = camera(r);
            if (c == null) return missing();
            for (Iterator<JsonElement> it = r.state().list("emailCameras").iterator(); it.hasNext(); ) {
                if (it.next() == c) it.remove();
            }
            return StubState.ok(JsonNull.INSTANCE);
        });
    }

    /** getDeviceConfigAndMobile of an e-mail camera: its settings. */
    public static Object config(StubRequest r) {
        JsonObject c = camera(r, r.param("id"));
        if (c == null) return missing();
        return StubState.ok(c.getAsJsonObject("config"));
    }

    /**
     * setDeviceConfig of an e-mail camera: the setting "settype" takes "setvaue" (kept as sent; the
     * app reads numbers from it as well); a time saved as
     * "<name>Value" turns "<name>Falg" on (the screens send "<name>Falg" 0 to turn it off).
     */
    public static Object setConfig(StubRequest r) {
        JsonObject c = camera(r, r.param("id"));
        if (c == null) return missing();
        String type = r.param("settype", "");
        String value = r.param("setvaue", "");
        JsonObject config = c.getAsJsonObject("config");
        config.addProperty(type, value);
        if (type.endsWith("Value")) {
            config.addProperty(type.substring(0, type.length() - "Value".length()) + "Falg", 1);
        }
        return StubState.ok(JsonNull.INSTANCE);
    }

    private static Object savePop(StubRequest r) {
        JsonObject c = camera(r);
        if (c == null) return missing();
        for (String k : POP) c.addProperty(k, r.param(k, ""));
        c.addProperty("ssl", Boolean.parseBoolean(r.param("popSSL")));
        return StubState.ok(JsonNull.INSTANCE);
    }

    /** The e-mail camera "did" of the account "uid", or null. */
    private static JsonObject camera(StubRequest r) {
        return camera(r, r.param("did"));
    }

    private static JsonObject camera(StubRequest r, String did) {
        JsonObject c = r.state().find("emailCameras", "did", did);
        return c != null && c.get("uid").getAsString().equals(r.param("uid")) ? c : null;
    }

    private static JsonObject missing() {
        return StubState.error(20002, "device does not exist");
    }
}
