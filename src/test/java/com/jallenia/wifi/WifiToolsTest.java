/*
 * Opens each WiFi tool screen under Robolectric and checks what it shows, how its timed steps
 * advance and which screen it opens next. setUp clears Aria's static singletons by reflection,
 * fetches the shared stub server, grants permissions, sets the WiFi connection to a network named
 * HomeNet and caps Aria's upload speed. endTransfers removes any downloads and uploads once each
 * test ends. Two kinds of time drive the screens: later moves the main looper's clock to fire
 * delayed steps at once, while realTime and realTimeUntil idle the looper in wall-clock time so
 * that Aria's real transfers against the stub server can progress.
 */
package com.jallenia.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.jallenia.wifi.ui.wifi.activity.CheckSecurityActivity;
import com.jallenia.wifi.ui.wifi.activity.HardwareOptimazationActivity;
import com.jallenia.wifi.ui.wifi.activity.HowAntiRubbingActivity;
import com.jallenia.wifi.ui.wifi.activity.OptimazationCompletedActivity;
import com.jallenia.wifi.ui.wifi.activity.SignalEnhanceActivity;
import com.jallenia.wifi.ui.wifi.activity.SpeedTestActivity;
import com.jallenia.wifi.ui.wifi.activity.WifiClientActivity;
import com.jallenia.wifi.ui.wifi.activity.WifiGuardActivity;
import com.jallenia.wifi.view.dashboard.DashboardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import unnamed.KeyValueStore;
import unnamed.WifiCapabilityParser;

/**
 * The WiFi tools, each opened as the WiFi tab or the security check opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiToolsTest {
    /**
     * The Robolectric application of the current test, set in setUp and used for system services,
     * the files directory, intents and Aria.
     */
    private Context app;

    /**
     * Aria keeps its state in statics that outlive each test's app (its database closes with that
     * app): each test starts it afresh, as a new process would.
     */
    private static void restartAria() throws ReflectiveOperationException {
        // Each entry names a class under com.arialyy.aria and one of its static fields, split at
        // the last dot: "core.AriaManager.INSTANCE" becomes class
        // com.arialyy.aria.core.AriaManager and field INSTANCE. Setting every one to null makes
        // the next Aria call build its state again around the current app. A name that does not
        // resolve makes Class.forName or getDeclaredField throw, so setUp fails before the test
        // body runs.
        String[] statics = {"core.AriaManager.INSTANCE", "core.AriaManager.APP", "core.AriaConfig.Instance", "core.AriaConfig.APP",
                "orm.DelegateWrapper.INSTANCE", "orm.SqlHelper.INSTANCE", "core.config.Configuration.INSTANCE",
                "core.scheduler.TaskSchedulers.INSTANCE", "core.queue.DTaskQueue.INSTANCE", "core.queue.UTaskQueue.INSTANCE", "core.manager.ThreadTaskManager.INSTANCE",
                "core.manager.TaskWrapperManager.INSTANCE", "core.queue.pool.DLoadSharePool.INSTANCE", "core.queue.pool.UploadSharePool.INSTANCE"};
        for (String name : statics) {
            int dot = name.lastIndexOf('.');
            Field field = Class.forName("com.arialyy.aria." + name.substring(0, dot)).getDeclaredField(name.substring(dot + 1));
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Runs before the Aria call at the end of setUp, so the upload limit is set on a fresh
        // instance bound to this test's app rather than on the previous test's.
        restartAria();
        // Fetches the shared stub server before any screen can send it a request; tests later read
        // its received list.
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // The runtime permissions are the list StartFlowTest declares; INTERNET is granted on its
        // own for the transfers to the stub server.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartFlowTest.PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
        // The connection info carries the SSID HomeNet, which the screens show and the guard
        // stores; tests find it by its prefix with text.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The device's free storage, which Aria checks before a download (1 GB in 4 KB blocks).
        ShadowStatFs.registerStats(app.getFilesDir(), 1 << 18, 1 << 18, 1 << 18);
        // The device's uplink, slower than the loopback, whose socket buffers would take nearly the
        // whole upload at once, before Aria's first once-a-second speed report (KB/s).
        Aria.get(app).getUploadConfig().setMaxSpeed(1024);
    }

    @After
    public void endTransfers() throws InterruptedException {
        // Aria outlives each test's app: its transfers are ended here, as when the user leaves the
        // screens. It drops a command given within 500 ms of the one before.
        Thread.sleep(600);
        Aria.download(app).removeAllTask(true);
        // The second wait keeps the upload removal more than 500 ms after the download removal, so
        // Aria does not drop it too.
        Thread.sleep(600);
        Aria.upload(app).removeAllTask(true);
    }

    /** Runs what is due on the main looper for ms of real time, without moving its clock. */
    private static void realTime(long ms) throws InterruptedException {
        // Each pass runs the tasks already due on the main looper, then sleeps 20 ms so Aria's
        // threads and the stub server advance in wall time. A 100 ms call makes about five passes,
        // and the looper's clock stays where it was.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper in real time until done holds, at most ms: a transfer's window. */
    private static void realTimeUntil(long ms, BooleanSupplier done) throws InterruptedException {
        // done is checked before each 100 ms slice, so the loop can run up to one slice past ms.
        // It returns quietly on timeout, and the caller's assertion reports the failure.
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) realTime(100);
    }

    private static StubServer.Request upload() {
        // The first request the stub server received on the upload path, or null while none has
        // arrived; realTimeUntil polls it as its stop condition.
        return TestServer.get().received.stream().filter(r -> r.path.equals("messages/upload")).findFirst().orElse(null);
    }

    private static void later(long ms) {
        // idleFor moves the looper's clock forward by ms and runs every task that falls due on the
        // way, so a screen step posted with a delay fires at once without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Activity activity, String startsWith) {
        // Scans every text under the decor view and returns the first that starts with the prefix,
        // so "Home" finds "HomeNet"; with no match the error lists all texts on screen.
        for (String text : Robo.texts(activity.getWindow().getDecorView())) {
            if (text.startsWith(startsWith)) return text;
        }
        throw new AssertionError("no text " + startsWith + "… in " + Robo.texts(activity.getWindow().getDecorView()));
    }

    private Intent tapOpens(Activity activity, String row, Class<?> screen) {
        // Taps the row with the given label, then takes the next activity started from the
        // application and checks its class; the intent is returned so callers can read its extras.
        Robo.tap(activity.getWindow().getDecorView(), row);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void securityCheckRunsItsStepsOnARealDownloadAndEachRowOpensItsScreen() throws Exception {
        // The check starts on setup: a real download from the stub server gives the speed text,
        // and steps scheduled on the looper fill in the other rows.
        ActivityController<CheckSecurityActivity> screen = Robolectric.buildActivity(CheckSecurityActivity.class).setup();
        CheckSecurityActivity check = screen.get();
        assertEquals("HomeNet", text(check, "Home"));
        // The test download from the stub server reports its speed while it runs.
        long end = System.currentTimeMillis() + 10_000;
        while (check.speedText.isEmpty() && System.currentTimeMillis() < end) realTime(100);
        // The wait above polls up to 10 s of wall time for speedText; the looper's clock has not
        // moved, so the signal row is still disabled.
        assertFalse(check.speedText.isEmpty());
        assertFalse(check.getBinding().signalEnhanceText.isEnabled());

        // Moving the clock 2 s enables the signal row and fixes signalLevel, which must fall in 45
        // to 85 and appear in the signal state text.
        later(2000);
        assertTrue(check.getBinding().signalEnhanceText.isEnabled());
        int level = check.signalLevel;
        assertTrue(level >= 45 && level <= 85);
        assertEquals("未增强，当前" + level + "%", check.getBinding().signalStateText.getText().toString());
        // A further 6 s runs the remaining steps; by then the stub server has seen the
        // download_test request and each row shows its state.
        later(6000);
        assertTrue(TestServer.get().received.stream().anyMatch(r -> r.path.equals("download_test")));
        assertEquals("未开启", check.getBinding().guardStateText.getText().toString());
        assertEquals("4项待优化", check.getBinding().hardwareStateText.getText().toString());
        assertTrue(check.getBinding().rubNetStateText.getText().toString().endsWith("台设备连接"));
        assertEquals(check.speedText, check.getBinding().netSpeedText.getText().toString());
        // Signal, guard and hardware need attention.
        assertEquals("检测完成：网速为" + check.speedText + "，3项待优化", check.getBinding().checkResultText.getText().toString());
        // With three items to optimise the score is 80; the guard test below, with the guard on,
        // finds 85.
        assertEquals("80", check.getBinding().scoreText.getText().toString());

        // The signal row passes the level on as the signalLevel extra, so the boost screen starts
        // from the value shown here.
        assertEquals(level, tapOpens(check, "信号增强", SignalEnhanceActivity.class).getIntExtra("signalLevel", 0));
        tapOpens(check, "防蹭网检测", WifiClientActivity.class);
        tapOpens(check, "WiFi保镖", WifiGuardActivity.class);
        tapOpens(check, "硬件优化", HardwareOptimazationActivity.class);
        tapOpens(check, "网络测速", SpeedTestActivity.class);
        // Takes the check screen through pause, stop and destroy before endTransfers removes
        // Aria's tasks.
        screen.pause().stop().destroy();
    }

    /**
     * Native graphics mode makes bitmaps hold real pixels, which the final check on the completed
     * icon reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signalBoostRaisesTheLevelPerItemAndEndsOnTheSignalResult() {
        Intent intent = new Intent(app, SignalEnhanceActivity.class).putExtra("signalLevel", 70);
        SignalEnhanceActivity boost = Robolectric.buildActivity(SignalEnhanceActivity.class, intent).setup().get();
        assertEquals("70", boost.getBinding().tvSignalLevel.getText().toString());
        Robo.tap(boost.getWindow().getDecorView(), "一键增强");
        // The tap drops the shown level from 70 to 50 at once, before the items run.
        assertEquals("50", boost.getBinding().tvSignalLevel.getText().toString());
        int before = 50;
        // Seven items, one every 800 ms, each add 5 or 6, so the level ends between 85 (50 + 7 ×
        // 5) and 92 (50 + 7 × 6).
        for (int item = 1; item <= 7; item++) {
            later(800);
            int now = Integer.parseInt(boost.getBinding().tvSignalLevel.getText().toString());
            assertTrue(now - before == 5 || now - before == 6);
            before = now;
        }
        assertEquals("优化完成", boost.getBinding().tvOptimizing.getText().toString());
        // One more second moves to the completed screen, which followStartedActivity builds from
        // the started intent, and the boost screen finishes.
        later(1000);
        OptimazationCompletedActivity done = Robo.followStartedActivity();
        assertTrue(boost.isFinishing());
        assertEquals("信号增强已完成！", done.getBinding().tvCompleted.getText().toString());
        assertEquals("HomeNet", text(done, "Home"));
        Bitmap icon = ((BitmapDrawable) done.getBinding().ivCompleted.getDrawable()).getBitmap();
        // The icon's centre pixel must differ from the header's background colour, so the icon
        // shows something rather than blending into the header.
        assertNotEquals(((ColorDrawable) done.getBinding().topLayout.getBackground()).getColor(), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void hardwareOptimisationRunsFourStepsAndEndsOnTheHardwareResult() {
        HardwareOptimazationActivity hardware = Robolectric.buildActivity(HardwareOptimazationActivity.class).setup().get();
        assertEquals("正在优化：网卡驱动", hardware.getBinding().tvOptimizing.getText().toString());
        // 1.5 s after the first step the second is shown; another 4.5 s, 6 s in all, finishes the
        // four steps.
        later(1500);
        assertEquals("正在优化：信号接收", hardware.getBinding().tvOptimizing.getText().toString());
        later(4500);
        assertEquals("优化完成", hardware.getBinding().tvOptimizing.getText().toString());
        // A further second opens the completed screen with the hardware result and its title.
        later(1000);
        OptimazationCompletedActivity done = Robo.followStartedActivity();
        assertEquals("硬件优化已完成！", done.getBinding().tvCompleted.getText().toString());
        assertEquals("硬件优化", text(done, "硬件优化"));
    }

    @Test
    public void speedTestMeasuresDownloadAndUploadOnTheStubServerThenReruns() throws Exception {
        ActivityController<SpeedTestActivity> screen = Robolectric.buildActivity(SpeedTestActivity.class).setup();
        SpeedTestActivity speed = screen.get();
        View root = speed.getWindow().getDecorView();
        // The test starts on setup, so the button already offers to stop it.
        assertEquals("停止测速", speed.getBinding().tvTest.getText().toString());
        // The dial's arc fits a box wider than it is high; its caption stands below the centre,
        // above its value.
        DashboardView dial = new DashboardView(speed);
        // Laid out at 300 × 200, the dial's arc box has its top equal to minus its bottom, so it
        // is centred on y = 0.
        dial.layout(0, 0, 300, 200);
        assertEquals(-dial.arcRect.top, dial.arcRect.bottom, 0f);
        Map<String, Float> drawn = new HashMap<>();
        // The canvas subclass records the y of each drawText call by its text, and the 1 × 1
        // bitmap is never read. A text that is not drawn leaves no entry, and the check below then
        // fails on a null.
        speed.getBinding().speedoMeterV.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override public void drawText(String text, float x, float y, Paint paint) { drawn.put(text, y); }
        });
        // The message prints every recorded text and its y if the order check fails.
        assertTrue(drawn.toString(), 0 < drawn.get("网速") && drawn.get("网速") < drawn.get("0.0M/s"));
        // Three seconds move the screen past its first phase into measuring download speed.
        later(3000);
        assertEquals("正在检测下载速度", speed.getBinding().testStatusTv.getText().toString());
        // The download's 6 s run in real time; the clock moves on once the whole file is in.
        File file = new File(app.getFilesDir(), "download_test");
        // 4 << 20 is 4,194,304 bytes, the whole 4 MB test file; the wait lasts at most 6 s of wall
        // time.
        realTimeUntil(6000, () -> file.length() == 4 << 20);
        assertEquals(4 << 20, file.length());
        // The bytes are kept so they can be found again inside the upload body.
        byte[] downloaded = Files.readAllBytes(file.toPath());
        assertTrue(speed.getBinding().speedoMeterV.currentPercent > 0);
        // Six seconds on the looper's clock close the download window, after which the download
        // speed is shown and the upload starts.
        later(6000);
        String download = speed.getBinding().downloadSpeedTv.getText().toString();
        assertTrue(download, download.endsWith("/s") && !download.startsWith("--"));
        assertEquals("正在检测上传速度", speed.getBinding().testStatusTv.getText().toString());
        // The upload sends the file just downloaded, within its 6 s.
        realTimeUntil(6000, () -> upload() != null);
        // ISO-8859-1 maps each byte to exactly one char, so contains checks that the downloaded
        // bytes appear as one unbroken run inside the request body, whatever else the body
        // carries.
        assertTrue(new String(upload().body, StandardCharsets.ISO_8859_1).contains(new String(downloaded, StandardCharsets.ISO_8859_1)));
        // Six more seconds close the upload window, and the screen ends in its done state.
        later(6000);
        String upload = speed.getBinding().uploadSpeedTv.getText().toString();
        assertTrue(upload, upload.endsWith("/s") && !upload.startsWith("--"));
        assertEquals("检测完成", speed.getBinding().testStatusTv.getText().toString());

        // Starting again resets the screen: the status returns to the first phase and the download
        // speed to its blank "--/s".
        Robo.tap(root, "开始测速");
        assertEquals("正在检测网络延时", speed.getBinding().testStatusTv.getText().toString());
        assertEquals("--/s", speed.getBinding().downloadSpeedTv.getText().toString());
        // Half a second of wall time lets the rerun get going before it is stopped; stopping
        // finishes the screen.
        realTime(600);
        Robo.tap(root, "停止测速");
        assertTrue(speed.isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void deviceListShowsTheDevicesFoundOrItsEmptyViewAndLinksToHowTo() throws Exception {
        // A temporary file laid out as the kernel's ARP table, with a header and three rows, is
        // set as the table the parser reads.
        File arp = File.createTempFile("arp", "");
        Files.writeString(arp.toPath(), "IP address       HW type     Flags       HW address            Mask     Device\n"
                + "192.168.1.1      0x1         0x2         a4:5e:60:11:22:33     *        wlan0\n"
                + "192.168.1.23     0x1         0x2         3c:22:fb:44:55:66     *        wlan0\n"
                + "192.168.1.40     0x1         0x0         00:00:00:00:00:00     *        wlan0\n");
        WifiCapabilityParser.Companion.setArpTable(arp);
        WifiClientActivity clients = Robolectric.buildActivity(WifiClientActivity.class).setup().get();
        // The count is not filled during setup, so it is polled with waitUntil.
        Robo.waitUntil(() -> clients.getBinding().tvDeviceCount.getText().length() > 0);
        // The third row, with flags 0x0 and an all-zero hardware address, is left out, so two
        // devices are found.
        assertEquals("发现2台设备连接", clients.getBinding().tvDeviceCount.getText().toString());
        // A short clock step lets the list lay out its rows before their texts are read.
        later(100);
        List<String> texts = Robo.texts(clients.getBinding().rvClients);
        // Each device shows its IP address, then its hardware address, in table order.
        assertEquals(List.of("192.168.1.1", "a4:5e:60:11:22:33", "192.168.1.23", "3c:22:fb:44:55:66"), texts);
        tapOpens(clients, "如何防蹭网", HowAntiRubbingActivity.class);

        // Rewriting the same file with only the header gives a fresh screen an empty table: the
        // count reads 0, and the list shows only its empty-view text.
        Files.writeString(arp.toPath(), "IP address       HW type     Flags       HW address            Mask     Device\n");
        WifiClientActivity none = Robolectric.buildActivity(WifiClientActivity.class).setup().get();
        Robo.waitUntil(() -> none.getBinding().tvDeviceCount.getText().length() > 0);
        later(100);
        assertEquals("发现0台设备连接", none.getBinding().tvDeviceCount.getText().toString());
        assertEquals(List.of("未发现其他设备连接"), Robo.texts(none.getBinding().rvClients));
    }

    @Test
    public void guardOpensForTheNetworkIsSeenByTheSecurityCheckAndCancels() {
        // The check screen is opened first and kept alive so it can receive the event the guard
        // sends when switched on.
        ActivityController<CheckSecurityActivity> checkScreen = Robolectric.buildActivity(CheckSecurityActivity.class).setup();
        CheckSecurityActivity check = checkScreen.get();
        WifiGuardActivity guard = Robolectric.buildActivity(WifiGuardActivity.class).setup().get();
        assertEquals(View.VISIBLE, guard.getBinding().tvOpen.getVisibility());
        assertEquals(View.GONE, guard.tvRight.getVisibility());
        // Turning the guard on asks for confirmation in a dialog; its confirm view is clicked
        // directly.
        guard.getBinding().tvOpen.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        later(100);
        // The guard state is stored under wifi_guard_data and includes the SSID; on the day it is
        // switched on, the protected days read 0.
        assertTrue(KeyValueStore.INSTANCE.getString("wifi_guard_data").contains("HomeNet"));
        assertEquals("HomeNet", guard.tvTitle.getText().toString());
        assertEquals("已保护0天", guard.getBinding().tvProtectDays.getText().toString());
        assertEquals(View.GONE, guard.getBinding().tvOpen.getVisibility());
        assertEquals(View.VISIBLE, guard.tvRight.getVisibility());
        // After 6 s on the clock the logging-in label is hidden, the intercept count shows 0, and
        // the guard's four item labels are on screen.
        later(6000);
        assertEquals(View.GONE, guard.getBinding().tvLoginIng.getVisibility());
        assertEquals(View.VISIBLE, guard.getBinding().tvInterceptNum.getVisibility());
        assertEquals("0", guard.getBinding().tvInterceptNum.getText().toString());
        assertTrue(Robo.texts(guard.getWindow().getDecorView()).containsAll(List.of("安全检测", "网络防护", "蹭网拦截", "登录防护")));
        // The open check screen heard the guard's event; a new check finds it stored.
        assertEquals("HomeNet已保护0天", check.getBinding().guardStateText.getText().toString());
        checkScreen.pause().stop().destroy();
        // A fresh check screen reads the stored guard state after its 8 s of steps; with the guard
        // on its score is 85, against 80 with the guard off.
        ActivityController<CheckSecurityActivity> againScreen = Robolectric.buildActivity(CheckSecurityActivity.class).setup();
        later(8000);
        assertEquals("HomeNet已保护0天", againScreen.get().getBinding().guardStateText.getText().toString());
        assertEquals("85", againScreen.get().getBinding().scoreText.getText().toString());
        againScreen.pause().stop().destroy();

        // Cancelling and confirming clears the stored value to an empty string and finishes the
        // guard screen.
        Robo.tap(guard.getWindow().getDecorView(), "取消保护");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("", KeyValueStore.INSTANCE.getString("wifi_guard_data"));
        assertTrue(guard.isFinishing());
    }
}
