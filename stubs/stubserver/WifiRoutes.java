/*
 * Part of the stand-in server (see StubServer): WiFi sharing (networks shared by users, found again
 * near where they were shared) and the points the WiFi tab grants (connect reward, its double, the
 * random and speed grants), kept per user.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WifiRoutes {
    /** Points for connecting to a network, once per network and user. */
    static final int CONNECT_POINTS = 100;
    /** How far from a shared network (in degrees of longitude and latitude) it is still nearby. */
    static final double NEARBY_DEGREES = 0.05;

    private WifiRoutes() {
    }

    static void register(StubServer server) {
        Map<String, Map<String, Object>> shared = new ConcurrentHashMap<>();
        server.route("shareWifi/share", request -> {
            if (server.users.of(request) == null) return StubServer.fail("not logged in");
            String mac = request.param("wifiMac", null);
            if (mac == null || request.param("password", null) == null) return StubServer.fail("wifi missing");
            Map<String, Object> wifi = new LinkedHashMap<>();
            wifi.put("wifiMac", mac);
            wifi.put("wifiName", request.param("wifiName", ""));
            wifi.put("password", request.param("password", ""));
            wifi.put("lon", Double.parseDouble(request.param("lon", "0")));
            wifi.put("lat", Double.parseDouble(request.param("lat", "0")));
            shared.put(mac, wifi);
            return StubServer.ok(null);
        });
        server.route("shareWifi/nearbyShareWifi", request -> {
            double lon = Double.parseDouble(request.param("lon", "0"));
            double lat = Double.parseDouble(request.param("lat", "0"));
            List<Map<String, Object>> nearby = new ArrayList<>();
            for (Map<String, Object> wifi : shared.values()) {
                if (Math.abs((Double) wifi.get("lon") - lon) <= NEARBY_DEGREES && Math.abs((Double) wifi.get("lat") - lat) <= NEARBY_DEGREES) {
                    nearby.add(wifi);
                }
            }
            return StubServer.ok(nearby);
        });
        server.route("point/receiveWifiLinkPoint", request -> {
            Users.User user = server.users.of(request);
            if (user == null) return StubServer.fail("not logged in");
            String mac = request.param("wifiMac", null);
            if (mac == null) return StubServer.fail("wifiMac missing");
            if (!user.rewardedWifi.add(mac)) return StubServer.fail("已领取过该WiFi的连接奖励");
            return StubServer.ok(grant(user, CONNECT_POINTS, true));
        });
        server.route("point/receiveDoublePoint", request -> {
            Users.User user = server.users.of(request);
            if (user == null) return StubServer.fail("not logged in");
            int[] chained = user.chainedSecrets.remove(request.param("doublePointSecret", ""));
            if (chained != null) return StubServer.ok(IdiomRoutes.grant(user, chained[0], chained[1] - 1));
            Integer points = user.doubleSecrets.remove(request.param("doublePointSecret", ""));
            return points == null ? StubServer.fail("奖励已领取") : StubServer.ok(grant(user, points, false));
        });
        server.route("point/receiveRandomPoint", request -> pointGrant(server, request, false));
        server.route("point/receiveWifiLinkSpeedPoint", request -> pointGrant(server, request, true));
    }

    /** Grants the points the request names (1 to 1000); the speed grant wraps its answer. */
    private static StubServer.Response pointGrant(StubServer server, StubServer.Request request, boolean wrapped) {
        Users.User user = server.users.of(request);
        if (user == null) return StubServer.fail("not logged in");
        int points;
        try {
            points = Integer.parseInt(request.param("point", ""));
        } catch (NumberFormatException e) {
            return StubServer.fail("point missing");
        }
        if (points < 1 || points > 1000) return StubServer.fail("point out of range");
        Map<String, Object> gold = grant(user, points, true);
        if (!wrapped) return StubServer.ok(gold);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("receiveGoldData", gold);
        return StubServer.ok(data);
    }

    /** Adds points to the user's balance and answers as ReceiveGoldData; a doubleable grant gets a secret. */
    static Map<String, Object> grant(Users.User user, int points, boolean doubleable) {
        synchronized (user) {
            user.point += points;
        }
        Map<String, Object> gold = new LinkedHashMap<>();
        gold.put("receivePoint", points);
        gold.put("point", user.point);
        gold.put("money", user.money());
        if (doubleable) {
            String secret = UUID.randomUUID().toString();
            user.doubleSecrets.put(secret, points);
            gold.put("doublePointSecret", secret);
            gold.put("accessDoublePoint", 1);
        }
        return gold;
    }
}
