/*
 * Runs the idiom-guessing screen. The view model loads a puzzle, which the activity lays out as a
 * 4 x 6 crossword grid with four option buttons; it submits the tapped option and shows the
 * result, double-reward and tiered extra-reward dialogs. Control goes out through view-model calls
 * such as loadData, submitAnswer, requestExtraReward and receiveExtraReward, and comes back
 * through the LiveData observers registered in initDataObserver. The answering flag blocks repeat
 * taps between a submit and its result or error. The isSeeVideo flag is a one-shot grant, earned
 * by watching a reward ad and used up by the next submit.
 */
package com.jallenia.wifi.ui.earn.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.data.bean.AppConfigBean;
import com.jallenia.base.data.bean.IdiomExtraRewardBean;
import com.jallenia.base.data.bean.IdiomGuessDetail;
import com.jallenia.base.data.bean.IdiomItemBean;
import com.jallenia.base.data.bean.ReceiveGoldData;
import com.jallenia.base.data.bean.SubmitAnswer;
import com.jallenia.wifi.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdRewardHelper;
import unnamed.IdiomStore;
import unnamed.AppDialogs;
import unnamed.AppInfo;
import unnamed.BaseInitializer;
import unnamed.ClickExtensions;
import unnamed.CommonDialog;
import unnamed.DateUtils;
import kotlin.properties.Delegates;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.IdiomAdapter;
import unnamed.IdiomBinding;
import unnamed.IdiomProgress;
import unnamed.IdiomViewModel;
import com.gyf.immersionbar.ImmersionBar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import unnamed.LogUtils;
import unnamed.MoneyFormat;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.jvm.internal.Reflection;
import unnamed.SpaceItemDecoration;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.UserInfoManager;

public final class IdiomActivity extends BaseActivity<IdiomViewModel, IdiomBinding> {
    /**
     * Holds the date DateUtils.getCurrentDate returns when the activity is constructed.
     */
    public String sessionKey;

    /**
     * Backing delegate for isSeeVideo, read and written through delegatedProperties[0] as the
     * property key.
     */
    public final ReadWriteProperty isSeeVideo$delegate;

    /**
     * The four option views in order; index i is bound to guessDetail.option.get(i), so all four
     * must be added before bindGuessGrid runs.
     */
    public ArrayList<TextView> optionViews;

    /**
     * Latest puzzle from guessDetailData; it stays null until the first emission, and the result
     * dialog reads it for its tab titles.
     */
    public IdiomGuessDetail guessDetail;

    /**
     * Created on the first bindGuessGrid and reused for later puzzles.
     */
    public IdiomAdapter adapter;

    /**
     * True from an option tap until the submit result or error arrives, or until a confirm-dialog
     * button is pressed; while true, further option taps only show a toast.
     */
    public boolean answering;

    public final Handler handler;

    /**
     * The blank crossing cell of the current grid; a submit fills it with the chosen option, and a
     * submit error hides it again.
     */
    public IdiomItemBean currentItem;

    public static final /* synthetic */ KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(IdiomActivity.class, "isSeeVideo", "isSeeVideo()Z", 0))};

    public IdiomActivity() {
        String sessionKey = DateUtils.INSTANCE.getCurrentDate();
        this.sessionKey = sessionKey;
        Delegates delegates = Delegates.INSTANCE;
        boolean initialValue = false;
        // Both the stored initial value and the delegate's starting value are false, so no grant
        // is pending when the screen opens.
        this.isSeeVideo$delegate = new SeeVideoObserver(Boolean.valueOf(initialValue), Boolean.valueOf(initialValue), this);
        this.optionViews = new ArrayList<>();
        // Bound to the main looper; onDestroy clears anything queued on it.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static accessors that let the separate callback classes reach this activity's binding and
     * view model.
     */
    public static final IdiomBinding bindingOf(IdiomActivity activity) {
        return activity.getMDataBinding();
    }

    public static final IdiomViewModel viewModelOf(IdiomActivity activity) {
        return activity.getMViewModel();
    }

    public final boolean isSeeVideo() {
        return ((Boolean) this.isSeeVideo$delegate.getValue(this, delegatedProperties[0])).booleanValue();
    }

    /**
     * Setting true records an earned grant and, through SeeVideoObserver, refreshes the
     * remaining-count label; setting false uses the grant up.
     */
    public final void setSeeVideo(boolean seeVideo) {
        this.isSeeVideo$delegate.setValue(this, delegatedProperties[0], Boolean.valueOf(seeVideo));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idiom;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(findViewById(com.bytedance.sdk.openadsdk.adhost.R.id.title_bar)).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setVisibility(View.GONE);
        setupViews();
        // Added in option order so that optionViews.get(i) matches option index i.
        this.optionViews.add(getMDataBinding().tvOptionOne);
        this.optionViews.add(getMDataBinding().tvOptionTwo);
        this.optionViews.add(getMDataBinding().tvOptionThree);
        this.optionViews.add(getMDataBinding().tvOptionFour);
        LottieAnimationView ivExtraReward = getMDataBinding().ivExtraReward;
        ivExtraReward.setAnimation("json/idiom_extra_reward.json");
        // A repeat count of -1 loops the Lottie animation indefinitely.
        ivExtraReward.setRepeatCount(-1);
        ivExtraReward.playAnimation();
    }

    public final void setupViews() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(view -> finish());
        LottieAnimationView ivExtraReward = getMDataBinding().ivExtraReward;
        ClickExtensions.setSafeClickDefaults(ivExtraReward, 0L, extraRewardClickAction(this), 1, null);
    }

    private Function0<Unit> extraRewardClickAction(final IdiomActivity activity) {
        return () -> {
            // The button stays disabled until the view model answers; the extraRewardData and
            // extraRewardError observers both make it clickable again, so a failed request does
            // not leave it disabled.
            activity.getMDataBinding().ivExtraReward.setClickable(false);
            activity.getMViewModel().requestExtraReward();
            return Unit.INSTANCE;
        };
    }

    @Override
    public void initData() {
        // The puzzle arrives later through guessDetailData, which triggers bindGuessGrid.
        getMViewModel().loadData();
    }

    @Override
    public void initDataObserver() {
        getMViewModel().getExtraRewardError().observe(this, enabled -> {
            getMDataBinding().ivExtraReward.setClickable(true);
        });
        // Each new puzzle replaces guessDetail and rebuilds the grid, the options and the progress
        // panel.
        getMViewModel().getGuessDetailData().observe(this, guessDetail -> {
            this.guessDetail = guessDetail;
            bindGuessGrid();
        });
        getMViewModel().getSubmitAnswerData().observe(this, answerData -> {
            // Cleared before the dialog opens so the next puzzle can be answered.
            this.answering = false;
            showResultDialog(answerData);
        });
        getMViewModel().getExtraRewardData().observe(this, data -> {
            getMDataBinding().ivExtraReward.setClickable(true);
            showExtraRewardDialog(data);
        });
        getMViewModel().getSubmitErrorData().observe(this, it -> {
            // Lets the user tap again and hides the option text that was put in the crossing cell
            // ahead of the server's reply.
            this.answering = false;
            IdiomItemBean currentItem = this.currentItem;
            if (currentItem != null) {
                currentItem.isShowWorld = false;
            }
            IdiomAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ToastUtils.show("网络连接失败，请检查网络");
        });
        getMViewModel().getReceiveGoldData().observe(this, it -> {
            showGoldRewardDialog(it);
        });
    }

    public final void bindGuessGrid() {
        updateProgressUi();
        // Layout manager, spacing decoration and adapter are set only once, so repeated puzzles do
        // not stack extra 4 dp decorations.
        if (adapter == null) {
            this.adapter = new IdiomAdapter(R.layout.item_idiom, null);
            getMDataBinding().rvIdiom.setLayoutManager(new GridLayoutManager(this, 6));
            getMDataBinding().rvIdiom.addItemDecoration(new SpaceItemDecoration(DensityUtils.INSTANCE.dp2px(4f)));
            getMDataBinding().rvIdiom.setAdapter(this.adapter);
        }
        // Holds all 24 cells in row-major order: 4 rows of 6 columns.
        List<IdiomItemBean> data = new ArrayList<>();
        IdiomGuessDetail guessDetail = this.guessDetail;
        if (guessDetail != null) {
            // 4 x 6 grid: the first idiom runs across row idiomTwoAnswerPosition, the second down
            // column idiomOneAnswerPosition + 1; the cell where they cross is the one to guess.
            for (int row = 0; row < 4; row++) {
                for (int column = 0; column < 6; column++) {
                    IdiomItemBean idiomItemBean = new IdiomItemBean();
                    // Example: with idiomOneAnswerPosition 2 and idiomTwoAnswerPosition 1, column
                    // 3 holds idiomTwo chars 0, 2 and 3 in rows 0, 2 and 3; row 1 holds idiomOne
                    // chars 0, 1 and 3 in columns 1, 2 and 4; and cell (1,3) is left blank as
                    // currentItem.
                    if (column - 1 == guessDetail.idiomOneAnswerPosition) {
                        if (row == guessDetail.idiomTwoAnswerPosition) {
                            idiomItemBean.isShowWorld = false;
                            idiomItemBean.isAnswer = false;
                            this.currentItem = idiomItemBean;
                        } else {
                            idiomItemBean.isShowWorld = true;
                            String valueOf = String.valueOf(guessDetail.idiomTwo.charAt(row));
                            idiomItemBean.world = valueOf;
                        }
                    } else if (row != guessDetail.idiomTwoAnswerPosition || column % 5 == 0) {
                        idiomItemBean.isShowWorld = false;
                    } else {
                        idiomItemBean.isShowWorld = true;
                        // column - 1 maps grid columns 1..4 to idiomOne indices 0..3, and
                        // charAt(row) reads idiomTwo at 0..3, so both idioms need at least four
                        // characters.
                        String valueOf2 = String.valueOf(guessDetail.idiomOne.charAt(column - 1));
                        idiomItemBean.world = valueOf2;
                    }
                    data.add(idiomItemBean);
                }
            }
            IdiomAdapter idiomListAdapter = this.adapter;
            if (idiomListAdapter != null) {
                idiomListAdapter.setList(data);
            }
            // guessDetail.option must hold at least four entries, one per option view.
            for (int index = 0; index < 4; index++) {
                TextView textView = this.optionViews.get(index);
                if (textView != null) {
                    textView.setText(guessDetail.option.get(index));
                }
                TextView textView2 = this.optionViews.get(index);
                if (textView2 != null) {
                    int optionIndex = index;
                    Function0<Unit> onOptionClick = () -> {
                        // Blocks a second submit while one is still pending.
                        if (this.answering) {
                            ToastUtils.show("已经答过题了");
                            return Unit.INSTANCE;
                        }
                        this.answering = true;
                        if (getMViewModel().isDailyLimitReached()) {
                            // Reset here because no request is made, so a later tap still works.
                            this.answering = false;
                            ToastUtils.show("今日题目已达上限，请0点后继续答题");
                            return Unit.INSTANCE;
                        }
                        // The answer is sent if the view model allows answering without a video or
                        // a video grant is pending; the grant is cleared at once so each watched
                        // ad pays for only one answer.
                        if (getMViewModel().canAnswerWithoutVideo() || isSeeVideo()) {
                            setSeeVideo(false);
                            // Shows the chosen option in the crossing cell before the server
                            // replies; the submitErrorData observer hides it again if the request
                            // fails.
                            IdiomItemBean idiomItemBean2 = this.currentItem;
                            if (idiomItemBean2 != null) {
                                idiomItemBean2.world = guessDetail.option.get(optionIndex);
                            }
                            IdiomItemBean idiomItemBean3 = this.currentItem;
                            if (idiomItemBean3 != null) {
                                idiomItemBean3.isAnswer = true;
                            }
                            IdiomItemBean idiomItemBean4 = this.currentItem;
                            if (idiomItemBean4 != null) {
                                idiomItemBean4.isShowWorld = true;
                            }
                            IdiomAdapter idiomAdapter = this.adapter;
                            if (idiomAdapter != null) {
                                idiomAdapter.notifyDataSetChanged();
                            }
                            MobclickAgent.onEvent(BaseInitializer.INSTANCE.getContext(), "play_idiom", AppInfo.INSTANCE.getEventValue());
                            AdRewardHelper adRewardHelper = AdRewardHelper.INSTANCE;
                            // Prepares AdRewardHelper with this activity and notifies it of each
                            // submitted answer.
                            AdRewardHelper.prepareDefaults(adRewardHelper, this, null, 2, null);
                            adRewardHelper.onAnswer();
                            final IdiomViewModel idiomViewModel = getMViewModel();
                            String str = guessDetail.option.get(optionIndex);
                            idiomViewModel.submitAnswer(str);
                            return Unit.INSTANCE;
                        }
                        // answering stays true while the confirm dialog is open; its buttons reset
                        // it.
                        showConfirmDialog();
                        return Unit.INSTANCE;
                    };
                    ClickExtensions.setSafeClickDefaults(textView2, 0L, onOptionClick, 1, null);
                }
            }
        }
    }

    public final void updateProgressUi() {
        IdiomStore appConfigManager = IdiomStore.INSTANCE;
        List<AppConfigBean.IdiomExtraRewardParams> rewardParams = appConfigManager.getIdiomExtraRewardParams();
        // If no reward params are configured, nothing on the progress panel changes, not even the
        // remaining or correct counts.
        if (rewardParams != null) {
            IdiomProgress idiomProgress = IdiomProgress.INSTANCE;
            int todayCorrectNum = idiomProgress.getTodayCorrectNum();
            // requiredCount adds up each tier's successGuessNum, and the first tier whose running
            // total is above today's count is shown. Example: with tiers of 5 and 10 and 7
            // correct, tier 1 is passed at 5 and tier 2 needs 15, so the tip asks for 8 more, the
            // bar max is 10 and the progress is 10 - 8 = 2.
            int requiredCount = 0;
            int rangeTo = rewardParams.size() - 1;
            for (int index = 0; index <= rangeTo; index++) {
                AppConfigBean.IdiomExtraRewardParams idiomExtraRewardParams2 = rewardParams.get(index);
                requiredCount += idiomExtraRewardParams2.getSuccessGuessNum();
                if (todayCorrectNum < requiredCount) {
                    getMDataBinding().tvRewardTip.setText(Html.fromHtml("再答对" + (requiredCount - todayCorrectNum) + "题领取奖励"));
                    getMDataBinding().pbReward.setMax(idiomExtraRewardParams2.getSuccessGuessNum());
                    getMDataBinding().pbReward.setProgress(idiomExtraRewardParams2.getSuccessGuessNum() - (requiredCount - todayCorrectNum));
                    getMDataBinding().tvRewardPoint.setText(Intrinsics.stringPlus("+", MoneyFormat.formatDefaults(MoneyFormat.INSTANCE, idiomExtraRewardParams2.getRewardPoint(), 0L, 0, 6, null)) + "金币");
                    break;
                }
                // Reached only when every tier's running total is already met; the last tier is
                // then shown as complete with a full bar.
                if (index == rewardParams.size() - 1) {
                    getMDataBinding().tvRewardTip.setText("恭喜您，完成任务，点击领取奖励");
                    getMDataBinding().pbReward.setMax(idiomExtraRewardParams2.getSuccessGuessNum());
                    getMDataBinding().pbReward.setProgress(idiomExtraRewardParams2.getSuccessGuessNum());
                    getMDataBinding().tvRewardPoint.setText(Intrinsics.stringPlus("+", MoneyFormat.formatDefaults(MoneyFormat.INSTANCE, idiomExtraRewardParams2.getRewardPoint(), 0L, 0, 6, null)) + "金币");
                }
            }
            getMDataBinding().tvRemainCount.setText(getMViewModel().getAnswerTimesText());
            getMDataBinding().tvCorrectCount.setText(String.valueOf(IdiomProgress.INSTANCE.getTodayCorrectNum()));
        }
    }

    /**
     * Shown when canAnswerWithoutVideo is false and no grant is pending. Both buttons clear
     * answering; only the second also plays a reward ad, whose reward sets isSeeVideo, so the
     * next option tap submits.
     */
    public final void showConfirmDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_idiom_confirm, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_cancel);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rl_see_video);
        textView.setOnClickListener(view -> {
            this.answering = false;
            commonDialog.dismiss();
        });
        relativeLayout.setOnClickListener(view -> {
            this.answering = false;
            // Only onRewardVerify sets the grant, and the close callback becomes EmptyAction, so
            // closing the ad early grants nothing.
            launchRewardAdDefaults(this, () -> {
                setSeeVideo(true);
                return Unit.INSTANCE;
            }, null, 2, null);
            commonDialog.dismiss();
        });
        commonDialog.setContentView(inflate);
        commonDialog.setOnShowListener(dialogInterface -> {
            Window window = commonDialog.getWindow();
            if (window != null) {
                // -1 by -1 is MATCH_PARENT both ways, so the dialog fills the screen; the other
                // dialogs here do the same.
                window.setLayout(-1, -1);
            }
        });
        // Outside taps and back are both disabled, so the dialog closes only through its own
        // buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    @SuppressLint("SetTextI18n")
    public final void showExtraRewardDialog(IdiomExtraRewardBean iRewardBean) {
        final CommonDialog commonDialog = new CommonDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_idiom_extra_reward, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_close);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rl_close);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_content);
        textView.setText(Intrinsics.stringPlus("当前累计答对：", Integer.valueOf(IdiomProgress.INSTANCE.getTodayCorrectNum())) + "题");
        imageView.setOnClickListener(view -> commonDialog.dismiss());
        relativeLayout.setOnClickListener(view -> commonDialog.dismiss());
        LogUtils.INSTANCE.d(Intrinsics.stringPlus("dev-idiomExtraRewardStatus=", iRewardBean.idiomExtraRewardStatus));
        int requiredCount = 0;
        // Builds one row per character of idiomExtraRewardStatus, where "1" marks a tier already
        // claimed. When the params list exists it needs at least as many entries, since
        // get(position) is called for every row.
        int rangeTo = iRewardBean.idiomExtraRewardStatus.length() - 1;
        for (int position = 0; position <= rangeTo; position++) {
            IdiomStore appConfigManager = IdiomStore.INSTANCE;
            List<AppConfigBean.IdiomExtraRewardParams> paramsList = appConfigManager.getIdiomExtraRewardParams();
            AppConfigBean.IdiomExtraRewardParams params;
            // Running total as in updateProgressUi, counting 10 for a tier whose params are
            // missing.
            requiredCount += (paramsList == null || (params = paramsList.get(position)) == null) ? 10 : params.getSuccessGuessNum();
            View inflate2 = LayoutInflater.from(this).inflate(R.layout.item_idiom_extra_reward, null);
            TextView stateText = (TextView) inflate2.findViewById(R.id.tv_title_state);
            TextView goldText = (TextView) inflate2.findViewById(R.id.tv_gold_num);
            TextView button = (TextView) inflate2.findViewById(R.id.tv_btn);
            ProgressBar progressBar = (ProgressBar) inflate2.findViewById(R.id.pb_progress);
            List<AppConfigBean.IdiomExtraRewardParams> rewardList = appConfigManager.getIdiomExtraRewardParams();
            AppConfigBean.IdiomExtraRewardParams rewardParams;
            // If params are missing, the row shows 2000 as the reward.
            int rewardPoint = (rewardList == null || (rewardParams = rewardList.get(position)) == null) ? 2000 : rewardParams.getRewardPoint();
            goldText.setText(Intrinsics.stringPlus("+", MoneyFormat.formatDefaults(MoneyFormat.INSTANCE, rewardPoint, 0L, 0, 6, null)) + "金币");
            // Claimed rows get a grey button and a fixed full bar of 10 out of 10.
            if (Intrinsics.areEqual(String.valueOf(iRewardBean.idiomExtraRewardStatus.charAt(position)), "1")) {
                stateText.setText("已完成");
                button.setText("已领取");
                button.setBackgroundResource(R.drawable.shape_idiom_extra_reward_btn_gary);
                progressBar.setMax(10);
                progressBar.setProgress(10);
            } else {
                final IdiomProgress idiomProgress = IdiomProgress.INSTANCE;
                // Reached but unclaimed: the button claims this tier.
                if (idiomProgress.getTodayCorrectNum() >= requiredCount) {
                    stateText.setText("已完成");
                    button.setText("领取");
                    button.setBackgroundResource(R.drawable.shape_idiom_extra_reward_btn_receive);
                    int rewardIndex = position;
                    button.setOnClickListener(view -> {
                        Function1 onReceived = result -> {
                            ReceiveGoldData data = (ReceiveGoldData) result;
                            if (data != null) {
                                // On success the cached balance is updated and the row switches to
                                // claimed in place; the gold dialog then offers a doubling through
                                // ReceiveGoldDialogHandler.
                                UserInfoManager.INSTANCE.getUserInfo().setPoint(data.getPoint());
                                UserInfoManager.INSTANCE.getUserInfo().setMoney(data.getMoney());
                                button.setClickable(false);
                                stateText.setText("已完成");
                                button.setText("已领取");
                                button.setBackgroundResource(R.drawable.shape_idiom_extra_reward_btn_gary);
                                AppDialogs.showGoldDialogDefaults(AppDialogs.INSTANCE, this, data, new ReceiveGoldDialogHandler(this, data), null, 8, null);
                            }
                            return Unit.INSTANCE;
                        };
                        // Tiers are requested 1-based, so row 0 claims tier 1. Failures go to
                        // EmptyClickAction, so the row stays claimable.
                        getMViewModel().receiveExtraReward(rewardIndex + 1, onReceived, EmptyClickAction.INSTANCE);
                    });
                    progressBar.setMax(10);
                    progressBar.setProgress(10);
                } else {
                    stateText.setText("再答对" + (requiredCount - idiomProgress.getTodayCorrectNum()) + "题");
                    button.setText("未完成");
                    button.setBackgroundResource(R.drawable.shape_idiom_extra_reward_btn_gary);
                    IdiomStore appConfigManager2 = IdiomStore.INSTANCE;
                    List<AppConfigBean.IdiomExtraRewardParams> maxList = appConfigManager2.getIdiomExtraRewardParams();
                    AppConfigBean.IdiomExtraRewardParams maxParams;
                    progressBar.setMax((maxList == null || (maxParams = maxList.get(position)) == null) ? 10 : maxParams.getSuccessGuessNum());
                    List<AppConfigBean.IdiomExtraRewardParams> checkList = appConfigManager2.getIdiomExtraRewardParams();
                    AppConfigBean.IdiomExtraRewardParams checkParams;
                    // Progress within this tier is the tier size minus the remaining count,
                    // floored at 0. Example: with tiers of 5 and 10 and 3 correct, row 1 needs 2
                    // more and shows 3 of 5; row 2 needs 12 more, and 10 - 12 < 0, so it shows 0
                    // of 10.
                    int successGuessNum = ((checkList == null || (checkParams = checkList.get(position)) == null) ? 10 : checkParams.getSuccessGuessNum()) - (requiredCount - idiomProgress.getTodayCorrectNum());
                    if (successGuessNum < 0) {
                        successGuessNum = 0;
                    } else {
                        List<AppConfigBean.IdiomExtraRewardParams> progressList = appConfigManager2.getIdiomExtraRewardParams();
                        AppConfigBean.IdiomExtraRewardParams progressParams;
                        int successGuessNum2 = (progressList == null || (progressParams = progressList.get(position)) == null) ? 10 : progressParams.getSuccessGuessNum();
                        successGuessNum = successGuessNum2 - (requiredCount - idiomProgress.getTodayCorrectNum());
                    }
                    progressBar.setProgress(successGuessNum);
                }
            }
            linearLayout.addView(inflate2);
        }
        commonDialog.setContentView(inflate);
        commonDialog.setOnShowListener(dialogInterface -> {
            Window window = commonDialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        });
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    public final void showResultDialog(final SubmitAnswer submitAnswer) {
        String str;
        ReceiveGoldData receiveGoldData = submitAnswer.pointInfo;
        // The cached balance is updated as soon as a reward comes with the answer, before the
        // dialog opens.
        if (receiveGoldData != null) {
            UserInfoManager.INSTANCE.getUserInfo().setPoint(receiveGoldData.getPoint());
            UserInfoManager.INSTANCE.getUserInfo().setMoney(receiveGoldData.getMoney());
        }
        final CommonDialog commonDialog = new CommonDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_idiom_result, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_status);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_gold);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_gold);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_tab_one);
        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_tab_two);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.ll_tab_one);
        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.ll_tab_two);
        TextView textView4 = (TextView) inflate.findViewById(R.id.tv_desc);
        TextView textView5 = (TextView) inflate.findViewById(R.id.tv_show_source);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rl_double);
        ImageView imageView3 = (ImageView) inflate.findViewById(R.id.iv_video);
        ImageView imageView4 = (ImageView) inflate.findViewById(R.id.iv_double);
        TextView textView6 = (TextView) inflate.findViewById(R.id.tv_next);
        TextView textView7 = (TextView) inflate.findViewById(R.id.tv_source);
        // The success branch reads pointInfo without a null check, so a successful answer must
        // carry it.
        if (submitAnswer.success == 1) {
            imageView.setImageResource(R.drawable.ic_idiom_guess_success);
            // Visibility codes used here: 0 visible, 4 invisible, 8 gone.
            textView.setVisibility(0);
            textView.setText("+" + receiveGoldData.getReceivePoint() + "金币");
            if (receiveGoldData.getAccessDoublePoint() == 1) {
                imageView4.setImageResource(R.drawable.ic_idiom_double_yellow);
                imageView3.setVisibility(0);
            } else {
                imageView4.setImageResource(R.drawable.ic_idiom_double_gray);
                textView6.setVisibility(8);
                imageView3.setVisibility(8);
            }
            relativeLayout.setOnClickListener(view -> {
                // Reads the flag live, not from a captured copy, so after a doubling sets it to 0
                // the next tap only dismisses the dialog.
                if (submitAnswer.pointInfo.getAccessDoublePoint() == 1) {
                    Function1 onDoubled = result -> {
                        ReceiveGoldData data2 = (ReceiveGoldData) result;
                        if (data2 != null) {
                            submitAnswer.pointInfo.setAccessDoublePoint(0);
                            submitAnswer.pointInfo.setPoint(data2.getPoint());
                            submitAnswer.pointInfo.setMoney(data2.getMoney());
                            imageView4.setImageResource(R.drawable.ic_idiom_double_gray);
                            textView6.setVisibility(8);
                            imageView3.setVisibility(8);
                            UserInfoManager.INSTANCE.getUserInfo().setMoney(data2.getMoney());
                            UserInfoManager.INSTANCE.getUserInfo().setPoint(data2.getPoint());
                            AppDialogs.showGoldDialogDefaults(AppDialogs.INSTANCE, this, data2, new DoubleDialogShowHandler(this, data2), null, 8, null);
                        }
                        return Unit.INSTANCE;
                    };
                    // Sends the answer's double-point secret; on success the follow-up gold dialog
                    // uses DoubleDialogShowHandler.
                    getMViewModel().receiveDoublePoint(submitAnswer.pointInfo.getDoublePointSecret(), onDoubled);
                } else {
                    commonDialog.dismiss();
                }
            });
            textView6.setOnClickListener(view -> commonDialog.dismiss());
        } else {
            relativeLayout.setVisibility(8);
            imageView.setImageResource(R.drawable.ic_idiom_guess_fail);
            imageView4.setImageResource(R.drawable.ic_idiom_double_gray);
            textView6.setVisibility(8);
            imageView3.setVisibility(8);
            // INVISIBLE keeps the gold row's space, so the layout does not shift on a wrong
            // answer.
            linearLayout.setVisibility(4);
            relativeLayout.setOnClickListener(view -> commonDialog.dismiss());
        }
        // After 1.6 s the close icon appears in every case; a wrong answer also reveals the hidden
        // button, and a right answer reveals the next link only if doubling is still available.
        textView5.postDelayed(() -> {
            if (submitAnswer.success == 1) {
                if (submitAnswer.pointInfo.getAccessDoublePoint() == 1) {
                    textView6.setVisibility(0);
                }
            } else {
                relativeLayout.setVisibility(0);
            }
            imageView2.setVisibility(0);
        }, 1600L);
        // The source text stays hidden until this link is tapped.
        textView5.setOnClickListener(view -> {
            textView5.setVisibility(8);
            textView7.setVisibility(0);
        });
        imageView2.setOnClickListener(view -> commonDialog.dismiss());
        // Tab titles come from the current puzzle; if guessDetail is null they are set to null and
        // show nothing.
        IdiomGuessDetail idiomGuessDetail = this.guessDetail;
        if (idiomGuessDetail == null) {
            str = null;
        } else {
            str = idiomGuessDetail.idiomOne;
        }
        textView2.setText(str);
        String str2;
        IdiomGuessDetail idiomGuessDetail2 = this.guessDetail;
        if (idiomGuessDetail2 == null) {
            str2 = null;
        } else {
            str2 = idiomGuessDetail2.idiomTwo;
        }
        textView3.setText(str2);
        // The dialog opens on tab one; the tab listeners swap the meaning and source text between
        // the two idioms.
        textView4.setText(Html.fromHtml(Intrinsics.stringPlus("<b><font>释义：</font></b>", submitAnswer.idiomOneDesc)));
        textView7.setText(Html.fromHtml(Intrinsics.stringPlus("<b><font>出处：</font></b>", submitAnswer.idiomOneSource)));
        linearLayout2.setBackgroundResource(R.drawable.bg_idiom_show_tab);
        linearLayout3.setBackgroundResource(R.drawable.bg_show_show_tab_unable);
        linearLayout2.setOnClickListener(view -> {
            linearLayout2.setBackgroundResource(R.drawable.bg_idiom_show_tab);
            linearLayout3.setBackgroundResource(R.drawable.bg_show_show_tab_unable);
            textView4.setText(Html.fromHtml(Intrinsics.stringPlus("<b><font>释义：</font></b>", submitAnswer.idiomOneDesc)));
            textView7.setText(Html.fromHtml(Intrinsics.stringPlus("<b><font>出处：</font></b>", submitAnswer.idiomOneSource)));
        });
        linearLayout3.setOnClickListener(view -> {
            linearLayout2.setBackgroundResource(R.drawable.bg_show_show_tab_unable);
            linearLayout3.setBackgroundResource(R.drawable.bg_idiom_show_tab);
            textView4.setText(Html.fromHtml(Intrinsics.stringPlus("<b><font>释义：</font></b>", submitAnswer.idiomTwoDesc)));
            textView7.setText(Html.fromHtml(Intrinsics.stringPlus("<b><font>出处：</font></b>", submitAnswer.idiomTwoSource)));
        });
        commonDialog.setContentView(inflate);
        commonDialog.setOnShowListener(dialogInterface -> {
            Window window = commonDialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        });
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    public final void showGoldRewardDialog(ReceiveGoldData receiveGoldData) {
        // The dialog action plays a reward ad; only a verified reward dismisses the dialog and
        // requests doubling through DismissAndDoubleRetryAction.
        Function1 onDialogAction = dialog -> {
            launchRewardAdDefaults(this, new DismissAndDoubleRetryAction((Dialog) dialog, this, receiveGoldData), null, 2, null);
            return Unit.INSTANCE;
        };
        AppDialogs.showGoldDialogDefaults(AppDialogs.INSTANCE, this, receiveGoldData, onDialogAction, null, 8, null);
    }

    public final void launchRewardAd(Function0<Unit> onRewarded, Function0<Unit> onClosed) {
        // Wraps both callbacks in RewardAdListener for showRewardVideo: onRewarded runs when the
        // reward is verified, onClosed when the ad closes.
        showRewardVideo(new RewardAdListener(onRewarded, onClosed));
    }

    // Falls back to a no-op close action when bit 2 of the mask is set.
    public static void launchRewardAdDefaults(IdiomActivity target, Function0<Unit> onRewarded, Function0<Unit> onClosed, int mask, Object marker) {
        // Every call in this activity passes mask 2 with null, so onClosed is EmptyAction in each
        // case.
        if ((mask & 2) != 0) {
            onClosed = EmptyAction.INSTANCE;
        }
        target.launchRewardAd(onRewarded, onClosed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending messages so none of them runs against the destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
    }
}
