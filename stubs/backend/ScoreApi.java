// Part of the backend replacement (the real server can't be had): race and training results by foot-ring number or owner name.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.s;

/**
 * Results ("results": footNo, feather, memberName, gp_name = publishing organisation, kind
 * "match"/"train", race_name, flyTime, num = rank, speed, ullage, totalPigeon, backtime).
 */
final class ScoreApi {

    private static final String[] RACE_FIELDS = {"flyTime", "num", "speed", "ullage", "totalPigeon", "backtime", "gp_name", "race_name"};
    private final Store store;

    ScoreApi(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("es/allinfoMag/footNoSearch", this::byFootNo);
        r.get("es/allinfoMag/pigNameSearch", this::owners);
        r.get("es/allinfoMag/pigShedResult", this::ownerPigeons);
    }

    /** {footNo, feather, bestResult (best rank in a match, 0 = none), memberName, totalCount} of one pigeon. */
    private static JsonObject summary(List<JsonObject> rows) {
        JsonObject first = rows.get(0);
        int best = 0;
        for (JsonObject r : rows) {
            int rank = r.get("num").getAsInt();
            if ("match".equals(s(r, "kind")) && rank > 0 && (best == 0 || rank < best)) best = rank;
        }
        return Json.obj("footNo", s(first, "footNo"), "feather", s(first, "feather"), "bestResult", best,
                "memberName", s(first, "memberName"), "totalCount", rows.size());
    }

    private Object byFootNo(Req q) {
        String keyword = q.str("keyword", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("results", null, null)) {
            if (!keyword.isEmpty() && s(r, "footNo").equalsIgnoreCase(keyword)) rows.add(r);
        }
        if (rows.isEmpty()) return Json.ok();
        JsonArray matches = new JsonArray();
        JsonArray trainings = new JsonArray();
        for (JsonObject r : rows) ("match".equals(s(r, "kind")) ? matches : trainings).add(Json.pick(r, RACE_FIELDS));
        return Json.ok("data", Json.obj("detail", summary(rows), "matchList", matches, "trainList", trainings));
    }

    /** Owners whose name contains the keyword, one row per owner and organisation. */
    private Object owners(Req q) {
        String keyword = q.str("keyword", "").trim();
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject r : store.where("results", null, null)) {
            if (keyword.isEmpty() || !s(r, "memberName").contains(keyword)) continue;
            groups.computeIfAbsent(s(r, "memberName") + "\n" + s(r, "gp_name"), k -> new ArrayList<>()).add(r);
        }
        JsonArray lists = new JsonArray();
        for (List<JsonObject> g : groups.values()) {
            lists.add(Json.obj("memberName", s(g.get(0), "memberName"), "gp_name", s(g.get(0), "gp_name"),
                    "matCount", byPigeon(g).size(), "totalCount", g.size()));
        }
        return Json.ok("data", Json.obj("lists", lists));
    }

    private static Map<String, List<JsonObject>> byPigeon(List<JsonObject> rows) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject r : rows) out.computeIfAbsent(s(r, "footNo"), k -> new ArrayList<>()).add(r);
        return out;
    }

    /** The pigeons of one owner in one organisation. */
    private Object ownerPigeons(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("results", "memberName", q.str("memberName", ""))) {
            if (s(r, "gp_name").equals(q.str("gp_name", ""))) rows.add(r);
        }
        JsonArray lists = new JsonArray();
        for (List<JsonObject> pigeon : byPigeon(rows).values()) lists.add(summary(pigeon));
        return Json.ok("data", Json.obj("lists", lists));
    }
}
