/*
 * Exercises IdiomActivity against TestServer after the start flow has signed in a tourist. Setup
 * grants permissions, marks the terms as accepted, runs SplashActivity to main, opens the idiom
 * screen and waits for its first puzzle. Helpers read the 24-cell grid as strings, tap an option
 * after the tap guard and wait for a new verdict dialog, and count submitAnswer calls made since
 * setup. The tests cover the puzzle layout, right and wrong verdicts with doubling through a
 * video, the refusals for a pending answer and the daily limit, and the extra-reward tiers.
 */
package com.jallenia.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jallenia.base.data.bean.IdiomGuessDetail;
import com.jallenia.base.data.bean.IdiomItemBean;
import com.jallenia.wifi.ui.earn.activity.IdiomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.IdiomBinding;
import unnamed.IdiomStore;
import unnamed.UserInfoManager;

/** The idiom game, opened directly once the app has started and signed in a tourist. */
@RunWith(RobolectricTestRunner.class)
public class IdiomTest {
    private IdiomActivity idiom;
    /**
     * Submit count at the end of setup; submits() reports only calls made after it.
     */
    private long submitsBefore;

    @Before
    public void startSignedIn() {
        TestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartFlowTest.PERMISSIONS);
        StartFlowTest.acceptedBefore();
        Robolectric.buildActivity(com.jallenia.wifi.ui.splash.SplashActivity.class).setup();
        StartFlowTest.waitForMain();
        idiom = Robolectric.buildActivity(IdiomActivity.class).setup().get();
        // guessDetail is set once the first puzzle has loaded, and the tests read it directly.
        Robo.waitUntil(() -> idiom.guessDetail != null);
        submitsBefore = submits();
    }

    private static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /**
     * Reads up to four cells from `from` in steps of `step`, with _ for a hidden character. Step 1
     * walks a row and step 6 walks a column, so from 1 with step 6 reads cells 1, 7, 13 and 19.
     */
    private String shown(List<IdiomItemBean> cells, int from, int step) {
        StringBuilder text = new StringBuilder();
        for (int i = from; i < 24 && text.length() < 4; i += step) {
            text.append(cells.get(i).isShowWorld ? cells.get(i).world : "_");
        }
        return text.toString();
    }

    private int submits() {
        return (int) (TestServer.calls("idiomGuess/submitAnswer") - submitsBefore);
    }

    /** Taps an option as a user would, past the double-tap guard, and waits for the verdict. */
    private View tapOptionAndWaitForDialog(String option) {
        try {
            // 600 ms clears the double-tap guard before each option tap.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Counting the dialogs already shown lets the wait tell a new verdict from an older one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Robo.tap(idiom.getBinding().getRoot(), option);
        Robo.waitUntil(() -> ShadowDialog.getShownDialogs().size() > dialogs && dialogShowing());
        return StartFlowTest.dialogView();
    }

    /** Answers the current puzzle right and closes the verdict once the next puzzle is in. */
    private void answerRight() {
        // The right option is idiomOne's character at idiomOneAnswerPosition; the detail is kept
        // so the wait can see the next puzzle replace it.
        IdiomGuessDetail detail = idiom.guessDetail;
        View dialog = tapOptionAndWaitForDialog(String.valueOf(detail.idiomOne.charAt(detail.idiomOneAnswerPosition)));
        Robo.waitUntil(() -> idiom.guessDetail != detail);
        // The verdict is closed with its 放弃翻倍 button only after the next puzzle is in, which
        // declines the doubling.
        Robo.tap(dialog, "放弃翻倍");
    }

    @Test
    public void showsTwoCrossingIdiomsWithTheSharedCharacterHiddenAndTheDaysCounts() {
        List<IdiomItemBean> cells = idiom.adapter.getData();
        assertEquals(24, cells.size());
        // 画蛇添足 across row 0 and 画龙点睛 down column 1 share their first character.
        assertEquals("_蛇添足", shown(cells, 1, 1));
        assertEquals("_龙点睛", shown(cells, 1, 6));
        IdiomBinding binding = idiom.getBinding();
        // The four option labels joined in order.
        assertEquals("写画描绘", "" + binding.tvOptionOne.getText() + binding.tvOptionTwo.getText() + binding.tvOptionThree.getText() + binding.tvOptionFour.getText());
        assertEquals("0", idiom.getBinding().tvCorrectCount.getText().toString());
        assertEquals("20", idiom.getBinding().tvRemainCount.getText().toString());
    }

    @Test
    public void rightAnswerShowsPointsAndTabsDoublesThroughVideoAndTheNextPuzzleFollows() {
        // 画 is the hidden shared character, so this answer is right and worth 50 points.
        View dialog = tapOptionAndWaitForDialog("画");
        assertEquals("+50金币", ((TextView) dialog.findViewById(R.id.tv_gold)).getText().toString());
        assertTrue(Robo.texts(dialog).contains("释义：比喻做了多余的事，反而不恰当。"));
        // Tapping the second idiom in the same verdict switches the meaning shown to it.
        Robo.tap(dialog, "画龙点睛");
        assertTrue(Robo.texts(dialog).contains("释义：比喻在关键处用几句话点明实质，使内容更加生动有力。"));
        Robo.waitUntil(() -> idiom.guessDetail.idiomOne.equals("叶公好龙"));
        assertEquals("1", idiom.getBinding().tvCorrectCount.getText().toString());

        // Confirming opens the gold dialog; watching the video there opens another gold dialog,
        // whose double button is hidden and whose amount is still +50.
        Robo.tap(dialog, "确定");
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_double_reward) != null);
        View gold = StartFlowTest.dialogView();
        assertEquals("+50金币", ((TextView) gold.findViewById(R.id.tv_currency_num)).getText().toString());
        Robo.tap(gold, "看视频翻倍");
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView() != gold
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_double_reward) != null);
        View last = StartFlowTest.dialogView();
        assertEquals(View.GONE, last.findViewById(R.id.rl_double_reward).getVisibility());
        assertEquals("+50金币", ((TextView) last.findViewById(R.id.tv_currency_num)).getText().toString());
        // 100 is the 50 for the answer plus 50 from doubling, which must have reached
        // point/receiveDoublePoint with a desType parameter.
        assertEquals(100, UserInfoManager.INSTANCE.getUserInfo().getPoint());
        assertTrue(TestServer.get().received.stream().anyMatch(r -> r.path.equals("point/receiveDoublePoint") && r.params.containsKey("desType")));

        // A wrong answer hides the gold row and drops the double button.
        View wrong = tapOptionAndWaitForDialog("虎");
        assertEquals(View.INVISIBLE, wrong.findViewById(R.id.ll_gold).getVisibility());
        assertEquals(View.GONE, wrong.findViewById(R.id.rl_double).getVisibility());
    }

    @Test
    public void pendingAnswerAndDailyLimitAreRefusedAndUsedUpFreeAnswersOfferTheVideo() {
        // Two quick taps: the second is refused by a toast while the first is pending, and only
        // one submit reaches the server.
        idiom.getBinding().tvOptionOne.performClick();
        idiom.getBinding().tvOptionTwo.performClick();
        assertEquals("已经答过题了", ShadowToast.getTextOfLatestToast());
        Robo.waitUntil(() -> submits() == 1 && dialogShowing());
        Robo.waitUntil(() -> idiom.guessDetail.idiomOne.equals("叶公好龙"));
        Robo.tap(StartFlowTest.dialogView(), "确定");
        answerRight();
        answerRight();

        // After three submits, a tap on an option opens a dialog instead of submitting: the first
        // is cancelled, and the second goes through the video.
        List<String> options = idiom.guessDetail.option;
        Robo.tap(idiom.getBinding().getRoot(), options.get(0));
        Robo.tap(StartFlowTest.dialogView(), "取消");
        Robo.tap(idiom.getBinding().getRoot(), options.get(1));
        // The answer is granted by the reward ad's reward, not by the tap.
        StartFlowTest.dialogView().findViewById(R.id.rl_see_video).performClick();
        assertFalse(idiom.isSeeVideo());
        // Running the main looper delivers the reward, which grants the next answer but sends
        // none, so the count is still 3 until answerRight sends the fourth.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, submits());
        answerRight();
        assertEquals(4, submits());

        // A limit of 4 is already reached by the 4 submits, so the next tap is refused by a toast
        // and nothing is sent.
        IdiomStore.INSTANCE.setDailyLimit(4);
        Robo.waitUntil(() -> idiom.guessDetail.idiomOne.equals("叶公好龙"));
        Robo.tap(idiom.getBinding().getRoot(), "虎");
        assertEquals("今日题目已达上限，请0点后继续答题", ShadowToast.getTextOfLatestToast());
        assertEquals(4, submits());
    }

    @Test
    public void reachedExtraRewardTierIsClaimedOnceAndShowsTheGoldDialog() {
        // Five right answers; from the fourth on, the free answers are used up, so each is
        // preceded by the video offer.
        for (int i = 0; i < 5; i++) {
            if (i >= 3) {
                Robo.tap(idiom.getBinding().getRoot(), idiom.guessDetail.option.get(0));
                Robo.tap(StartFlowTest.dialogView(), "看视频答题");
            }
            answerRight();
        }
        // With 5 right, the tier dialog shows the count and a next tier 10 answers away; claiming
        // gives +100, and the tier's 领取 button becomes 已领取.
        idiom.getBinding().ivExtraReward.performClick();
        Robo.waitUntil(() -> !Robo.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前累计答对：5题").isEmpty());
        View tiers = StartFlowTest.dialogView();
        assertTrue(Robo.texts(tiers).contains("再答对10题"));
        Robo.tap(tiers, "领取");
        Robo.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_currency_num) != null);
        assertEquals("+100金币", ((TextView) StartFlowTest.dialogView().findViewById(R.id.tv_currency_num)).getText().toString());
        assertTrue(Robo.withText(tiers, "领取").isEmpty());
        assertFalse(Robo.withText(tiers, "已领取").isEmpty());
    }
}
