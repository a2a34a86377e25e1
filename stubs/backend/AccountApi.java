// Part of the backend replacement (the real server can't be had): login, SMS codes, WeChat binding, member and shed info.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Store.s;

/**
 * Members ("members": memberId, mobile, password, role "0" shed staff / "1" agent with several
 * sheds in shedIds, name, area, avatar, shedId, openid), sheds ("sheds"), albums ("shedAlbums")
 * and agency fees ("agencyFees").
 */
final class AccountApi {

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.open("POST", "base/app/login", this::login);
        r.open("POST", "base/app/sendCode", this::sendCode);
        r.open("POST", "base/app/acLogin", this::codeLogin);
        r.open("POST", "base/app/chgPwd", this::changeForgotten);
        r.open("GET", "base/app/openId", this::openId);
        r.open("POST", "base/app/checkMobile", this::checkMobile);
        r.open("POST", "base/app/bindMobile", this::bindMobile);
        r.get("base/app/agency/personalInfo", this::personalInfo);
        r.get("base/app/agency/selectShed", this::selectShed);
        r.post("base/app/agency/enterShed", this::enterShed);
        r.post("base/app/updatePassword", this::updatePassword);
        r.post("base/app/agency/updateMemberInfo", this::updateMemberInfo);
        r.get("base/app/agency/agencyFee", this::agencyFee);
        r.get("base/app/agency/shedIntroduce/{shedId}", this::shedIntroduce);
        r.get("shed/getShedPhoto", this::shedPhoto);
    }

    private JsonObject member(String mobile) {
        return mobile == null || mobile.isEmpty() ? null : store.first("members", "mobile", mobile);
    }

    /** LoginMessageDown / AccountBean: {expire, sign (the role), token}; the session ends after expire seconds. */
    private JsonObject account(JsonObject member) {
        String expire = System.getProperty("xgzh.expire", "604800");
        Store.Session session = store.login(member, Long.parseLong(expire));
        return Json.obj("expire", expire, "sign", s(member, "role"), "token", session.token);
    }

    private Object login(Req q) {
        String mobile = q.str("mobile", "");
        String password = q.str("password", "");
        if (mobile.isEmpty() || password.isEmpty()) return Json.fail("请输入手机号和密码");
        JsonObject m = member(mobile);
        if (m == null || !password.equals(s(m, "password"))) return Json.fail("账号或密码错误");
        return Json.ok("data", account(m));
    }

    private Object sendCode(Req q) {
        String mobile = q.str("mobile", "");
        if (!mobile.matches("1\\d{10}")) return Json.fail("请输入正确的手机号");
        if (member(mobile) == null) return Json.fail("该手机号未注册");
        String code = String.format("%06d", store.random.nextInt(1000000));
        store.smsCodes.put(mobile, code);
        // The SMS gateway stand-in: the code goes to stdout (and Backend.lastSmsCode).
        System.out.println("[backend sms] " + mobile + " " + code);
        return Json.done("验证码已发送");
    }

    /** Checks and uses up the SMS code of this phone; null when it fits, else the refusal. */
    private JsonObject useCode(String mobile, String code) {
        String sent = store.smsCodes.get(mobile);
        if (code == null || code.isEmpty()) return Json.fail("请输入验证码");
        if (sent == null || !sent.equals(code)) return Json.fail("验证码错误");
        store.smsCodes.remove(mobile);
        return null;
    }

    private Object codeLogin(Req q) {
        String mobile = q.str("mobile", "");
        JsonObject m = member(mobile);
        if (m == null) return Json.fail("该手机号未注册");
        JsonObject refused = useCode(mobile, q.str("code"));
        return refused != null ? refused : Json.ok("data", account(m));
    }

    private Object changeForgotten(Req q) {
        String mobile = q.str("mobile", "");
        JsonObject m = member(mobile);
        if (m == null) return Json.fail("该手机号未注册");
        JsonObject refused = checkNewPassword(q.str("password", ""), q.str("repassword", ""));
        if (refused == null) refused = useCode(mobile, q.str("code"));
        if (refused != null) return refused;
        m.addProperty("password", q.str("password"));
        return Json.done("密码修改成功");
    }

    private static JsonObject checkNewPassword(String password, String repassword) {
        if (password.length() < 6) return Json.fail("密码至少6位");
        if (!password.equals(repassword)) return Json.fail("两次输入的密码不一致");
        return null;
    }

    private Object openId(Req q) {
        String openid = q.str("code", "");
        if (openid.isEmpty()) return Json.fail("openid为空");
        JsonObject m = store.first("members", "openid", openid);
        JsonObject bean = Json.obj("flag", m == null ? "0" : "1", "openid", openid);
        if (m != null) bean.add("account", account(m));
        return Json.ok("data", bean);
    }

    /** Body {mobile}: the phone must belong to a member not yet bound to WeChat. */
    private Object checkMobile(Req q) {
        JsonObject m = member(q.str("mobile"));
        if (m == null) return Json.fail("该手机号未注册");
        if (!s(m, "openid").isEmpty()) return Json.fail("该手机号已绑定微信");
        return Json.ok("data", s(m, "mobile"));
    }

    /** Body {mobile, code, openid}: binds the WeChat openid to the member and logs in. */
    private Object bindMobile(Req q) {
        String mobile = q.str("mobile", "");
        String openid = q.str("openid", q.str("openId", ""));
        JsonObject m = member(mobile);
        if (m == null) return Json.fail("该手机号未注册");
        if (openid.isEmpty()) return Json.fail("openid为空");
        JsonObject refused = useCode(mobile, q.str("code"));
        if (refused != null) return refused;
        m.addProperty("openid", openid);
        return Json.ok("data", account(m));
    }

    private Object personalInfo(Req q) {
        JsonObject m = q.session.member;
        JsonObject shed = store.byId("sheds", q.session.shedId());
        return Json.ok("data", Json.obj("area", s(m, "area"), "shedName", s(shed, "name"),
                "name", s(m, "name"), "mobile", s(m, "mobile"), "shedId", q.session.shedId(),
                "avatar", store.url(s(m, "avatar")), "memberId", s(m, "memberId")));
    }

    private List<String> shedIds(JsonObject member) {
        List<String> ids = new ArrayList<>();
        if (member.has("shedIds")) {
            for (JsonElement e : member.getAsJsonArray("shedIds")) ids.add(e.getAsString());
        } else if (!s(member, "shedId").isEmpty()) {
            ids.add(s(member, "shedId"));
        }
        return ids;
    }

    private Object selectShed(Req q) {
        JsonArray list = new JsonArray();
        for (String id : shedIds(q.session.member)) {
            JsonObject shed = store.byId("sheds", id);
            if (shed != null) list.add(Json.obj("name", s(shed, "name"), "logo", store.url(s(shed, "logo")),
                    "id", id, "shedType", s(shed, "shedType")));
        }
        return Json.ok("shedList", list);
    }

    private Object enterShed(Req q) {
        String id = q.str("id", "");
        if (!shedIds(q.session.member).contains(id)) return Json.fail("无权进入该鸽棚");
        q.session.member.addProperty("shedId", id);
        return Json.done("进入成功");
    }

    private Object updatePassword(Req q) {
        JsonObject m = q.session.member;
        if (!q.str("originalPassword", "").equals(s(m, "password"))) return Json.fail("原密码错误");
        JsonObject refused = checkNewPassword(q.str("password", ""), q.str("repassword", ""));
        if (refused != null) return refused;
        m.addProperty("password", q.str("password"));
        return Json.done("密码修改成功");
    }

    private Object updateMemberInfo(Req q) {
        String avatar = q.str("avatar", "");
        if (avatar.isEmpty()) return Json.fail("头像不能为空");
        q.session.member.addProperty("avatar", avatar);
        return Json.ok("data", store.url(avatar));
    }

    /**
     * The caller's agency fee per match, grouped by year (newest first): "count" is the pigeons
     * the agent collected in that match (from the stored receipts), "total" the fee earned on the
     * paid ones.
     */
    private Object agencyFee(Req q) {
        Map<String, JsonArray> byYear = new TreeMap<>((a, b) -> b.compareTo(a));
        for (JsonObject fee : store.where("agencyFees", "memberId", q.session.memberId())) {
            JsonObject match = store.byId("matches", s(fee, "matchId"));
            if (match == null) continue;
            String start = s(match, "matchStartTime");
            double amount = Double.parseDouble(s(fee, "agencyAmount"));
            int numAll = Integer.parseInt(s(fee, "numAll"));
            int numPaid = Integer.parseInt(s(fee, "numPaid"));
            int count = 0;
            for (JsonObject receipt : store.where("receipts", "matchId", s(match, "id"))) {
                if (q.session.memberId().equals(s(receipt, "agencyId"))) count += receipt.getAsJsonArray("pigeons").size();
            }
            byYear.computeIfAbsent(start.length() >= 4 ? start.substring(0, 4) : "", k -> new JsonArray()).add(Json.obj(
                    "id", s(match, "id"), "name", s(match, "name"), "matchStartTime", start,
                    "agencyAmount", s(fee, "agencyAmount"), "count", String.valueOf(count),
                    "numAll", String.valueOf(numAll), "numPaid", String.valueOf(numPaid),
                    "paymentRate", numAll == 0 ? "0" : String.valueOf(Math.round(numPaid * 100.0 / numAll)),
                    "total", String.format("%.2f", amount * numPaid), "payAmount", s(fee, "payAmount")));
        }
        List<JsonObject> years = new ArrayList<>();
        for (Map.Entry<String, JsonArray> y : byYear.entrySet()) years.add(Json.obj("year", y.getKey(), "agencyFee", y.getValue()));
        return Json.ok("data", Json.renrenPage(years, q.num("page", 1), q.num("limit", 10)));
    }

    private Object shedIntroduce(Req q) {
        JsonObject shed = store.byId("sheds", q.str("shedId"));
        if (shed == null) return Json.fail("鸽棚不存在");
        JsonArray labels = new JsonArray();
        for (JsonObject album : store.where("shedAlbums", "shedId", s(shed, "id"))) {
            JsonArray photos = album.getAsJsonArray("photos");
            labels.add(Json.obj("label_id", s(album, "id"), "label_name", s(album, "name"),
                    "photoNumber", String.valueOf(photos.size()),
                    "tempPhotoUrl", photos.size() == 0 ? "" : store.url(photos.get(0).getAsString())));
        }
        JsonObject page = Json.pick(shed, "tell", "buildYear", "acreage", "limitNumber", "supervise",
                "introduction", "place", "lat", "lon");
        page.addProperty("shedName", s(shed, "name"));
        page.addProperty("shed_type", s(shed, "shedType"));
        page.add("labelList", labels);
        return Json.ok("data", page);
    }

    private Object shedPhoto(Req q) {
        JsonObject album = store.first("shedAlbums", "id", q.str("labelId"));
        if (album == null) return Json.fail("相册不存在");
        JsonArray urls = new JsonArray();
        for (JsonElement p : album.getAsJsonArray("photos")) urls.add(store.url(p.getAsString()));
        return Json.ok("tempLogoUrl", urls);
    }
}
