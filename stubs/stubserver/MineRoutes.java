/*
 * Part of the stand-in server (see StubServer): the 我的 tab's paths. The message list (the system
 * notices in messages.json beside this file, then the user's own messages), feedback (kept per
 * user and answered with a message to the user) and the WeChat sign-in, which binds the code that
 * the sign-in stand-in handed the app to the requesting user (a new one when none).
 */
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer server) {
        server.route("messages/getList", request -> {
            Users.User user = server.users.of(request);
            if (user == null) return StubServer.fail("not logged in");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> notice : notices()) {
                notice.put("msgType", 1);
                notice.put("createTime", ((Number) notice.get("createTime")).longValue());
                list.add(notice);
            }
            list.addAll(user.messages);
            list.sort(Comparator.comparing((Map<String, Object> m) -> (Long) m.get("createTime")).reversed());
            return StubServer.ok(list);
        });
        server.route("feedback/submit", request -> {
            Users.User user = server.users.of(request);
            if (user == null) return StubServer.fail("not logged in");
            String content = request.param("content", null);
            String contact = request.param("contact", null);
            if (content == null || contact == null) return StubServer.fail("content and contact required");
            Map<String, String> feedback = new LinkedHashMap<>();
            feedback.put("content", content);
            feedback.put("contact", contact);
            user.feedback.add(feedback);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("msgType", 2);
            reply.put("createTime", System.currentTimeMillis());
            reply.put("content", "我们已收到您的反馈：" + content);
            user.messages.add(reply);
            return StubServer.ok(null);
        });
        server.route("login/doBindWechat", request -> {
            String code = request.param("code", null);
            if (code == null) return StubServer.fail("code missing");
            Users.User user = server.users.of(request);
            if (user == null) user = server.users.register();
            user.wechatCode = code;
            user.accountType = 1;
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("userId", user.userId);
            login.put("token", user.token);
            login.put("accountType", user.accountType);
            return StubServer.ok(login);
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> notices() throws IOException {
        try (InputStream in = MineRoutes.class.getResourceAsStream("messages.json")) {
            return StubServer.GSON.fromJson(new String(StubServer.readAll(in), StandardCharsets.UTF_8), List.class);
        }
    }
}
