/*
 * Tests the 我的 tab of MainActivity and the screens it leads to, each against TestServer after
 * @Before has registered a tourist. Helpers return the signed-in user's server record, an
 * activity's decor view, and the class of the next started activity. The tests cover the balance
 * and entry links, settings with about, help and logout, the message list and detail, feedback
 * checks and storage, the guest path from withdraw through LoginWechatActivity, and the clock
 * receiver registered at start.
 */
package com.jallenia.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.base.receiver.TimeChangeBroadcastReceiver;
import com.jallenia.wifi.ui.earn.activity.WithDrawActivity;
import com.jallenia.wifi.ui.login.activity.LoginWechatActivity;
import com.jallenia.wifi.ui.main.MainActivity;
import com.jallenia.wifi.ui.other.activity.AboutActivity;
import com.jallenia.wifi.ui.other.activity.FeedbackActivity;
import com.jallenia.wifi.ui.other.activity.HelpActivity;
import com.jallenia.wifi.ui.other.activity.MessageDetailActivity;
import com.jallenia.wifi.ui.earn.activity.RemoveRedActivity;
import com.jallenia.wifi.ui.other.activity.MessagesActivity;
import com.jallenia.wifi.ui.other.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Users;
import unnamed.KeyValueStore;
import unnamed.LoginState;
import unnamed.SplashViewModel;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Before
    public void signInAsTourist() {
        TestServer.get();
        SplashViewModel splash = new SplashViewModel();
        splash.registerTourist();
        // Waits on the view model's own touristRegistered value rather than on the login state.
        Robo.waitUntil(() -> Boolean.TRUE.equals(splash.getTouristRegistered().getValue()));
    }

    /**
     * Looks the record up by the user id LoginState holds, so it follows whichever user is signed
     * in.
     */
    static Users.User user() {
        return TestServer.get().users.byId(LoginState.INSTANCE.getUserId());
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Each call removes the next started intent, so the calls pair with the taps one by one.
     */
    static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsServerBalanceAndOpensItsScreens() {
        // The points are set before MainActivity is built, so the first load shows 12345 and
        // 1.2345 in money.
        user().point = 12345;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.tap(main.getBinding().tabLayout, "我的");
        Robo.waitUntil(() -> Robo.texts(root(main)).contains("12345"));
        assertTrue(Robo.texts(root(main)).contains("1.2345"));

        Robo.tap(root(main), "消息中心");
        assertEquals(MessagesActivity.class.getName(), nextStarted());
        Robo.tap(root(main), "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), nextStarted());
        Robo.tap(root(main), "设置");
        assertEquals(SettingActivity.class.getName(), nextStarted());
        Robo.tap(root(main), "赚金币");
        assertEquals(RemoveRedActivity.class.getName(), nextStarted());
    }

    @Test
    public void settingsOpenAboutAndHelpAndLogoutClosesThemAndClearsTheMineTab() {
        user().point = 12345;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Robo.tap(main.get().getBinding().tabLayout, "我的");
        Robo.waitUntil(() -> Robo.texts(root(main.get())).contains("12345"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Robo.tap(root(setting), "关于我们");
        List<String> about = Robo.texts(root(Robo.<AboutActivity>followStartedActivity()));
        assertTrue(about.contains("WiFi"));
        assertTrue(about.contains("版本 1.0.0"));
        Robo.tap(root(setting), "帮助");
        // The help screen's third text holds the question 如何获得金币.
        assertTrue(Robo.texts(root(Robo.<HelpActivity>followStartedActivity())).get(2).contains("如何获得金币"));

        // Logout ends the login and finishes the settings screen; a new settings screen then hides
        // the logout button.
        Robo.tap(root(setting), "退出登录");
        assertFalse(LoginState.INSTANCE.isLogin());
        assertTrue(setting.isFinishing());
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.getBinding().logoutButton.getVisibility());
        // Baseline of pointInfo calls. Pausing and resuming main must ask again, and the answer
        // for a logged-out user must clear both 12345 and 1.2345.
        long asked = TestServer.calls("center/pointInfo");
        main.pause().resume();
        Robo.waitUntil(() -> TestServer.calls("center/pointInfo") > asked);
        List<String> mine = Robo.texts(root(main.get()));
        assertFalse(mine.contains("12345") || mine.contains("1.2345"));
    }

    @Test
    public void messagesListSystemAndOwnMessagesCutAndARowOpensTheFullText() {
        // Adds an own message of type 2 on the server; the list shows the own section's header,
        // date and content, with the system section below.
        Map<String, Object> own = new LinkedHashMap<>();
        own.put("msgType", 2);
        own.put("createTime", 1767268800000L);
        own.put("content", "您的提现申请已提交");
        user().messages.add(own);
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_messages);
        Robo.waitUntil(() -> list.getChildCount() == 3);
        List<String> rows = Robo.texts(list);
        assertEquals("我的消息", rows.get(0));
        assertEquals("2026/01/01", rows.get(1));
        assertEquals("您的提现申请已提交", rows.get(2));
        assertEquals("系统消息", rows.get(6));
        String welcome = "欢迎使用WiFi！连接WiFi、测速、签到都可以领取金币，金币可以兑换现金，快去赚金币页面看看今天的任务吧。";
        // A preview keeps the first 40 characters and adds ..., and the detail screen shows the
        // whole text.
        String preview = welcome.substring(0, 40) + "...";
        assertEquals(preview, rows.get(8));

        Robo.tap(list, preview);
        MessageDetailActivity detail = Robo.followStartedActivity();
        assertEquals("系统消息", detail.getBinding().tvMessageType.getText().toString());
        assertEquals("2025/01/01", detail.getBinding().tvDate.getText().toString());
        assertEquals(welcome, detail.getBinding().tvMessage.getText().toString());
    }

    @Test
    public void feedbackAsksForContentThenContactThenIsSentAndAcknowledged() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Empty content is checked first; the contact check only speaks once the content is filled
        // in.
        feedback.getBinding().tvSubmit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        feedback.getBinding().etContent.setText("测速结果不准");
        feedback.getBinding().tvSubmit.performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());

        feedback.getBinding().etPhone.setText("13800000000");
        feedback.getBinding().tvSubmit.performClick();
        Robo.waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server's user record keeps the content and contact exactly as sent.
        assertEquals("测速结果不准", user().feedback.get(0).get("content"));
        assertEquals("13800000000", user().feedback.get(0).get("contact"));
    }

    @Test
    public void guestWithdrawOpensWechatLoginWhichStoresTheLoginTheServerReturns() {
        // Logging out makes withdraw treat the user as a guest, so the tap opens
        // LoginWechatActivity.
        LoginState.INSTANCE.logout();
        KeyValueStore.INSTANCE.put("withdraw_open_at:", 1L);
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        Robo.tap(root(withdraw), "立即提现");
        LoginWechatActivity login = Robo.followStartedActivity();
        Robo.tap(root(login), "微信一键登录");
        Robo.waitUntil(login::isFinishing);
        // After login, the server record has account type 1 and a code that starts with wx-, and
        // LoginState holds the token the server keeps.
        assertEquals(1, user().accountType);
        assertTrue(user().wechatCode.startsWith("wx-"));
        assertEquals(user().token, LoginState.INSTANCE.getToken());
    }

    @Test
    public void clockReceiverIsRegisteredAtStart() {
        // A single registration must carry both TIME_TICK and DATE_CHANGED in its filter.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver instanceof TimeChangeBroadcastReceiver
                        && r.intentFilter.hasAction(Intent.ACTION_TIME_TICK) && r.intentFilter.hasAction(Intent.ACTION_DATE_CHANGED)));
    }
}
