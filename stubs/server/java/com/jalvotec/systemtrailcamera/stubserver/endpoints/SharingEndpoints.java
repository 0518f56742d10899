package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubRequest;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

import java.util.Iterator;

/**
 * Stands in for the cloud's camera sharing (Social/deviceGroup/*, Social/deviceShare/*,
 * Social/promotion/*): share groups of a camera, their visitors, e-mail invitations and the
 * applications sent by scanning a share code. It keeps them in the lists "shareGroups",
 * "shareGuests", "shareInvites" and "shareApplies", so what one screen changes the next one lists;
 * the coupons are the seed's "shareCoupons".
 * Error codes are those util/ErrorMsg knows (70019 bad share code, 70023 group name taken, 70025
 * inviting oneself, 70027 invited again, 10005 no such user, 10009 session expired).
 */
public class SharingEndpoints implements Endpoints {

    private static final int WAITING = 1;
    private static final int ACCEPTED = 2;
    private static final int REFUSED = 3;

    @Override
    public void register(Routes routes) {
        routes.add("Social/deviceGroup/getGroupList", r -> {
            JsonObject camera = r.state().find("cameras", "devid", r.param("did"));
            if (camera == null) {
                return StubState.error(20023, "camera does not exist");
            }
            JsonObject content = new JsonObject();
            content.add("did", camera.get("devid"));
            content.add("pointName", camera.get("pointname"));
            content.add("uid", camera.get("uid"));
            content.addProperty("shareSwitch", intOf(camera, "shareSwitch", 2));
            JsonArray groups = new JsonArray();
            for (JsonElement e : r.state().list("shareGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("did").getAsString().equals(r.param("did"))) {
                    groups.add(groupView(r.state(), g));
                }
            }
            content.addProperty("count", groups.size());
            content.add("deviceGroupVOS", groups);
            return StubState.ok(content);
        });

        routes.add("Social/deviceGroup/createGroup", r -> {
            String name = r.param("groupName", "").trim();
            if (groupNamed(r.state(), r.param("did"), name, -1) != null) {
                return StubState.error(70023, "group name already exists");
            }
            JsonObject g = new JsonObject();
            int id = r.state().nextId("shareGroups", "id");
            g.addProperty("id", id);
            g.addProperty("did", r.intParam("did", 0));
            g.addProperty("groupName", name);
            g.addProperty("groupNum", String.valueOf(50000000 + id));
            g.addProperty("shareSwitch", 2);
            g.addProperty("createTime", now());
            r.state().list("shareGroups").add(g);
            return StubState.ok(g);
        });

        routes.add("Social/deviceGroup/modifyGroupName", r -> {
            JsonObject g = r.state().find("shareGroups", "id", r.param("groupId"));
            if (g == null) {
                return StubState.error(70028, "group does not exist");
            }
            String name = r.param("groupName", "").trim();
            if (groupNamed(r.state(), g.get("did").getAsString(), name, g.get("id").getAsInt()) != null) {
                return StubState.error(70023, "group name already exists");
            }
            g.addProperty("groupName", name);
            return StubState.ok("");
        });

        routes.add("Social/deviceGroup/delDeviceGroup", r -> {
            JsonObject g = r.state().find("shareGroups", "id", r.param("groupId"));
            if (g == null) {
                return StubState.error(70028, "group does not exist");
            }
            r.state().list("shareGroups").remove(g);
            removeWhere(r.state().list("shareGuests"), "groupNum", g.get("groupNum").getAsString());
            return StubState.ok("");
        });

        routes.add("Social/deviceGroup/changeGroupSet", r -> {
            JsonObject g = r.state().find("shareGroups", "id", r.param("groupId"));
            if (g == null) {
                return StubState.error(70028, "group does not exist");
            }
            g.addProperty("shareSwitch", r.intParam("result", 1));
            return StubState.ok("");
        });

        routes.add("Social/deviceGroup/changeDeviceSet", r -> {
            JsonObject camera = r.state().find("cameras", "devid", r.param("did"));
            if (camera == null) {
                return StubState.error(20023, "camera does not exist");
            }
            for (String field : new String[]{"autoSettle", "shareSwitch"}) {
                if (r.param(field) != null) {
                    camera.addProperty(field, r.intParam(field, 0));
                }
            }
            return StubState.ok("");
        });

        routes.add("Social/deviceGroup/getGroupGuestList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.state().list("shareGuests")) {
                if (e.getAsJsonObject().get("groupNum").getAsString().equals(r.param("groupNum"))) {
                    out.add(e);
                }
            }
            return StubState.ok(out);
        });

        routes.add("Social/deviceGroup/modifyGroupGuest", r -> {
            JsonObject guest = r.state().find("shareGuests", "id", r.param("id"));
            if (guest == null) {
                return StubState.error(10005, "user does not exist");
            }
            guest.addProperty("permiss", r.param("permiss", ""));
            return StubState.ok("");
        });

        routes.add("Social/deviceGroup/delGroupGuest", r -> leave(r));
        routes.add("Social/deviceGroup/outGroupShare", r -> leave(r));

        routes.add("Social/deviceGroup/sendShareEmail", r -> {
            JsonObject me = r.account();
            if (me == null) {
                return StubState.error(10009, "session expired");
            }
            String email = r.param("guestEmail", "").trim();
            if (r.state().accountByEmail(email) == null) {
                return StubState.error(10005, "user does not exist");
            }
            if (email.equalsIgnoreCase(me.get("userEmail").getAsString())) {
                return StubState.error(70025, "you cannot invite yourself");
            }
            for (JsonElement e : r.state().list("shareInvites")) {
                JsonObject i = e.getAsJsonObject();
                if (i.get("guestEmail").getAsString().equalsIgnoreCase(email)
                        && i.get("groupNum").getAsString().equals(r.param("groupNum"))
                        && i.get("status").getAsInt() == WAITING) {
                    return StubState.error(70027, "already invited");
                }
            }
            JsonObject invite = record(r.state(), "shareInvites", me, r.intParam("did", 0), r.param("groupNum", ""));
            invite.addProperty("guestEmail", email);
            invite.addProperty("guestArea", 1);
            invite.addProperty("permiss", r.param("permiss", ""));
            invite.addProperty("pointName", r.param("pointName", ""));
            invite.addProperty("message", r.param("msg", ""));
            invite.addProperty("status", WAITING);
            return StubState.ok("");
        });

        routes.add("Social/deviceGroup/getInviteRecord", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.state().list("shareInvites")) {
                if (e.getAsJsonObject().get("did").getAsString().equals(r.param("did"))) {
                    out.add(e);
                }
            }
            return StubState.ok(out);
        });

        // the invitations the signed-in user received and has not answered
        routes.add("Social/deviceGroup/getInviteList", r -> {
            JsonObject me = r.account();
            if (me == null) {
                return StubState.error(10009, "session expired");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : r.state().list("shareInvites")) {
                JsonObject i = e.getAsJsonObject();
                if (i.get("guestEmail").getAsString().equalsIgnoreCase(me.get("userEmail").getAsString())
                        && i.get("status").getAsInt() == WAITING) {
                    out.add(i);
                }
            }
            return StubState.ok(out);
        });

        routes.add("Social/deviceGroup/invitePassOrNot", r -> {
            JsonObject invite = r.state().find("shareInvites", "id", r.param("id"));
            if (invite == null || invite.get("status").getAsInt() != WAITING) {
                return StubState.error(70028, "invitation does not exist");
            }
            boolean accept = r.intParam("result", 0) == 1;
            invite.addProperty("status", accept ? ACCEPTED : REFUSED);
            invite.addProperty("updateTimeStamp", System.currentTimeMillis());
            if (accept) {
                addGuest(r.state(), invite, invite.get("groupNum").getAsString(), invite.get("permiss").getAsString());
            }
            return StubState.ok("");
        });

        // what a share code (util/RSAUtil.encodeShareCameraCode of the camera's serial) stands for
        routes.add("Social/deviceShare/scanCode", r -> {
            JsonObject me = r.account();
            if (me == null) {
                return StubState.error(10009, "session expired");
            }
            String serial = r.state().decrypt(r.param("codeInfo", ""));
            JsonObject camera = r.state().find("cameras", "serial", serial);
            if (camera == null || serial.length() > 64) {
                return StubState.error(70019, "not a share code");
            }
            if (camera.get("uid").getAsInt() == me.get("uid").getAsInt()) {
                return StubState.error(70017, "this is your own camera");
            }
            JsonObject owner = r.state().accountByUid(camera.get("uid").getAsInt());
            JsonObject content = new JsonObject();
            content.addProperty("appType", 1);
            content.add("did", camera.get("devid"));
            content.add("pointName", camera.get("pointname"));
            content.addProperty("groupNum", "");
            content.addProperty("guestEmail", me.get("userEmail").getAsString());
            content.add("guestArea", me.get("areaId"));
            content.add("masterEmail", owner == null ? null : owner.get("userEmail"));
            content.add("masterArea", owner == null ? null : owner.get("areaId"));
            content.addProperty("id", "");
            content.addProperty("message", "");
            content.addProperty("permiss", "");
            content.addProperty("status", 0);
            content.addProperty("type", 2);
            content.addProperty("createTime", now());
            content.addProperty("updateTime", now());
            content.addProperty("updateTimeStamp", String.valueOf(System.currentTimeMillis()));
            return StubState.ok(content);
        });

        // the body is the scanned CameraScanResp with the visitor's message
        routes.add("Social/deviceGroup/sendScanApply", r -> {
            JsonObject me = r.account();
            if (me == null) {
                return StubState.error(10009, "session expired");
            }
            JsonObject camera = r.state().find("cameras", "devid", r.param("did"));
            if (camera == null) {
                return StubState.error(70019, "not a share code");
            }
            for (JsonElement e : r.state().list("shareApplies")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("guestEmail").getAsString().equalsIgnoreCase(me.get("userEmail").getAsString())
                        && a.get("did").getAsString().equals(r.param("did")) && a.get("status").getAsInt() == 0) {
                    return StubState.error(70026, "already applied");
                }
            }
            JsonObject owner = r.state().accountByUid(camera.get("uid").getAsInt());
            JsonObject apply = record(r.state(), "shareApplies", owner, camera.get("devid").getAsInt(), "");
            apply.addProperty("guestEmail", me.get("userEmail").getAsString());
            apply.add("guestArea", me.get("areaId"));
            apply.add("pointName", camera.get("pointname"));
            apply.addProperty("message", r.param("message", ""));
            apply.addProperty("permiss", "");
            apply.addProperty("status", 0);
            apply.addProperty("type", 2);
            return StubState.ok("");
        });

        // the applications to the signed-in owner's cameras
        routes.add("Social/deviceGroup/getShareApplyList", r -> {
            JsonObject me = r.account();
            if (me == null) {
                return StubState.error(10009, "session expired");
            }
            JsonArray applies = new JsonArray();
            for (JsonElement e : r.state().list("shareApplies")) {
                if (e.getAsJsonObject().get("masterEmail").getAsString().equalsIgnoreCase(me.get("userEmail").getAsString())) {
                    applies.add(e);
                }
            }
            JsonObject content = new JsonObject();
            content.add("applyList", applies);
            content.add("otherList", new JsonArray());
            return StubState.ok(content);
        });

        // result 1 lets the visitor into the groups of the JSON body (a list of group numbers)
        routes.add("Social/deviceGroup/applyPassOrNot", r -> {
            JsonObject apply = r.state().find("shareApplies", "id", r.param("id"));
            if (apply == null || apply.get("status").getAsInt() != 0) {
                return StubState.error(70028, "application does not exist");
            }
            boolean accept = r.intParam("result", 0) == 1;
            apply.addProperty("status", accept ? ACCEPTED : REFUSED);
            apply.addProperty("updateTimeStamp", System.currentTimeMillis());
            if (accept && r.json() != null && r.json().isJsonArray()) {
                for (JsonElement groupNum : r.json().getAsJsonArray()) {
                    addGuest(r.state(), apply, groupNum.getAsString(), r.param("permiss", ""));
                }
            }
            return StubState.ok("");
        });

        routes.add("Social/deviceGroup/getShareNotify", r -> {
            JsonObject me = r.account();
            String email = me == null ? r.param("userEmail", "") : me.get("userEmail").getAsString();
            JsonObject content = new JsonObject();
            content.addProperty("inviteCount", count(r.state(), "shareInvites", "guestEmail", email, WAITING));
            content.addProperty("receiveCount", count(r.state(), "shareApplies", "masterEmail", email, 0));
            content.addProperty("myApplyCount", count(r.state(), "shareApplies", "guestEmail", email, 0));
            content.addProperty("otherCount", 0);
            content.addProperty("subCount", unreadNotify(r, 2));
            content.addProperty("sysCount", unreadNotify(r, 1));
            content.addProperty("notificateCount", 0);
            return StubState.ok(content);
        });

        // the cameras other owners share with the signed-in user
        routes.add("Social/deviceGroup/getMyGroupList", r -> {
            JsonObject me = r.account();
            if (me == null) {
                return StubState.error(10009, "session expired");
            }
            JsonArray devices = new JsonArray();
            for (JsonElement e : r.state().list("shareGuests")) {
                JsonObject guest = e.getAsJsonObject();
                if (!guest.get("guestEmail").getAsString().equalsIgnoreCase(me.get("userEmail").getAsString())) continue;
                JsonObject camera = r.state().find("cameras", "devid", guest.get("did").getAsString());
                if (camera == null || containsId(devices, camera.get("devid").getAsInt())) continue;
                JsonObject device = new JsonObject();
                device.add("id", camera.get("devid"));
                device.add("did", camera.get("devid"));
                device.add("pointname", camera.get("pointname"));
                device.add("dserial", camera.get("serial"));
                device.add("uid", camera.get("uid"));
                device.addProperty("shareSwitch", intOf(camera, "shareSwitch", 2));
                device.addProperty("sharePermiss", guest.get("permiss").getAsString());
                devices.add(device);
            }
            JsonObject content = new JsonObject();
            content.addProperty("count", devices.size());
            content.add("devices", devices);
            return StubState.ok(content);
        });

        // the notices of the signed-in user's own applications (type 30), newest first
        routes.add("DeviceConsumer/notice/queryNotifyList", r -> {
            JsonObject me = r.account();
            if (me == null) {
                return StubState.error(10009, "session expired");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : r.state().list("shareApplies")) {
                JsonObject a = e.getAsJsonObject();
                if (r.intParam("type", 0) != 30
                        || !a.get("guestEmail").getAsString().equalsIgnoreCase(me.get("userEmail").getAsString())) continue;
                int status = a.get("status").getAsInt();
                JsonObject n = new JsonObject();
                n.add("id", a.get("id"));
                n.addProperty("type", 30);
                n.add("did", a.get("did"));
                n.add("cameraName", a.get("pointName"));
                n.add("pointName", a.get("pointName"));
                n.add("accountInfo", a.get("masterEmail"));
                n.addProperty("info", status == ACCEPTED ? "The owner accepted your application."
                        : status == REFUSED ? "The owner refused your application." : "Your application waits for the owner.");
                n.addProperty("time", a.get("updateTimeStamp").getAsString());
                n.addProperty("isRead", 0);
                out.add(n);
            }
            return StubState.ok(out);
        });

        // the signed-in user's coupons (seed "shareCoupons"; status 0 unused, 1 used, 2 expired)
        Endpoints.Handler coupons = r -> {
            JsonObject me = r.account();
            JsonArray mine = new JsonArray();
            JsonElement unused = null;
            int newNum = 0;
            for (JsonElement e : r.state().list("shareCoupons")) {
                JsonObject c = e.getAsJsonObject();
                if (me == null || !c.get("userEmail").getAsString().equalsIgnoreCase(me.get("userEmail").getAsString())) continue;
                mine.add(c);
                if (c.get("status").getAsInt() == 0 && unused == null) unused = c;
                if (c.get("newSign").getAsInt() == 1) newNum++;
            }
            JsonObject content = new JsonObject();
            content.add("coupon", unused);
            content.add("couponInfos", mine);
            content.addProperty("newNum", newNum);
            content.addProperty("total", mine.size());
            return StubState.ok(content);
        };
        // the bell: the coupons, and the newest of the account's system (notifyType 1) and subscription (2) notices
        routes.add("Social/deviceGroup/getNotiBellList", r -> {
            JsonObject answer = (JsonObject) coupons.handle(r);
            JsonObject content = answer.getAsJsonObject("content");
            for (JsonElement e : r.state().list("notifyList")) {
                JsonObject n = e.getAsJsonObject();
                int type = n.get("notifyType").getAsInt();
                if (r.account() == null || !n.get("uid").equals(r.account().get("uid")) || type < 1 || type > 2) continue;
                String section = type == 1 ? "system" : "subscription";
                if (!content.has(section) || content.getAsJsonObject(section).get("time").getAsLong() < n.get("time").getAsLong()) {
                    content.add(section, n);
                }
            }
            return answer;
        });
        routes.add("Social/deviceGroup/readMyCouponList", coupons);

        routes.add("Social/promotion/getPromotionList", r -> StubState.ok(r.state().list("sharePromotions")));
        routes.add("Social/promotion/getFaqVedioList", r -> StubState.ok(r.state().list("shareFaqVideos")));
        routes.add("Social/promotion/getMallUrl", r -> StubState.ok(r.state().serverUrl() + "web/mall"));
    }

    /** A visitor leaves a group (the owner removes them, or they leave themselves). */
    private static Object leave(StubRequest r) {
        String email = r.param("guestEmail", "");
        Iterator<JsonElement> it = r.state().list("shareGuests").iterator();
        boolean found = false;
        while (it.hasNext()) {
            JsonObject g = it.next().getAsJsonObject();
            boolean group = r.param("groupNum") == null || r.param("groupNum").isEmpty()
                    || g.get("groupNum").getAsString().equals(r.param("groupNum"));
            if (g.get("did").getAsString().equals(r.param("did")) && group
                    && g.get("guestEmail").getAsString().equalsIgnoreCase(email)) {
                it.remove();
                found = true;
            }
        }
        return found ? StubState.ok("") : StubState.error(10005, "user does not exist");
    }

    private static JsonObject groupView(StubState state, JsonObject g) {
        JsonObject v = g.deepCopy();
        v.addProperty("groupId", g.get("id").getAsInt());
        int count = 0;
        for (JsonElement e : state.list("shareGuests")) {
            if (e.getAsJsonObject().get("groupNum").getAsString().equals(g.get("groupNum").getAsString())) count++;
        }
        v.addProperty("count", count);
        v.addProperty("maxCount", 9);
        return v;
    }

    private static JsonObject groupNamed(StubState state, String did, String name, int except) {
        for (JsonElement e : state.list("shareGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("did").getAsString().equals(did) && g.get("groupName").getAsString().equalsIgnoreCase(name)
                    && g.get("id").getAsInt() != except) {
                return g;
            }
        }
        return null;
    }

    /** A new invitation or application of the owner's camera, added to the list. */
    private static JsonObject record(StubState state, String list, JsonObject owner, int did, String groupNum) {
        JsonObject o = new JsonObject();
        o.addProperty("id", state.nextId(list, "id"));
        o.addProperty("appType", 1);
        o.addProperty("did", did);
        o.addProperty("groupNum", groupNum);
        o.add("masterEmail", owner == null ? null : owner.get("userEmail"));
        o.addProperty("masterArea", owner == null ? 1 : intOf(owner, "areaId", 1));
        o.addProperty("delStatus", 0);
        o.addProperty("createTime", now());
        o.addProperty("updateTime", now());
        o.addProperty("updateTimeStamp", System.currentTimeMillis());
        state.list(list).add(o);
        return o;
    }

    private static void addGuest(StubState state, JsonObject from, String groupNum, String permiss) {
        JsonObject guest = new Gson().fromJson(from, JsonObject.class);
        guest.addProperty("id", state.nextId("shareGuests", "id"));
        guest.addProperty("groupNum", groupNum);
        guest.addProperty("permiss", permiss == null ? "" : permiss);
        guest.addProperty("status", ACCEPTED);
        state.list("shareGuests").add(guest);
    }

    private static int count(StubState state, String list, String field, String email, int status) {
        int n = 0;
        for (JsonElement e : state.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equalsIgnoreCase(email)
                    && o.get("status").getAsInt() == status) n++;
        }
        return n;
    }

    /** The signed-in account's unread system (notifyType 1) or subscription (2) notices. */
    private static int unreadNotify(StubRequest r, int notifyType) {
        int n = 0;
        for (JsonElement e : r.state().list("notifyList")) {
            JsonObject o = e.getAsJsonObject();
            if (r.account() != null && o.get("uid").equals(r.account().get("uid"))
                    && o.get("notifyType").getAsInt() == notifyType && o.get("isRead").getAsInt() == 0) n++;
        }
        return n;
    }

    private static void removeWhere(JsonArray list, String field, String value) {
        Iterator<JsonElement> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().getAsJsonObject().get(field).getAsString().equals(value)) it.remove();
        }
    }

    private static boolean containsId(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    private static int intOf(JsonObject o, String field, int fallback) {
        try {
            return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }
}
