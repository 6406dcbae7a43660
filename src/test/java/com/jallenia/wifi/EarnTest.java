/*
 * Drives the earn screens under Robolectric against TestServer: a signed-in tourist climbs
 * RemoveRedActivity's red-envelope ladder of four amounts plus a final step, and LuckyActivity's
 * wheel is drawn. Each test registers a tourist in @Before and waits for a user id before any
 * screen opens. Helpers find the newest showing dialog, read a TextView by id, and turn points
 * into money at 10000 points per unit. Server effects are checked as differences in TestServer's
 * call count per path, so a claim that must not happen shows up as an unchanged count.
 */
package com.jallenia.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallenia.wifi.ui.earn.activity.IdiomActivity;
import com.jallenia.wifi.ui.earn.activity.LuckyActivity;
import com.jallenia.wifi.ui.earn.activity.WelfareActivity;
import com.jallenia.wifi.ui.earn.activity.WithDrawActivity;
import com.jallenia.wifi.ui.earn.activity.RemoveRedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import unnamed.AdStore;
import unnamed.LoginState;
import unnamed.NumberUtil;
import unnamed.RemoveRedViewModel;
import unnamed.SplashViewModel;

/** The earn hub's red-envelope ladder and the lucky wheel, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class EarnTest {
    @Before
    public void signIn() {
        TestServer.get();
        new SplashViewModel().registerTourist();
        Robo.waitUntil(() -> !LoginState.INSTANCE.getUserId().isEmpty());
    }

    /**
     * Waits for a showing dialog other than the one passed in, so each ladder step gets the new
     * claim dialog and not the previous one; passing null accepts the first dialog shown.
     */
    private static Dialog dialogAfter(Dialog before) {
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Divides by 10000 and drops trailing zeros so the text matches the display: 3000 gives 0.3,
     * 26000 gives 2.6 and 12345 gives 1.2345.
     */
    private static String money(int points) {
        return BigDecimal.valueOf(points).movePointLeft(4).stripTrailingZeros().toPlainString();
    }

    @Test
    public void ladderClaimsEachStepFromServerAndEndsWithFinalDialog() {
        // Baseline for point/barrier calls; claims are asserted as a difference from it, so
        // traffic from setup does not count.
        long before = TestServer.calls("point/barrier");
        RemoveRedActivity hub = Robolectric.buildActivity(RemoveRedActivity.class).setup().get();
        View root = hub.getBinding().getRoot();
        // The amounts come from the server, so the test waits for the first one before it reads
        // the four items.
        Robo.waitUntil(() -> Robo.texts(root).contains("0.3"));
        String[] amounts = {"0.3", "0.5", "0.8", "1"};
        assertEquals(List.of(amounts), List.of(text(hub.getBinding().stormItem1, R.id.tv_amount),
                text(hub.getBinding().stormItem2, R.id.tv_amount), text(hub.getBinding().stormItem3, R.id.tv_amount),
                text(hub.getBinding().stormItem4, R.id.tv_amount)));

        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // intent from the click just before it.
        Robo.tap(root, "幸运转盘");
        assertEquals(LuckyActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        View[] entries = {hub.getBinding().idiomEntry, hub.getBinding().welfareEntry, hub.getBinding().tvPoint};
        Class<?>[] screens = {IdiomActivity.class, WelfareActivity.class, WithDrawActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
        Robo.tap(root, "0.5");                       // not the current step: nothing is claimed
        Robo.tap(root, "0.3");
        // Running balances after each claim: 0.3, 0.5, 0.8 and 1 at 10000 points each add 3000,
        // 5000, 8000 and 10000, giving 3000, 8000, 16000 and 26000.
        int[] balances = {3000, 8000, 16000, 26000};
        Dialog shown = null;
        for (int step = 0; step < 4; step++) {
            // Starts from null, then each pass waits for a dialog that differs from the last one
            // seen.
            shown = dialogAfter(shown);
            View dialog = shown.getWindow().getDecorView();
            // The amount and the continue button appear with the animation, on every claim.
            Robo.waitUntil(() -> dialog.findViewById(R.id.layout_storm).getVisibility() == View.VISIBLE);
            assertEquals(amounts[step], text(dialog, R.id.tv_red_money));
            assertEquals(String.valueOf(balances[step]), hub.getBinding().tvPoint.getText().toString());
            assertEquals("≈" + money(balances[step]), hub.getBinding().tvMoney.getText().toString());
            // Continuing leads to the next claim's dialog; after the fourth claim, the dialog that
            // follows is the final reward.
            Robo.tap(dialog, "继续拆红包");
        }
        View last = dialogAfter(shown).getWindow().getDecorView();
        Robo.waitUntil(() -> last.findViewById(R.id.tv_money).getVisibility() == View.VISIBLE);
        assertEquals("手机碎片*10", text(last, R.id.tv_money));
        assertEquals("10/100", hub.getBinding().tvFragmentProgress.getText().toString());
        assertEquals("手机碎片 x 10", hub.getBinding().tvFinalReward.getText().toString());
        // Five barrier calls in all: the four envelope claims and the final fragment reward, with
        // none for the earlier tap on 0.5.
        assertEquals(5, TestServer.calls("point/barrier") - before);

        // A new visit starts at the server's progress: every step is claimed, none can be again.
        RemoveRedActivity again = Robolectric.buildActivity(RemoveRedActivity.class).setup().get();
        Robo.waitUntil(() -> again.getBinding().tvFinalReward.getVisibility() == View.VISIBLE
                && Robo.texts(again.getBinding().getRoot()).contains("0.3"));
        Robo.tap(again.getBinding().getRoot(), "0.3");
        // Tapping the last amount on the first hub must not claim either, so the count stays at 5.
        Robo.tap(hub.getBinding().getRoot(), "1");
        assertEquals(5, TestServer.calls("point/barrier") - before);
    }

    /**
     * The eight wheel slots in order; the draw button's ids end in 8 and are used apart from
     * these.
     */
    private static final int[] SLOTS = {R.id.rl_item0, R.id.rl_item1, R.id.rl_item2, R.id.rl_item3, R.id.rl_item4,
            R.id.rl_item5, R.id.rl_item6, R.id.rl_item7};

    /**
     * The wheel is a fragment in LuckyActivity's fragmentContainer, so its views are looked up
     * under that fragment's view.
     */
    private static View wheel(LuckyActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
    }

    /** Lets the draw button's 500 ms double-tap guard (wall clock) pass before the next tap. */
    private static void pastTapGuard() {
        try {
            // 550 ms leaves 50 ms of slack over the 500 ms guard, so the tap is not taken as a
            // double tap.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the draw button once it takes taps again, and waits for its label to leave this one. */
    private static void draw(View wheel, String label) {
        // The button must be clickable and show the expected label, so no tap is sent during a
        // spin or before the count has loaded.
        Robo.waitUntil(() -> wheel.findViewById(R.id.rl_item8).isClickable() && Robo.texts(wheel).contains(label));
        pastTapGuard();
        Robo.tap(wheel, label);
        // A label change, such as 剩余3次 to 剩余2次, marks the draw as taken.
        Robo.waitUntil(() -> !text(wheel, R.id.tv_des_item8).equals(label));
    }

    @Test
    public void wheelShowsServerFragmentsAndSpinsToTheSlotTheServerChose() {
        // The ladder's last step gives 10 fragments (and 26000 points) on the server.
        RemoveRedViewModel ladder = new RemoveRedViewModel();
        // A one-element array lets the callback raise the count; each step waits for its callback
        // before the next call, so the five claims go in order.
        int[] claimed = {0};
        // Five claims reach the ladder's last step, which gives 10 fragments and a balance of
        // 26000 points.
        for (int step = 1; step <= 5; step++) {
            ladder.barrier(() -> {
                claimed[0]++;
                return kotlin.Unit.INSTANCE;
            });
            int done = step;
            Robo.waitUntil(() -> claimed[0] == done);
        }
        View wheel = wheel(Robolectric.buildActivity(LuckyActivity.class).setup().get());
        Robo.waitUntil(() -> Robo.texts(wheel).contains("剩余3次"));
        // 10 of 100 fragments show as progress 10 and the text 10/100.
        assertEquals(10, ((ProgressBar) wheel.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("10/100", text(wheel, R.id.tv_progress));

        draw(wheel, "剩余3次");
        View dialog = dialogAfter(null).getWindow().getDecorView();
        assertEquals("剩余2次", text(wheel, R.id.tv_des_item8));
        Robo.waitUntil(() -> wheel.findViewById(R.id.rl_item8).isClickable());
        String landed = null;
        // Exactly one slot may show its selected marker; the check that landed is still null
        // catches a second one.
        for (int i = 0; i < 8; i++) {
            View slot = wheel.findViewById(SLOTS[i]);
            if (slot.findViewById(R.id.iv_selected).getVisibility() == View.VISIBLE) {
                assertEquals(null, landed);     // one slot is lit
                landed = text(slot, R.id.tv_des_item);
            }
        }
        // Keeps only the digits of the slot label, so a label with any prefix gives its number; a
        // fragment slot adds fragments, and any other slot adds points.
        int won = Integer.parseInt(landed.replaceAll("\\D", ""));
        boolean fragments = landed.startsWith("手机碎片");
        assertEquals("- 恭喜获得" + won + (fragments ? "手机碎片 -" : "金币 -"), text(dialog, R.id.tv_reward_title));
        // Balance after the draw: 26000 from the ladder plus any points won, so winning 100 points
        // gives 26100, shown as 2.61.
        int point = 26000 + (fragments ? 0 : won);
        assertEquals("金币余额" + point + "≈" + money(point) + "元", text(dialog, R.id.tv_balance));
        // The card shows at its layout's width (300dp); below the title, what is left to the phone or the balance to withdraw.
        View card = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // 300dp in pixels is 300 times the display density, truncated to int like a layout width.
        assertEquals((int) (300 * card.getResources().getDisplayMetrics().density), card.getWidth());
        // Fragments left are 100 minus the 10 from the ladder minus those won, so 90 - won:
        // winning 5 leaves 85.
        String left = fragments ? (90 - won) + "片即可兑换手机" : NumberUtil.INSTANCE.formatNumber(point) + "金币可提现";
        // The texts are joined so the check holds whether the sentence is in one view or split
        // over several.
        assertTrue(String.join("", Robo.texts(dialog)).contains(left));
    }

    @Test
    public void wheelWithNoDrawsLeftCountsDownToTheNext() {
        AdStore.INSTANCE.setAdvertising(1);
        long before = TestServer.calls("turntable/draw");
        // Timer threads that exist before the screen opens; any that appear later belong to the
        // countdown.
        Set<Thread> timers = timerThreads();
        ActivityController<LuckyActivity> controller = Robolectric.buildActivity(LuckyActivity.class).setup();
        View wheel = wheel(controller.get());
        // Three draws use up the three chances, shown as 剩余3次 down to 剩余1次.
        draw(wheel, "剩余3次");
        draw(wheel, "剩余2次");
        draw(wheel, "剩余1次");
        // Once the chances are used up, the label becomes a mm:ss countdown of under two minutes,
        // 00:ss or 01:ss.
        Robo.waitUntil(() -> text(wheel, R.id.tv_des_item8).matches("0[01]:\\d\\d"));
        Set<Thread> countdown = timerThreads();
        countdown.removeAll(timers);
        Robo.waitUntil(() -> wheel.findViewById(R.id.rl_item8).isClickable());
        pastTapGuard();
        // Tapping the countdown label draws nothing: a toast shows and the draw count stays at 3.
        Robo.tap(wheel, text(wheel, R.id.tv_des_item8));
        assertEquals("稍后再来吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(3, TestServer.calls("turntable/draw") - before);
        controller.destroy();
        // The countdown's timer ends with the screen.
        Robo.waitUntil(() -> !countdown.isEmpty() && countdown.stream().noneMatch(Thread::isAlive));
    }

    /**
     * java.util.Timer names its threads Timer- followed by a number unless it is given a name.
     */
    private static Set<Thread> timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }
}
