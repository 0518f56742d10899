package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

/**
 * Stands in for the cloud's sign-in: the centre server's answer to "which regional server holds
 * this account" (Constant.GET_PART_SERVER), the regional server's e-mail sign-in and its
 * balance-to-coins change. Error codes are those util/ErrorMsg knows (10002 wrong password, 10005 no
 * such user, 10007 no such mailbox).
 */
public class SignInEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        // Constant.GET_PART_SERVER: the account's regional server is this stand-in itself
        routes.add("CameraManager/appUser/getPartServer", r -> {
            if (r.state().accountByEmail(r.param("userEmail")) == null) {
                return StubState.error(10007, "mailbox does not exist");
            }
            JsonObject content = new JsonObject();
            content.addProperty("domainName", r.state().domainName());
            return StubState.ok(content);
        });

        routes.add("UserConsumer/user/newLogin", r -> {
            JsonObject account = r.state().accountByEmail(r.param("userEmail"));
            if (account == null) {
                return StubState.error(10005, "user does not exist");
            }
            if (!account.get("userPwd").getAsString().equals(r.state().decrypt(r.param("userPwd")))) {
                return StubState.error(10002, "user name or password does not match");
            }
            if (r.param("token") != null) {
                account.addProperty("pushToken", r.param("token"));
            }
            r.state().newToken(account);
            JsonObject content = new JsonObject();
            content.add("uid", account.get("uid"));
            content.add("userEmail", account.get("userEmail"));
            content.add("nickName", account.get("nickName"));
            content.add("userToken", account.get("userToken"));
            content.add("areaId", account.get("areaId"));
            content.add("upgrade", account.get("upgrade"));
            content.addProperty("userSig", "sig-" + account.get("uid").getAsString());
            return StubState.ok(content);
        });

        // the old balance becomes coins, once; from then on the account signs in directly
        routes.add("UserConsumer/user/BalanceToCoins", r -> {
            JsonObject account = r.account();
            if (account == null) {
                return StubState.error(10009, "session expired");
            }
            int balance = account.has("balance") ? account.get("balance").getAsInt() : 0;
            account.addProperty("coins", account.get("coins").getAsInt() + balance);
            account.addProperty("balance", 0);
            account.addProperty("upgrade", "1");
            return StubState.ok(account.get("coins"));
        });
    }
}
