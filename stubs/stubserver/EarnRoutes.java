/*
 * Part of the stand-in server (see StubServer): the earn hub's red-envelope ladder (point/barrier,
 * point/barrierProgress) and the lucky wheel (turntable/info, turntable/draw). Points, phone
 * fragments, steps claimed and draws made are kept per user; steps and draws start again each day.
 */
package stubserver;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public final class EarnRoutes {
    /** Points each ladder step pays; the last step pays phone fragments while the user has fewer than 100. */
    static final int[] STEP_POINTS = {3000, 5000, 8000, 10000, 18888};
    static final int STEP_FRAGMENTS = 10;
    /** The wheel's slots in order: even slots pay points, odd slots phone fragments. */
    static final int[] SLOTS = {1000, 1, 2000, 2, 3000, 5, 4000, 10};
    static final int DRAWS_PER_DAY = 10;
    static final int FREE_DRAWS = 3;
    /** Seconds to wait after a draw beyond the free ones before the next. */
    static final int COOLDOWN_SECONDS = 60;
    private static final Random RANDOM = new Random();

    private EarnRoutes() {
    }

    static void register(StubServer server) {
        server.route("point/barrierProgress", request -> {
            Users.User user = today(server.users.of(request));
            if (user == null) return StubServer.fail("not logged in");
            return StubServer.ok(Map.of("continuityNumber", user.barrierSteps));
        });
        server.route("point/barrier", request -> {
            Users.User user = today(server.users.of(request));
            if (user == null) return StubServer.fail("not logged in");
            synchronized (user) {
                if (user.barrierSteps >= STEP_POINTS.length) return StubServer.fail("今日红包已领完");
                Map<String, Object> gold = new LinkedHashMap<>();
                boolean fragments = user.barrierSteps == STEP_POINTS.length - 1 && user.mobileFragment < 100;
                int points = fragments ? 0 : STEP_POINTS[user.barrierSteps];
                if (fragments) user.mobileFragment += STEP_FRAGMENTS;
                user.point += points;
                user.barrierSteps++;
                gold.put("status", fragments ? 1 : 0);
                gold.put("receivePoint", points);
                gold.put("point", user.point);
                gold.put("money", user.money());
                return StubServer.ok(gold);
            }
        });
        server.route("turntable/info", request -> {
            Users.User user = today(server.users.of(request));
            if (user == null) return StubServer.fail("not logged in");
            return StubServer.ok(luck(user));
        });
        server.route("turntable/draw", request -> {
            Users.User user = today(server.users.of(request));
            if (user == null) return StubServer.fail("not logged in");
            synchronized (user) {
                Map<String, Object> luck = luck(user);
                if ((int) luck.get("todayLeftNumber") <= 0) return StubServer.fail("今日次数用完");
                if ((int) luck.get("timeSlot") > 0) return StubServer.fail("稍后再来吧~");
                int index = RANDOM.nextInt(SLOTS.length);
                boolean fragments = index % 2 == 1;
                if (fragments) user.mobileFragment += SLOTS[index];
                else user.point += SLOTS[index];
                user.draws++;
                user.lastDrawAt = System.currentTimeMillis();
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("index", index);
                result.put("receivePoint", fragments ? 0 : SLOTS[index]);
                result.put("receiveMobileFragment", fragments ? SLOTS[index] : 0);
                result.put("point", user.point);
                result.put("money", user.money());
                result.put("mobileFragment", user.mobileFragment);
                return StubServer.ok(result);
            }
        });
    }

    /** The user with the day's counts started again when the day has changed; null stays null. */
    private static Users.User today(Users.User user) {
        if (user == null) return null;
        synchronized (user) {
            String day = LocalDate.now().toString();
            if (!day.equals(user.earnDay)) {
                user.earnDay = day;
                user.barrierSteps = 0;
                user.draws = 0;
            }
        }
        return user;
    }

    /** Draws left today, draws to be had now (free ones left), seconds to wait and fragments. */
    private static Map<String, Object> luck(Users.User user) {
        long waited = (System.currentTimeMillis() - user.lastDrawAt) / 1000;
        int wait = user.draws < FREE_DRAWS ? 0 : (int) Math.max(0, COOLDOWN_SECONDS - waited);
        Map<String, Object> luck = new LinkedHashMap<>();
        luck.put("todayLeftNumber", DRAWS_PER_DAY - user.draws);
        luck.put("remainNumber", Math.max(0, FREE_DRAWS - user.draws));
        luck.put("timeSlot", wait);
        luck.put("mobileFragment", user.mobileFragment);
        return luck;
    }
}
