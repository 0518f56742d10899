package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
            for (JsonElement n : r.state().list("notices")) {
                n.getAsJsonObject().addProperty("read", true);
            }
            return StubState.ok("");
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

        routes.add("stub/crashLogs", r -> StubState.ok(r.state().list("crashLogs")));
    }
}
