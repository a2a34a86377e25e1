// Part of the backend replacement (the real server can't be had): live rooms, going live, co-hosting and muting.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.s;

/**
 * Live rooms ("liveRooms": status 1 not started / 2 live / 3 over, coverUrl = OSS key,
 * externalDisplay 1/-1, screenDirection 1 portrait / 2 landscape, externalVideo "1" = fed from
 * outside, muted = member ids, mixedWith = the co-host room). A room's id is also its liveId.
 * Types come from "liveTypes"; muting looks people up in "members" and "viewers".
 */
final class LiveApi {

    private static final String[] STATUS = {"", "未开始", "直播中", "已结束"};
    private final Store store;
    private final MqttOut mqtt;

    LiveApi(Store store, MqttOut mqtt) {
        this.store = store;
        this.mqtt = mqtt;
    }

    void register(Router r) {
        r.get("base/sys/dict/LRType", q -> Json.ok("list", store.copyOf("liveTypes")));
        r.get("base/app/liveRoom/LRList", this::list);
        r.get("base/app/liveRoom/LRInfo", this::info);
        r.post("base/app/liveRoom/createLR", q -> save(q, null));
        r.post("base/app/liveRoom/editLR", q -> save(q, q.str("id", "")));
        r.get("base/app/liveRoom/searchRelatedActivities", this::related);
        r.post("base/app/liveRoom/startLive", this::start);
        r.post("base/app/liveRoom/endLive", this::end);
        r.post("base/app/liveRoom/pushCallback", this::pushCallback);
        r.post("app/liveRoom/pauseLive/{liveId}", this::pause);
        r.post("app/liveRoom/generateLiveShortUrl/{liveId}", this::shortUrl);
        r.get("base/app/live/online/liveSource/{liveId}", this::coHostCandidates);
        r.post("base/app/live/online/confirmOnline", this::confirmOnline);
        r.post("base/app/live/online/cancelOnline/{liveId}", this::cancelOnline);
        r.post("base/app/liveRoom/muteList", this::muteList);
        r.post("base/app/liveRoom/mute", q -> mute(q, true));
        r.post("base/app/liveRoom/removeMute", q -> mute(q, false));
    }

    private JsonObject room(Req q, String id) {
        JsonObject room = store.byId("liveRooms", id);
        return room != null && s(room, "shedId").equals(q.session.shedId()) ? room : null;
    }

    /** The type name of a first level code (second == null) or of a second level code. */
    private String typeName(String first, String second) {
        for (JsonObject t : store.where("liveTypes", "code", first)) {
            if (second == null) return s(t, "value");
            for (JsonElement e : t.getAsJsonArray("secondTypeList")) {
                if (s(e.getAsJsonObject(), "code").equals(second)) return s(e.getAsJsonObject(), "value");
            }
        }
        return "";
    }

    /** The room as LRList / LRInfo read it. */
    private JsonObject view(JsonObject room) {
        JsonObject v = room.deepCopy();
        v.remove("muted");
        v.remove("mixedWith");
        v.addProperty("coverOssUrl", store.url(s(room, "coverUrl")));
        v.addProperty("compileFirstLevelType", typeName(s(room, "firstLevelType"), null));
        v.addProperty("compileSecondLevelType", typeName(s(room, "firstLevelType"), s(room, "secondLevelType")));
        v.addProperty("compileStatus", STATUS[room.get("status").getAsInt()]);
        return v;
    }

    /** status 1/2/3; name contained; types 0 = any; appointment window within the given times. */
    private Object list(Req q) {
        String name = q.str("name", "");
        int first = q.num("firstLevelType", 0);
        int second = q.num("secondLevelType", 0);
        String from = q.str("appointmentStartTime", "");
        String to = q.str("appointmentEndTime", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : store.where("liveRooms", "shedId", q.session.shedId())) {
            String end = s(room, "appointmentEndTime");
            if (room.get("status").getAsInt() == q.num("status", 1)
                    && (name.isEmpty() || s(room, "name").contains(name))
                    && (first == 0 || String.valueOf(first).equals(s(room, "firstLevelType")))
                    && (second == 0 || String.valueOf(second).equals(s(room, "secondLevelType")))
                    && (from.isEmpty() || s(room, "appointmentStartTime").compareTo(from) >= 0)
                    && (to.isEmpty() || end.substring(0, Math.min(end.length(), to.length())).compareTo(to) <= 0)) {
                rows.add(view(room));
            }
        }
        rows.sort((a, b) -> s(b, "appointmentStartTime").compareTo(s(a, "appointmentStartTime")));
        return Json.ok("page", Json.springPage(rows, q.num("page", 1), q.num("limit", 20)));
    }

    private Object info(Req q) {
        JsonObject room = room(q, q.str("id"));
        if (room == null) return Json.fail("直播间不存在");
        JsonObject v = view(room);
        v.addProperty("shedId", Integer.parseInt(s(room, "shedId")));
        v.remove("externalVideo");
        return Json.ok("LRInfo", v);
    }

    /** createLR (id null) / editLR: name, types, relation, appointment, cover key, display, direction. */
    private Object save(Req q, String id) throws ParseException {
        JsonObject room;
        if (id != null) {
            room = room(q, id);
            if (room == null) return Json.fail("直播间不存在");
            if (room.get("status").getAsInt() != 1) return Json.fail("直播已开始，不能编辑");
        } else {
            room = Json.obj("id", store.newId(), "shedId", q.session.shedId(), "status", 1, "delFlag", 0,
                    "createId", Integer.parseInt(q.session.memberId()), "createName", s(q.session.member, "name"),
                    "createTime", Store.now(), "externalVideo", "0", "muted", new JsonArray());
        }
        String first = q.str("firstLevelType", "");
        String second = q.str("secondLevelType", "");
        String start = q.str("appointmentStartTime", "");
        String end = q.str("appointmentEndTime", "");
        if (q.str("name", "").trim().isEmpty()) return Json.fail("请输入直播名称");
        if (typeName(first, second).isEmpty()) return Json.fail("请选择直播类型");
        if (start.isEmpty() || end.isEmpty()) return Json.fail("请选择直播时间");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!f.parse(start).before(f.parse(end))) return Json.fail("结束时间须晚于开始时间");
        if (q.str("coverUrl", "").isEmpty()) return Json.fail("请上传封面");
        for (String k : new String[]{"name", "relationId", "relationName", "appointmentStartTime", "appointmentEndTime"}) {
            room.addProperty(k, q.str(k, ""));
        }
        room.addProperty("firstLevelType", first);
        room.addProperty("secondLevelType", second);
        room.addProperty("coverUrl", key(q.str("coverUrl")));
        room.addProperty("externalDisplay", q.str("externalDisplay", "1"));
        room.addProperty("screenDirection", q.str("screenDirection", "1"));
        room.addProperty("updateId", Integer.parseInt(q.session.memberId()));
        room.addProperty("updateName", s(q.session.member, "name"));
        room.addProperty("updateTime", Store.now());
        if (id == null) store.list("liveRooms").add(room);
        return Json.done(id == null ? "创建成功" : "修改成功");
    }

    /** An OSS key from a key or a URL of ours. */
    private String key(String keyOrUrl) {
        String prefix = store.base + "oss/";
        return keyOrUrl != null && keyOrUrl.startsWith(prefix) ? keyOrUrl.substring(prefix.length()) : keyOrUrl;
    }

    /**
     * option 1 live / 2 video; type 1 matches / 2 auctions; keywords in the name. The recent ones
     * are those the caller linked last: its rooms (option 1) or videos (option 2), newest first.
     */
    private Object related(Req q) {
        String keywords = q.str("keywords", "");
        String type = q.str("type", "1");
        JsonArray all = new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        String coll = "2".equals(type) ? "auctionSales" : "matches";
        String nameField = "2".equals(type) ? "activityName" : "name";
        String timeField = "2".equals(type) ? "startDate" : "matchStartTime";
        for (JsonObject o : store.where(coll, "shedId", q.session.shedId())) {
            if (keywords.isEmpty() || s(o, nameField).contains(keywords)) found.add(o);
        }
        found.sort((a, b) -> s(b, timeField).compareTo(s(a, timeField)));
        Map<String, JsonObject> items = new HashMap<>();
        for (JsonObject o : found) {
            JsonObject item = Json.obj("name", s(o, nameField), "id", s(o, "id"));
            all.add(item);
            items.put(s(o, "id"), item);
        }
        boolean video = "2".equals(q.str("option"));
        String linkField = !video ? "relationId" : "2".equals(type) ? "auctionSaleId" : "matchId";
        String savedField = video ? "createTime" : "updateTime";
        List<JsonObject> mine = store.where(video ? "videos" : "liveRooms", video ? "memberId" : "updateId", q.session.memberId());
        Collections.reverse(mine);
        mine.sort((a, b) -> s(b, savedField).compareTo(s(a, savedField)));
        JsonArray recent = new JsonArray();
        for (JsonObject o : mine) {
            JsonObject item = items.get(s(o, linkField));
            if (item != null && recent.size() < 3 && !recent.contains(item)) recent.add(item.deepCopy());
        }
        boolean auction = "2".equals(type);
        return Json.ok("map", Json.obj("recentlyMatch", auction ? new JsonArray() : recent, "allMatch", auction ? new JsonArray() : all,
                "recentlyAuction", auction ? recent : new JsonArray(), "allAuction", auction ? all : new JsonArray()));
    }

    private String pushUrl(JsonObject room) {
        return "rtmp://127.0.0.1:1935/live/room" + s(room, "id");
    }

    /** Body {coverUrl, title, type, id, uid, creatorType, shedId}: the room goes live. */
    private Object start(Req q) {
        JsonObject room = room(q, q.str("id"));
        if (room == null) return Json.fail("直播间不存在");
        if ("1".equals(s(room, "externalVideo"))) return Json.fail("该直播间为外部视频源，不能在手机端开播");
        if (room.get("status").getAsInt() != 1) return Json.fail("直播间" + STATUS[room.get("status").getAsInt()]);
        if (q.str("coverUrl", "").isEmpty()) return Json.fail("请上传封面");
        room.addProperty("coverUrl", key(q.str("coverUrl")));
        room.addProperty("status", 2);
        room.addProperty("startTime", Store.now());
        room.addProperty("anchor", s(q.session.member, "name"));
        room.addProperty("anchorId", q.session.memberId());
        room.addProperty("pushState", "");
        JsonObject shed = store.byId("sheds", s(room, "shedId"));
        return Json.ok("map", Json.obj("shedLogo", store.url(s(shed, "logo")), "shedName", s(shed, "name"),
                "pushUrl", pushUrl(room), "liveId", s(room, "id"), "coverUrl", store.url(s(room, "coverUrl")),
                "externalDisplay", s(room, "externalDisplay"), "screenDirection", s(room, "screenDirection")));
    }

    private JsonObject liveRoom(Req q) {
        JsonObject room = room(q, q.str("liveId"));
        return room != null && room.get("status").getAsInt() == 2 ? room : null;
    }

    /** Body {liveId, duration}: the live is over. */
    private Object end(Req q) {
        JsonObject room = room(q, q.str("liveId"));
        if (room == null) return Json.fail("直播间不存在");
        if (room.get("status").getAsInt() == 2) {
            unmix(room);
            room.addProperty("status", 3);
            room.addProperty("endTime", Store.now());
            room.addProperty("duration", q.str("duration", ""));
        }
        JsonObject shed = store.byId("sheds", s(room, "shedId"));
        return Json.ok("data", Json.obj("shedId", s(shed, "id"), "shedName", s(shed, "name"), "shedLogo", store.url(s(shed, "logo"))));
    }

    /** Body {liveId, code}: "1" the push failed, "2" the push runs. */
    private Object pushCallback(Req q) {
        JsonObject room = liveRoom(q);
        if (room == null) return Json.fail("直播未开始");
        String code = q.str("code", "");
        if (!"1".equals(code) && !"2".equals(code)) return Json.fail("推流状态错误");
        room.addProperty("pushState", code);
        JsonObject reply = Json.done("1".equals(code) ? "推流失败已记录" : "推流正常");
        reply.addProperty("liveId", s(room, "id"));
        return reply;
    }

    /** The anchor pauses: the room can be started again later. */
    private Object pause(Req q) {
        JsonObject room = liveRoom(q);
        if (room == null) return Json.fail("直播未开始");
        unmix(room);
        room.addProperty("status", 1);
        return Json.done("直播已暂停");
    }

    private Object shortUrl(Req q) {
        JsonObject room = room(q, q.str("liveId"));
        if (room == null) return Json.fail("直播间不存在");
        if (!room.has("shortCode")) room.addProperty("shortCode", store.randomHex(4));
        return Json.ok("data", Json.obj("url", store.base + "s/" + s(room, "shortCode")));
    }

    private static String since(String start) throws ParseException {
        long secs = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start).getTime()) / 1000;
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    /** The other rooms live now (any shed) that can be mixed in. */
    private Object coHostCandidates(Req q) throws ParseException {
        JsonObject own = room(q, q.str("liveId"));
        if (own == null) return Json.fail("直播间不存在");
        JsonArray list = new JsonArray();
        for (JsonObject other : store.where("liveRooms", null, null)) {
            if (other == own || other.get("status").getAsInt() != 2) continue;
            list.add(Json.obj("id", s(other, "id"), "name", s(other, "name"), "coverUrl", store.url(s(other, "coverUrl")),
                    "duration", since(s(other, "startTime")), "whetherOnline", other.has("mixedWith") ? "1" : "0"));
        }
        return Json.ok("data", list);
    }

    /** Body {localLiveId, mixedLiveId}: mixes the other live into this one; the other side hears of it on live/{id}. */
    private Object confirmOnline(Req q) {
        JsonObject own = room(q, q.str("localLiveId"));
        JsonObject other = store.byId("liveRooms", q.str("mixedLiveId"));
        if (own == null || own.get("status").getAsInt() != 2) return Json.fail("直播未开始");
        if (other == null || other == own || other.get("status").getAsInt() != 2) return Json.fail("对方直播已结束");
        if (other.has("mixedWith") && !s(other, "mixedWith").equals(s(own, "id"))) return Json.fail("对方正在连麦中");
        unmix(own);
        own.addProperty("mixedWith", s(other, "id"));
        other.addProperty("mixedWith", s(own, "id"));
        mqtt.publish("live/" + s(other, "id"), Json.obj("msg", s(own, "name") + "已与您连麦", "msgType", "1"));
        return Json.ok("data", Json.obj("acceleratedStreamingLinks", pushUrl(other) + "?acc=1",
                "screenDirection", s(other, "screenDirection")));
    }

    /** Ends the co-hosting of this room; the partner is told on live/{id} (msgType "2"). */
    private void unmix(JsonObject room) {
        if (!room.has("mixedWith")) return;
        JsonObject other = store.byId("liveRooms", s(room, "mixedWith"));
        room.remove("mixedWith");
        if (other != null && s(other, "mixedWith").equals(s(room, "id"))) {
            other.remove("mixedWith");
            mqtt.publish("live/" + s(other, "id"), Json.obj("msg", s(room, "name") + "已结束连麦", "msgType", "2"));
        }
    }

    private Object cancelOnline(Req q) {
        JsonObject room = room(q, q.str("liveId"));
        if (room == null) return Json.fail("直播间不存在");
        unmix(room);
        return Json.done("已结束连麦");
    }

    private JsonObject person(String memberId) {
        JsonObject p = store.first("members", "memberId", memberId);
        return p != null ? p : store.first("viewers", "memberId", memberId);
    }

    private Object muteList(Req q) {
        JsonObject room = room(q, q.str("liveId"));
        if (room == null) return Json.fail("直播间不存在");
        JsonArray list = new JsonArray();
        for (JsonElement id : room.getAsJsonArray("muted")) {
            JsonObject p = person(id.getAsString());
            list.add(Json.obj("memberId", id.getAsString(), "name", s(p, "name"), "avatar", store.url(s(p, "avatar"))));
        }
        return Json.ok("data", list);
    }

    /** Body {liveId, memberId}: mutes (or unmutes) a viewer in the live chat. */
    private Object mute(Req q, boolean on) {
        JsonObject room = room(q, q.str("liveId"));
        if (room == null) return Json.fail("直播间不存在");
        String memberId = q.str("memberId", "");
        JsonObject p = person(memberId);
        if (p == null) return Json.fail("用户不存在");
        JsonArray muted = room.getAsJsonArray("muted");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : muted) ids.add(e.getAsString());
        if (on && !ids.contains(memberId)) muted.add(memberId);
        if (!on) muted.remove(new JsonPrimitive(memberId));
        String text = s(p, "name") + (on ? "已被禁言" : "已被解除禁言");
        mqtt.publish("liveChat/" + s(room, "id"), Json.obj("clientId", "server", "memberId", "", "type", "0",
                "data", Json.obj("msgStr", text)));
        return Json.ok("data", text);
    }
}
