package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

/**
 * Stands in for what the start screens ask the cloud beyond the sign-in: the version check of the
 * entry screen (its full URL reaches here through the host mapping of the run), and the push
 * token of the main screen (its pop-ups: NoticeEndpoints). The newest version is "versionControl" of the seed: an app of a lower
 * version is told to update (forceStatus 1, or 2 when "force"), an app of that version or newer is
 * not (forceStatus 3).
 */
public class StartEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("CameraManager/appUser/getVersionControl", r -> {
            JsonObject latest = r.state().object("versionControl");
            String newest = latest.has("version") ? latest.get("version").getAsString() : "0";
            JsonObject content = new JsonObject();
            if (compare(r.param("version", "0"), newest) >= 0) {
                content.addProperty("forceStatus", 3);
                content.add("info", new JsonArray());
            } else {
                content.addProperty("forceStatus", latest.has("force") && latest.get("force").getAsBoolean() ? 2 : 1);
                content.add("info", latest.has("info") ? latest.get("info") : new JsonArray());
            }
            return StubState.ok(content);
        });

        routes.add("UserConsumer/user/updateToken", r -> {
            JsonObject account = r.account();
            if (account == null) {
                return StubState.error(10009, "session expired");
            }
            account.addProperty("pushToken", r.param("token"));
            return StubState.ok("");
        });
    }

    /** Compares dotted versions part by part ("3.10.0" is newer than "3.8.0"). */
    static int compare(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
