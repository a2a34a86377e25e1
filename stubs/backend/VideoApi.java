// Part of the backend replacement (the real server can't be had): short videos, likes, collections, reports and publishing.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Store.s;

/**
 * Videos ("videos": id, shedId, memberId, title, coverUrl, videoUrl, vodFileId, videoType,
 * duration, status "1" published / "2" under review, readNum, likes and collects = member ids,
 * match or auction link), reports ("videoReports"), video types ("videoTypes") and shed fans
 * ("sheds".fansNum). vod/upload plays the video store's part: it takes a file signed with a sign
 * from getVideoSignByShed, keeps it with the other uploads and serves it back from /oss/vod/...
 */
final class VideoApi {

    private final Store store;
    /** Upload signatures handed out by getVideoSignByShed. */
    private final Set<String> signs = new HashSet<>();

    VideoApi(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("base/api/video/videoList", this::videoList);
        r.get("base/api/video/videoListMyRelease", this::myReleases);
        r.get("base/api/video/shedInfo", this::shedInfo);
        r.get("base/api/video/playVideo", this::play);
        r.post("base/api/shed/likeAdvice", q -> toggle(q, "likes"));
        r.post("base/api/shed/attentionAdvice", q -> toggle(q, "collects"));
        r.post("base/api/shed/informAdvice", this::report);
        r.get("base/api/video/getVideoSignByShed", this::sign);
        r.post("base/api/video/deployVideo", this::deploy);
        r.open("POST", "vod/upload", this::vodUpload);
    }

    private static boolean has(JsonObject video, String list, String memberId) {
        return video.getAsJsonArray(list).contains(new JsonPrimitive(memberId));
    }

    /** A list item: {id, coverUrl, title, readNum, shedName, shedLogo, status}. */
    private JsonObject item(JsonObject v) {
        JsonObject shed = store.byId("sheds", s(v, "shedId"));
        return Json.obj("id", s(v, "id"), "coverUrl", store.url(s(v, "coverUrl")), "title", s(v, "title"),
                "readNum", v.get("readNum").getAsInt(), "shedName", s(shed, "name"),
                "shedLogo", store.url(s(shed, "logo")), "status", s(v, "status"));
    }

    /** Newest first, as {page: {totalPages, content, ...}}. */
    private Object page(Req q, List<JsonObject> videos) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : videos) rows.add(0, item(v));
        return Json.ok("page", Json.springPage(rows, q.num("page", 1), q.num("limit", 20)));
    }

    /** isAttention 0: all videos (of shedId when given); 1: the ones the caller collected. */
    private Object videoList(Req q) {
        String shedId = q.str("shedId", "");
        boolean collected = q.num("isAttention", 0) == 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : store.where("videos", null, null)) {
            if (collected ? has(v, "collects", q.session.memberId()) : shedId.isEmpty() || shedId.equals(s(v, "shedId"))) found.add(v);
        }
        return page(q, found);
    }

    private Object myReleases(Req q) {
        return page(q, store.where("videos", "shedId", q.str("shedId", q.session.shedId())));
    }

    private Object shedInfo(Req q) {
        JsonObject shed = store.byId("sheds", q.str("shedId", q.session.shedId()));
        if (shed == null) return Json.fail("鸽棚不存在");
        int praised = 0;
        int collected = 0;
        List<JsonObject> released = store.where("videos", "shedId", s(shed, "id"));
        for (JsonObject v : released) praised += v.getAsJsonArray("likes").size();
        for (JsonObject v : store.where("videos", null, null)) {
            if (has(v, "collects", q.session.memberId())) collected++;
        }
        return Json.ok("shedInfo", Json.obj("name", s(shed, "name"), "logo", store.url(s(shed, "logo")),
                "shedType", s(shed, "shedType"), "fansNum", s(shed, "fansNum"), "bePraised", String.valueOf(praised),
                "collectionNum", String.valueOf(collected), "releasesNum", String.valueOf(released.size())));
    }

    /** Counts a view and answers the video with the caller's like/collect state. */
    private Object play(Req q) {
        JsonObject v = store.byId("videos", q.str("videoId"));
        if (v == null) return Json.fail("视频不存在");
        v.addProperty("readNum", v.get("readNum").getAsInt() + 1);
        JsonObject shed = store.byId("sheds", s(v, "shedId"));
        String me = q.session.memberId();
        return Json.ok("video", Json.obj("videoUrl", store.url(s(v, "videoUrl")), "title", s(v, "title"),
                "shedId", s(v, "shedId"), "shedName", s(shed, "name"), "shedLogo", store.url(s(shed, "logo")),
                "isLike", has(v, "likes", me) ? "1" : "0", "likeNum", String.valueOf(v.getAsJsonArray("likes").size()),
                "readNum", s(v, "readNum"), "isAttention", has(v, "collects", me) ? "1" : "0"));
    }

    /** Body {adviceId, memberId, flag}: flag "1" adds the caller to the list, "0" takes it out. */
    private Object toggle(Req q, String list) {
        JsonObject v = store.byId("videos", q.str("adviceId"));
        if (v == null) return Json.fail("视频不存在");
        JsonArray members = v.getAsJsonArray(list);
        JsonPrimitive me = new JsonPrimitive(q.session.memberId());
        boolean on = "1".equals(q.str("flag"));
        if (on && !members.contains(me)) members.add(me);
        if (!on) members.remove(me);
        return Json.done("操作成功");
    }

    private Object report(Req q) {
        JsonObject v = store.byId("videos", q.str("adviceId"));
        if (v == null) return Json.fail("视频不存在");
        store.list("videoReports").add(Json.obj("id", store.newId(), "adviceId", s(v, "id"),
                "memberId", q.session.memberId(), "type", q.str("type", ""), "createTime", Store.now()));
        return Json.done("举报成功，我们会尽快处理");
    }

    /** The VOD upload signature, the shed's matches and the video types. */
    private Object sign(Req q) {
        String shedId = q.str("shedId", q.session.shedId());
        JsonArray matches = new JsonArray();
        for (JsonObject m : store.where("matches", "shedId", shedId)) matches.add(m.deepCopy());
        String sign = "vod-" + store.randomHex(16);
        signs.add(sign);
        JsonObject reply = Json.ok("sign", sign);
        reply.add("matchList", matches);
        reply.add("videoType", store.copyOf("videoTypes"));
        return reply;
    }

    /** Publishes an uploaded video (under review, status "2"). */
    private Object deploy(Req q) {
        for (String f : new String[]{"videoId", "videoUrl", "coverUrl", "videoType"}) {
            if (q.str(f, "").isEmpty()) return Json.fail("缺少参数" + f);
        }
        JsonObject v = Json.obj("id", store.newId(), "shedId", q.str("shedId", q.session.shedId()),
                "memberId", q.session.memberId(), "title", q.str("descMsg", ""), "vodFileId", q.str("videoId"),
                "videoUrl", q.str("videoUrl"), "coverUrl", q.str("coverUrl"), "videoType", q.str("videoType"),
                "duration", q.str("duration", "0"), "isAllowReview", q.str("isAllowReview", "1"),
                "status", "2", "readNum", 0, "likes", new JsonArray(), "collects", new JsonArray(),
                "createTime", Store.now());
        for (String f : new String[]{"matchId", "matchName", "auctionSaleId", "activityName"}) {
            JsonElement e = q.body().get(f);
            if (e != null) v.add(f, e.deepCopy());
        }
        store.list("videos").add(v);
        return Json.done("发布成功");
    }

    /**
     * Multipart {signature, video, [cover]}: stores the files under vod/ and answers
     * {code 0, videoId, videoURL, coverURL} (coverURL "" without a cover).
     */
    private Object vodUpload(Req q) {
        if (!signs.contains(q.str("signature", ""))) return Json.fail("签名无效");
        Req.Part video = null;
        Req.Part cover = null;
        for (Req.Part p : q.parts()) {
            if ("video".equals(p.name)) video = p;
            if ("cover".equals(p.name)) cover = p;
        }
        if (video == null || video.data.length == 0) return Json.fail("视频文件不能为空");
        String videoId = "vod" + store.newId();
        JsonObject reply = Json.ok("videoId", videoId);
        reply.addProperty("videoURL", keep("vod/" + videoId + ".mp4", video));
        reply.addProperty("coverURL", cover == null || cover.data.length == 0 ? "" : keep("vod/" + videoId + "_cover.jpg", cover));
        return reply;
    }

    /** Stores an uploaded part under the key and answers its URL. */
    private String keep(String key, Req.Part part) {
        store.files.put(key, new Store.StoredFile(part.contentType == null ? "application/octet-stream" : part.contentType, part.data));
        return store.url(key);
    }
}
