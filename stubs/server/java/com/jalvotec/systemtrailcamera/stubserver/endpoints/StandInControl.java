package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

/**
 * Not the app's cloud: the calls only tests and the start run make to the cloud-server stand-in
 * (through StubServer.addCoins, setAccountField, reset), under "stub/".
 */
public class StandInControl implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("stub/coins", r -> {
            JsonObject account = r.state().accountByEmail(r.param("userEmail"));
            if (account == null) {
                return StubState.error(10005, "user does not exist");
            }
            account.addProperty("coins", account.get("coins").getAsInt() + r.intParam("coins", 0));
            return StubState.ok(account.get("coins"));
        });
        routes.add("stub/account", r -> {
            JsonObject account = r.state().accountByEmail(r.param("userEmail"));
            if (account == null) {
                return StubState.error(10005, "user does not exist");
            }
            account.addProperty(r.param("field"), r.param("value"));
            return StubState.ok(account);
        });
        routes.add("stub/reset", r -> {
            r.state().load();
            return StubState.ok("");
        });
    }
}
