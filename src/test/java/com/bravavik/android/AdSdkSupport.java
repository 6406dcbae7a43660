package com.bravavik.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravavik.android.base.util.FoxBaseUtils;
import com.bravavik.android.view.bean.FoxResponseBean;
import com.google.gson.Gson;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** Shared by the ad SDK's example and tests: waiting on the main looper, the demo ad, requests seen. */
final class AdSdkSupport {
    private AdSdkSupport() {
    }

    /**
     * Plays the host's part at start: the device creates the manifest's okdownload provider (AAR
     * providers are not created under Robolectric) and AppInitializer hands the SDK the app. Then
     * the stub server starts. Robolectric gives each run new app folders, so FileProvider's static
     * cache of the last run's folders is emptied first.
     */
    static StubServer start() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        FoxBaseUtils.init(RuntimeEnvironment.getApplication());
        return new StubServer().start();
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    static List<StubServer.Request> received(StubServer server, String path) {
        synchronized (server.received) {
            return server.received.stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
        }
    }

    /**
     * The stub's demo ad (app 1001) in slot "slot-7", with its report URLs, as the SDK server's answer
     * reads; its icon link is protocol-relative (//host/...), which the SDK's dialogs fetch over http.
     */
    static FoxResponseBean.DataBean demoAd(StubServer server, String downloadPath) {
        String base = server.url();
        String json = "{\"reportExposureUrl\":\"" + base + "sdk/report/exposure?slot_id=slot-7\","
                + "\"reportClickUrl\":\"" + base + "sdk/report/click?slot_id=slot-7\","
                + "\"sdkDsmLogRsp\":{\"md\":\"demo-md\"},"
                + "\"advertSdkRsp\":{\"downloadUrl\":\"" + base + downloadPath + "\",\"packageName\":\"com.example.fox.demogame\","
                + "\"applicationName\":\"Demo Game\",\"desc\":\"A small puzzle game\",\"appIconUri\":\"" + base.substring("http:".length()) + "sdk/app/icon?id=1001\","
                + "\"styleControl\":1}}";
        return new Gson().fromJson(json, FoxResponseBean.DataBean.class);
    }
}
