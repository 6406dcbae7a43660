/*
 * Part of the stand-in server (see StubServer): the lottery paths. The draws are in lotteries.json
 * beside this file, their start and draw days counted from today; each user's tickets are kept
 * per draw (Users.User.tickets): the first ticket is free, each further one is won by a video, at
 * most VIDEO_LIMIT of them.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class LotteryRoutes {
    public static final int VIDEO_LIMIT = 3;
    /** Points that come with each ticket. */
    public static final int TICKET_POINT = 50;
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** One draw of lotteries.json. */
    static final class Draw {
        String id;
        String title;
        String price;
        int winners;
        int phase;
        int startDay;
        int drawDay;

        long start() {
            return midnight() + startDay * DAY;
        }

        long draw() {
            return midnight() + drawDay * DAY;
        }
    }

    private LotteryRoutes() {
    }

    static void register(StubServer server) {
        Map<String, AtomicInteger> issued = new ConcurrentHashMap<>();
        server.route("lottery/ongoingLotteryList", request -> {
            Map<String, List<Object>> lists = new LinkedHashMap<>();
            for (String name : new String[]{"ongoingLotteryVoList", "notStartLotteryVoList", "endLotteryVoList"}) lists.put(name, new ArrayList<>());
            long now = System.currentTimeMillis();
            for (Draw draw : draws()) {
                String list = now < draw.start() ? "notStartLotteryVoList" : now < draw.draw() ? "ongoingLotteryVoList" : "endLotteryVoList";
                lists.get(list).add(item(server, draw, now));
            }
            return StubServer.ok(lists);
        });
        server.route("lottery/lotteryDetail", request -> {
            Users.User user = server.users.of(request);
            Draw draw = find(request.param("lotteryId", ""));
            if (user == null) return StubServer.fail("not logged in");
            if (draw == null) return StubServer.fail("活动不存在");
            long now = System.currentTimeMillis();
            List<String> tickets = user.tickets.getOrDefault(draw.id, new ArrayList<>());
            Map<String, Object> detail = item(server, draw, now);
            detail.put("phaseNumber", draw.phase);
            detail.put("winnerNumber", draw.winners);
            detail.put("lotteryTime", now < draw.start() ? draw.start() : draw.draw());
            detail.put("joined", now < draw.start() ? 0 : tickets.isEmpty() ? 1 : 2);
            detail.put("videoCounts", Math.max(0, tickets.size() - 1));
            detail.put("videoLimit", VIDEO_LIMIT);
            detail.put("ticketList", tickets);
            return StubServer.ok(detail);
        });
        server.route("lottery/receiveLotteryTicket", request -> {
            Users.User user = server.users.of(request);
            Draw draw = find(request.param("lotteryId", ""));
            if (user == null) return StubServer.fail("not logged in");
            if (draw == null) return StubServer.fail("活动不存在");
            long now = System.currentTimeMillis();
            if (now < draw.start()) return StubServer.fail("活动未开始");
            if (now >= draw.draw()) return StubServer.fail("活动已结束");
            synchronized (user) {
                List<String> tickets = user.tickets.computeIfAbsent(draw.id, id -> new ArrayList<>());
                if (tickets.size() > VIDEO_LIMIT) return StubServer.fail("今日参与次数已用完");
                int number = issued.computeIfAbsent(draw.id, id -> new AtomicInteger()).incrementAndGet();
                tickets.add(String.format("%03d%05d", draw.phase, number));
                user.point += TICKET_POINT;
                Map<String, Object> gold = new LinkedHashMap<>();
                gold.put("receivePoint", TICKET_POINT);
                gold.put("point", user.point);
                gold.put("money", user.money());
                return StubServer.ok(gold);
            }
        });
        // Each draw's picture: a solid square whose colour comes from the draw's id.
        server.route("lottery/image", request -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(Color.HSBtoRGB(request.param("id", "0").hashCode() * 0.17f, 0.6f, 0.9f));
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new StubServer.Response(200, "image/png", out.toByteArray());
        });
    }

    private static Map<String, Object> item(StubServer server, Draw draw, long now) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", draw.id);
        item.put("lotteryTitle", draw.title);
        item.put("lotteryImage", server.url() + "lottery/image?id=" + draw.id);
        item.put("lotteryPrice", draw.price);
        SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm");
        item.put("lotteryTimeDesc", now < draw.start() ? format.format(new Date(draw.start())) + "开始" : format.format(new Date(draw.draw())) + "开奖");
        return item;
    }

    private static Draw find(String id) throws Exception {
        for (Draw draw : draws()) if (draw.id.equals(id)) return draw;
        return null;
    }

    static List<Draw> draws() throws Exception {
        try (InputStream in = LotteryRoutes.class.getResourceAsStream("lotteries.json")) {
            return StubServer.GSON.fromJson(new String(StubServer.readAll(in), StandardCharsets.UTF_8), new TypeToken<List<Draw>>() {}.getType());
        }
    }

    static long midnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
