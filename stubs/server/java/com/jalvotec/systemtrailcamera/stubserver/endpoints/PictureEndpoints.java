package com.jalvotec.systemtrailcamera.stubserver.endpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvotec.systemtrailcamera.stubserver.Endpoints;
import com.jalvotec.systemtrailcamera.stubserver.StubRequest;
import com.jalvotec.systemtrailcamera.stubserver.StubState;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cloud's pictures (the pictures part): the media list with its filters (cameras, dates, tags,
 * species, photo/video), the dates that have pictures, deletion, HD requests and their lists,
 * tags, species, the retention days and the system notices. State: the seed's "pictures" (id,
 * devid, imgUrl, takeTime, fileType, aniId; ctime and ctimeStamp, in ms, are the takeTime; the stand-in adds tagIds, hdImgFlag, videoFlag,
 * booked_flag as the app sends them), "tags" and "animals".
 */
public class PictureEndpoints implements Endpoints {

    private static final DateTimeFormatter TAKE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<Integer> VIDEO_TYPES = new HashSet<>(Arrays.asList(3, 5, 7));

    @Override
    public void register(Routes routes) {
        routes.add("DeviceConsumer/device/listDeviceImage", r -> page(r, filtered(r, false)));
        routes.add("DeviceConsumer/device/getShareCamImgList", r -> page(r, filtered(r, false)));
        routes.add("DeviceConsumer/device/getTimeListForNewImgUI", r -> dates(r));
        routes.add("DeviceConsumer/device/getNewImgUIByTime", r -> dates(r));
        routes.add("DeviceConsumer/device/cycleImages", r -> {
            JsonObject camera = r.state().find("cameras", "devid", r.param("id"));
            if (camera == null) return StubState.error(20023, "no such camera");
            camera.addProperty("cycleDays", r.intParam("days", 0));
            return StubState.ok(StubState.text("ok"));
        });
        routes.add("DeviceConsumer/image/delImageV2", r -> {
            Set<String> ids = split(r.param("ids"));
            r.state().list("pictures").asList().removeIf(p -> ids.contains(p.getAsJsonObject().get("id").getAsString()));
            return StubState.ok(StubState.text("ok"));
        });
        routes.add("DeviceConsumer/image/setHdImgV2", r -> flag(r, "hdImgFlag", "hdPic", 10024));
        routes.add("DeviceConsumer/image/setVideo", r -> flag(r, "videoFlag", "hdVideo", 10025));
        routes.add("DeviceConsumer/image/getHdCount", r -> {
            JsonObject me = r.account();
            JsonObject count = new JsonObject();
            count.addProperty("hdBalance", me != null && me.has("hdPic") ? me.get("hdPic").getAsInt() : 0);
            count.addProperty("hdCount", booked(r, null).size());
            return StubState.ok(count);
        });
        routes.add("DeviceConsumer/image/getHdImgList", r -> paged(r, booked(r, null)));
        routes.add("DeviceConsumer/image/getAppointImgList", r -> paged(r, booked(r, false)));
        routes.add("DeviceConsumer/image/getAppointSuccess", r -> paged(r, booked(r, false)));
        routes.add("DeviceConsumer/image/getAppointVideoList", r -> paged(r, booked(r, true)));
        routes.add("DeviceConsumer/image/getAppointVideoSuccess", r -> paged(r, booked(r, true)));
        routes.add("DeviceConsumer/imgAnimal/getImgAnimalList", r -> StubState.ok(r.state().list("animals")));
        routes.add("DeviceConsumer/systemNotice/getSystemNotice", r -> StubState.ok(r.state().list("systemNotices")));
        routes.add("DeviceConsumer/imgTag/getTagList", r -> {
            JsonArray out = new JsonArray();
            int uid = uid(r);
            for (JsonElement e : r.state().list("tags")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("tagType").getAsInt() == 1 || uid < 0 || t.get("tagUid").getAsInt() == uid) out.add(t);
            }
            return StubState.ok(out);
        });
        routes.add("DeviceConsumer/imgTag/addTag", r -> {
            String name = r.param("tagName", "").trim();
            if (name.isEmpty()) return StubState.error(1, "tag name is empty");
            JsonObject tag = new JsonObject();
            tag.addProperty("id", r.state().nextId("tags", "id"));
            tag.addProperty("tagName", name);
            tag.addProperty("tagLanguage", "en");
            tag.addProperty("tagType", 0);
            tag.addProperty("tagUid", Math.max(uid(r), 0));
            tag.addProperty("createTime", "");
            tag.addProperty("updateTime", "");
            r.state().list("tags").add(tag);
            return StubState.ok(tag);
        });
        routes.add("DeviceConsumer/imgTag/delTag", r -> {
            Set<String> ids = split(r.param("tagIds"));
            r.state().list("tags").asList().removeIf(t -> ids.contains(t.getAsJsonObject().get("id").getAsString()));
            for (JsonElement e : r.state().list("pictures")) {
                JsonArray tagIds = e.getAsJsonObject().getAsJsonArray("tagIds");
                if (tagIds != null) tagIds.asList().removeIf(t -> ids.contains(t.getAsString()));
            }
            return StubState.ok(StubState.text("ok"));
        });
        routes.add("DeviceConsumer/imgTag/setImgTag", r -> {
            Set<String> tagIds = split(r.param("tagIds"));
            for (String imgId : split(r.param("imgIds"))) {
                JsonObject p = r.state().find("pictures", "id", imgId);
                if (p == null) continue;
                JsonArray list = new JsonArray();
                for (String t : tagIds) list.add(Integer.parseInt(t));
                p.add("tagIds", list);
            }
            return StubState.ok(StubState.text("ok"));
        });
        routes.add("DeviceConsumer/imgTag/delImgTag", r -> {
            Set<String> ids = split(r.param("tagIds"));
            JsonObject p = r.state().find("pictures", "id", r.param("imgId"));
            if (p != null && p.has("tagIds")) p.getAsJsonArray("tagIds").asList().removeIf(t -> ids.contains(t.getAsString()));
            return StubState.ok(StubState.text("ok"));
        });
    }

    private static int uid(StubRequest r) {
        JsonObject account = r.account();
        return account == null ? -1 : account.get("uid").getAsInt();
    }

    private static Set<String> split(String joined) {
        Set<String> out = new HashSet<>();
        if (joined == null) return out;
        for (String s : joined.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /** The cameras of the caller (all cameras when the call names no account), and those shared with the caller that the call names. */
    private static Map<String, JsonObject> cameras(StubRequest r) {
        int uid = uid(r);
        JsonObject me = r.account();
        Set<String> shared = new HashSet<>();
        for (JsonElement e : r.state().list("shareGuests")) {
            JsonObject g = e.getAsJsonObject();
            if (me != null && g.get("guestEmail").getAsString().equalsIgnoreCase(me.get("userEmail").getAsString())) shared.add(g.get("did").getAsString());
        }
        shared.retainAll(split(r.param("did")));
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonElement e : r.state().list("cameras")) {
            JsonObject c = e.getAsJsonObject();
            if (uid < 0 || !c.has("uid") || c.get("uid").getAsInt() == uid || shared.contains(c.get("devid").getAsString())) out.put(c.get("devid").getAsString(), c);
        }
        return out;
    }

    /** The caller's pictures as the app reads them (UserDeviceImage), newest first, filtered. */
    private static List<JsonObject> filtered(StubRequest r, boolean ignoreDates) {
        Map<String, JsonObject> cameras = cameras(r);
        int uid = uid(r);
        Set<String> dids = split(r.param("did"));
        Set<String> tagIds = split(r.param("tagIds"));
        Set<String> aniIds = split(r.param("aniIds"));
        String mediaType = r.param("mediaType", "All");
        String start = day(r.param("startTime", ""));
        String end = day(r.param("endTime", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.state().list("pictures")) {
            JsonObject p = e.getAsJsonObject();
            String did = p.get("devid").getAsString();
            JsonObject camera = cameras.get(did);
            if (camera == null || (!dids.isEmpty() && !dids.contains(did))) continue;
            String day = p.get("takeTime").getAsString().substring(0, 10);
            if (!ignoreDates && !start.isEmpty() && day.compareTo(start) < 0) continue;
            if (!ignoreDates && !end.isEmpty() && day.compareTo(end) >= 0) continue;
            boolean video = VIDEO_TYPES.contains(p.get("fileType").getAsInt());
            if ("Photo".equalsIgnoreCase(mediaType) && video || "Video".equalsIgnoreCase(mediaType) && !video) continue;
            if (!aniIds.isEmpty() && !(p.has("aniId") && aniIds.contains(p.get("aniId").getAsString()))) continue;
            if (!tagIds.isEmpty() && !hasAny(p.getAsJsonArray("tagIds"), tagIds)) continue;
            JsonObject image = image(r.state(), p, camera);
            // permid: 2 for a picture of the caller's own camera (HD may be asked), 1 for one of a camera shared with the caller
            image.addProperty("permid", uid >= 0 && camera.has("uid") && camera.get("uid").getAsInt() != uid ? 1 : 2);
            out.add(image);
        }
        out.sort((a, b) -> {
            int c = b.get("ctime").getAsString().compareTo(a.get("ctime").getAsString());
            return c != 0 ? c : b.get("id").getAsInt() - a.get("id").getAsInt();
        });
        return out;
    }

    /** A day as the app writes it ("2026-12-9" or "2026-12-09") in the seed's form (yyyy-MM-dd). */
    private static String day(String ymd) {
        String[] p = ymd.trim().split("-");
        if (p.length != 3) return ymd.trim();
        return String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private static boolean hasAny(JsonArray ids, Set<String> wanted) {
        if (ids == null) return false;
        for (JsonElement id : ids) {
            if (wanted.contains(id.getAsString())) return true;
        }
        return false;
    }

    private static JsonObject image(StubState state, JsonObject p, JsonObject camera) {
        JsonObject o = new JsonObject();
        int fileType = p.get("fileType").getAsInt();
        o.addProperty("id", p.get("id").getAsInt());
        o.addProperty("did", p.get("devid").getAsInt());
        o.addProperty("url", p.get("imgUrl").getAsString());
        o.addProperty("hdUrl", p.get("imgUrl").getAsString());
        o.addProperty("ctime", p.get("takeTime").getAsString());
        o.addProperty("ctimeStamp", LocalDateTime.parse(p.get("takeTime").getAsString(), TAKE_TIME)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        o.addProperty("fileType", fileType);
        o.addProperty("isvideo", VIDEO_TYPES.contains(fileType) ? 2 : 0);
        o.addProperty("filename", p.get("imgUrl").getAsString().replaceAll(".*/", ""));
        o.addProperty("deviceName", camera.get("pointname").getAsString());
        o.addProperty("expireDays", camera.has("cycleDays") ? camera.get("cycleDays").getAsInt() : 30);
        o.addProperty("dserial", camera.get("serial").getAsString());
        o.addProperty("deviceTypeId", camera.has("deviceModelId") ? camera.get("deviceModelId").getAsInt() : 0);
        o.addProperty("low_picsize", 20480);
        o.addProperty("hight_picsize", 204800);
        o.addProperty("xvalue", camera.has("xvalue") ? camera.get("xvalue").getAsString() : "");
        o.addProperty("yvalue", camera.has("yvalue") ? camera.get("yvalue").getAsString() : "");
        for (String flag : new String[]{"hdImgFlag", "videoFlag", "booked_flag"}) {
            o.addProperty(flag, p.has(flag) ? p.get(flag).getAsInt() : 0);
        }
        if (p.has("aniId")) {
            JsonObject animal = state.find("animals", "id", p.get("aniId").getAsString());
            if (animal != null) o.addProperty("aniName", animal.get("aniName").getAsString());
        }
        JsonArray tags = new JsonArray();
        if (p.has("tagIds")) {
            for (JsonElement id : p.getAsJsonArray("tagIds")) {
                JsonObject tag = state.find("tags", "id", id.getAsString());
                if (tag != null) tags.add(tag);
            }
        }
        o.add("imgTags", tags);
        return o;
    }

    /** Pages of the list call: pageSize pictures after the picture imgId (the app's cursor). */
    private static JsonObject page(StubRequest r, List<JsonObject> all) {
        int size = r.intParam("pageSize", 20);
        String after = r.param("imgId", "");
        int from = 0;
        if (!after.isEmpty()) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).get("id").getAsString().equals(after)) from = i + 1;
            }
        }
        return listAnswer(all, from, size, 1);
    }

    /** Pages numbered from 1 (pageNow). */
    private static JsonObject paged(StubRequest r, List<JsonObject> all) {
        int size = Math.max(1, r.intParam("pageSize", 20));
        int now = Math.max(1, r.intParam("pageNow", 1));
        return listAnswer(all, (now - 1) * size, size, now);
    }

    private static JsonObject listAnswer(List<JsonObject> all, int from, int size, int pageNow) {
        JsonArray content = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) content.add(all.get(i));
        JsonObject o = StubState.ok(content);
        o.addProperty("pageSize", size);
        o.addProperty("pageNow", pageNow);
        o.addProperty("countSize", all.size());
        return o;
    }

    /** The days that have pictures, newest first, with their counts (DateItem). */
    private static JsonObject dates(StubRequest r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : filtered(r, true)) {
            counts.merge(p.get("ctime").getAsString().substring(0, 10), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject d = new JsonObject();
            String[] ymd = e.getKey().split("-");
            d.addProperty("time", e.getKey());
            d.addProperty("year", Integer.parseInt(ymd[0]));
            d.addProperty("month", Integer.parseInt(ymd[1]));
            d.addProperty("day", Integer.parseInt(ymd[2]));
            d.addProperty("count", e.getValue());
            out.add(d);
        }
        return StubState.ok(out);
    }

    /** HD requests: the pictures (or videos) the app asked in HD, as the lists of requests. */
    private static List<JsonObject> booked(StubRequest r, Boolean videos) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : filtered(r, true)) {
            boolean video = p.get("isvideo").getAsInt() != 0;
            if (p.get("booked_flag").getAsInt() == 1 && (videos == null || videos == video)) out.add(p);
        }
        return out;
    }

    /**
     * Marks the pictures ids as asked in HD (flag 1: being made) for setHdImgV2 / setVideo; each
     * picture not asked before spends one of the account's HD balance (hdPic / hdVideo), and a
     * balance too small answers the error code given.
     */
    private static JsonObject flag(StubRequest r, String flag, String balance, int tooFew) {
        JsonObject account = r.account();
        if (account == null) return StubState.error(10009, "session expired");
        List<JsonObject> asked = new ArrayList<>();
        Iterator<String> ids = split(r.param("ids")).iterator();
        while (ids.hasNext()) {
            JsonObject p = r.state().find("pictures", "id", ids.next());
            if (p != null && !p.has(flag)) asked.add(p);
        }
        int left = account.has(balance) ? account.get(balance).getAsInt() : 0;
        if (left < asked.size()) return StubState.error(tooFew, "HD balance too low");
        account.addProperty(balance, left - asked.size());
        for (JsonObject p : asked) {
            p.addProperty(flag, 1);
            p.addProperty("booked_flag", 1);
        }
        return StubState.ok(StubState.text("ok"));
    }
}
