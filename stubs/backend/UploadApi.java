// Part of the backend replacement (the real server can't be had): OSS-style signing and upload, multipart upload, stored files, phone-to-PC photo transfer, and the entry card a scanned QR code names.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static backend.Store.s;

/**
 * filesys/sign/getSts hands out short-lived credentials whose host is this server, by name. The
 * OSS client takes a host name for the bucket's own domain and puts to /{objectKey} (the key
 * starts with the upload type); /oss/{objectKey} is taken too. Objects are served back from
 * /oss/... (aliyunDomainDefault is {base}oss, the app's URL is aliyunDomainDefault + "/" + key).
 * Photo transfers are kept in "transfers".
 */
final class UploadApi {

    private static final List<String> STS_TYPES = Arrays.asList("PIGEON_REGISTER", "LIVE_COVER", "APP_MEMBER_AVATAR");
    private static final long STS_MILLIS = 3600_000L;
    private final Store store;
    private final MqttOut mqtt;

    UploadApi(Store store, MqttOut mqtt) {
        this.store = store;
        this.mqtt = mqtt;
    }

    void register(Router r) {
        r.get("filesys/sign/getSts", this::sts);
        r.open("PUT", "oss/**", this::ossPut);
        for (String type : STS_TYPES) r.open("PUT", type.toLowerCase() + "/**", this::ossPut);
        r.open("GET", "oss/**", this::serve);
        r.post("base/sys/oss/fileUpload2Map", this::upload2Map);
        r.post("base/app/uploadUtil/start", this::transferStart);
        r.post("base/app/uploadUtil/send", this::transferSend);
        r.post("base/app/uploadUtil/close", this::transferClose);
        r.get("base/app/pigeon/entryCard", this::entryCard);
    }

    /**
     * The entry card a scanned QR code of type 1 names (matchId, memberId): the entrant, cage,
     * feathers allowed and paid, and the pigeons ("entryCards"), for matches of the caller's shed.
     */
    private Object entryCard(Req q) {
        JsonObject match = store.byId("matches", q.str("matchId", ""));
        JsonObject card = null;
        for (JsonObject c : store.where("entryCards", "matchId", q.str("matchId", ""))) {
            if (s(c, "memberId").equals(q.str("memberId", ""))) card = c;
        }
        if (match == null || card == null) return Json.fail("未找到该参赛卡");
        if (!s(match, "shedId").equals(q.session.shedId())) return Json.fail("该参赛卡不属于本棚");
        JsonObject shed = store.byId("sheds", s(match, "shedId"));
        JsonObject map = Json.pick(card, "memberName", "memberMobile", "memberArea", "cageNo", "allCount", "payCount", "list");
        map.addProperty("matchId", s(match, "id"));
        map.addProperty("matchName", s(match, "name"));
        map.addProperty("shedId", s(shed, "id"));
        map.addProperty("shedName", s(shed, "name"));
        map.addProperty("logo", store.url(s(shed, "logo")));
        return Json.ok("map", map);
    }

    private Object sts(Req q) {
        String type = q.str("uploadType", "");
        if (!STS_TYPES.contains(type)) return Json.fail("不支持的上传类型");
        String keyId = "STS." + store.randomHex(8);
        String secret = store.randomHex(16);
        String token = store.randomHex(24);
        long expires = System.currentTimeMillis() + STS_MILLIS;
        store.stsTokens.put(token, expires);
        store.stsKeys.put(token, keyId);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String host = store.base.substring(0, store.base.length() - 1);
        return Json.ok("data", Json.obj("AccessKeyId", keyId, "AccessKeySecret", secret, "SecurityToken", token,
                "Expiration", iso.format(new Date(expires)), "bucketName", "oss",
                "uploadFilePath", type.toLowerCase() + "/" + q.session.memberId() + "/",
                // A host name, not the IP: the OSS client then takes it for the bucket's own domain and
                // puts to /{objectKey}; for an IP it would need a Host header the app doesn't set.
                "host", host.replace("127.0.0.1", "localhost"), "aliyunDomainDefault", host + "/oss"));
    }

    /** PutObject: needs the security token and key id of a live getSts answer. */
    private Object ossPut(Req q) throws Exception {
        String token = q.headers.getFirst("x-oss-security-token");
        Long expires = token == null ? null : store.stsTokens.get(token);
        String auth = q.headers.getFirst("Authorization");
        if (expires == null || expires < System.currentTimeMillis()
                || auth == null || !auth.startsWith("OSS " + store.stsKeys.get(token) + ":")) {
            return ossError(403, "InvalidAccessKeyId", "The security token you provided is invalid.");
        }
        String key = q.path.startsWith("oss/") ? q.params.get("**") : q.path;
        String type = q.headers.getFirst("Content-Type");
        store.files.put(key, new Store.StoredFile(type == null ? "application/octet-stream" : type, q.body));
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(q.body)) md5.append(String.format("%02X", b));
        Map<String, String> headers = new HashMap<>();
        headers.put("ETag", "\"" + md5 + "\"");
        headers.put("x-oss-request-id", store.randomHex(12));
        return new Json.Raw(200, "application/xml", new byte[0], headers);
    }

    private Json.Raw ossError(int status, String code, String message) {
        String requestId = store.randomHex(12);
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        Map<String, String> headers = new HashMap<>();
        headers.put("x-oss-request-id", requestId);
        return new Json.Raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8), headers);
    }

    private Object serve(Req q) {
        Store.StoredFile f = store.files.get(q.params.get("**"));
        if (f == null) return ossError(404, "NoSuchKey", "The specified key does not exist.");
        return new Json.Raw(200, f.contentType, f.data, null);
    }

    /** Multipart {uploadType, file}: stores the file, answers map {objectKey, url}. */
    private Object upload2Map(Req q) {
        Req.Part file = null;
        for (Req.Part p : q.parts()) {
            if (p.filename != null) file = p;
        }
        if (file == null || file.data.length == 0) return Json.fail("文件不能为空");
        String name = file.filename;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        String key = q.str("uploadType", "file").toLowerCase() + "/" + q.session.memberId() + "/" + store.randomHex(8) + ext;
        store.files.put(key, new Store.StoredFile(file.contentType == null ? "application/octet-stream" : file.contentType, file.data));
        return Json.ok("map", Json.obj("objectKey", key, "url", store.url(key)));
    }

    /**
     * The QR scanner asks to start a phone-to-PC transfer (body {type} with the request kind,
     * "42" = collect-pigeon photos by default); the server tells the phone over MQTT.
     */
    private Object transferStart(Req q) {
        String type = q.str("type", "42");
        JsonObject transfer = Json.obj("id", store.newId(), "memberId", q.session.memberId(), "type", type,
                "time", String.valueOf(System.currentTimeMillis()), "images", new JsonArray(), "closed", false);
        store.list("transfers").add(transfer);
        String token = q.session.token;
        mqtt.publish("uploadUtil/" + q.session.memberId() + "/" + token.substring(token.length() - 6),
                Json.obj("typeSub", type, "relationId", Long.parseLong(s(transfer, "id")),
                        "time", s(transfer, "time"), "type", Integer.parseInt(type)));
        return Json.ok("data", s(transfer, "id"));
    }

    /** The caller's newest open transfer of this type, or null. */
    private JsonObject openTransfer(Req q) {
        JsonObject found = null;
        for (JsonObject t : store.where("transfers", "memberId", q.session.memberId())) {
            if (s(t, "type").equals(q.str("type", "")) && !t.get("closed").getAsBoolean()) found = t;
        }
        return found;
    }

    /** Body {type, images: [url, ...]}: the photos go to the PC page of the open transfer. */
    private Object transferSend(Req q) {
        JsonObject transfer = openTransfer(q);
        if (transfer == null) return Json.fail("传图请求已失效");
        JsonElement images = q.body().get("images");
        if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) return Json.fail("请选择图片");
        transfer.getAsJsonArray("images").addAll(images.getAsJsonArray());
        return Json.done("发送成功");
    }

    /** Body {type}: closes the open transfer (the PC page stops waiting). */
    private Object transferClose(Req q) {
        JsonObject transfer = openTransfer(q);
        if (transfer != null) transfer.addProperty("closed", true);
        return Json.done("已关闭");
    }
}
