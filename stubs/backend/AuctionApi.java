// Part of the backend replacement (the real server can't be had): auction sales, their pigeons and bidders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.s;

/**
 * Sales ("auctionSales", per shed, status in the words the app shows), auctioned pigeons
 * ("auctionPigeons": auctionResult "1" waiting / "2" sold / "3" unsold / "4" withdrawn, isOnline,
 * rank, prices, amPaymentStatus, poPaymentStatus, imgList = OSS keys, order = the trade) and
 * bidders ("bidders", whetherToNotify 1 = not yet / 2 = notified).
 */
final class AuctionApi {

    private final Store store;

    AuctionApi(Store store) {
        this.store = store;
    }

    void register(Router r) {
        // The path the events-list contract (written for the app, whose own was missing) calls.
        r.get("auction/app/auction/auctionSaleList", this::sales);
        r.get("auction/app/auction/patPigeonList", this::pigeons);
        r.get("auction/app/auction/patPigeonDetails", this::pigeon);
        r.get("auction/app/auction/info", this::info);
        r.get("auction/app/participant/participantList", this::bidders);
        r.post("auction/app/participant/editWhetherToNotify", this::notifyFlag);
    }

    private JsonObject sale(Req q) {
        JsonObject sale = store.byId("auctionSales", q.str("auctionSaleId"));
        return sale != null && s(sale, "shedId").equals(q.session.shedId()) ? sale : null;
    }

    /** page/limit/shedId: the shed's sales, renren page of {activityName, id, coverMap}. */
    private Object sales(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sale : store.where("auctionSales", "shedId", q.str("shedId", q.session.shedId()))) {
            rows.add(Json.obj("activityName", s(sale, "activityName"), "id", s(sale, "id"),
                    "coverMap", store.url(s(sale, "coverMap"))));
        }
        return Json.ok("page", Json.renrenPage(rows, q.num("page", 1), q.num("limit", 20)));
    }

    /** A pigeon as the list/detail beans read it (image keys turned into URLs). */
    private JsonObject view(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.remove("order");
        JsonArray urls = new JsonArray();
        if (p.has("imgList")) {
            for (JsonElement key : p.getAsJsonArray("imgList")) urls.add(store.url(key.getAsString()));
        }
        v.add("imgUrlList", urls);
        return v;
    }

    /**
     * type 0 all / 1-4 by auctionResult; isOnline, amPaymentStatus, poPaymentStatus 0 = any;
     * keywords in the foot ring; final rank within startRank..endRank (unranked pass when
     * startRank is 0); the status counts take the same filters.
     */
    private Object pigeons(Req q) {
        JsonObject sale = sale(q);
        if (sale == null) return Json.fail("拍卖活动不存在");
        int type = q.num("type", 0);
        int startRank = q.num("startRank", 0);
        int endRank = q.num("endRank", 999999);
        String keywords = q.str("keywords", "");
        int[] counts = new int[5];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("auctionPigeons", "auctionSaleId", s(sale, "id"))) {
            int result = Integer.parseInt(s(p, "auctionResult"));
            String rank = s(p, "rank");
            int rankNo = rank.isEmpty() ? 0 : Integer.parseInt(rank);
            if (matches(q, "isOnline", p) && matches(q, "amPaymentStatus", p) && matches(q, "poPaymentStatus", p)
                    && (keywords.isEmpty() || s(p, "footNo").contains(keywords))
                    && (rankNo == 0 ? startRank == 0 : rankNo >= startRank && rankNo <= endRank)) {
                counts[0]++;
                counts[result]++;
                if (type == 0 || type == result) rows.add(view(p));
            }
        }
        JsonObject reply = Json.ok("page", Json.springPage(rows, q.num("page", 1), q.num("limit", 20)));
        reply.add("dataVolume", Json.obj("wholeCount", String.valueOf(counts[0]), "pendingCount", String.valueOf(counts[1]),
                "chengPatCount", String.valueOf(counts[2]), "flowPattingCount", String.valueOf(counts[3]),
                "withdrawalCount", String.valueOf(counts[4])));
        return reply;
    }

    private static boolean matches(Req q, String filter, JsonObject p) {
        int want = q.num(filter, 0);
        return want == 0 || String.valueOf(want).equals(s(p, filter));
    }

    private Object pigeon(Req q) {
        JsonObject p = store.byId("auctionPigeons", q.str("id"));
        JsonObject sale = p == null ? null : store.byId("auctionSales", s(p, "auctionSaleId"));
        if (sale == null || !s(sale, "shedId").equals(q.session.shedId())) return Json.fail("拍卖鸽不存在");
        JsonObject patPigeon = view(p);
        patPigeon.remove("amPaymentStatus");
        patPigeon.remove("poPaymentStatus");
        // The detail bean reads these as numbers (no price yet = 0).
        patPigeon.addProperty("auctionResult", Integer.parseInt(s(p, "auctionResult")));
        for (String price : new String[]{"finalPrice", "startingPrice"}) {
            patPigeon.addProperty(price, s(p, price).isEmpty() ? 0 : Double.parseDouble(s(p, price)));
        }
        JsonObject reply = Json.ok("patPigeon", patPigeon);
        if (p.has("order")) reply.add("orderInfo", p.get("order").deepCopy());
        return reply;
    }

    /** The sale, with its figures counted from its pigeons and bidders. */
    private Object info(Req q) {
        JsonObject sale = sale(q);
        if (sale == null) return Json.fail("拍卖活动不存在");
        JsonObject info = sale.deepCopy();
        info.addProperty("coverMap", store.url(s(sale, "coverMap")));
        JsonObject shed = store.byId("sheds", s(sale, "shedId"));
        info.addProperty("shedName", s(shed, "name"));
        int all = 0;
        int sold = 0;
        double amount = 0;
        for (JsonObject p : store.where("auctionPigeons", "auctionSaleId", s(sale, "id"))) {
            all++;
            if ("2".equals(s(p, "auctionResult"))) {
                sold++;
                amount += Double.parseDouble(s(p, "finalPrice"));
            }
        }
        info.addProperty("partakePatPigeonNum", String.valueOf(all));
        info.addProperty("heterodynePigeonNum", String.valueOf(sold));
        info.addProperty("auctionAmount", amount);
        info.addProperty("partakePatNumber", String.valueOf(store.where("bidders", "auctionSaleId", s(sale, "id")).size()));
        return Json.ok("info", info);
    }

    /** whetherToNotify 0 = any; keywords in the name or phone. */
    private Object bidders(Req q) {
        JsonObject sale = sale(q);
        if (sale == null) return Json.fail("拍卖活动不存在");
        String keywords = q.str("keywords", "");
        int notify = q.num("whetherToNotify", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.where("bidders", "auctionSaleId", s(sale, "id"))) {
            if ((notify == 0 || notify == b.get("whetherToNotify").getAsInt())
                    && (keywords.isEmpty() || s(b, "participantsName").contains(keywords) || s(b, "mobile").contains(keywords))) {
                JsonObject v = b.deepCopy();
                v.addProperty("avatar", store.url(s(b, "avatar")));
                rows.add(v);
            }
        }
        return Json.ok("page", Json.springPage(rows, q.num("page", 1), q.num("limit", 20)));
    }

    /** Body {id, whetherToNotify}: stores the flag, answers the stored value. */
    private Object notifyFlag(Req q) {
        JsonObject b = store.byId("bidders", q.str("id"));
        JsonObject sale = b == null ? null : store.byId("auctionSales", s(b, "auctionSaleId"));
        if (sale == null || !s(sale, "shedId").equals(q.session.shedId())) return Json.fail("竞拍人不存在");
        int flag = q.num("whetherToNotify", 0);
        if (flag != 1 && flag != 2) return Json.fail("通知状态错误");
        b.addProperty("whetherToNotify", flag);
        b.addProperty("updateTime", Store.now());
        JsonObject reply = Json.done("修改成功");
        reply.addProperty("whetherToNotify", flag);
        return reply;
    }
}
