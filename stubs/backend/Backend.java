// Replacement for the app's backend server (not available): a plain JDK HTTP server on loopback
// serving the endpoints the app calls, on in-memory state seeded from /backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (tests, port 0 = a free port) or {@link #main(String[])} (the
 * start command). The app's API root is {@link #baseUrl()}.
 */
public final class Backend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();

    private Backend(HttpServer server) throws IOException {
        this.server = server;
        this.store = new Store("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        MqttOut mqtt = new MqttOut();
        new AccountApi(store).register(router);
        new HomeApi(store).register(router);
        new UploadApi(store, mqtt).register(router);
        new CollectApi(store).register(router);
        new ScoreApi(store).register(router);
        new AuctionApi(store).register(router);
        new LiveApi(store, mqtt).register(router);
        new VideoApi(store).register(router);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
    }

    public static Backend start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            Backend backend = new Backend(server);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to this phone (null when none is pending). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** A copy of a stored collection, e.g. "receipts", "liveRooms", "videos", "members". */
    public JsonArray records(String collection) {
        synchronized (store) {
            return store.copyOf(collection);
        }
    }

    /** The bytes stored under an OSS object key or upload key (null when none). */
    public byte[] file(String key) {
        synchronized (store) {
            Store.StoredFile f = store.files.get(key);
            return f == null ? null : f.data.clone();
        }
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("backend listening on " + backend.baseUrl());
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object result;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), Req.readAll(ex.getRequestBody()));
            Router.Route route = router.find(req.method, path, req.params);
            if (route == null) {
                result = new Json.Raw(404, "application/json;charset=utf-8",
                        GSON.toJson(Json.fail("404", "no such endpoint: " + req.method + " /" + path)).getBytes(StandardCharsets.UTF_8), null);
            } else {
                synchronized (store) {
                    req.session = store.session(req.token());
                    result = route.auth && req.session == null
                            ? Json.fail("401", "token失效，请重新登录")
                            : route.handler.handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = Json.fail("500", "服务器错误: " + e);
        }
        send(ex, result);
    }

    private static void send(HttpExchange ex, Object result) throws IOException {
        Json.Raw raw = result instanceof Json.Raw ? (Json.Raw) result
                : new Json.Raw(200, "application/json;charset=utf-8",
                GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8), null);
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        if (raw.headers != null) {
            for (Map.Entry<String, String> h : raw.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, head || raw.data.length == 0 ? -1 : raw.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(raw.data);
        }
    }
}
