package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

/**
 * Live view. The app's live calls (device/getDevAlive, liveStream/getDevLiveAuth, devP2p/saveIotId,
 * devicePlan/modifyDevLive) are answered by CameraEndpoints. Here only a call that tests and the
 * start run make, not the app's cloud: "stub/live" gives what the stand-in kept for one camera
 * (its wake and live-auth counts, its iotId, and the play times reported for it).
 */
public class LiveEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("stub/live", r -> {
            JsonObject c = r.state().find("cameras", "devid", r.param("did"));
            if (c == null) return StubState.error(20002, "device does not exist");
            JsonObject kept = new JsonObject();
            for (String k : new String[]{"wakeRequests", "liveAuthRequests", "iotId"}) {
                if (c.has(k)) kept.add(k, c.get(k));
            }
            JsonArray times = new JsonArray();
            for (JsonElement e : r.state().list("livePlayTimes")) {
                if (e.getAsJsonObject().get("did").getAsString().equals(r.param("did"))) times.add(e);
            }
            kept.add("livePlayTimes", times);
            return StubState.ok(kept);
        });
    }
}
