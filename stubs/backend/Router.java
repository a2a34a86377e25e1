// Part of the backend replacement (the real server can't be had): routes keyed by METHOD + path.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes are registered by each area class (AccountApi, HomeApi, ...) as METHOD + path template.
 * A template segment "{name}" matches one path segment; a last segment "**" matches the rest of
 * the path (kept as parameter "**").
 */
final class Router {

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;

        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method;
            this.segments = template.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** Fills params and returns true when the path fits this template. */
        boolean match(String[] path, Map<String, String> params) {
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.equals("**")) {
                    if (i >= path.length) return false;
                    params.put("**", String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                    return true;
                }
                if (i >= path.length) return false;
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return false;
                }
            }
            return segments.length == path.length;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A route that needs a valid "token". */
    void get(String template, Handler h) { routes.add(new Route("GET", template, true, h)); }

    void post(String template, Handler h) { routes.add(new Route("POST", template, true, h)); }

    /** A route open without a token (login, SMS, files). */
    void open(String method, String template, Handler h) { routes.add(new Route(method, template, false, h)); }

    /** The route for METHOD + path (no leading slash), or null; params receives the path params. */
    Route find(String method, String path, Map<String, String> params) {
        String[] parts = path.split("/");
        for (Route r : routes) {
            if (!r.method.equals(method)) continue;
            Map<String, String> p = new HashMap<>();
            if (r.match(parts, p)) {
                params.putAll(p);
                return r;
            }
        }
        return null;
    }
}
