// Part of the backend replacement (the real server can't be had): the state it keeps in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections of records (JSON objects, seeded from /backend/seed.json), sessions, SMS codes,
 * OSS credentials and stored files. Handlers run one at a time (Backend locks on the store).
 */
final class Store {

    /** A logged-in caller: the token, the member it belongs to and when it ends (epoch ms). */
    static final class Session {
        final String token;
        final JsonObject member;
        final long ends;

        Session(String token, JsonObject member, long ends) {
            this.token = token;
            this.member = member;
            this.ends = ends;
        }

        String memberId() { return s(member, "memberId"); }

        /** The shed the member works in: fixed for role "0", the one entered last for role "1". */
        String shedId() { return s(member, "shedId"); }
    }

    /** A stored upload. */
    static final class StoredFile {
        final String contentType;
        final byte[] data;

        StoredFile(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    final String base;
    final SecureRandom random = new SecureRandom();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    /** STS security tokens issued by filesys/sign/getSts; an OSS put must carry one. */
    final Map<String, Long> stsTokens = new HashMap<>();
    /** The AccessKeyId issued with each security token. */
    final Map<String, String> stsKeys = new HashMap<>();
    private final JsonObject data;
    private long nextId = 1000;

    Store(String base) throws IOException {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("/backend/seed.json is not on the class path");
            String text = new String(Req.readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject seedFiles = data.has("files") ? data.remove("files").getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> f : seedFiles.entrySet()) {
            files.put(f.getKey(), new StoredFile("image/png", Base64.getDecoder().decode(f.getValue().getAsString())));
        }
    }

    /** The named collection (created empty when the seed has none). */
    JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** A named lookup table of the seed (empty when the seed has none). */
    JsonObject object(String name) {
        return data.has(name) ? data.getAsJsonObject(name) : new JsonObject();
    }

    /** The records of a collection whose field equals value (all records when value is null). */
    List<JsonObject> where(String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || value.equals(s(o, field))) out.add(o);
        }
        return out;
    }

    /** The first record whose field equals value, or null. */
    JsonObject first(String coll, String field, String value) {
        List<JsonObject> l = where(coll, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject byId(String coll, String id) {
        return id == null ? null : first(coll, "id", id);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The session of this token, or null when there is none or its lifetime has passed. */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || System.currentTimeMillis() < s.ends) return s;
        sessions.remove(token);
        return null;
    }

    /** A new session that lasts the given seconds. */
    Session login(JsonObject member, long seconds) {
        Session s = new Session(randomHex(16), member, System.currentTimeMillis() + seconds * 1000);
        sessions.put(s.token, s);
        return s;
    }

    /** The public URL of an OSS object key (a full URL is kept as it is). */
    String url(String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty() || keyOrUrl.startsWith("http")) return keyOrUrl == null ? "" : keyOrUrl;
        return base + "oss/" + keyOrUrl;
    }

    /** A field as text ("" when missing or null). */
    static String s(JsonObject o, String field) {
        if (o == null) return "";
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    JsonArray copyOf(String coll) {
        return list(coll).deepCopy();
    }
}
