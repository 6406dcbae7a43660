/*
 * Part of the stand-in server (see StubServer): the start-up paths of the app's own server, the
 * app config (app_config.json beside this file), tourist registration, the user's balance and the
 * agreement pages.
 */
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppRoutes {
    private AppRoutes() {
    }

    static void register(StubServer server) {
        server.route("common/initialize/info", request -> StubServer.ok(appConfig()));
        server.route("login/doRegisterTourist", request -> {
            if (request.param("model", null) == null) return StubServer.fail("model missing");
            Users.User user = server.users.register();
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("userId", user.userId);
            login.put("token", user.token);
            login.put("accountType", user.accountType);
            return StubServer.ok(login);
        });
        server.route("center/pointInfo", request -> {
            Users.User user = server.users.of(request);
            if (user == null) return StubServer.fail("not logged in");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("point", user.point);
            info.put("money", user.money());
            return StubServer.ok(info);
        });
        server.route("h5/service.html", request -> page("服务条款"));
        server.route("h5/privacy.html", request -> page("隐私政策"));
    }

    static Object appConfig() throws IOException {
        try (InputStream in = AppRoutes.class.getResourceAsStream("app_config.json")) {
            return StubServer.GSON.fromJson(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Object.class);
        }
    }

    private static StubServer.Response page(String title) {
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
        return new StubServer.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
