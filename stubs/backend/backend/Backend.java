// Stand-in for the app's backend (not available here): a small HTTP server on 127.0.0.1 that keeps
// its state in memory and answers the app's requests in the envelope the beans read:
// {"code":100,"msg":"...","des":"...","data":...}; code -1 for a missing or unknown token where
// the app expects a signed-in user. Reference data (regions, stores, goods, ...) is in json files
// beside the classes.
// Each area of the app registers its endpoints in a class of its own (see Api).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An endpoint: returns the reply's data, or throws Reply for another code. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public final State state = new State();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        Api.registerAll(this);
        server.start();
    }

    /** Starts on the given port (0: any free one). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        byte[] raw = null;
        try {
            Request request = Request.read(exchange, state);
            Handler handler = routes.get(request.path);
            if (handler == null) {
                reply = envelope(404, "no such endpoint: " + request.path, null);
            } else {
                Object data = handler.handle(request);
                if (data instanceof byte[]) raw = (byte[]) data;
                reply = envelope(100, "操作成功", data);
            }
        } catch (Reply r) {
            reply = envelope(r.code, r.getMessage(), r.data);
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, "服务器错误: " + e, null);
        }
        byte[] body = raw != null ? raw : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("des", msg);
        m.put("data", data);
        return m;
    }

    /** Runs the backend alone: java backend.Backend [port] */
    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.baseUrl());
        Thread.currentThread().join();
    }
}
