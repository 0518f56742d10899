package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubRequest;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

/**
 * Stands in for the cloud's side of adding an AP device: the code scanned from the device's label
 * (its IMEI, "apDevices" of the seed) is checked before the device is named and bound
 * (deviceAp/apDeviceBind, in CameraEndpoints). An unknown code answers 20006 (not a valid code),
 * a device bound to another account 20007, one already on this account 20008.
 */
public class CamAddEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("DeviceConsumer/deviceAp/apDeviceBindVerify", r -> {
            JsonObject me = r.account();
            if (me == null) return StubState.error(10009, "session expired");
            return apBindRefusal(r, me, r.param("codeInfo"));
        });
    }

    private static Object apBindRefusal(StubRequest r, JsonObject me, String code) {
        JsonObject ap = code == null ? null : r.state().find("apDevices", "imei", code.trim());
        if (ap == null) return StubState.error(20006, "invalid code");
        if (ap.has("uid") && !ap.get("uid").isJsonNull()) {
            if (ap.get("uid").getAsInt() == me.get("uid").getAsInt()) return StubState.error(20008, "device has been added");
            return StubState.error(20007, "device has been bound");
        }
        return StubState.ok(com.google.gson.JsonNull.INSTANCE);
    }
}
