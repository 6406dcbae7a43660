/*
 * Part of the stand-in server (see StubServer): its users, kept in memory. Each request names its
 * user by the "userId" and "token" headers the app sends.
 */
package stubserver;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Users {
    /** One account: its login and its balance (points; money is points / 10000 yuan). */
    public static final class User {
        public final String userId;
        public final String token;
        public int accountType;
        public int point;
        /** Grants that may still be doubled: secret -> {points, doubles left}. */
        public final Map<String, int[]> grants = new ConcurrentHashMap<>();
        public final IdiomRoutes.Progress idiom = new IdiomRoutes.Progress();

        User(String userId, String token) {
            this.userId = userId;
            this.token = token;
        }

        /** Adds points to the balance and answers as the app's ReceiveGoldData; a grant with doubles left gets a secret. */
        public Map<String, Object> grant(int points, int doubles) {
            point += points;
            String secret = "";
            if (doubles > 0) {
                secret = UUID.randomUUID().toString();
                grants.put(secret, new int[]{points, doubles});
            }
            Map<String, Object> data = new java.util.LinkedHashMap<>();
            data.put("receivePoint", points);
            data.put("point", point);
            data.put("money", money());
            data.put("doublePointSecret", secret);
            data.put("accessDoublePoint", doubles > 0 ? 1 : 0);
            return data;
        }

        public String money() {
            return java.math.BigDecimal.valueOf(point).movePointLeft(4).stripTrailingZeros().toPlainString();
        }
    }

    private final Map<String, User> byId = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(10001);

    public User register() {
        User user = new User(String.valueOf(nextId.getAndIncrement()), UUID.randomUUID().toString());
        byId.put(user.userId, user);
        return user;
    }

    /** The request's user when its id and token match, else null. */
    public User of(StubServer.Request request) {
        User user = byId.get(first(request, "userId"));
        return user != null && user.token.equals(first(request, "token")) ? user : null;
    }

    private static String first(StubServer.Request request, String header) {
        for (Map.Entry<String, java.util.List<String>> e : request.headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(header) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }
}
