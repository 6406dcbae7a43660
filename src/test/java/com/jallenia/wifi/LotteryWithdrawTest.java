/*
 * Covers the welfare lottery list, the prize detail screen and the withdraw screen against
 * TestServer. signIn registers a tourist through SplashViewModel, then writes the wanted balance
 * into the server's user record so screens read it back when they load. Detail screens are opened
 * with an Intent carrying the lottery id: id 1 is the first listed draw, 2 an ongoing one, 3 one
 * not yet started and 4 an ended one. The withdraw tests store 1 under withdraw_open_at: plus the
 * user id before tapping the withdraw button.
 */
package com.jallenia.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jallenia.wifi.ui.earn.activity.PrizeDetailActivity;
import com.jallenia.wifi.ui.earn.activity.WelfareActivity;
import com.jallenia.wifi.ui.earn.activity.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.KeyValueStore;
import unnamed.LoginState;
import unnamed.SplashViewModel;

@RunWith(RobolectricTestRunner.class)
public class LotteryWithdrawTest {

    /** Registers a tourist through the app's own call and gives the user points on the server. */
    static void signIn(int point) {
        TestServer.get();
        new SplashViewModel().registerTourist();
        Robo.waitUntil(LoginState.INSTANCE::isLogin);
        // The balance is set after registration, so any screen loaded later shows it.
        TestServer.get().users.byId(LoginState.INSTANCE.getUserId()).point = point;
    }

    static Intent detailIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), PrizeDetailActivity.class).putExtra("id", id);
    }

    static PrizeDetailActivity detail(String id) {
        return Robolectric.buildActivity(PrizeDetailActivity.class, detailIntent(id)).setup().get();
    }

    static List<String> texts(android.app.Activity activity) {
        return Robo.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void lotteryListShowsDrawsInTwoTabsRunsMarqueeAndOpensDetail() {
        signIn(0);
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        View root = welfare.getWindow().getDecorView();
        // The list comes from the server, so the first title showing marks it as loaded.
        Robo.waitUntil(() -> !Robo.withText(root, "华为P40").isEmpty());
        TextView marquee = welfare.getBinding().marqueeText;
        assertTrue(marquee.getText().toString().startsWith("恭喜"));
        // A TextView marquee scrolls only while it is focused or selected, so focus is checked
        // along with the text.
        assertTrue(marquee.isFocused());

        // Only the first page is read: the ongoing and not-started draws show, and the ended one,
        // 蓝牙耳机, does not.
        List<String> shown = Robo.texts(welfare.getBinding().viewPager.getChildAt(0));
        assertTrue(shown.containsAll(List.of("华为P40", "100元话费", "进行中", "小米手环", "未开始")));
        assertFalse(shown.contains("蓝牙耳机"));
        // Switching page, whether by tap or by setCurrentItem, clears the background of the tab
        // that was left.
        Robo.tap(root, "往期福利");
        assertEquals(1, welfare.getBinding().viewPager.getCurrentItem());
        assertNull(welfare.findViewById(R.id.tabZeroText).getBackground());
        welfare.getBinding().viewPager.setCurrentItem(0);
        assertNull(welfare.findViewById(R.id.tabOneText).getBackground());

        Robo.tap(root, "华为P40");
        // The tapped row opens the detail of draw 1.
        PrizeDetailActivity detail = Robo.followStartedActivity();
        assertEquals("1", detail.getLotteryId());
    }

    @Test
    public void prizeDetailJoinsThroughRewardAdUntilTheWatchLimit() throws InterruptedException {
        signIn(0);
        // Leaving as the detail arrives, before its reward ad plays, joins nothing.
        long tickets = TestServer.calls("lottery/receiveLotteryTicket");
        // Only create() runs here, so an observer can be added before start and resume deliver the
        // detail.
        ActivityController<PrizeDetailActivity> leaving = Robolectric.buildActivity(PrizeDetailActivity.class, detailIntent("2")).create();
        PrizeDetailActivity left = leaving.get();
        // Finishes as soon as the detail arrives, before any reward ad plays.
        left.getViewModel().getLotteryDetailLiveData().observe(left, bean -> left.finish());
        leaving.start().resume();
        Robo.waitUntil(left::isFinishing);
        // The 500 ms wait and the idle main looper let any delayed ticket request run; the ticket
        // count must not move.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tickets, TestServer.calls("lottery/receiveLotteryTicket"));

        PrizeDetailActivity activity = detail("2");
        // An ongoing draw not joined yet offers the reward ad at once; once it rewards, the new
        // ticket shows with the reward dialog.
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog() != null && activity.getBinding().couponRecycler.getAdapter().getItemCount() == 1);
        assertTrue(texts(activity).containsAll(List.of("第30期", "100元话费", "￥100", "做任务，提高中奖率")));
        Robo.waitUntil(() -> activity.getBinding().lotteryImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(activity.getBinding().participantsText.getText().toString().endsWith("| 奖品数量：10"));
        assertEquals("视频获得(0)", activity.getBinding().videoCountText.getText().toString());
        // Each of three more videos adds a ticket, taking the rows from 2 to 4, and the video
        // counter reaches 3.
        for (int watched = 1; watched <= 3; watched++) {
            Robo.tap(StartFlowTest.dialogView(), "看视频翻倍");
            int count = watched + 1;
            Robo.waitUntil(() -> activity.getBinding().couponRecycler.getAdapter().getItemCount() == count);
        }
        assertEquals("视频获得(3)", activity.getBinding().videoCountText.getText().toString());
        // After the third video the reward dialog shows its 好的 button.
        assertEquals(View.VISIBLE, Robo.withText(StartFlowTest.dialogView(), "好的").get(0).getVisibility());

        Robo.tap(activity.getWindow().getDecorView(), "做任务，提高中奖率");
        // The task dialog reports 3 / 3 videos, and submitting is refused by a toast.
        assertTrue(String.join("", Robo.texts(StartFlowTest.dialogView())).startsWith("已看视频 3 / 3 次"));
        Robo.tap(StartFlowTest.dialogView(), "提交成绩");
        assertEquals("观看数已经到达上限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prizeDetailOfDrawNotStartedOrEnded() {
        signIn(0);
        PrizeDetailActivity waiting = detail("3");
        // A draw not yet started shows a join button faded to alpha 0.5 and no join hint.
        Robo.waitUntil(() -> waiting.getBinding().joinButton.getText().toString().startsWith("活动准备中"));
        assertEquals(0.5f, waiting.getBinding().joinButton.getAlpha(), 0f);
        assertEquals("参与人数：0 | 奖品数量：5", waiting.getBinding().participantsText.getText().toString());
        assertEquals(View.GONE, waiting.getBinding().joinHintView.getVisibility());

        PrizeDetailActivity ended = detail("4");
        Robo.waitUntil(() -> "蓝牙耳机".equals(ended.getBinding().titleText.getText().toString()));
        assertEquals(View.GONE, ended.getBinding().joinButton.getVisibility());
        // Neither draw 3 nor draw 4 asked for a ticket.
        assertFalse(TestServer.get().received.stream().anyMatch(r -> r.path.equals("lottery/receiveLotteryTicket")
                && List.of("3", "4").contains(r.params.get("lotteryId"))));
    }

    @Test
    public void withdrawShowsTilesBalanceAndCountdown() {
        // 12345 points at 10000 per unit show as 约1.2345元.
        signIn(12345);
        ActivityController<WithDrawActivity> controller = Robolectric.buildActivity(WithDrawActivity.class).setup();
        WithDrawActivity activity = controller.get();
        Robo.waitUntil(() -> "12345".equals(activity.getBinding().tvPoint.getText().toString()));
        assertEquals("约1.2345元", activity.getBinding().tvMoney.getText().toString());
        // Without a server config the stored withdraw config's tiles show.
        assertEquals(List.of("5元", "50000金币"), Robo.texts(activity.getBinding().item2));
        // The countdown starts from 30 minutes, so the text reads 00:30:00 or, a moment later,
        // 00:29:ss.
        Robo.waitUntil(() -> activity.getBinding().tvCountdown.getText().toString().matches("00:(30:00|29:\\d\\d)后可提现"));
        assertEquals(View.GONE, activity.getBinding().tvWithdraw.getVisibility());
        activity.getBinding().tvCountdown.performClick();
        assertEquals("倒计时结束后可以领取", ShadowToast.getTextOfLatestToast());
        activity.getBinding().item2.performClick();
        // The picked tile's amount turns to the color 0xFFFF6D00.
        assertEquals(0xFFFF6D00, ((TextView) activity.getBinding().item2.findViewById(R.id.tv_money)).getCurrentTextColor());
        controller.pause().stop().destroy();
    }

    @Test
    public void withdrawChecksLoginAndPointsThenConfirmsAfterRewardAd() {
        TestServer.get();
        KeyValueStore.INSTANCE.put("withdraw_open_at:", 1L);
        WithDrawActivity guest = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // With no one signed in, the tap shows neither a dialog nor a toast.
        Robo.tap(guest.getWindow().getDecorView(), "立即提现");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        // 2999 points is one below 3000, and the tap is refused with the 金币不足 toast.
        signIn(2999);
        KeyValueStore.INSTANCE.put("withdraw_open_at:" + LoginState.INSTANCE.getUserId(), 1L);
        WithDrawActivity poor = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        Robo.waitUntil(() -> "2999".equals(poor.getBinding().tvPoint.getText().toString()));
        Robo.tap(poor.getWindow().getDecorView(), "立即提现");
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());

        // At 3000 points, set on the server, the confirm dialog appears, and confirming closes it.
        TestServer.get().users.byId(LoginState.INSTANCE.getUserId()).point = 3000;
        WithDrawActivity rich = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        Robo.waitUntil(() -> "3000".equals(rich.getBinding().tvPoint.getText().toString()));
        Robo.tap(rich.getWindow().getDecorView(), "立即提现");
        Robo.tap(StartFlowTest.dialogView(), "确认提现");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
