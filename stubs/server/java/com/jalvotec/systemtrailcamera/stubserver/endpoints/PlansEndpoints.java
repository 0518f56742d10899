package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubRequest;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Stands in for the cloud's plans and payments (TransactionConsumer/*): the coin balance of an
 * account (its "coins"), the data plans a camera can buy ("planItems", "hdPackages" of the seed),
 * each camera's plan ("devicePlans") and the bills ("bills"). A plan bought with coins lowers the
 * balance by its price, gives the camera the plan's term and adds a deduction to the bills; too few
 * coins answers 10015. Money never comes in: every top-up (PayPal, Stripe) and every app-store order
 * check (Samsung) is declined (10014 payment failed, 40013 order not verified). Accounts start with
 * no coins; only stub/coins (a test's or the start run's own call) adds some.
 */
public class PlansEndpoints implements Endpoints {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Override
    public void register(Routes routes) {
        // TransactionConsumer/userInfo/queryBalance is answered by CameraEndpoints (balance: the coins)

        routes.add("TransactionConsumer/planItem/getPlanList", r -> {
            JsonObject a = r.account();
            if (a == null) {
                return StubState.error(10009, "session expired");
            }
            JsonObject content = new JsonObject();
            content.add("planItems", r.state().list("planItems"));
            content.add("productNews", r.state().list("hdPackages"));
            content.addProperty("status", 0);
            content.addProperty("balance", coins(a));
            return StubState.ok(content);
        });

        routes.add("TransactionConsumer/productNew/getHdList", r -> StubState.ok(r.state().list("hdPackages")));

        routes.add("TransactionConsumer/planItem/getPlanTime", r -> {
            JsonObject item = r.state().find("planItems", "id", r.param("planId"));
            if (item == null) {
                return StubState.error(20042, "plan does not exist");
            }
            long start = System.currentTimeMillis();
            JsonObject content = new JsonObject();
            content.addProperty("startTimeStamp", start);
            content.addProperty("startTime", date(start));
            long end = start + item.get("planDays").getAsInt() * DAY;
            content.addProperty("expireTimeStamp", end);
            content.addProperty("expireTime", date(end));
            return StubState.ok(content);
        });

        routes.add("TransactionConsumer/devicePlan/queryPlanByDid", r -> {
            JsonObject camera = r.state().find("cameras", "devid", r.param("did"));
            if (camera == null) {
                return StubState.error(20023, "camera does not exist");
            }
            return StubState.ok(devicePlan(r.state(), camera));
        });

        routes.add("TransactionConsumer/devicePlan/queryUserPlanApp", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.state().list("cameras")) {
                JsonObject camera = e.getAsJsonObject();
                if (camera.get("uid").getAsString().equals(r.param("uid"))) {
                    out.add(devicePlan(r.state(), camera));
                }
            }
            return StubState.ok(out);
        });

        // the user's plans, one group per plan name with the cameras that have it
        routes.add("TransactionConsumer/devicePlan/queryPlanByUid", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.state().list("cameras")) {
                JsonObject camera = e.getAsJsonObject();
                if (!camera.get("uid").getAsString().equals(r.param("uid"))) continue;
                JsonObject vo = current(r.state(), camera.get("devid").getAsInt());
                if (vo == null) continue;
                JsonObject group = null;
                for (JsonElement g : out) {
                    if (g.getAsJsonObject().get("planName").getAsString().equals(vo.get("name").getAsString())) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.add("planName", vo.get("name"));
                    group.addProperty("planNum", 0);
                    group.add("planInfo", new JsonArray());
                    out.add(group);
                }
                JsonObject info = vo.deepCopy();
                info.add("pointname", camera.get("pointname"));
                // PlanInfo's symbol is the currency text of the plan's item (DevicePlanVO's is a number)
                JsonObject item = r.state().find("planItems", "id", vo.get("planId"));
                info.addProperty("symbol", item == null ? "" : item.get("symbol").getAsString());
                group.getAsJsonArray("planInfo").add(info);
                group.addProperty("planNum", group.getAsJsonArray("planInfo").size());
            }
            return StubState.ok(out);
        });

        routes.add("TransactionConsumer/devicePlan/preAppPayCheck", r ->
                r.state().find("cameras", "devid", r.param("did")) == null
                        ? StubState.error(20042, "this camera cannot buy a plan") : StubState.ok(""));

        routes.add("TransactionConsumer/devicePlan/activeQueuePlan", r -> StubState.ok(""));

        routes.add("TransactionConsumer/devicePlan/buyPlanByCoins", r -> buyPlanByCoins(r));

        routes.add("TransactionConsumer/bill/getBill", r -> {
            JsonObject a = r.account();
            if (a == null) {
                return StubState.error(10009, "session expired");
            }
            JsonArray deduction = new JsonArray();
            JsonArray recharge = new JsonArray();
            double deductionTotal = 0;
            double rechargeTotal = 0;
            for (JsonElement e : r.state().list("bills")) {
                JsonObject bill = e.getAsJsonObject();
                if (bill.get("uid").getAsInt() != a.get("uid").getAsInt()) continue;
                if ("deduction".equals(bill.get("kind").getAsString())) {
                    deduction.add(bill);
                    deductionTotal += bill.get("amount").getAsDouble();
                } else {
                    recharge.add(bill);
                    rechargeTotal += bill.get("amount").getAsDouble();
                }
            }
            JsonObject content = new JsonObject();
            content.add("deduction", deduction);
            content.add("recharge", recharge);
            content.addProperty("deductionTotal", String.valueOf(deductionTotal));
            content.addProperty("rechargeTotal", String.valueOf(rechargeTotal));
            return StubState.ok(content);
        });

        // the old bills screen: every line of the account
        routes.add("TransactionConsumer/bill/getBillAccount", r -> {
            JsonObject a = r.account();
            if (a == null) {
                return StubState.error(10009, "session expired");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : r.state().list("bills")) {
                if (e.getAsJsonObject().get("uid").getAsInt() == a.get("uid").getAsInt()) {
                    out.add(e);
                }
            }
            return StubState.ok(out);
        });

        // credits (the account's "credits", none at first): what a camera spent (the stand-in keeps
        // no use), the conversions made, and converting credits to coins (1000 : 1) and back
        routes.add("DeviceConsumer/integral/queryIntegralList", r -> StubState.ok(new JsonArray()));
        routes.add("DeviceConsumer/integral/queryIntegralHistory", r -> {
            JsonObject a = r.account();
            if (a == null) {
                return StubState.error(10009, "session expired");
            }
            return StubState.ok(a.has("creditsHistory") ? a.get("creditsHistory") : new JsonArray());
        });
        routes.add("DeviceConsumer/integral/rechargeCoinsEncode", r -> convert(r, true));
        routes.add("DeviceConsumer/integral/rechargeIntegralEncode", r -> convert(r, false));

        // SIM data combos ("simCards" of the seed, each with its combo and status: 1 not active,
        // 3 active, 10 paused by the user); activating or changing a combo costs its price in coins
        routes.add("DeviceConsumer/simCard/findCombos", r -> {
            JsonObject card = r.state().find("simCards", "simId", r.param("simId"));
            if (card == null) {
                return StubState.error(30026, "SIM card does not exist");
            }
            JsonArray combos = new JsonArray();
            for (JsonElement e : r.state().list("simCombos")) {
                JsonObject combo = e.getAsJsonObject().deepCopy();
                combo.addProperty("flag", combo.get("id").getAsInt() == intOf(card, "comboId", 0) ? 1 : 0);
                combo.addProperty("effective", 0);
                combos.add(combo);
            }
            JsonObject content = new JsonObject();
            content.add("simCombos", combos);
            content.add("combo", null);
            return StubState.ok(content);
        });
        routes.add("TransactionConsumer/simCard/firstActivateSIMCard", r -> {
            JsonObject combo = r.state().find("simCombos", "id", r.param("comboId"));
            if (r.state().find("simCards", "simId", r.param("simId")) == null || combo == null) {
                return StubState.error(30026, "SIM card does not exist");
            }
            JsonObject content = new JsonObject();
            content.addProperty("info", combo.get("name").getAsString() + ": " + combo.get("price").getAsString() + " coins");
            content.addProperty("url", "");
            return StubState.ok(content);
        });
        routes.add("TransactionConsumer/simCard/confirmActivateSIMCard", r -> takeCombo(r, r.param("comboId")));
        routes.add("TransactionConsumer/simCard/preActivation", r -> takeCombo(r, r.param("comboId")));
        routes.add("TransactionConsumer/simCard/upgradeOrDegradeCombo", r -> {
            JsonObject combo = r.state().find("simCombos", "id", r.param("bid"));
            if (combo == null) {
                return StubState.error(30026, "SIM card does not exist");
            }
            JsonObject content = new JsonObject();
            content.addProperty("type", 1);
            content.addProperty("info", combo.get("name").getAsString());
            content.addProperty("flowsInfo", combo.get("price").getAsString() + " coins");
            return StubState.ok(content);
        });
        routes.add("TransactionConsumer/simCard/upgradeCombo", r -> takeCombo(r, r.param("bid")));
        routes.add("TransactionConsumer/simCard/suspendSim", r -> simStatus(r, 10));
        routes.add("TransactionConsumer/simCard/withdrawSuspend", r -> simStatus(r, 3));
        routes.add("TransactionConsumer/simCard/withdrawActive", r -> simStatus(r, 1));
        // data packages ("flowPackages" of seed-sim4.json) a SIM card can add; an order is kept on
        // the card ("flowOrders") and only for a card in one of the account's cameras
        routes.add("DeviceConsumer/simCard/queryFlowPagck", r -> {
            JsonObject content = new JsonObject();
            content.add("simCombos", r.state().list("flowPackages"));
            return StubState.ok(content);
        });
        routes.add("DeviceConsumer/simCard/orderFlowPagck", r -> {
            JsonObject a = r.account();
            if (a == null) {
                return StubState.error(10009, "session expired");
            }
            JsonObject card = r.state().find("simCards", "simId", r.param("simId"));
            JsonObject camera = card == null ? null : r.state().find("cameras", "devid", card.get("did").getAsString());
            if (camera == null || camera.get("uid").getAsInt() != a.get("uid").getAsInt()) {
                return StubState.error(30001, "SIM card does not exist");
            }
            JsonObject pack = r.state().find("flowPackages", "id", r.param("trafficId"));
            if (pack == null) {
                return StubState.error(30011, "package does not exist");
            }
            if (!card.has("flowOrders")) {
                card.add("flowOrders", new JsonArray());
            }
            JsonObject order = new JsonObject();
            order.add("trafficId", pack.get("id"));
            order.addProperty("count", r.param("count"));
            card.getAsJsonArray("flowOrders").add(order);
            return StubState.ok("");
        });
        // the SIM bill list: the account's cameras with a card, and its SIM card charges
        routes.add("DeviceConsumer/device/queryPnameAndMsisdn", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.state().list("simCards")) {
                JsonObject camera = r.state().find("cameras", "devid", e.getAsJsonObject().get("did").getAsString());
                if (camera != null && camera.get("uid").getAsString().equals(r.param("uid"))) {
                    JsonObject line = new JsonObject();
                    line.add("did", camera.get("devid"));
                    line.add("simId", e.getAsJsonObject().get("simId"));
                    line.add("pointname", camera.get("pointname"));
                    out.add(line);
                }
            }
            return StubState.ok(out);
        });
        routes.add("TransactionConsumer/bill/queryBill", r -> {
            JsonObject a = r.account();
            if (a == null) {
                return StubState.error(10009, "session expired");
            }
            JsonArray simBills = new JsonArray();
            for (JsonElement e : r.state().list("bills")) {
                JsonObject bill = e.getAsJsonObject();
                if (bill.get("uid").getAsInt() == a.get("uid").getAsInt() && bill.has("simId")
                        && ("0".equals(r.param("simId")) || bill.get("simId").getAsString().equals(r.param("simId")))) {
                    JsonObject line = new JsonObject();
                    line.addProperty("billTime", bill.get("ctime").getAsString().substring(0, 10));
                    JsonObject card = r.state().find("simCards", "simId", bill.get("simId").getAsString());
                    JsonObject camera = card == null ? null : r.state().find("cameras", "devid", card.get("did").getAsString());
                    line.addProperty("pointName", camera == null ? "" : camera.get("pointname").getAsString());
                    line.add("money", bill.get("amount"));
                    line.addProperty("type", 5);
                    simBills.add(line);
                }
            }
            if (simBills.size() == 0) {
                return StubState.error(30016, "no bills");
            }
            JsonObject content = new JsonObject();
            content.add("nickName", a.get("nickName"));
            content.add("simBills", simBills);
            return StubState.ok(content);
        });
        routes.add("TransactionConsumer/simCard/suspendTimeSim", r -> {
            JsonObject content = new JsonObject();
            content.addProperty("monthCount", 0);
            return StubState.ok(content);
        });

        // the coin packages of the top-up screen
        routes.add("DeviceConsumer/order/getProducts", r -> StubState.ok(r.state().list("coinPackages")));

        routes.add("TransactionConsumer/order/getStripeEmail", r -> {
            JsonObject a = r.account();
            if (a == null) {
                return StubState.error(10009, "session expired");
            }
            JsonObject content = new JsonObject();
            content.add("email", a.get("userEmail"));
            return StubState.ok(content);
        });

        // no money is ever taken: top-ups are declined
        routes.add("TransactionConsumer/pay/rechargeEncode", r -> StubState.error(10014, "payment failed"));
        routes.add("TransactionConsumer/pay/rechargeByPayPal", r -> StubState.error(10014, "payment failed"));

        // Samsung in-app purchase: an order can be opened, but no purchase is ever verified
        routes.add("TransactionConsumer/samsung/creatOrder", r -> {
            JsonObject content = new JsonObject();
            content.addProperty("uuid", UUID.randomUUID().toString());
            return StubState.ok(content);
        });
        routes.add("TransactionConsumer/samsung/iPayCheck", r -> StubState.error(40013, "order not verified"));
        routes.add("TransactionConsumer/samsung/repairSamsung", r -> StubState.error(40013, "order not verified"));

        // the PayPal page of Constant.WEB_PAYPAL_IP: it declines and tells the app so
        routes.add("web/paypal.html", r -> new StubState.Raw("text/html;charset=utf-8",
                ("<html><body><h1>PayPal</h1><p>Payment declined by the cloud-server stand-in.</p>"
                        + "<script>if (window.jsCallAndroid) { jsCallAndroid.onPayPalTopUpFailure(); }</script>"
                        + "</body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    /** Type 1 pays the plan's price in coins; type 0 redeems the free (welfare) plan. */
    private static Object buyPlanByCoins(StubRequest r) {
        JsonObject a = r.account();
        if (a == null) {
            return StubState.error(10009, "session expired");
        }
        JsonObject camera = r.state().find("cameras", "devid", r.param("did"));
        JsonObject item = r.state().find("planItems", "id", r.param("planId"));
        if (camera == null || item == null) {
            return StubState.error(20042, "plan does not exist");
        }
        double price = item.get("discountType").getAsInt() == 1
                ? item.get("price").getAsDouble() : item.get("discountPrice").getAsDouble();
        if ("0".equals(r.param("type"))) {
            if (!item.has("welfare") || !item.get("welfare").getAsBoolean()) {
                return StubState.error(20042, "plan does not exist");
            }
            price = 0;
        }
        if (coins(a) < price) {
            return StubState.error(10015, "insufficient balance");
        }
        a.addProperty("coins", coins(a) - price);
        long start = System.currentTimeMillis();
        long end = start + item.get("planDays").getAsInt() * DAY;
        JsonObject held = current(r.state(), camera.get("devid").getAsInt());
        if (held != null && held.get("planId").getAsString().equals(item.get("id").getAsString())) {
            // the plan renewed: its term goes on from the current end date
            end = Math.max(held.get("expireTimeStamp").getAsLong(), start) + item.get("planDays").getAsInt() * DAY;
        }
        JsonObject vo = new JsonObject();
        vo.add("did", camera.get("devid"));
        vo.add("planId", item.get("id"));
        vo.add("name", item.get("name"));
        vo.add("planNum", item.get("num"));
        vo.add("planType", item.get("planType"));
        vo.add("pic", item.get("pic"));
        vo.add("partyCount", item.get("partyCount"));
        vo.add("cloudDays", item.get("cloudDays"));
        vo.add("planDays", item.get("planDays"));
        vo.addProperty("price", price);
        vo.addProperty("usedPic", 0);
        vo.addProperty("usedParty", 0);
        vo.addProperty("isQueue", 1);
        vo.addProperty("subType", 0);
        vo.addProperty("isFree", price == 0 ? 0 : 1);   // as SubscriptionAdapter reads it: 0 shows the free-plan tip
        vo.addProperty("startTimeStamp", String.valueOf(start));
        vo.addProperty("startTime", date(start));
        vo.addProperty("expireTimeStamp", String.valueOf(end));
        vo.addProperty("expireTime", date(end));
        vo.addProperty("buyTimeStamp", start);
        vo.addProperty("invalidTimeStamp", 0);
        JsonObject plan = r.state().find("devicePlans", "did", camera.get("devid").getAsString());
        if (plan == null) {
            plan = new JsonObject();
            plan.add("did", camera.get("devid"));
            r.state().list("devicePlans").add(plan);
        }
        plan.add("devicePlanVO", vo);

        JsonObject bill = new JsonObject();
        bill.addProperty("id", r.state().nextId("bills", "id"));
        bill.add("uid", a.get("uid"));
        bill.addProperty("kind", "deduction");
        bill.addProperty("amount", price);
        bill.addProperty("typeName", item.get("name").getAsString());
        bill.addProperty("content", camera.get("pointname").getAsString());
        bill.addProperty("money", "-" + price);
        bill.addProperty("currency", "coins");
        bill.addProperty("paymentWay", 0);
        bill.addProperty("createTime", String.valueOf(start));
        bill.addProperty("ctime", date(start));
        r.state().list("bills").add(bill);

        JsonObject content = new JsonObject();
        content.addProperty("expireTimeStamp", end);
        content.addProperty("startTimeStamp", start);
        content.addProperty("payCheck", 1);
        content.add("planName", item.get("name"));
        content.add("hdBalance", item.has("hdPhoto") ? item.get("hdPhoto") : null);
        content.addProperty("hdVideo", 0);
        content.add("liveStream", item.has("liveStream") ? item.get("liveStream") : null);
        return StubState.ok(content);
    }

    /** Credits to coins (toCoins) or coins to credits; too few credits 10019, too few coins 10015. */
    private static Object convert(StubRequest r, boolean toCoins) {
        JsonObject a = r.account();
        if (a == null) {
            return StubState.error(10009, "session expired");
        }
        int integral;
        double money;
        try {
            integral = Integer.parseInt(r.state().decrypt(r.param("integral")).trim());
            money = Double.parseDouble(r.state().decrypt(r.param("money")).trim());
        } catch (RuntimeException e) {
            return StubState.error(10001, "wrong amount");
        }
        int credits = intOf(a, "credits", 0);
        if (toCoins && (integral <= 0 || credits < integral)) {
            return StubState.error(10019, "no credits");
        }
        if (!toCoins && (money <= 0 || coins(a) < money)) {
            return StubState.error(10015, "insufficient balance");
        }
        a.addProperty("credits", toCoins ? credits - integral : credits + integral);
        a.addProperty("coins", toCoins ? coins(a) + money : coins(a) - money);
        if (!a.has("creditsHistory")) {
            a.add("creditsHistory", new JsonArray());
        }
        JsonObject line = new JsonObject();
        line.addProperty("integral", toCoins ? -integral : integral);
        line.addProperty("money", String.valueOf(toCoins ? money : -money));
        line.addProperty("createTime", date(System.currentTimeMillis()));
        a.getAsJsonArray("creditsHistory").add(line);
        return StubState.ok("");
    }

    /** The card takes the combo and pays its price in coins; too few coins: 10015 with the balance. */
    private static Object takeCombo(StubRequest r, String comboId) {
        JsonObject a = r.account();
        if (a == null) {
            return StubState.error(10009, "session expired");
        }
        JsonObject card = r.state().find("simCards", "simId", r.param("simId"));
        JsonObject combo = r.state().find("simCombos", "id", comboId);
        if (card == null || combo == null) {
            return StubState.error(30026, "SIM card does not exist");
        }
        double price = combo.get("price").getAsDouble();
        if (coins(a) < price) {
            JsonObject answer = StubState.error(10015, "insufficient balance");
            JsonObject content = new JsonObject();
            content.addProperty("balnace", coins(a));
            answer.add("content", content);
            return answer;
        }
        a.addProperty("coins", coins(a) - price);
        card.add("comboId", combo.get("id"));
        card.addProperty("status", 3);
        JsonObject bill = new JsonObject();
        long now = System.currentTimeMillis();
        bill.addProperty("id", r.state().nextId("bills", "id"));
        bill.add("uid", a.get("uid"));
        bill.addProperty("kind", "deduction");
        bill.addProperty("amount", price);
        bill.addProperty("typeName", combo.get("name").getAsString());
        bill.addProperty("content", "SIM " + card.get("simId").getAsString());
        bill.add("simId", card.get("simId"));
        bill.addProperty("money", "-" + price);
        bill.addProperty("currency", "coins");
        bill.addProperty("paymentWay", 0);
        bill.addProperty("createTime", String.valueOf(now));
        bill.addProperty("ctime", date(now));
        r.state().list("bills").add(bill);
        JsonObject content = new JsonObject();
        content.addProperty("status", 3);
        return StubState.ok(content);
    }

    private static Object simStatus(StubRequest r, int status) {
        JsonObject card = r.state().find("simCards", "simId", r.param("simId"));
        if (card == null) {
            return StubState.error(30026, "SIM card does not exist");
        }
        card.addProperty("status", status);
        JsonObject content = new JsonObject();
        content.addProperty("status", status);
        return StubState.ok(content);
    }

    /** The camera's current plan; its usedParty is the number of share groups the camera has. */
    private static JsonObject current(StubState state, int did) {
        JsonObject plan = state.find("devicePlans", "did", did);
        if (plan == null || !plan.has("devicePlanVO") || plan.get("devicePlanVO").isJsonNull()) {
            return null;
        }
        JsonObject vo = plan.getAsJsonObject("devicePlanVO");
        int groups = 0;
        for (JsonElement g : state.list("shareGroups")) {
            if (g.getAsJsonObject().get("did").getAsInt() == did) groups++;
        }
        vo.addProperty("usedParty", groups);
        return vo;
    }

    /** The camera's plan in the shape of DeviceDataPlan. */
    private static JsonObject devicePlan(StubState state, JsonObject camera) {
        JsonObject vo = current(state, camera.get("devid").getAsInt());
        JsonObject content = new JsonObject();
        content.add("did", camera.get("devid"));
        content.add("deviceName", camera.get("pointname"));
        content.addProperty("iccid", "");
        content.addProperty("payUrl", "");
        content.addProperty("simStatus", 1);
        content.addProperty("logoffTimeStamp", 0);
        content.addProperty("planName", vo == null ? "" : vo.get("name").getAsString());
        content.addProperty("expireTime", vo == null ? "" : vo.get("expireTime").getAsString());
        content.addProperty("expireTimeStamp", vo == null ? 0 : vo.get("expireTimeStamp").getAsLong());
        content.add("devicePlanVO", vo);
        content.add("queuePlanList", new JsonArray());
        content.add("invalidPlans", new JsonArray());
        return content;
    }

    private static double coins(JsonObject account) {
        return account.has("coins") && !account.get("coins").isJsonNull() ? account.get("coins").getAsDouble() : 0;
    }

    private static int intOf(JsonObject o, String field, int fallback) {
        try {
            return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
