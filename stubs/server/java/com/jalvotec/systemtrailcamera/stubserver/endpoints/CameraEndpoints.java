package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubRequest;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Map;

/**
 * Stands in for the cloud's camera side: the camera list (own cameras and the ones shared with the
 * user through "shareGuests"), binding a camera by the code on its label ("bindCodes"), renaming,
 * removing, its state, its settings ("cameraConfigs", what is saved comes back), the access points
 * ("apDevices", "apConfigs"), the update prompt and the live-view calls. Error codes are those
 * util/ErrorMsg knows: 10002 wrong password, 10009 session expired, 20002 no such camera, 20007
 * bound to another account, 20008 already added.
 */
public class CameraEndpoints implements Endpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Routes routes) {
        // ---- the camera list and its cards ----
        routes.add("DeviceConsumer/device/WhDeviceListForPC", r -> {
            JsonObject me = r.account();
            if (me == null) return expired();
            JsonArray list = new JsonArray();
            int uid = me.get("uid").getAsInt();
            for (JsonElement e : r.state().list("cameras")) {
                JsonObject c = e.getAsJsonObject();
                if (intOf(c, "uid", -1) == uid) list.add(cameraBean(r, c, 2, ""));
            }
            for (JsonElement e : r.state().list("shareGuests")) {
                JsonObject guest = e.getAsJsonObject();
                if (!guest.has("guestEmail") || !guest.get("guestEmail").getAsString().equalsIgnoreCase(me.get("userEmail").getAsString())) continue;
                JsonObject c = r.state().find("cameras", "devid", str(guest, "did"));
                if (c != null) list.add(cameraBean(r, c, 1, str(guest, "permiss")));
            }
            return StubState.ok(list);
        });
        routes.add("TransactionConsumer/userInfo/queryBalance", r -> {
            JsonObject me = r.account();
            if (me == null) return expired();
            JsonObject content = new JsonObject();
            content.addProperty("integral", intOf(me, "coins", 0));
            // the account's money is its coins (BalanceToCoins moved the old balance there)
            content.addProperty("balance", intOf(me, "coins", 0));
            content.addProperty("hdPic", intOf(me, "hdPic", 0));
            content.addProperty("hdVideo", intOf(me, "hdVideo", 0));
            content.addProperty("liveStream", 0);
            content.addProperty("integralPackageSize", 1000);
            content.addProperty("currency", "USD");
            return StubState.ok(content);
        });
        routes.add("DeviceConsumer/notice/queryNotiByType", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : r.state().list("cameraNotices")) {
                if (str(e.getAsJsonObject(), "type").equals(r.param("type", ""))) list.add(e);
            }
            // no notice of the type: no content (the camera tab reads a null list as "none")
            return StubState.ok(list.size() == 0 ? JsonNull.INSTANCE : list);
        });
        // no free plan on offer: the answer has no subNotiCustom
        routes.add("DeviceConsumer/notice/getFreePlanNoti", r -> StubState.ok(new JsonObject()));
        routes.add("UserConsumer/user/getVersionControl", r -> StubState.ok(r.state().object("appVersion")));
        routes.add("DeviceConsumer/device/getPicture", r -> {
            JsonObject c = r.state().find("cameras", "devid", r.param("id"));
            if (c == null) return StubState.error(20002, "device does not exist");
            c.addProperty("pictureRequests", intOf(c, "pictureRequests", 0) + 1);
            return StubState.ok(JsonNull.INSTANCE);
        });

        // ---- add, rename, remove ----
        routes.add("DeviceConsumer/device/verifyBinding", r -> {
            JsonObject me = r.account();
            if (me == null) return expired();
            Object refused = bindRefusal(r, me, r.param("info"));
            return refused != null ? refused : StubState.ok(JsonNull.INSTANCE);
        });
        routes.add("DeviceConsumer/device/bindDevice", r -> {
            JsonObject me = r.account();
            if (me == null) return expired();
            Object refused = bindRefusal(r, me, r.param("info"));
            if (refused != null) return refused;
            JsonObject code = bindCode(r, r.param("info"));
            JsonObject camera = r.state().find("cameras", "serial", str(code, "serial"));
            if (camera == null) {
                camera = new JsonObject();
                camera.addProperty("devid", r.state().nextId("cameras", "devid"));
                camera.add("serial", code.get("serial"));
                for (String k : new String[]{"deviceModelId", "deviceModelName", "deviceType", "deviceTypeName"}) {
                    camera.add(k, code.get(k));
                }
                camera.addProperty("online", 1);
                camera.addProperty("photoNum", 0);
                r.state().list("cameras").add(camera);
            }
            camera.add("uid", me.get("uid"));
            camera.addProperty("pointname", r.param("pointname", ""));
            if (!r.param("location", "").isEmpty()) camera.addProperty("location", r.param("location"));
            if (!r.param("timezone", "").isEmpty()) config(r, camera.get("devid").getAsInt()).addProperty("timezone", r.param("timezone"));
            JsonObject content = new JsonObject();
            content.add("did", camera.get("devid"));
            content.addProperty("simStatus", 0);
            content.addProperty("simId", 0);
            content.addProperty("operatorId", 0);
            content.addProperty("flows", 0);
            return StubState.ok(content);
        });
        routes.add("DeviceConsumer/device/newSetTime", r -> {
            JsonObject c = r.state().find("cameras", "devid", r.param("id"));
            if (c == null) return StubState.error(20002, "device does not exist");
            // "date" is the phone's offset from GMT; the camera takes the time now, its last sync
            config(r, c.get("devid").getAsInt()).addProperty("synchTime", String.valueOf(System.currentTimeMillis()));
            return StubState.ok(JsonNull.INSTANCE);
        });
        routes.add("DeviceConsumer/device/setDeviceInfo", r -> {
            JsonObject me = r.account();
            if (me == null) return expired();
            JsonObject c = ownCamera(r, me, "serial", r.param("dserial"));
            if (c == null) return StubState.error(20002, "device does not exist");
            c.addProperty("pointname", r.param("pointname", ""));
            return StubState.ok(JsonNull.INSTANCE);
        });
        routes.add("DeviceConsumer/device/newUnBindDevice", r -> unbind(r, r.param("dserial"), r.param("passWord")));
        routes.add("DeviceConsumer/device/unBindDevice", r -> unbind(r, r.param("imei", r.param("dserial")), r.param("password", r.param("passWord"))));

        // ---- state ----
        routes.add("DeviceConsumer/device/getDeviceStateNew", r -> {
            JsonObject c = r.state().find("cameras", "devid", r.param("id"));
            if (c == null) return StubState.error(20002, "device does not exist");
            return StubState.ok(report(r, c));
        });

        // ---- settings ----
        routes.add("DeviceConsumer/device/getDeviceConfigAndMobile", r -> {
            JsonObject c = r.state().find("cameras", "devid", r.param("id"));
            if (c == null) return EmailCameraEndpoints.config(r);
            JsonObject content = config(r, c.get("devid").getAsInt()).deepCopy();
            content.add("mobile", c.has("deviceMobile") ? c.get("deviceMobile") : new JsonPrimitive(""));
            return StubState.ok(content);
        });
        routes.add("DeviceConsumer/device/setDeviceConfig", r -> {
            JsonObject c = r.state().find("cameras", "devid", r.param("id"));
            if (c == null) return EmailCameraEndpoints.setConfig(r);
            String type = r.param("settype", "");
            if (type.isEmpty()) return StubState.error(20004, "no setting named");
            String value = r.param("setvaue", r.param("setvalue", ""));
            if (type.equals("dailyreportFlag")) {
                // the remote control interval as the settings screens read it back: "hhmm" is flag 1 with
                // that value, off is flag 0 with "2400", real time flag 0 with "0000"
                JsonObject config = config(r, c.get("devid").getAsInt());
                config.addProperty("Dailyreportflag", value.matches("\\d{4}") ? 1 : 0);
                config.addProperty("Dailyreportvalue", value.matches("\\d{4}") ? value : value.equals("off") ? "2400" : "0000");
                return StubState.ok(JsonNull.INSTANCE);
            }
            setConfig(config(r, c.get("devid").getAsInt()), type, value);
            return StubState.ok(JsonNull.INSTANCE);
        });
        routes.add("DeviceConsumer/device/setDeviceTimeZone", r -> {
            JsonObject c = r.state().find("cameras", "devid", r.param("id"));
            if (c == null) return StubState.error(20002, "device does not exist");
            JsonObject config = config(r, c.get("devid").getAsInt());
            config.addProperty("timezone", r.param("timezone", ""));
            config.add("timezoneType", intOrText(r.param("type", "0")));
            return StubState.ok(JsonNull.INSTANCE);
        });
        routes.add("DeviceConsumer/device/deviceAntiTheft", r -> {
            JsonObject c = r.state().find("cameras", "devid", r.param("id"));
            if (c == null) return StubState.error(20002, "device does not exist");
            c.addProperty("antiTheft", intOf(c, "antiTheft", 0) == 1 ? 0 : 1);
            config(r, c.get("devid").getAsInt()).add("antiTheft", c.get("antiTheft"));
            return StubState.ok(JsonNull.INSTANCE);
        });
        for (String command : new String[]{"formatSdCard", "resetDevice", "setSwOtaUpgrade", "resetCameraSetting"}) {
            routes.add("DeviceConsumer/device/" + command, r -> {
                JsonObject c = r.state().find("cameras", "devid", r.param("id", r.param("did", r.param("fid"))));
                if (c == null) return StubState.error(20002, "device does not exist");
                c.addProperty("last" + command, System.currentTimeMillis());
                return StubState.ok(JsonNull.INSTANCE);
            });
        }
        // the position set on the map: "lat,lng" for a camera (xvalue, yvalue) or an access point
        routes.add("DeviceConsumer/device/setDeviceGps", r -> {
            String[] gps = r.param("gps", "").split(",");
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(gps[0].trim());
                lng = Double.parseDouble(gps[1].trim());
            } catch (RuntimeException notAPosition) {
                return StubState.error(20005, "location information is incorrect");
            }
            JsonObject c = r.state().find("cameras", "devid", r.param("id"));
            if (c != null) {
                c.addProperty("xvalue", lat);
                c.addProperty("yvalue", lng);
                return StubState.ok(JsonNull.INSTANCE);
            }
            JsonObject ap = r.state().find("apDevices", "did", r.param("id"));
            if (ap == null) return StubState.error(20002, "device does not exist");
            ap.addProperty("gpsAddress", lat + "," + lng);
            return StubState.ok(JsonNull.INSTANCE);
        });
        routes.add("DeviceConsumer/imgAnimal/getBoardAnimalList", r -> StubState.ok(r.state().list("boardAnimals")));

        // ---- access points ----
        routes.add("DeviceConsumer/deviceAp/getMasterApDeviceList", r -> apList(r, true));
        routes.add("DeviceConsumer/deviceAp/getApDeviceList", r -> apList(r, false));
        routes.add("DeviceConsumer/deviceAp/getApDeviceNet", r -> {
            JsonArray list = new JsonArray();
            JsonElement body = r.json();
            if (body != null && body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonArray()) continue;
                    for (JsonElement mac : e.getValue().getAsJsonArray()) {
                        JsonObject ap = r.state().find("apDevices", "macAddress", mac.getAsString());
                        if (ap == null) continue;
                        JsonObject net = new JsonObject();
                        net.add("macAddress", ap.get("macAddress"));
                        net.add("upStream", ap.get("upStream"));
                        net.add("downStream", ap.get("downStream"));
                        list.add(net);
                    }
                }
            }
            return StubState.ok(list);
        });
        routes.add("DeviceConsumer/deviceAp/getApDeviceInfo", r -> {
            JsonObject ap = r.state().find("apDevices", "did", r.param("did"));
            if (ap == null) return StubState.error(20002, "device does not exist");
            JsonObject content = ap.deepCopy();
            content.remove("subDevices");
            return StubState.ok(content);
        });
        routes.add("DeviceConsumer/deviceAp/modifyDeviceName", r -> {
            JsonObject ap = r.state().find("apDevices", "did", r.param("did"));
            if (ap == null) return StubState.error(20002, "device does not exist");
            ap.addProperty("deviceName", r.param("deviceName", r.param("name", "")));
            return StubState.ok(JsonNull.INSTANCE);
        });
        routes.add("DeviceConsumer/apConfig/getApConfig", r -> {
            JsonObject config = r.state().find("apConfigs", "did", r.param("did"));
            return config == null ? StubState.error(20002, "device does not exist") : StubState.ok(config);
        });
        routes.add("DeviceConsumer/apConfig/updateApConfig", r -> updateAp(r, "apConfigs"));
        routes.add("DeviceConsumer/apConfig/setApDeviceOther", r -> updateAp(r, "apDevices"));
        routes.add("DeviceConsumer/deviceAp/apDeviceBind", r -> {
            JsonObject me = r.account();
            if (me == null) return expired();
            JsonObject ap = r.state().find("apDevices", "imei", r.param("imei", r.param("info", r.param("codeInfo"))));
            if (ap == null) return StubState.error(20002, "device does not exist");
            ap.add("uid", me.get("uid"));
            if (r.param("deviceName") != null) ap.addProperty("deviceName", r.param("deviceName"));
            // BindApBean: the hotspots the new access point opens, for the connecting screen
            JsonArray hotspots = new JsonArray();
            for (String band : new String[]{"24g", "5g"}) {
                if (str(ap, "ssid" + band).isEmpty()) continue;
                JsonObject wifi = new JsonObject();
                wifi.add("ssid", ap.get("ssid" + band));
                wifi.addProperty("password", str(ap, "ssidPassword" + band));
                hotspots.add(wifi);
            }
            JsonObject content = new JsonObject();
            content.add("ssidList", hotspots);
            return StubState.ok(content);
        });
        routes.add("DeviceConsumer/deviceAp/getJalvotecCardNetStatus", r -> StubState.ok(new JsonObject()));

        // ---- live view ----
        routes.add("DeviceConsumer/device/getDevAlive", r -> live(r, "wakeRequests"));
        routes.add("DeviceConsumer/liveStream/getDevLiveAuth", r -> live(r, "liveAuthRequests"));
        routes.add("DeviceConsumer/devP2p/saveIotId", r -> {
            JsonObject c = r.state().find("cameras", "serial", r.param("imei"));
            if (c == null) return StubState.error(20002, "device does not exist");
            c.addProperty("iotId", r.param("iotId", ""));
            return StubState.ok(JsonNull.INSTANCE);
        });
        routes.add("TransactionConsumer/devicePlan/modifyDevLive", r -> {
            JsonObject c = r.state().find("cameras", "devid", r.param("did"));
            if (c == null) return StubState.error(20002, "device does not exist");
            JsonObject record = new JsonObject();
            record.add("did", c.get("devid"));
            for (String k : new String[]{"startTime", "closeTime", "uselive"}) {
                record.addProperty(k, r.param(k, ""));
            }
            r.state().list("livePlayTimes").add(record);
            return StubState.ok(JsonNull.INSTANCE);
        });
    }

    private static JsonObject expired() {
        return StubState.error(10009, "session expired");
    }

    /** The camera's state report (DeviceDailyReport): the status screens show it, the list's cards carry it as info. */
    private static JsonObject report(StubRequest r, JsonObject c) {
        JsonObject report = c.has("info") ? c.getAsJsonObject("info").deepCopy() : new JsonObject();
        report.add("did", c.get("devid"));
        report.add("pointName", c.get("pointname"));
        report.add("imei", c.get("serial"));
        if (!report.has("battery")) report.addProperty("battery", 80);
        // a W600 (model 28) reports through its access point ("apDid"): the Wi-Fi level 0-4 of the AP's signal (dBm)
        JsonObject ap = r.state().find("apDevices", "did", str(c, "apDid"));
        if (ap != null && !report.has("deviceAp")) report.add("deviceAp", ap);
        int dbm = ap == null ? -100 : intOf(ap, "signalStrength", -100);
        if (!report.has("csq")) report.addProperty("csq", intOf(c, "deviceModelId", 0) == 28 ? Math.max(0, Math.min(4, (dbm + 100) * 4 / 45)) : 22);
        if (!report.has("sdcap")) report.addProperty("sdcap", 30400);   // MB, as DeviceDailyReport reads it
        if (!report.has("sdfree")) report.addProperty("sdfree", 27750);
        if (!report.has("temperature")) report.addProperty("temperature", "12");
        if (!report.has("swVersion")) report.addProperty("swVersion", "1.0.0");
        if (!report.has("linksStatus")) report.addProperty("linksStatus", intOf(c, "online", 0));
        if (!report.has("loginTime")) report.addProperty("loginTime", str(c, "lastimageTime"));
        if (!report.has("loginTimeStamp") && !str(report, "loginTime").isEmpty()) {
            report.addProperty("loginTimeStamp", LocalDateTime.parse(str(report, "loginTime"), TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        // remote control off with "0000" is real-time mode: the card may ask for a picture now
        if (!report.has("remoteControlflag")) report.addProperty("remoteControlflag", 0);
        if (!report.has("remoteControlvalue")) report.addProperty("remoteControlvalue", "0000");
        if (!report.has("pictotal")) report.addProperty("pictotal", photoCount(r, c));
        return report;
    }

    /** The camera as the list's CameraBean reads it; shareType 2 is the user's own, 1 shared with the user. */
    private static JsonObject cameraBean(StubRequest r, JsonObject c, int shareType, String permiss) {
        JsonObject b = c.deepCopy();
        b.add("info", report(r, c));
        b.addProperty("dserial", str(c, "serial"));
        b.addProperty("shareType", shareType);
        b.addProperty("itemType", shareType);
        b.addProperty("sharePermiss", permiss);
        b.addProperty("shareSwitch", intOf(c, "shareSwitch", 2));
        b.addProperty("photoNum", photoCount(r, c));
        int groups = 0;
        for (JsonElement e : r.state().list("shareGroups")) {
            if (str(e.getAsJsonObject(), "did").equals(str(c, "devid"))) groups++;
        }
        b.addProperty("groupCount", groups);
        b.addProperty("deviceNetStatus", intOf(c, "online", 0));
        JsonObject lastImage = null;
        for (JsonElement e : r.state().list("pictures")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "devid").equals(str(c, "devid"))) {
                lastImage = new JsonObject();
                lastImage.add("url", p.get("imgUrl"));
                lastImage.addProperty("isVideo", intOf(p, "fileType", 1) == 2 ? 1 : 0);
            }
        }
        if (lastImage != null) b.add("lastImageVO", lastImage);
        if (shareType == 1) {
            JsonObject owner = r.state().accountByUid(intOf(c, "uid", -1));
            b.addProperty("masterEmail", owner == null ? "" : str(owner, "userEmail"));
        }
        return b;
    }

    private static int photoCount(StubRequest r, JsonObject c) {
        int n = 0;
        for (JsonElement e : r.state().list("pictures")) {
            if (str(e.getAsJsonObject(), "devid").equals(str(c, "devid"))) n++;
        }
        return n;
    }

    /** Null when the code may be bound by this user, else the error the cloud gives. */
    private static Object bindRefusal(StubRequest r, JsonObject me, String info) {
        JsonObject code = bindCode(r, info);
        if (code == null) return StubState.error(20002, "device does not exist");
        JsonObject camera = r.state().find("cameras", "serial", str(code, "serial"));
        if (camera != null && intOf(camera, "uid", 0) != 0) {
            if (camera.get("uid").getAsInt() == me.get("uid").getAsInt()) return StubState.error(20008, "device has been added");
            return StubState.error(20007, "device has been bound");
        }
        return null;
    }

    /**
     * The camera in stock that a code names: the code on its label (typed or scanned), or the IMEI
     * its NFC tag gives, which the app sends RSA-encrypted as it sends passwords.
     */
    private static JsonObject bindCode(StubRequest r, String info) {
        if (info == null) return null;
        String sent = r.state().decrypt(info.trim());
        JsonObject code = r.state().find("bindCodes", "code", sent);
        return code != null ? code : r.state().find("bindCodes", "serial", sent);
    }

    private static JsonObject ownCamera(StubRequest r, JsonObject me, String field, String value) {
        JsonObject c = r.state().find("cameras", field, value);
        return c != null && intOf(c, "uid", -1) == me.get("uid").getAsInt() ? c : null;
    }

    private static Object unbind(StubRequest r, String serial, String password) {
        JsonObject me = r.account();
        if (me == null) return expired();
        JsonObject c = ownCamera(r, me, "serial", serial);
        if (c == null) return StubState.error(20003, "device is not bound");
        if (password == null || !str(me, "userPwd").equals(r.state().decrypt(password))) {
            return StubState.error(10002, "user name or password does not match");
        }
        c.remove("uid");
        for (Iterator<JsonElement> it = r.state().list("shareGuests").iterator(); it.hasNext(); ) {
            if (str(it.next().getAsJsonObject(), "did").equals(str(c, "devid"))) it.remove();
        }
        return StubState.ok(JsonNull.INSTANCE);
    }

    private static JsonObject config(StubRequest r, int did) {
        JsonObject config = r.state().find("cameraConfigs", "did", did);
        if (config == null) {
            config = new JsonObject();
            config.addProperty("did", did);
            r.state().list("cameraConfigs").add(config);
        }
        return config;
    }

    /**
     * Keeps a setting under the name the app sent and under the DeviceConfig field it reads back
     * (same name in another case, without "Flag", or one of the names the two spell apart).
     */
    private static void setConfig(JsonObject config, String type, String value) {
        config.add(type, intOrText(value));
        String[][] aliases = {{"pirsentivity", "pirsensitivity"}, {"neightMode", "nightmode"},
                {"sdcycleFlag", "Sdcycle"}, {"sdcycle", "Sdcycle"}, {"gps", "gpsFlag"}, {"priswitchFalg", "pirswitch"}};
        String target = null;
        for (String[] a : aliases) {
            if (a[0].equals(type)) target = a[1];
        }
        if (target == null) {
            String bare = type.replaceAll("(?i)fa?lg$", "").replaceAll("(?i)flag$", "");
            for (Map.Entry<String, JsonElement> e : config.entrySet()) {
                String k = e.getKey();
                if (!k.equals(type) && (k.equalsIgnoreCase(type) || k.equalsIgnoreCase(bare + "flag"))) target = k;
            }
        }
        if (target != null) config.add(target, intOrText(value));
    }

    private static JsonPrimitive intOrText(String value) {
        try {
            return new JsonPrimitive(Integer.parseInt(value));
        } catch (NumberFormatException notANumber) {
            return new JsonPrimitive(value);
        }
    }

    private static Object apList(StubRequest r, boolean mastersOnly) {
        JsonObject me = r.account();
        if (me == null) return expired();
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state().list("apDevices")) {
            JsonObject ap = e.getAsJsonObject();
            if (intOf(ap, "uid", -1) != me.get("uid").getAsInt()) continue;
            if (mastersOnly && intOf(ap, "isMaster", 0) != 1) continue;
            JsonObject b = ap.deepCopy();
            b.remove("subDevices");
            b.addProperty("itemType", intOf(ap, "isMaster", 0) == 1 ? 1 : 2);
            JsonArray subs = new JsonArray();
            if (ap.has("subDevices")) {
                for (JsonElement id : ap.getAsJsonArray("subDevices")) {
                    JsonObject sub = r.state().find("apDevices", "did", id.getAsString());
                    if (sub != null) {
                        JsonObject s = sub.deepCopy();
                        s.remove("subDevices");
                        subs.add(s);
                    }
                }
            }
            b.add("subDevices", subs);
            list.add(b);
        }
        return StubState.ok(list);
    }

    private static Object updateAp(StubRequest r, String list) {
        JsonObject target = r.state().find(list, "did", r.param("did"));
        JsonElement body = r.json();
        if (target == null && body != null && body.isJsonObject() && body.getAsJsonObject().has("did")) {
            target = r.state().find(list, "did", body.getAsJsonObject().get("did").getAsString());
        }
        if (target == null) return StubState.error(20002, "device does not exist");
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                target.add(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, String> e : r.params().entrySet()) {
            // a JSON body's fields are among the params too: they are kept as sent (e.g. "0300")
            boolean inBody = body != null && body.isJsonObject() && body.getAsJsonObject().has(e.getKey());
            if (!inBody && !e.getKey().equals("uid") && !e.getKey().equals("userToken")) target.add(e.getKey(), intOrText(e.getValue()));
        }
        // the saved object comes back (ReportIntervalActivity and the other editors read the config)
        JsonObject saved = target.deepCopy();
        saved.remove("subDevices");
        return StubState.ok(saved);
    }

    private static Object live(StubRequest r, String counter) {
        JsonObject c = r.state().find("cameras", "devid", r.param("did"));
        if (c == null) return StubState.error(20002, "device does not exist");
        c.addProperty(counter, intOf(c, counter, 0) + 1);
        return StubState.ok(JsonNull.INSTANCE);
    }

    private static int intOf(JsonObject o, String field, int fallback) {
        try {
            return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : fallback;
        } catch (NumberFormatException notANumber) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
