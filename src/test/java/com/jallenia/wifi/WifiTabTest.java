/*
 * Tests the WiFi tab against Robolectric's shadow WifiManager and the shared stub server. Before
 * each test it grants permissions, marks the agreement accepted, registers a tourist directly and
 * waits for login, then plants three scan results: Home (WPA2, -50), Cafe (open, -70) and Office
 * (WPA2, -60). Tests build MainActivity, wait through tab until Home is listed, then act through
 * sheets and dialogs by tapping their text; connectHome does the user's part of joining and
 * deviceJoins the device's. QR tests draw codes with QRCodeEncoder into cache files, which pick
 * hands to the scanner as a gallery result and QRCodeDecoder reads back.
 */
package com.jallenia.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jallenia.base.data.model.WifiObj;
import com.jallenia.wifi.ui.wifi.activity.CheckSecurityActivity;
import com.jallenia.wifi.ui.wifi.activity.HardwareOptimazationActivity;
import com.jallenia.wifi.ui.wifi.activity.SignalEnhanceActivity;
import com.jallenia.wifi.ui.wifi.activity.SpeedTestActivity;
import com.jallenia.wifi.ui.wifi.activity.WifiClientActivity;
import com.jallenia.wifi.ui.wifi.activity.WifiGuardActivity;
import com.jallenia.wifi.ui.main.MainActivity;
import com.jallenia.wifi.ui.wifi.activity.CaptureActivity;
import com.jallenia.wifi.ui.wifi.activity.CaptureIntroActivity;
import com.jallenia.wifi.ui.wifi.activity.HotspotActivity;
import com.jallenia.wifi.ui.wifi.activity.LookPasswordActivity;
import com.jallenia.wifi.ui.wifi.activity.QrcodeResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import unnamed.LoginState;
import unnamed.SplashViewModel;
import com.jallenia.wifi.ui.wifi.dao.WifiDataBase;
import unnamed.UserInfoManager;
import unnamed.WifiViewModel;

/** The WiFi tab: the list, the connect sheet, the password dialog, look password and the scanner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiTabTest {
    /**
     * Home's BSSID, checked again in the reward request and in the saved-password lookup.
     */
    static final String HOME_MAC = "aa:bb:cc:00:00:01";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Backed by a shadow whose scan results, configured networks and connection info the tests set
     * and read.
     */
    private final WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    @Before
    public void signInAndSeeNetworks() {
        TestServer.get();
        shadowOf(app).grantPermissions(StartFlowTest.PERMISSIONS);
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        StartFlowTest.acceptedBefore();
        // Registering straight through the view model skips the splash, so tests can start at
        // MainActivity already logged in.
        new SplashViewModel().registerTourist();
        Robo.waitUntil(() -> LoginState.INSTANCE.isLogin());
        shadowOf(wifiManager).setScanResults(Arrays.asList(scan("Home", HOME_MAC, "[WPA2-PSK-CCMP][ESS]", -50),
                scan("Cafe", "aa:bb:cc:00:00:02", "[ESS]", -70), scan("Office", "aa:bb:cc:00:00:03", "[WPA2-PSK-CCMP][ESS]", -60)));
    }

    static ScanResult scan(String ssid, String mac, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = mac;
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    /** The tab's list once it is laid out with Home in it. */
    private View tab(MainActivity main) {
        // Lets work posted by the new activity run before the list is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View list = main.findViewById(R.id.rv_wifi);
        Robo.waitUntil(() -> !Robo.withText(list, "Home").isEmpty());
        return list;
    }

    /** Enters password for Home in the password dialog and connects; the device then reports joining it. */
    private MainActivity connectHome(String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.tap(tab(main), "Home");
        // The first dialog is the connect sheet; after this tap dialogView returns the password
        // dialog.
        Robo.tap(StartFlowTest.dialogView(), "输入密码连接");
        View dialog = StartFlowTest.dialogView();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        Robo.tap(dialog, "连接");
        return main;
    }

    /**
     * Connection info is set before the broadcast, so any receiver that reads it on the broadcast
     * sees Home as the joined network.
     */
    private void deviceJoins(String ssid, String mac) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(mac);
        shadowOf(wifiManager).setConnectionInfo(info);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED)));
    }

    private WifiConfiguration configured(String ssid) {
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        // WifiConfiguration.SSID holds the name in double quotes, so Home is matched as "Home"
        // with quotes; null when no such network is configured.
        return networks.stream().filter(c -> c.SSID.equals("\"" + ssid + "\"")).findFirst().orElse(null);
    }

    @Test
    public void tabListsSeenNetworksWithLabelsAndSharedOnes() {
        // Shares Office with the stub server first; the tab is then awaited until its row shows
        // the shared label.
        new WifiViewModel().shareWifi("aa:bb:cc:00:00:03", "Office", "office123", 0.0, 0.0);
        Robo.waitUntil(() -> TestServer.get().received.stream().anyMatch(r -> r.path.equals("shareWifi/share")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = tab(main);
        Robo.waitUntil(() -> !Robo.withText(tab, "共享WiFi").isEmpty());
        assertEquals("Home", Robo.texts(tab).get(0));
        // The name view's parent is the row, whose visible texts are the name followed by its
        // label.
        assertEquals(Arrays.asList("Office", "共享WiFi"), Robo.texts((View) Robo.withText(tab, "Office").get(0).getParent()));
        assertEquals(Arrays.asList("Cafe", "开放WiFi"), Robo.texts((View) Robo.withText(tab, "Cafe").get(0).getParent()));
        View homeRow = Robo.withText(tab, "Home").get(0);
        // Home's capabilities include WPA2, so its lock icon is expected to be selected.
        assertTrue(((View) homeRow.getParent()).findViewById(R.id.ivLock).isSelected());
        // For Home's -50 reading the signal icon's drawable level is expected to be 3.
        assertEquals(3, ((android.widget.ImageView) ((View) homeRow.getParent()).findViewById(R.id.ivIcon)).getDrawable().getLevel());

        String[] tools = {"安全检测", "信号增强", "网络测速", "WiFi保镖", "蹭网检测", "硬件优化"};
        Class<?>[] screens = {CheckSecurityActivity.class, SignalEnhanceActivity.class, SpeedTestActivity.class,
                WifiGuardActivity.class, WifiClientActivity.class, HardwareOptimazationActivity.class};
        // getNextStartedActivity consumes each intent it returns, so every iteration checks only
        // the screen its own tap opened.
        for (int i = 0; i < tools.length; i++) {
            Robo.tap(main.getWindow().getDecorView(), tools[i]);
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void passwordConnectStoresItEarnsRewardAndLookPasswordShowsItsQrcode() {
        MainActivity main = connectHome("secret123");
        // A WPA passphrase is stored in quotes in preSharedKey.
        assertEquals("\"secret123\"", configured("Home").preSharedKey);
        deviceJoins("Home", HOME_MAC);
        // The reward of 100 points arrives only after the device reports joining Home.
        Robo.waitUntil(() -> UserInfoManager.INSTANCE.getUserInfo().getPoint() == 100);
        assertTrue(TestServer.get().received.stream().anyMatch(r -> r.path.equals("point/receiveWifiLinkPoint")
                && HOME_MAC.equals(r.params.get("wifiMac"))));
        // Dismisses the dialog left on show after the reward.
        Robo.tap(StartFlowTest.dialogView(), "取消");
        // The password is saved off the main thread; look password reads it from the same store.
        Robo.waitUntil(() -> !java.util.concurrent.CompletableFuture.supplyAsync(() ->
                WifiDataBase.Companion.getDatabase().getDao().getWifiByMac(HOME_MAC)).join().isEmpty());

        Robo.tap(tab(main), "Home");
        Robo.tap(StartFlowTest.dialogView(), "查看密码");
        LookPasswordActivity look = Robo.followStartedActivity();
        // The QR image is set later, so the test waits for it to be a bitmap before decoding.
        Robo.waitUntil(() -> look.getBinding().ivQrcode.getDrawable() instanceof BitmapDrawable);
        assertEquals("Home", look.getBinding().tvWifiName.getText().toString());
        Bitmap qrcode = ((BitmapDrawable) look.getBinding().ivQrcode.getDrawable()).getBitmap();
        // The bitmap is written to a PNG and decoded back; it must carry type, password and name
        // in the WIFI: format.
        assertEquals("WIFI:T:WPA;P:secret123;S:Home;", QRCodeDecoder.syncDecodeQRCode(save(qrcode)));
        look.getBinding().scanButton.performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(look).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wifiInfoShowsNameSignalAndEncryption() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.tap(tab(main), "Home");
        Robo.tap(StartFlowTest.dialogView(), "WiFi信息");
        HotspotActivity hotspot = Robo.followStartedActivity();
        assertEquals("Home", hotspot.getMDataBinding().tvWifiName.getText().toString());
        // The expected percentage is computed with the same platform call for -50 on a 100-step
        // scale rather than hard-coded.
        assertEquals(WifiManager.calculateSignalLevel(-50, 100) + "%", hotspot.getMDataBinding().tvSignalStrength.getText().toString());
        assertEquals("WPA2", hotspot.getMDataBinding().tvEncryption.getText().toString());
    }

    @Test
    public void eyeShowsPasswordAndWrongOrEmptyPasswordGetsItsMessage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.tap(tab(main), "Home");
        Robo.tap(StartFlowTest.dialogView(), "输入密码连接");
        // The connect button stays disabled while the password field is empty.
        assertFalse(Robo.withText(StartFlowTest.dialogView(), "连接").get(0).isEnabled());
        StartFlowTest.dialogView().findViewById(R.id.iv_is_show).performClick();
        assertTrue(((EditText) StartFlowTest.dialogView().findViewById(R.id.et_password)).getTransformationMethod()
                instanceof android.text.method.HideReturnsTransformationMethod);
        // Closes this dialog so connectHome can start again from a fresh MainActivity.
        StartFlowTest.dialogView().findViewById(R.id.ib_close).performClick();

        connectHome("wrong-pass");
        // Reports an authentication failure the way the supplicant would after a wrong password.
        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        Robo.waitUntil(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // No configuration is left behind for Home after the failed attempt.
        assertEquals(null, configured("Home"));
    }

    @Test
    public void pickedWifiQrcodeIsJoinedFromTheTabOtherTextIsShownAndHelpOpens() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        tab(mainController.get());
        // Clears starts queued by the main screen, so the next one read is the scanner's.
        shadowOf(app).clearNextStartedActivities();
        // The backslash escapes the semicolon inside the password, which must come back as
        // cafe;pass.
        CaptureActivity capture = pick("WIFI:T:WPA;P:cafe\\;pass;S:Office;");
        Intent toMain = shadowOf(app).getNextStartedActivity();
        WifiObj scanned = toMain.getParcelableExtra("business_data_wifi_obj");
        assertEquals("Office", scanned.getName());
        // T:WPA in the code is expected to become the PSK capability.
        assertEquals("PSK", scanned.getCapabilities());
        assertTrue(capture.isFinishing());
        // Brought back after being recreated, the tab on show takes the network.
        mainController.recreate();
        mainController.newIntent(toMain);
        Robo.waitUntil(() -> configured("Office") != null);
        assertEquals("\"cafe;pass\"", configured("Office").preSharedKey);

        // Text that is not a WiFi code opens the result screen showing it.
        pick("hello qr");
        QrcodeResultActivity result = Robo.followStartedActivity();
        assertEquals("hello qr", result.getMDataBinding().tvContent.getText().toString());

        CaptureActivity help = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        int titleBar = ((ColorDrawable) help.findViewById(R.id.title_bar).getBackground()).getColor();
        for (String title : List.of("扫一扫", "相册")) {
            // Neither tab title may share the title bar's colour, or it could not be seen against
            // it.
            assertNotEquals(titleBar, Robo.withText(help.getWindow().getDecorView(), title).get(0).getCurrentTextColor());
        }
        help.getBinding().helpButton.performClick();
        assertEquals(CaptureIntroActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the scanner, picks a picture of a QR code of content from the gallery and waits for the scanner to finish. */
    private CaptureActivity pick(String content) {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Robo.tap(capture.getWindow().getDecorView(), "相册");
        // The album tap starts an activity for a result, so the test answers it as the gallery
        // would.
        Intent gallery = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Encodes content as a 300-pixel QR code and passes its saved file as the picked picture.
        Uri picture = Uri.fromFile(new File(save(QRCodeEncoder.syncEncodeQRCode(content, 300))));
        shadowOf(capture).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        Robo.waitUntil(capture::isFinishing);
        return capture;
    }

    private String save(Bitmap bitmap) {
        try {
            // createTempFile gives each call a unique name in the cache directory, so saves never
            // overwrite one another.
            File file = File.createTempFile("qrcode", ".png", app.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 does not change the pixels the decoder
                // reads.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getPath();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
