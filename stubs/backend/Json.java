// Part of the backend replacement (the real server can't be had): the reply envelopes and page layouts the app's beans read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * {code, msg, <payload key>} envelopes ("0" is success for every caller in the app), and the three
 * page layouts: renren {currPage, pageSize, totalCount, totalPage, list}, records {current, size,
 * total, pages, records} and Spring {content, number, size, totalElements, totalPages, ...}.
 */
final class Json {

    /** A reply that is not JSON (a stored file, the OSS put answer). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] data;
        final Map<String, String> headers;

        Raw(int status, String contentType, byte[] data, Map<String, String> headers) {
            this.status = status;
            this.contentType = contentType;
            this.data = data;
            this.headers = headers;
        }
    }

    private Json() {
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "success");
        return o;
    }

    static JsonObject ok(String key, JsonElement payload) {
        JsonObject o = ok();
        o.add(key, payload);
        return o;
    }

    static JsonObject ok(String key, String payload) {
        JsonObject o = ok();
        o.addProperty(key, payload);
        return o;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Success with a message and no payload. */
    static JsonObject done(String msg) {
        return fail("0", msg);
    }

    /** A business error ("500" with the message), as the server answers a refused request. */
    static JsonObject fail(String msg) {
        return fail("500", msg);
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    /** Copies of the records with only the given fields (missing ones left out). */
    static JsonArray pick(List<JsonObject> records, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) out.add(pick(r, fields));
        return out;
    }

    static JsonObject pick(JsonObject r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (r.has(f)) o.add(f, r.get(f).deepCopy());
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** Items of 1-based page (page < 1 is taken as 1). */
    static <T> List<T> slice(List<T> all, int page, int size) {
        int p = Math.max(page, 1);
        int s = size < 1 ? Math.max(all.size(), 1) : size;
        int from = Math.min((p - 1) * s, all.size());
        return all.subList(from, Math.min(from + s, all.size()));
    }

    static int pages(int total, int size) {
        return size < 1 ? (total == 0 ? 0 : 1) : (total + size - 1) / size;
    }

    static JsonObject renrenPage(List<? extends JsonElement> all, int page, int size) {
        return obj("currPage", Math.max(page, 1), "pageSize", size, "totalCount", all.size(),
                "totalPage", pages(all.size(), size), "list", array(slice(all, page, size)));
    }

    static JsonObject recordPage(List<? extends JsonElement> all, int page, int size) {
        return obj("current", Math.max(page, 1), "size", size, "total", all.size(),
                "pages", pages(all.size(), size), "records", array(slice(all, page, size)));
    }

    /** Spring Data layout; the app's page numbers are 1-based, Spring's "number" is 0-based. */
    static JsonObject springPage(List<? extends JsonElement> all, int page, int size) {
        int p = Math.max(page, 1);
        List<? extends JsonElement> items = slice(all, p, size);
        int totalPages = pages(all.size(), size);
        JsonObject sort = obj("sorted", false, "unsorted", true);
        return obj("content", array(items), "first", p == 1, "last", p >= totalPages,
                "number", p - 1, "numberOfElements", items.size(), "size", size,
                "totalElements", all.size(), "totalPages", totalPages, "sort", sort,
                "pageable", obj("offset", (p - 1) * size, "pageNumber", p - 1, "pageSize", size,
                        "paged", true, "unpaged", false, "sort", sort.deepCopy()));
    }
}
