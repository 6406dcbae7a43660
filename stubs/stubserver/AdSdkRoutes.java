/*
 * Part of the stand-in server (see StubServer): the paths of the embedded ad SDK's server
 * (com.bravavik.android), which can't be had. It knows one demo app (its info, icon and an
 * APK-like zip built at run time) and the SDK's app key, and it keeps the reports, DSM logs,
 * crash reports and preloads it receives in memory, answering with counts computed from them.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class AdSdkRoutes {
    /** The SDK's crash-report key (FoxBaseConstants.KEY_SECRET). */
    private static final String KEY_SECRET = "fox3sdk7crash2k9";
    /** Registered SDK apps: app key to app secret (the manifest's meta-data). */
    private static final Map<String, String> SECRETS = Map.of("fox-demo-key", "fox-demo-secret");
    /** The ad apps: id to package name, name, description. */
    private static final Map<String, String[]> APPS = Map.of(
            "1001", new String[]{"com.example.fox.demogame", "Demo Game", "A small puzzle game"});

    /** Counts per kind and key ("exposure:<slot>", "preload:<actId>", "dsm:<source type>", "crash:<app key>"). */
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> apks = new ConcurrentHashMap<>();

    private AdSdkRoutes() {
    }

    static void register(StubServer server) {
        AdSdkRoutes routes = new AdSdkRoutes();
        server.route("sdk/gg/info", AdSdkRoutes::appInfo);
        server.route("sdk/app/download", request -> {
            String[] app = app(request);
            return app == null ? notFound() : new StubServer.Response(200, "application/vnd.android.package-archive",
                    routes.apks.computeIfAbsent(app[0], AdSdkRoutes::buildApk));
        });
        server.route("sdk/app/icon", request -> app(request) == null ? notFound() : icon(request.param("id", "")));
        server.route("sdk/report/exposure", request -> routes.report("exposure", request));
        server.route("sdk/report/click", request -> routes.report("click", request));
        server.route("sdk/log/dsm", request -> StubServer.ok(Map.of("logs",
                routes.counts.merge("dsm:" + request.param("source_type", ""), 1, Integer::sum))));
        server.route("sdk/report/crash", routes::crash);
        server.route("sdk/activity/index", request -> {
            String actId = request.param("actId", "");
            int loads = routes.counts.merge("preload:" + actId, "1".equals(request.param("actloading", "")) ? 1 : 0, Integer::sum);
            String html = "<html><body><h1>Activity " + actId + "</h1><p>preloads " + loads + "</p></body></html>";
            return new StubServer.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static String[] app(StubServer.Request request) {
        return APPS.get(request.param("id", ""));
    }

    private static StubServer.Response notFound() {
        return new StubServer.Response(404, "text/plain", "no such app".getBytes(StandardCharsets.UTF_8));
    }

    /** The app's info, with its icon and APK on this server (the request's own host). */
    private static StubServer.Response appInfo(StubServer.Request request) {
        String[] app = app(request);
        if (app == null) {
            return notFound();
        }
        String base = "http://" + request.headers.get("Host").get(0) + "/";
        String id = request.param("id", "");
        JsonObject info = new JsonObject();
        info.addProperty("packageName", app[0]);
        info.addProperty("applicationName", app[1]);
        info.addProperty("desc", app[2]);
        info.addProperty("appIconUri", base + "sdk/app/icon?id=" + id);
        info.addProperty("downloadUrl", base + "sdk/app/download?id=" + id);
        info.addProperty("styleControl", 1);
        return new StubServer.Response(200, "application/json; charset=utf-8", info.toString().getBytes(StandardCharsets.UTF_8));
    }

    private StubServer.Response report(String kind, StubServer.Request request) {
        String slot = request.param("slot_id", "");
        int count = counts.merge(kind + ":" + slot, 1, Integer::sum);
        return StubServer.ok(Map.of("slot", slot, kind, count));
    }

    /**
     * Decrypts the sign and checks the signature with the app's secret. The decrypted fields join
     * the request's params, so StubServer.received shows what was reported.
     */
    private StubServer.Response crash(StubServer.Request request) throws Exception {
        JsonObject body = StubServer.GSON.fromJson(new String(request.body, StandardCharsets.UTF_8), JsonObject.class);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY_SECRET.getBytes(StandardCharsets.UTF_8), "AES"));
        String form = new String(cipher.doFinal(Base64.getDecoder().decode(body.get("sign").getAsString())), StandardCharsets.UTF_8);
        Map<String, String> params = request.params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String secret = SECRETS.get(params.get("appKey"));
        if (secret == null) {
            return StubServer.fail("unknown app key");
        }
        String signed = "appSecret=" + secret + "&md=" + params.get("md") + "&nonce=" + params.get("nonce") + "&timestamp=" + params.get("time");
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(signed.getBytes(StandardCharsets.UTF_8))) {
            sha1.append(String.format("%02x", b & 0xff));
        }
        if (!sha1.toString().equals(params.get("signature"))) {
            return StubServer.fail("bad signature");
        }
        return StubServer.ok(Map.of("reports", counts.merge("crash:" + params.get("appKey"), 1, Integer::sum)));
    }

    /** An APK-like zip: a text manifest naming the package and an empty classes.dex. */
    private static byte[] buildApk(String packageName) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"" + packageName + "\"/>").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("classes.dex"));
                byte[] code = new byte[256 * 1024];
                new java.util.Random(packageName.hashCode()).nextBytes(code);
                zip.write(code);
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A square icon in a colour of the app's id. */
    private static StubServer.Response icon(String id) throws Exception {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((id.hashCode() & 0xff) / 255f, 0.6f, 0.9f)));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StubServer.Response(200, "image/png", out.toByteArray());
    }
}
