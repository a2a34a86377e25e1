// Part of the backend replacement (the real server can't be had): what the home screen calls (push, version, feathers, current match), watermark and NFC.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static backend.Store.s;

/**
 * Push devices ("devices"), app versions ("appVersions"), feather colours ("feathers"), matches
 * ("matches": shedId, collecting, matchStartTime ...) and NFC foot rings ("nfcRings").
 */
final class HomeApi {

    private final Store store;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.open("POST", "base/api/push/device/reg", this::regDevice);
        r.post("base/app/push/member/bind", this::bindMember);
        r.open("GET", "base/sys/appVersion/queryNewestVersion", this::newestVersion);
        r.get("base/xg/pigeon/featherList", q -> Json.ok("list", store.copyOf("feathers")));
        r.get("base/app/agency/MatchAndAgency", this::matchAndAgency);
        r.get("base/app/watermark/content", q -> Json.ok("data", Json.obj("name", s(q.session.member, "name"),
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "userId", q.session.memberId())));
        r.post("base/app/nfc/getPigeonByNFC", this::pigeonByNfc);
    }

    /** Body {regId, os, source}: records the push device. */
    private Object regDevice(Req q) {
        String regId = q.str("regId", "");
        if (regId.isEmpty()) return Json.fail("regId为空");
        JsonObject device = store.first("devices", "regId", regId);
        if (device == null) {
            device = Json.obj("regId", regId, "memberId", "");
            store.list("devices").add(device);
        }
        device.addProperty("os", q.str("os", ""));
        device.addProperty("source", q.str("source", ""));
        return Json.done("注册成功");
    }

    /** Body {regId, bind}: bind 1 ties the device to the caller, 0 unties it. */
    private Object bindMember(Req q) {
        JsonObject device = store.first("devices", "regId", q.str("regId"));
        if (device == null) return Json.fail("设备未注册");
        device.addProperty("memberId", q.num("bind", 1) == 1 ? q.session.memberId() : "");
        return Json.done("绑定成功");
    }

    /** The newest version of the given type; the app offers it when its versionCode is higher. */
    private Object newestVersion(Req q) {
        JsonObject newest = null;
        for (JsonObject v : store.where("appVersions", "type", q.str("type", "2"))) {
            if (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) newest = v;
        }
        return newest == null ? Json.fail("暂无版本信息") : Json.ok("map", newest.deepCopy());
    }

    /**
     * For the caller's shed: id/matchName = the match now collecting pigeons (registration),
     * matchId/newMatchName = the newest match (the collected list); name/mobile = the caller.
     */
    private Object matchAndAgency(Req q) {
        List<JsonObject> matches = store.where("matches", "shedId", q.session.shedId());
        JsonObject collecting = null;
        JsonObject newest = null;
        for (JsonObject m : matches) {
            if (collecting == null && m.has("collecting") && m.get("collecting").getAsBoolean()) collecting = m;
            if (newest == null || s(m, "matchStartTime").compareTo(s(newest, "matchStartTime")) > 0) newest = m;
        }
        return Json.ok("data", Json.obj("id", s(collecting, "id"), "matchName", s(collecting, "name"),
                "matchId", s(newest, "id"), "newMatchName", s(newest, "name"),
                "name", s(q.session.member, "name"), "mobile", s(q.session.member, "mobile")));
    }

    /** Body {uid, shedId}: the registration of the pigeon whose NFC ring has this uid. */
    private Object pigeonByNfc(Req q) {
        String uid = q.str("uid", "").toUpperCase();
        for (JsonObject ring : store.where("nfcRings", "uid", uid)) {
            if (s(ring, "shedId").equals(q.str("shedId", q.session.shedId()))) {
                JsonObject bean = ring.deepCopy();
                bean.remove("uid");
                bean.remove("shedId");
                return Json.ok("data", bean);
            }
        }
        return Json.fail("未查询到该足环信息");
    }
}
