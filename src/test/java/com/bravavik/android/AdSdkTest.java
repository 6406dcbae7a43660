/*
 * Robolectric tests drive the SDK's download dialog, web download manager, popup dialogs, reports,
 * preloading, value notifier and crash reporter against a stub HTTP server that each test starts
 * fresh. Each test builds a FragmentActivity, makes SDK calls, and then uses waitFor to pump the
 * main looper until the server has recorded the expected requests or the UI reaches the expected
 * state. Checks read what Robolectric's shadows record: started activity intents, the URLs loaded
 * into a WebView, process importance and installed packages. setUp has to run before any SDK call
 * because AdSdkSupport.start hands the SDK the application.
 */
package com.bravavik.android;

import static com.bravavik.android.AdSdkSupport.demoAd;
import static com.bravavik.android.AdSdkSupport.received;
import static com.bravavik.android.AdSdkSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.util.FoxBaseSPUtils;
import com.bravavik.android.base.util.cache.KeyValueCache;
import com.bravavik.android.base.util.crash.CrashReporter;
import com.bravavik.android.nativead.helper.DeviceUtil;
import com.bravavik.android.view.bean.FoxResponseBean;
import com.bravavik.android.view.download.DownloadDialog;
import com.bravavik.android.view.download.DownloadManager;
import com.bravavik.android.view.helper.DownloadDialogHelper;
import com.bravavik.android.view.helper.PreloadUtils;
import com.bravavik.android.view.helper.ReportUtils;
import com.bravavik.android.view.helper.ValueNotifier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so requests recorded by one test never
     * reach another.
     */
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AdSdkSupport.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Pops the next recorded activity intent, or returns null when there is none, so a second call
     * does not return the same intent again.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Searches only the activity's decor view and throws a NullPointerException if no view has the
     * id.
     */
    private String text(int id) {
        return ((TextView) activity.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /**
     * The demo ad's advertSdkRsp goes into the bundle under "data". Idling after the show commits
     * the fragment transaction, so getView() is non-null when the caller reads it.
     */
    private DownloadDialog showDialog(String downloadPath) {
        Bundle args = new Bundle();
        args.putSerializable("data", new FoxBaseNewDownloadBean(null, "s", "", demoAd(server, downloadPath).getAdvertSdkRsp(), null));
        DownloadDialog dialog = DownloadDialog.newInstance(args);
        dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "d");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void downloadDialogDownloadsOpensInstallerAndCloses() throws Exception {
        DownloadDialog dialog = showDialog("sdk/app/download?id=1001");
        // A one-element array lets the lambda keep the intent it polled, because started()
        // consumes it and captured locals must be effectively final.
        Intent[] installer = new Intent[1];
        waitFor("installer", () -> (installer[0] = started()) != null);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals("Demo Game", ((TextView) dialog.getView().findViewById(R.id.tvAppName)).getText().toString());
        // 300 dp is converted to pixels and the int cast truncates, so a density of 1.5 gives 450
        // px and a density of 2 gives 600 px.
        assertEquals((int) (300 * activity.getResources().getDisplayMetrics().density), dialog.getView().getWidth());
        dialog.getView().findViewById(R.id.reDownloadClose).performClick();
        // Idling lets the dismiss transaction commit; without it isAdded would still be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void downloadDialogOffersRetryWhenDownloadFails() throws Exception {
        // App id 404 is used here in place of 1001; the test expects the bar to show the retry
        // text and no installer to be started.
        DownloadDialog dialog = showDialog("sdk/app/download?id=404");
        waitFor("retry", () -> "下载失败请点击重试".equals(((TextView) dialog.getView().findViewById(R.id.tvAppDownloadBar)).getText().toString()));
        assertNull(started());
    }

    @Test
    public void webDownloadReportsToPageInstallsAndLaunchesInstalledApp() throws Exception {
        WebView webView = new WebView(activity);
        DownloadManager manager = DownloadManager.getInstance(activity, webView, server.url());
        manager.fetchPackageInfo("1001");
        // Exactly one info request is expected, so a duplicate fetch would stop the count at 2 and
        // time out the wait.
        waitFor("info", () -> received(server, "sdk/gg/info").size() == 1);
        String url = server.url() + "sdk/app/download?id=1001";
        // The installer covers the app: the poll waits past its first check.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // A cached importance marks the app as being in the background while the installer is in
        // front.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(List.of(process));
        manager.startDownload(url);
        List<String> js = new ArrayList<>();
        // js.add always returns true, so every poll records the current last-loaded URL before
        // checking, and a '2' that a later script replaces is still found.
        waitFor("downloaded", () -> js.add(shadowOf(webView).getLastLoadedUrl()) && js.contains("javascript:TAHandler.downloadCompleted('2');"));
        // Real time has to pass for the install poll's delay. The following single poll records
        // the newest script, and '4' must still be absent while the app stays in the background.
        Thread.sleep(2500);
        waitFor("first check", () -> js.add(shadowOf(webView).getLastLoadedUrl()));
        assertFalse(js.contains("javascript:TAHandler.downloadCompleted('4');"));
        // Back in front after the installer without the package: "cancelled" (4).
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(activityManager).setProcesses(List.of(process));
        waitFor("install poll", () -> js.add(shadowOf(webView).getLastLoadedUrl()) && js.contains("javascript:TAHandler.downloadCompleted('4');"));
        // The installer was started, and its data URI points at the downloaded tm.apk.
        assertTrue(started().getData().toString().endsWith("tm.apk"));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.fox.demogame";
        // With the package now installed, a second startDownload of the same URL reports '3' after
        // one idle, without any further waiting.
        shadowOf(app.getPackageManager()).installPackage(installed);
        manager.startDownload(url);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:TAHandler.downloadCompleted('3');", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void popupDownloadDialogsAndDeviceInfo() throws Exception {
        DownloadDialogHelper.showDownloadDialog(activity, "k", 4, "s", demoAd(server, "sdk/app/download?id=1001"));
        assertEquals("Demo Game", text(R.id.tvAppName));
        // The icon comes from the server in place of the placeholder (a picture from the app's resources).
        ImageView icon = activity.getWindow().getDecorView().findViewById(R.id.ivAppIcon);
        // A drawable created from a resource has a non-negative id, so -1 together with at least
        // one icon request means the fetched image replaced the placeholder.
        waitFor("icon", () -> !received(server, "sdk/app/icon").isEmpty() && shadowOf(icon.getDrawable()).getCreatedFromResId() == -1);
        activity.getWindow().getDecorView().findViewById(R.id.reDownloadClose).performClick();
        // Advancing the looper clock one second runs the tasks that closing the dialog delays,
        // before the second dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DeviceUtil.installOrDownload(activity, "Other Game", server.url() + "sdk/app/download?id=1001&n=2");
        assertEquals("Other Game", text(R.id.tvAppName));

        // buildDeviceInfo's result is URL-encoded twice, so for example %253D decodes to %3D and
        // then to "=". The remainder is Base64 of gzipped UTF-8 JSON.
        String encoded = URLDecoder.decode(URLDecoder.decode(DeviceUtil.buildDeviceInfo(app), "UTF-8"), "UTF-8");
        JSONObject device = new JSONObject(new String(StubServer.readAll(new GZIPInputStream(
                new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))), "UTF-8"));
        assertTrue(device.getString("device_id").startsWith("a"));
    }

    @Test
    public void reportsPreloadAndValueNotifier() throws Exception {
        // An empty download path is used because only the two report URLs in the ad matter here.
        FoxResponseBean.DataBean ad = demoAd(server, "");
        ReportUtils.doReport(0, 0, ad, null);
        ReportUtils.doReportByType(1, ad, null);
        PreloadUtils.preloadIfNeeded("s", server.url() + "sdk/activity/index?actId=42&preloading=1", 1);
        // This counts every request the server received, so it holds only if the three calls make
        // exactly one request each; any extra request would skip past 3 and time out.
        waitFor("reports", () -> server.received.size() == 3);
        assertEquals(1, received(server, "sdk/report/exposure").size());
        assertEquals(1, received(server, "sdk/report/click").size());
        // The preload URL carries preloading=1, yet the server is expected to see actloading=1.
        assertEquals("1", received(server, "sdk/activity/index").get(0).params.get("actloading"));

        List<String> heard = new ArrayList<>();
        // Listeners are keyed by a path fragment. setValue notifies only the listener whose
        // fragment its URL contains, passing the key and the value, so "coins" and 5 are recorded
        // as "coins5".
        ValueNotifier.getInstance().register("activity/index", (key, value) -> heard.add(key + value));
        ValueNotifier.getInstance().register("other/page", (key, value) -> heard.add("other"));
        ValueNotifier.getInstance().setValue("coins", 5, server.url() + "sdk/activity/index?actId=42");
        assertEquals(List.of("coins5"), heard);
    }

    /**
     * Parses the md parameter of the index-th crash request, counted in the order the server
     * received them.
     */
    private JSONObject crashReport(int index) throws Exception {
        return new JSONObject(received(server, "sdk/report/crash").get(index).params.get("md"));
    }

    @Test
    public void crashReporterSendsStartReportRepeatsAndSavedCrash() throws Exception {
        // init alone sends one report, whose reportType is "1".
        CrashReporter.init(app, "wifi", 1, "test");
        waitFor("start report", () -> server.received.size() == 1);
        assertEquals("1", crashReport(0).getString("reportType"));
        // The same NumberFormatException is reported three times, and the switch is turned on only
        // before the second one.
        for (int i = 0; i < 3; i++) {
            if (i == 1) FoxBaseSPUtils.getInstance().setInt("tuia_sdk_error_report_switch", 1);
            try {
                Integer.parseInt("x");
            } catch (NumberFormatException e) {
                CrashReporter.reportError(e);
            }
        }
        // Switch off for the first, stored by the second, its repeat sent by the third.
        waitFor("repeat", () -> server.received.size() == 2);
        assertTrue(crashReport(1).getBoolean("retry"));

        // Calls the default uncaught-exception handler directly instead of letting a thread die.
        // The second init plays a restart, which should send the stored crash and empty its cache
        // entry. The order of the last two requests is not fixed, so either of them may hold
        // "boom".
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        CrashReporter.init(app, "wifi", 1, "test");
        waitFor("saved crash", () -> server.received.size() == 4 && KeyValueCache.get("tuia_sdk_app_crash:fox-demo-key").isEmpty());
        assertTrue(crashReport(2).getString("log").contains("boom") || crashReport(3).getString("log").contains("boom"));
    }
}
