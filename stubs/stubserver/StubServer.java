/*
 * Stand-in for the app's own server (and the ad SDK's report server), which can't be had here.
 * A small working replacement on OkHttp's MockWebServer, bound to 127.0.0.1 on a free port. It serves
 * only the paths the app calls: each area registers its routes from its own class (see start()),
 * keeps its state in memory and computes every answer from the request and that state.
 * The app reaches it through the system property "app.server.url" (see URL_PROPERTY). Header names
 * go out as written, as a real server sends them (Aria looks up "Content-Length" as spelled).
 */
package stubserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer {
    /** The system property holding the local base URL that the app's fixed server URLs are pointed at. */
    public static final String URL_PROPERTY = "app.server.url";
    public static final Gson GSON = new Gson();
    /** MockWebServer's log of every request, kept to warnings (its logger is held so the level stays). */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        LOG.setLevel(Level.WARNING);
    }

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
        /** Headers sent besides Content-Type and Content-Length. */
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** The pace the body is sent at, in bytes a second; 0 sends it at once. */
        public int bytesPerSecond;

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
    private MockWebServer server;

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
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return serve(request);
            }
        });
        InetAddress host = InetAddress.getByName("127.0.0.1");
        // MockWebServer binds a port of its own choosing without SO_REUSEADDR, and then that port can't
        // be bound again while its old connections linger: a free port is picked here instead.
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0, 1, host)) {
                port = free.getLocalPort();
            }
        }
        server.start(host, port);
        System.setProperty(URL_PROPERTY, url());
        return this;
    }

    public void stop() {
        try {
            if (server != null) server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.clearProperty(URL_PROPERTY);
    }

    /** The base URL, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    private MockResponse serve(RecordedRequest recorded) {
        byte[] body = recorded.getBody().readByteArray();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(recorded.getRequestUrl().encodedQuery(), params);
        String type = recorded.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String path = String.join("/", recorded.getRequestUrl().pathSegments()).replaceFirst("^/+", "");
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(recorded.getHeaders().toMultimap());
        Request request = new Request(recorded.getMethod(), path, params, headers, body);
        Route route = routes.get(path);
        Response response;
        try {
            response = route == null ? new Response(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8))
                    : route.handle(request);
        } catch (Exception e) {
            response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        received.add(request);
        MockResponse answer = new MockResponse().setResponseCode(response.status).setHeader("Content-Type", response.contentType);
        // An answer to HEAD sends its headers alone, without the body or its length.
        if (recorded.getMethod().equals("HEAD")) answer.removeHeader("Content-Length");
        else answer.setBody(new Buffer().write(response.body));
        response.headers.forEach(answer::setHeader);
        if (response.bytesPerSecond > 0) answer.throttleBody(response.bytesPerSecond / 10, 100, TimeUnit.MILLISECONDS);
        return answer;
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
