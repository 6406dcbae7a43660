/*
 * Stand-in for the app's own server (and the ad SDK's report server), which can't be had here.
 * A small working replacement on the JDK's HttpServer, bound to 127.0.0.1 on a free port. It serves
 * only the paths the app calls: each area registers its routes from its own class (see start()),
 * keeps its state in memory and computes every answer from the request and that state.
 * The app reaches it through the system property "app.server.url" (see URL_PROPERTY).
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    /** The system property holding the local base URL that the app's fixed server URLs are pointed at. */
    public static final String URL_PROPERTY = "app.server.url";
    public static final Gson GSON = new Gson();

    /** One request as a route sees it: path without the leading slash, query and form fields merged. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> params, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public interface Route {
        Response handle(Request request) throws Exception;
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    public final Users users = new Users();
    /** Every request served, in order (path and fields), for checks of what the app sent. */
    public final List<Request> received = java.util.Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on 127.0.0.1 at a free port, registers every area's routes and sets URL_PROPERTY. */
    public StubServer start() throws IOException {
        return start(0);
    }

    /** As start(), on the given port (0 for a free one): a server stopped before comes back there. */
    public StubServer start(int port) throws IOException {
        AppRoutes.register(this);
        AdSdkRoutes.register(this);
        LotteryRoutes.register(this);
        WifiRoutes.register(this);
        MineRoutes.register(this);
        EarnRoutes.register(this);
        IdiomRoutes.register(this);
        SpeedRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        System.setProperty(URL_PROPERTY, url());
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty(URL_PROPERTY);
    }

    /** The base URL, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Request request = new Request(exchange.getRequestMethod(), path, params,
                    new HashMap<>(exchange.getRequestHeaders()), body);
            Route route = routes.get(path);
            Response response;
            try {
                response = route == null ? new Response(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8))
                        : route.handle(request);
            } catch (Exception e) {
                response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            received.add(request);
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        } finally {
            exchange.close();
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** The app's JSON envelope, BaseResponse: {"code":..., "msg":..., "data":...}. */
    public static Response json(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return new Response(200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    public static Response ok(Object data) {
        return json(200, "success", data);
    }

    public static Response fail(String msg) {
        return json(500, msg, null);
    }
}
