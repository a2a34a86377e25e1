// Part of the backend replacement (the real server can't be had): pigeon collection (receipts), owners, agents and matches.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Store.s;

/**
 * Receipts ("receipts": id, shedId, matchId, memberId = collector, images = OSS keys, owner,
 * agencyId, pigeons [{footNo, featherId, gender, eye, imageUrl}], status "0" = photos only,
 * editable / "1" = pigeons registered), pigeon owners ("owners"), agents ("agents"), matches
 * ("matches"), feather colours ("feathers") and the foot-ring number ranges ("footRingRules":
 * year, code, startValue, endValue; a ring is YEAR-CODE-NUMBER).
 */
final class CollectApi {

    private static final String[] OWNER_FIELDS = {"mobile", "name", "area", "provinceCode", "cityCode", "countryCode"};
    private final Store store;

    CollectApi(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("base/app/agency/queryPigeonOwnerInfo", this::ownerInfo);
        r.post("base/app/pigeon/collectPigeonInfoCheck", this::check);
        r.post("base/app/pigeon/pigeonReceiptSubmit", this::submit);
        r.get("base/app/pigeon/details/{id}", this::letter);
        r.get("base/app/agency/collectPigeonDetails", this::detail);
        r.get("base/app/agency/collectPigeonList", this::list);
        r.get("base/app/agency/matchSelect", q -> Json.ok("data",
                Json.pick(store.where("matches", "shedId", q.session.shedId()), "id", "name")));
        r.get("base/app/agency/agencyList", this::agents);
    }

    /** The shed's agents sorted by their initials, the order AgentListActivity's letter index expects. */
    private Object agents(Req q) {
        List<JsonObject> agents = store.where("agents", "shedId", q.session.shedId());
        agents.sort(Comparator.comparing(a -> s(a, "initials")));
        return Json.ok("data", Json.pick(agents, "initials", "name", "id"));
    }

    private Object ownerInfo(Req q) {
        return Json.ok("data", Json.pick(store.where("owners", "mobile", q.str("mobile", "")),
                "area", "provinceValue", "provinceCode", "cityCode", "countryCode", "name", "countryValue", "cityValue"));
    }

    /** The pigeon list the app sends as the text of a JSON array. */
    private static JsonArray pigeons(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonArray();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private boolean inRules(String footNo) {
        String[] p = footNo.split("-");
        if (p.length != 3 || !p[2].matches("\\d+")) return false;
        long n = Long.parseLong(p[2]);
        for (JsonObject rule : store.where("footRingRules", "year", p[0])) {
            if (s(rule, "code").equals(p[1]) && n >= Long.parseLong(s(rule, "startValue"))
                    && n <= Long.parseLong(s(rule, "endValue"))) return true;
        }
        return false;
    }

    /** Rings already in a receipt of a match this shed is collecting for. */
    private Set<String> collectedRings(String shedId) {
        Set<String> rings = new HashSet<>();
        for (JsonObject m : store.where("matches", "shedId", shedId)) {
            if (!m.has("collecting") || !m.get("collecting").getAsBoolean()) continue;
            for (JsonObject r : store.where("receipts", "matchId", s(m, "id"))) {
                for (JsonElement p : r.getAsJsonArray("pigeons")) rings.add(s(p.getAsJsonObject(), "footNo"));
            }
        }
        return rings;
    }

    /** Checks the owner form: code "103" with data.illegalFootNos [{footNo, sn}] for bad rings. */
    private Object check(Req q) {
        if (!q.str("mobile", "").matches("1\\d{10}")) return Json.fail("请输入正确的鸽主手机号");
        if (q.str("name", "").isEmpty()) return Json.fail("请输入鸽主姓名");
        JsonArray list = pigeons(q.str("pigeonList"));
        if (list.size() == 0) return Json.fail("请录入鸽子信息");
        Set<String> taken = collectedRings(q.session.shedId());
        Set<String> seen = new HashSet<>();
        JsonArray illegal = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            String footNo = s(list.get(i).getAsJsonObject(), "footNo");
            if (!inRules(footNo) || taken.contains(footNo) || !seen.add(footNo)) {
                illegal.add(Json.obj("footNo", footNo, "sn", String.valueOf(i + 1)));
            }
        }
        if (illegal.size() > 0) {
            JsonObject reply = Json.fail("103", "存在不合规足环号");
            reply.add("data", Json.obj("illegalFootNos", illegal));
            return reply;
        }
        return Json.done("校验通过");
    }

    /** A receipt: type "0" new, "1" update of pigeonReceiptId. Answers data {pigeonRecordId}. */
    private Object submit(Req q) {
        JsonObject receipt;
        boolean update = "1".equals(q.str("type"));
        if (update) {
            receipt = store.byId("receipts", q.str("pigeonReceiptId"));
            if (receipt == null || !s(receipt, "shedId").equals(q.session.shedId())) return Json.fail("收鸽单不存在");
            if (!"0".equals(s(receipt, "status"))) return Json.fail("该收鸽单已登记鸽子，不能再修改");
        } else {
            JsonObject match = store.byId("matches", q.str("matchId"));
            if (match == null || !s(match, "shedId").equals(q.session.shedId())) return Json.fail("赛事不存在");
            if (!match.has("collecting") || !match.get("collecting").getAsBoolean()) return Json.fail("该赛事目前不可以收鸽");
            String id = store.newId();
            receipt = Json.obj("id", id, "shedId", q.session.shedId(), "matchId", s(match, "id"),
                    "memberId", q.session.memberId(), "createTime", Store.now(),
                    "electronicOddNumber", "SG" + Store.now().substring(0, 10).replace("-", "") + id,
                    "images", new JsonArray(), "pigeons", new JsonArray(), "owner", new JsonObject());
            store.list("receipts").add(receipt);
        }
        JsonArray images = new JsonArray();
        JsonElement sent = q.body().get("imageUrlList");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                // Each key comes wrapped in literal quotes; a URL of ours is kept as its key.
                String key = e.getAsString().replace("\"", "");
                if (key.startsWith(store.base + "oss/")) key = key.substring(store.base.length() + 4);
                if (!key.isEmpty()) images.add(key);
            }
        }
        if (images.size() > 0) receipt.add("images", images);
        for (String f : new String[]{"location", "time", "remark", "region"}) {
            // An edit sends no place or time for photos already stored: the receipt keeps its own.
            boolean kept = update && "".equals(q.str(f)) && (f.equals("location") || f.equals("time"));
            if (q.str(f) != null && !kept) receipt.addProperty(f, q.str(f));
        }
        if (q.str("agencyId") != null) receipt.addProperty("agencyId", q.str("agencyId"));
        JsonArray pigeons = pigeons(q.str("pigeons"));
        if (pigeons.size() > 0) {
            JsonObject owner = new JsonObject();
            for (String f : OWNER_FIELDS) owner.addProperty(f, q.str(f, ""));
            owner.addProperty("planIntoShedTime", q.str("planIntoShedTime", ""));
            receipt.add("owner", owner);
            receipt.add("pigeons", pigeons);
            keepOwner(owner);
        }
        receipt.addProperty("status", receipt.getAsJsonArray("pigeons").size() == 0 ? "0" : "1");
        return Json.ok("data", Json.obj("pigeonRecordId", s(receipt, "id")));
    }

    /** Region code → name, from the region data the app ships (assets city/city.json). */
    private static final Map<String, String> REGIONS = new HashMap<>();

    static {
        try (Reader in = new InputStreamReader(CollectApi.class.getResourceAsStream("/city/city.json"), StandardCharsets.UTF_8)) {
            addRegions(JsonParser.parseReader(in).getAsJsonArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Provinces hold a "cityList", cities an "areaList". */
    private static void addRegions(JsonArray level) {
        for (JsonElement e : level) {
            JsonObject region = e.getAsJsonObject();
            REGIONS.put(s(region, "code"), s(region, "name"));
            for (String sub : new String[]{"cityList", "areaList"}) {
                if (region.has(sub)) addRegions(region.getAsJsonArray(sub));
            }
        }
    }

    /** Remembers the owner for the next queryPigeonOwnerInfo of this phone (region names from the region data). */
    private void keepOwner(JsonObject owner) {
        JsonObject o = null;
        for (JsonObject known : store.where("owners", "mobile", s(owner, "mobile"))) {
            if (s(known, "name").equals(s(owner, "name"))) o = known;
        }
        if (o == null) {
            o = Json.obj("mobile", s(owner, "mobile"), "name", s(owner, "name"));
            store.list("owners").add(o);
        }
        String[][] levels = {{"provinceCode", "provinceValue"}, {"cityCode", "cityValue"}, {"countryCode", "countryValue"}};
        o.addProperty("area", s(owner, "area"));
        for (String[] level : levels) {
            o.addProperty(level[0], s(owner, level[0]));
            o.addProperty(level[1], REGIONS.getOrDefault(s(owner, level[0]), ""));
        }
    }

    /** The owner's region names (province, city, district) followed by the street. */
    private static String address(JsonObject owner) {
        StringBuilder a = new StringBuilder();
        for (String code : new String[]{"provinceCode", "cityCode", "countryCode"}) a.append(REGIONS.getOrDefault(s(owner, code), ""));
        return a.append(s(owner, "area")).toString();
    }

    private JsonObject receipt(Req q, String id) {
        JsonObject r = store.byId("receipts", id);
        return r != null && s(r, "shedId").equals(q.session.shedId()) ? r : null;
    }

    /** The agent of a receipt: an entry of "agents", else a member (role "1" collects as its own agent). */
    private JsonObject agent(JsonObject receipt) {
        String id = s(receipt, "agencyId");
        if (id.isEmpty()) return null;
        JsonObject a = store.byId("agents", id);
        return a != null ? a : store.first("members", "memberId", id);
    }

    private String feather(String featherId) {
        JsonObject f = store.first("feathers", "code", featherId);
        return f == null ? "" : s(f, "value");
    }

    /** The receipt as printed/shared: Letter_Pigeon_Detail {details: [...]}. */
    private Object letter(Req q) {
        JsonObject r = receipt(q, q.str("id"));
        if (r == null) return Json.fail("收鸽单不存在");
        JsonObject shed = store.byId("sheds", s(r, "shedId"));
        JsonObject owner = r.getAsJsonObject("owner");
        JsonObject collector = store.first("members", "memberId", s(r, "memberId"));
        JsonObject agent = agent(r);
        JsonArray pigeons = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("pigeons")) {
            JsonObject p = e.getAsJsonObject();
            pigeons.add(Json.obj("footNo", s(p, "footNo"), "feather", feather(s(p, "featherId"))));
        }
        JsonArray images = r.getAsJsonArray("images");
        JsonObject d = Json.obj("id", s(r, "id"), "shedName", s(shed, "name"), "tell", s(shed, "tell"),
                "address", s(shed, "place"), "weixin", store.url(s(shed, "weixin")), "tencent", store.url(s(shed, "tencent")),
                "imageUrl", images.size() == 0 ? "" : store.url(images.get(0).getAsString()),
                "name", s(owner, "name"), "mobile", s(owner, "mobile"), "area", address(owner),
                "sysUserMobile", s(collector, "mobile"), "agencyName", s(agent, "name"), "agencyMobile", s(agent, "mobile"),
                "remark", s(r, "remark"), "registerDate", s(r, "createTime"), "pigeons", pigeons);
        JsonObject reply = Json.ok();
        reply.add("details", Json.array(Collections.singletonList(d)));
        return reply;
    }

    private Object detail(Req q) {
        JsonObject r = receipt(q, q.str("id"));
        if (r == null) return Json.fail("收鸽单不存在");
        JsonArray images = new JsonArray();
        int n = 0;
        for (JsonElement e : r.getAsJsonArray("images")) {
            images.add(Json.obj("imageUrl", store.url(e.getAsString()), "pigeonImageId", s(r, "id") + "-" + (++n), "isComple", true));
        }
        JsonObject match = store.byId("matches", s(r, "matchId"));
        JsonObject collector = store.first("members", "memberId", s(r, "memberId"));
        return Json.ok("data", Json.obj("id", s(r, "id"), "date", s(r, "createTime"),
                "electronicOddNumber", s(r, "electronicOddNumber"), "imageUrlList", images,
                "location", s(r, "location"), "name", s(collector, "name"), "status", s(r, "status"),
                "matchId", s(r, "matchId"), "matchName", s(match, "name"),
                "memberName", s(r.getAsJsonObject("owner"), "name"), "agency", s(agent(r), "name"),
                "featherNum", String.valueOf(r.getAsJsonArray("pigeons").size()), "remark", s(r, "remark")));
    }

    /** The shed's receipts of a match, newest first, as records pages. */
    private Object list(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("receipts", "matchId", q.str("matchId", ""))) {
            if (!s(r, "shedId").equals(q.session.shedId())) continue;
            JsonArray images = r.getAsJsonArray("images");
            rows.add(0, Json.obj("id", s(r, "id"), "date", s(r, "createTime"),
                    "electronicOddNumber", s(r, "electronicOddNumber"), "location", s(r, "location"),
                    "imageUrl", images.size() == 0 ? "" : store.url(images.get(0).getAsString())));
        }
        return Json.ok("data", Json.recordPage(rows, q.num("page", 1), q.num("limit", 20)));
    }
}
