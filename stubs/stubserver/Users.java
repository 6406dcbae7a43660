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
        /** Lottery tickets by draw id (see LotteryRoutes). */
        public final Map<String, java.util.List<String>> tickets = new ConcurrentHashMap<>();
        /** The WiFi MAC addresses whose connect reward this user has had. */
        public final java.util.Set<String> rewardedWifi = ConcurrentHashMap.newKeySet();
        /** Grants that may still be doubled once: their secret and points. */
        public final Map<String, Integer> doubleSecrets = new ConcurrentHashMap<>();
        /** Messages to this user (msgType 2), and the feedback the user sent. */
        public final java.util.List<Map<String, Object>> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final java.util.List<Map<String, String>> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
        public String wechatCode;
        /** Earn hub and wheel (EarnRoutes): phone fragments, steps claimed and draws made on a day. */
        public int mobileFragment;
        public int barrierSteps;
        public int draws;
        public long lastDrawAt;
        public String earnDay = "";
        /** Idiom grants that may be doubled more than once: secret -> {points, doubles left} (IdiomRoutes). */
        public final Map<String, int[]> chainedSecrets = new ConcurrentHashMap<>();
        public final IdiomRoutes.Progress idiom = new IdiomRoutes.Progress();

        User(String userId, String token) {
            this.userId = userId;
            this.token = token;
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

    /** The user with this id, or null. */
    public User byId(String userId) {
        return byId.get(userId);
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
