/*
 * Drives the app's start-up the way a user would under Robolectric: each test builds
 * SplashActivity, lets the main looper and real server calls run through Robo.waitUntil, taps
 * buttons by their text and brings up whatever activity the app started. A call to TestServer.get
 * before every test makes the app's URL setting name the shared stub server, and acceptedBefore
 * seeds the store so a start behaves as a returning user's. The helpers dialogView, waitForMain,
 * acceptedBefore and PERMISSIONS are package-visible because WifiTabTest reuses them.
 */
package com.jallenia.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.jallenia.wifi.ui.main.MainActivity;
import com.jallenia.wifi.ui.other.activity.WebViewActivity;
import com.jallenia.wifi.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import com.bytedance.msdk.api.splash.TTSplashAd;

import unnamed.AdStore;
import unnamed.KeyValueStore;
import unnamed.LoginState;
import unnamed.WithdrawConfigStore;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Runtime permissions granted before each test here and in WifiTabTest, so no permission
     * request interrupts the flow.
     */
    static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};

    @Before
    public void grantPermissions() {
        // After a test has taken the server down, this starts a new one on the port remembered
        // from the first start, so the base URL stays the same.
        TestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * Fails when no dialog was ever created or the latest one is dismissed, so taps search only
     * the dialog on show.
     */
    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    static MainActivity waitForMain() {
        // A one-element array lets the lambda store what it found, since it may only capture
        // effectively final locals; the looper keeps idling until the splash starts an activity.
        MainActivity[] main = new MainActivity[1];
        Robo.waitUntil(() -> (main[0] = Robo.followStartedActivity()) != null);
        return main[0];
    }

    /** A user who has accepted the agreement before and starts the app again. */
    static void acceptedBefore() {
        // Seeding both flags stands in for an earlier accepted first start, after which
        // is_first_launch is false.
        KeyValueStore.INSTANCE.put("is_accept_agreement", true);
        KeyValueStore.INSTANCE.put("is_first_launch", false);
    }

    @Test
    public void firstStartAcceptsPrivacyRegistersTouristAndOnlyClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog appears only after the looper has run, so the test waits for it.
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Robo.tap(dialogView(), "同意");
        Robo.waitUntil(splash::isFinishing);
        assertFalse(LoginState.INSTANCE.getUserId().isEmpty());
        assertTrue(TestServer.get().received.stream().anyMatch(r -> r.path.equals("login/doRegisterTourist")));
        // Nothing was started, so the splash closing was the only effect.
        assertNull(Robo.followStartedActivity());
        // The default true means a missing key fails the check; the flag must have been written
        // false.
        assertFalse((Boolean) KeyValueStore.INSTANCE.get("is_first_launch", true));
    }

    @Test
    public void secondStartAppliesServerConfigSkipsPrivacyAndOpensMainWithTwoTabs() {
        acceptedBefore();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = waitForMain();
        // No dialog at all shows the privacy prompt was skipped for the seeded returning user.
        assertNull(ShadowDialog.getLatestDialog());
        // These values come from the stub server's config responses; compare 6.66 here with the
        // fallback 5.88 in the server-down test.
        assertTrue(AdStore.INSTANCE.isEnabled());
        assertTrue(WithdrawConfigStore.INSTANCE.getJson().contains("\"point\":10000"));
        assertEquals(20, KeyValueStore.INSTANCE.getInt("idiom_daily_limit", 0));
        assertEquals("6.66", KeyValueStore.INSTANCE.getString("new_gift_money"));

        View root = main.getBinding().tabLayout;
        // texts skips invisible views and empty text, so the tab strip must show exactly these two
        // labels in this order.
        assertEquals(java.util.Arrays.asList("WiFi", "我的"), Robo.texts(root));
        ViewPager2 pager = main.getBinding().viewPager;
        // tap climbs from the label to its nearest parent with a click listener, which selects the
        // tab.
        Robo.tap(root, "我的");
        assertEquals(1, pager.getCurrentItem());
        Robo.tap(root, "WiFi");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void refusingPrivacyShowsTheSecondDialogWhoseExitFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Refusing opens a second dialog, which dialogView then returns as the latest.
        Robo.tap(dialogView(), "不同意");
        Robo.tap(dialogView(), "退出");
        assertTrue(splash.isFinishing());
        assertFalse((Boolean) KeyValueStore.INSTANCE.get("is_accept_agreement", false));
    }

    @Test
    public void privacyLinkOpensWebViewActivityWithTitleBarAndClose() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Robo.tap(dialogView(), "不同意");
        // The links sit in the second dialog's content; two clickable spans are expected and the
        // second leads to the privacy page.
        TextView content = dialogView().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        WebViewActivity web = Robo.followStartedActivity();
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url.endsWith("h5/privacy.html"));
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView.getSettings().getMixedContentMode());
        // Robolectric's WebView loads nothing, so showPage fetches the page from the stub server
        // and hands its title over; that fetch is the request checked next.
        Robo.showPage(web.webView);
        assertTrue(TestServer.get().received.stream().anyMatch(r -> r.path.equals("h5/privacy.html")));
        assertEquals("隐私政策", web.titleView.getText().toString());
        web.findViewById(R.id.iv_web_close).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void serverDownUsesFallbackConfigAndErrorDialogRetriesRegistration() {
        acceptedBefore();
        // The URL setting still names the dead port, so the app's requests fail and it falls back.
        TestServer.down();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Robo.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            assertTrue(AdStore.INSTANCE.isEnabled());
            assertEquals("5.88", KeyValueStore.INSTANCE.getString("new_gift_money"));
        } finally {
            TestServer.get();
        }
        // The retry runs after the server is back, so registration succeeds and the main screen
        // follows.
        Robo.tap(dialogView(), "重试");
        waitForMain();
        assertFalse(LoginState.INSTANCE.getUserId().isEmpty());
    }

    @Test
    public void leavingDuringTheSplashAdAndComingBackGoesOnOnce() throws InterruptedException {
        acceptedBefore();
        // The server's request list lasts across tests, so the count is taken relative to this
        // start.
        long registered = TestServer.calls("login/doRegisterTourist");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Robo.waitUntil(() -> !Robo.withText(splash.get().getWindow().getDecorView(), "AD").isEmpty());
        // Leaves the splash while the ad shows and comes back, as the system would.
        splash.pause().stop().restart().start().resume();
        waitForMain();
        // The ads still on their way end without going on a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * TTSplashAd.SHOW_MILLIS));
        // Advancing the clock lets pending ad timers fire; the sleep gives server calls on other
        // threads time to answer, and the final idle runs what they posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one registration and no further started activity prove the flow went on once.
        assertEquals(registered + 1, TestServer.calls("login/doRegisterTourist"));
        assertNull(Robo.followStartedActivity());
    }

    @Test
    public void backOnMainShowsExitDialogWhoseCountdownEnablesExit() {
        acceptedBefore();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = waitForMain();
        main.onBackPressed();
        Robo.tap(dialogView(), "取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        main.onBackPressed();
        TextView exit = dialogView().findViewById(R.id.tv_exit_app);
        // Each wait loop advances the clock by 100 ms, so the countdown runs in simulated time
        // within the 10-second real limit.
        Robo.waitUntil(exit::isEnabled);
        exit.performClick();
        assertTrue(main.isFinishing());
    }
}
