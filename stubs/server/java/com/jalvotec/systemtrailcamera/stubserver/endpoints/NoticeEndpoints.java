package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

import java.util.Map;

/**
 * Stands in for the cloud's crash-log collection (util/CrashLogUploadUtils): the switch that asks
 * an account's phone for its logs ("logEnabled" of the account, on unless set to false), the
 * upload of one log file and the record of it. Uploaded logs are kept in "crashLogs"; the test
 * route stub/crashLogs lists them. Also the notices of the bell ("notices" of the account, all
 * marked read by readNotifi) and the read mark of the system notices ("systemNotices", isRead 2).
 * The main screen's pop-ups (http/MainPresenter) are the account's unread "popups", each of one
 * kind (the path that lists it: chargeRemind, logoutSimPopups, flowsNotWorthList); readPopups
 * marks one read, so it pops up once. The sharing tab's system and subscription notices are the
 * account's "notifyList" (by notifyType). The test route stub/feedback lists the feedback sent (with its pictures in the storage).
 */
public class NoticeEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("UserConsumer/user/logIsEnable", r -> {
            JsonObject account = r.account();
            if (account == null) {
                return StubState.error(10005, "user does not exist");
            }
            boolean enabled = !account.has("logEnabled") || account.get("logEnabled").getAsBoolean();
            return StubState.ok(enabled ? 1 : 0);
        });

        routes.add("UserConsumer/user/uploadLog", r -> {
            JsonObject account = r.account();
            if (account == null) {
                return StubState.error(10009, "session expired");
            }
            for (Map.Entry<String, byte[]> file : r.files().entrySet()) {
                JsonObject log = new JsonObject();
                log.add("uid", account.get("uid"));
                log.addProperty("path", "log/" + account.get("uid").getAsString() + "/" + file.getKey());
                log.addProperty("text", new String(file.getValue(), java.nio.charset.StandardCharsets.UTF_8));
                r.state().list("crashLogs").add(log);
                return StubState.ok(log.get("path").getAsString());
            }
            return StubState.error(10001, "no log file");
        });

        routes.add("UserConsumer/user/saveLog", r -> {
            JsonObject log = r.state().find("crashLogs", "path", r.param("logUrl"));
            if (log == null) {
                return StubState.error(10001, "no such log");
            }
            log.addProperty("logName", r.param("logName"));
            log.addProperty("saved", true);
            return StubState.ok("");
        });

        routes.add("DeviceConsumer/notice/queryNotification", r -> {
            JsonObject account = r.account();
            if (account == null) {
                return StubState.error(10009, "session expired");
            }
            JsonArray list = new JsonArray();
            for (JsonElement n : r.state().list("notices")) {
                if (n.getAsJsonObject().get("uid").equals(account.get("uid"))) {
                    list.add(n);
                }
            }
            JsonObject content = new JsonObject();
            content.add("list", list);
            return StubState.ok(content);
        });

        routes.add("DeviceConsumer/notice/readNotifi", r -> {
            JsonObject account = r.account();
            for (JsonElement n : r.state().list("notices")) {
                if (account != null && n.getAsJsonObject().get("uid").equals(account.get("uid"))) {
                    n.getAsJsonObject().addProperty("read", true);
                }
            }
            return StubState.ok("");
        });

        for (String kind : new String[]{"chargeRemind", "logoutSimPopups", "flowsNotWorthList"}) {
            routes.add("DeviceConsumer/notice/" + kind, r -> {
                JsonObject account = r.account();
                if (account == null) {
                    return StubState.error(10009, "session expired");
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : r.state().list("popups")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("uid").equals(account.get("uid")) && p.get("kind").getAsString().equals(kind)
                            && !p.get("read").getAsBoolean()) {
                        list.add(p);
                    }
                }
                return StubState.ok(list);
            });
        }

        routes.add("DeviceConsumer/notice/readPopups", r -> {
            JsonObject popup = r.state().find("popups", "id", r.param("id"));
            if (popup != null) {
                popup.addProperty("read", true);
            }
            return StubState.ok(JsonNull.INSTANCE);
        });

        routes.add("DeviceConsumer/systemNotice/readSystemNotice", r -> {
            String id = r.param("id");
            for (JsonElement n : r.state().list("systemNotices")) {
                if (id == null || id.isEmpty() || n.getAsJsonObject().get("id").getAsString().equals(id)) {
                    n.getAsJsonObject().addProperty("isRead", 2);
                }
            }
            return StubState.ok("");
        });

        // the system (notifyType 1) and subscription (2) notices of the sharing tab's lists
        routes.add("DeviceConsumer/notice/getNotifyList", r -> {
            JsonObject account = r.account();
            if (account == null) {
                return StubState.error(10009, "session expired");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : r.state().list("notifyList")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("uid").equals(account.get("uid")) && n.get("notifyType").getAsString().equals(r.param("notifyType", ""))) {
                    list.add(n);
                }
            }
            return StubState.ok(list);
        });

        // the feedback sent, each with the number of its pictures the storage holds ("storedObjects")
        routes.add("stub/feedback", r -> {
            JsonArray sent = new JsonArray();
            for (JsonElement e : r.state().list("feedback")) {
                JsonObject feedback = e.getAsJsonObject().deepCopy();
                int stored = 0;
                for (String url : feedback.get("urlImg").getAsString().split(",")) {
                    int key = url.indexOf("wingHomeTrail/");
                    if (key >= 0 && r.state().object("storedObjects").has(url.substring(key))) stored++;
                }
                feedback.addProperty("storedPictures", stored);
                sent.add(feedback);
            }
            return StubState.ok(sent);
        });
        routes.add("stub/crashLogs", r -> StubState.ok(r.state().list("crashLogs")));
    }
}
