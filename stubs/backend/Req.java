// Part of the backend replacement (the real server can't be had): one request as the handlers see it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Path params, query, headers and the body. The body is read as the app sends it: JSON
 * (toJson / XgRequestBean), a url-encoded form, or multipart (@Part).
 */
final class Req {

    /** One multipart part. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    final Map<String, String> query;
    final Headers headers;
    final byte[] body;
    /** The caller's session, set by Backend when the token is known. */
    Store.Session session;

    private JsonObject json;
    private List<Part> parts;

    Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = form(rawQuery);
        this.headers = headers;
        this.body = body;
    }

    /** The token from the "token" header (the first non-empty one; the app may send two), else ?token=. */
    String token() {
        List<String> values = headers.get("token");
        if (values != null) {
            for (String v : values) {
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
        }
        String q = query.get("token");
        return q == null || q.isEmpty() ? null : q;
    }

    /** A value by name: path param, then query, then body field; null when absent. */
    String str(String name) {
        if (params.containsKey(name)) return params.get(name);
        if (query.containsKey(name)) return query.get(name);
        JsonElement e = body().get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String str(String name, String def) {
        String v = str(name);
        return v == null ? def : v;
    }

    int num(String name, int def) {
        String v = str(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The body as a JSON object: JSON as sent, form fields, or the text parts of a multipart body. */
    JsonObject body() {
        if (json != null) return json;
        json = new JsonObject();
        String type = contentType().toLowerCase();
        if (type.startsWith("multipart/")) {
            for (Part p : parts()) {
                if (p.filename == null) json.addProperty(p.name, p.text());
            }
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                for (Map.Entry<String, String> f : form(text).entrySet()) json.addProperty(f.getKey(), f.getValue());
            }
        }
        return json;
    }

    /** The parts of a multipart body (empty for other bodies). */
    List<Part> parts() {
        if (parts != null) return parts;
        parts = new ArrayList<>();
        String type = contentType();
        int b = type.indexOf("boundary=");
        if (!type.toLowerCase().startsWith("multipart/") || b < 0) return parts;
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2); // drop CRLF before delimiter
            String name = null, filename = null, ctype = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, filename, ctype, data));
            pos = next;
        }
        return parts;
    }

    private String contentType() {
        String t = headers.getFirst("Content-Type");
        return t == null ? "" : t;
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
