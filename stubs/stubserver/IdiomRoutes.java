/*
 * Part of the stand-in server (see StubServer): the idiom game. Puzzles, the points per right
 * answer and the free answers a day are in idiom_puzzles.json beside this file; the daily limit
 * and the extra-reward tiers are the app config's (app_config.json). Each user's day (answers,
 * right answers, claimed tiers, current puzzle) is kept in Users.User.idiom. Its grants can be
 * doubled through point/receiveDoublePoint (WifiRoutes) while their secret has doubles left.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IdiomRoutes {
    private IdiomRoutes() {
    }

    /** One user's idiom day. */
    public static final class Progress {
        String day = "";
        int guessNum;
        int successNum;
        int puzzle;
        final StringBuilder claimed = new StringBuilder();

        /** This progress, reset when a new day has begun. */
        synchronized Progress today(int tiers) {
            String now = LocalDate.now().toString();
            if (!now.equals(day)) {
                day = now;
                guessNum = 0;
                successNum = 0;
                claimed.setLength(0);
            }
            while (claimed.length() < tiers) claimed.append('0');
            return this;
        }
    }

    static void register(StubServer server) throws java.io.IOException {
        JsonObject data;
        try (InputStream in = IdiomRoutes.class.getResourceAsStream("idiom_puzzles.json")) {
            data = StubServer.GSON.fromJson(new String(StubServer.readAll(in), StandardCharsets.UTF_8), JsonObject.class);
        }
        JsonArray puzzles = data.getAsJsonArray("puzzles");
        int rewardPoint = data.get("rewardPoint").getAsInt();
        int doubles = data.get("doublesPerGrant").getAsInt();

        server.route("idiomGuess/idiomGuessDetail", request -> {
            Users.User user = server.users.of(request);
            if (user == null) return StubServer.fail("not logged in");
            Progress progress = user.idiom.today(tiers().size());
            JsonObject puzzle = puzzles.get(progress.puzzle % puzzles.size()).getAsJsonObject();
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String key : new String[]{"idiomOne", "idiomTwo", "idiomOneAnswerPosition", "idiomTwoAnswerPosition", "option"}) {
                detail.put(key, puzzle.get(key));
            }
            detail.put("todayGuessNum", progress.guessNum);
            detail.put("todaySuccessNum", progress.successNum);
            detail.put("freeGuessNum", data.get("freeGuessNum").getAsInt());
            return StubServer.ok(detail);
        });
        server.route("idiomGuess/submitAnswer", request -> {
            Users.User user = server.users.of(request);
            if (user == null) return StubServer.fail("not logged in");
            String answer = request.param("answer", null);
            if (answer == null) return StubServer.fail("answer missing");
            Progress progress = user.idiom.today(tiers().size());
            synchronized (progress) {
                if (progress.guessNum >= dailyLimit()) return StubServer.fail("今日题目已达上限，请0点后继续答题");
                JsonObject puzzle = puzzles.get(progress.puzzle % puzzles.size()).getAsJsonObject();
                String idiomOne = puzzle.get("idiomOne").getAsString();
                int position = puzzle.get("idiomOneAnswerPosition").getAsInt();
                boolean right = answer.equals(idiomOne.substring(position, position + 1));
                progress.guessNum++;
                progress.puzzle++;
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("success", right ? 1 : 0);
                if (right) {
                    progress.successNum++;
                    result.put("pointInfo", grant(user, rewardPoint, doubles));
                }
                for (String key : new String[]{"idiomOneDesc", "idiomOneSource", "idiomTwoDesc", "idiomTwoSource"}) {
                    result.put(key, puzzle.get(key).getAsString());
                }
                return StubServer.ok(result);
            }
        });
        server.route("idiomGuess/idiomExtraRewardStatus", request -> {
            Users.User user = server.users.of(request);
            if (user == null) return StubServer.fail("not logged in");
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("idiomExtraRewardStatus", user.idiom.today(tiers().size()).claimed.toString());
            return StubServer.ok(status);
        });
        server.route("idiomGuess/receiveExtraRewardPoint", request -> {
            Users.User user = server.users.of(request);
            if (user == null) return StubServer.fail("not logged in");
            JsonArray tiers = tiers();
            int level = Integer.parseInt(request.param("level", "0"));
            if (level < 1 || level > tiers.size()) return StubServer.fail("no such reward");
            Progress progress = user.idiom.today(tiers.size());
            synchronized (progress) {
                // Tiers are cumulative: level n needs the first n tiers' answers together.
                int needed = 0;
                for (int i = 0; i < level; i++) needed += tiers.get(i).getAsJsonObject().get("successGuessNum").getAsInt();
                if (progress.successNum < needed) return StubServer.fail("答对题数不足");
                if (progress.claimed.charAt(level - 1) == '1') return StubServer.fail("奖励已领取");
                progress.claimed.setCharAt(level - 1, '1');
                return StubServer.ok(grant(user, tiers.get(level - 1).getAsJsonObject().get("rewardPoint").getAsInt(), doubles));
            }
        });
    }

    /**
     * As WifiRoutes.grant, for a grant that point/receiveDoublePoint may double doubles times over:
     * each double is itself a grant with one double fewer.
     */
    static Map<String, Object> grant(Users.User user, int points, int doubles) {
        Map<String, Object> gold = WifiRoutes.grant(user, points, false);
        if (doubles > 0) {
            String secret = java.util.UUID.randomUUID().toString();
            user.chainedSecrets.put(secret, new int[]{points, doubles});
            gold.put("doublePointSecret", secret);
            gold.put("accessDoublePoint", 1);
        }
        return gold;
    }

    private static JsonArray tiers() throws java.io.IOException {
        return config().getAsJsonArray("idiomExtraRewardParams");
    }

    private static int dailyLimit() throws java.io.IOException {
        return config().get("idiomDailyLimit").getAsInt();
    }

    private static JsonObject config() throws java.io.IOException {
        return StubServer.GSON.toJsonTree(AppRoutes.appConfig()).getAsJsonObject();
    }
}
