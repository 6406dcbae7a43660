/*
 * Shows one lottery's details and lets the user join it, usually after a rewarded video. initData
 * reads the lottery id from the intent and asks the view model to load it. The detail LiveData
 * then fills the screen and sets the join button by the joined state, and the join click reads
 * that same LiveData value to choose between a reward ad and a watch-count dialog. A verified
 * reward or an allowed dialog confirm ends in joinLottery with the stored id. Gold data from a
 * second LiveData goes to receiveGold, whose callback opens a dialog that also leads through a
 * reward ad to joining.
 */
package com.jallenia.wifi.ui.earn.activity;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.sdk.openadsdk.adhost.R;
import com.jallenia.base.base.BaseActivity;
import com.jallenia.base.data.bean.LotteryDetailBean;
import com.jallenia.base.data.bean.ReceiveGoldData;

import java.util.Date;

import unnamed.AppDialogs;
import unnamed.BaseCouponAdapter;
import unnamed.CouponAdapter;
import unnamed.DateUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PrizeDetailBinding;
import unnamed.PrizeDetailViewModel;
import unnamed.RewardAdListener;
import unnamed.ParticipantCalculator;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.UserPrivilege;

public final class PrizeDetailActivity extends BaseActivity<PrizeDetailViewModel, PrizeDetailBinding> {
    
    /**
     * Created in initCouponList. onLotteryDetailChanged throws if it is still null, so initView
     * must run before the first lottery detail arrives.
     */
    public CouponAdapter couponAdapter;
    /**
     * Empty until initData copies the intent's id extra here; every join and gold request reads it
     * through getLotteryId.
     */
    public String lotteryId = "";
    public String title = DateUtils.INSTANCE.getCurrentDate();

    public final void bindClickListeners() {
        final var activity = this;
        activity.getDataBinding().backButton.setOnClickListener(view -> onBackClick(activity, view));
        activity.getDataBinding().joinButton.setOnClickListener(view -> onJoinClick(activity, view));
    }

    public final void initCouponList() {
        this.couponAdapter = new CouponAdapter(R.layout.item_coupon,null);
        // Coupons are laid out three per row.
        this.getDataBinding().couponRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView recyclerView = this.getDataBinding().couponRecycler;
        CouponAdapter adapter = this.couponAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCouponAdapter");
        }

        recyclerView.setAdapter((RecyclerView.Adapter)adapter);
    }

    public final void showReceiveGoldDialog(ReceiveGoldData data) {
        Function1<Dialog, Unit> onConfirm = dialog -> {
            PrizeDetailActivity activity = PrizeDetailActivity.this;
            // Confirming does not join directly. The reward ad runs first, and only when its
            // reward is verified is the dialog dismissed and joining requested; the other ad
            // callbacks in showRewardAd never run this action.
            showRewardAdFor(activity, () -> {
                dialog.dismiss();
                viewModelOf(activity).joinLottery(activity.getLotteryId());
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        // The boolean is true while the watch count differs from the limit: 3 of 5 gives true, 5
        // of 5 gives false. The other action slot gets NoOpAction.
        AppDialogs.INSTANCE.showGoldRewardDialog(this, this.getViewModel().getWatchCount() != this.getViewModel().getWatchLimit(), data, NoOpAction.INSTANCE, onConfirm);
    }

    public final void showWatchDialog() {
        Function1<Dialog, Unit> onConfirm = dialog -> {
            // The counts are checked when confirm is pressed, not when the dialog opened. With
            // count 4 and limit 5 the dialog closes and joining is requested; with 5 and 5 it
            // closes and a toast says the limit is reached.
            if (viewModelOf(PrizeDetailActivity.this).getWatchCount() < viewModelOf(PrizeDetailActivity.this).getWatchLimit()) {
                dialog.dismiss();
                viewModelOf(PrizeDetailActivity.this).joinLottery(PrizeDetailActivity.this.getLotteryId());
            } else {
                dialog.dismiss();
                ToastUtils.show("观看数已经到达上限");
            }
            return Unit.INSTANCE;
        };
        AppDialogs.INSTANCE.showScoreSubmitDialog(this, this.getViewModel().getWatchCount(), this.getViewModel().getWatchLimit(), NoOpCallback.INSTANCE, onConfirm);
    }

    public final void showRewardAd(Function0<Unit> action) {
        // Every callback except onRewardVerify falls back to the listener's default behaviour. The
        // action is reachable only from onRewardVerify, so it runs on a verified reward and never
        // on a skip, error or close alone.
        showRewardVideo(new RewardAdListener() {

            @Override
            public void onRewardClick() {
                RewardAdListener.DefaultImpls.onRewardClick(this);
            }

            @Override
            public void onSkippedVideo() {
                RewardAdListener.DefaultImpls.onSkippedVideo(this);
            }

            @Override
            public void onVideoError() {
                RewardAdListener.DefaultImpls.onVideoError(this);
            }

            @Override
            public void onRewardedAdShow() {
                RewardAdListener.DefaultImpls.onRewardedAdShow(this);
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                RewardAdListener.DefaultImpls.onRewardedAdShowFail(this, error);
            }

            @Override
            public void onRewardedAdClosed() {
                RewardAdListener.DefaultImpls.onRewardedAdClosed(this);
            }

            @Override
            public void onVideoComplete() {
                RewardAdListener.DefaultImpls.onVideoComplete(this);
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                action.invoke();
            }
        });
    }

    @Override
    public void initDataObserver() {
        final var activity = this;
        // Both observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        this.getViewModel().getReceiveGoldLiveData().observe(this, data -> onReceiveGoldChanged(activity, data));
        this.getViewModel().getLotteryDetailLiveData().observe(this, bean -> onLotteryDetailChanged(activity, bean));
    }

    @Override
    public void initView() {
        this.initCouponList();
        this.bindClickListeners();
    }

    @Override
    public void initData() {
        // A missing id extra becomes an empty string, which is still passed on to
        // loadLotteryDetail.
        String idExtra = this.getIntent().getStringExtra("id");
        if (idExtra == null) {
            idExtra = "";
        }

        this.lotteryId = idExtra;
        // The second parameter is left at its default value.
        this.getViewModel().loadLotteryDetail(this.lotteryId);
    }

    public static final void onReceiveGoldChanged(
    PrizeDetailActivity activity
    ,ReceiveGoldData it) {
        Function0<Unit> refreshAction = () -> {
            onGoldReceived(activity, it);
            return Unit.INSTANCE;
        };
        // Each gold update first goes to receiveGold with the current lottery id. Only when that
        // call runs the callback does the gold dialog open with the same data.
        activity.getViewModel().receiveGold(activity.getLotteryId(), refreshAction);
    }

    static final void onGoldReceived(
    PrizeDetailActivity activity
    ,ReceiveGoldData it) {
        // Throws if the observed gold value was null, before any dialog is built.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        showReceiveGoldDialogFor(activity, it);
    }

    public static final void onLotteryDetailChanged(
    PrizeDetailActivity activity
    ,LotteryDetailBean bean) {
        Glide.with(activity).load(bean.getLotteryImage()).into(activity.getDataBinding().lotteryImage);
        activity.getDataBinding().phaseText.setText("第" + bean.getPhaseNumber() + "期");
        activity.getDataBinding().titleText.setText(bean.getLotteryTitle());
        activity.getDataBinding().priceText.setText("￥" + bean.getLotteryPrice());
        activity.getDataBinding().timeDescText.setText(bean.getLotteryTimeDesc());
        // Participant and ticket figures come from ParticipantCalculator, fed the winner count and
        // draw time. For joined 0, the participant part is overwritten below with 0.
        activity.getDataBinding().participantsText.setText("参与人数：" + ParticipantCalculator.INSTANCE.calculateParticipants(bean.getWinnerNumber(), bean.getLotteryTime()) + " | 奖品数量：" + bean.getWinnerNumber());
        activity.getDataBinding().prizeCountText.setText(ParticipantCalculator.INSTANCE.calculateTickets(bean.getWinnerNumber(), bean.getLotteryTime()) + "张");
        activity.getDataBinding().videoCountText.setText("视频获得(" + bean.getVideoCounts() + ")");
        // Both video icons are hidden (GONE) only when the video count is exactly 0, and shown
        // otherwise.
        if (bean.getVideoCounts() == 0) {
            activity.getDataBinding().videoIconLeft.setVisibility(8);
            activity.getDataBinding().videoIconRight.setVisibility(8);
        } else {
            activity.getDataBinding().videoIconLeft.setVisibility(0);
            activity.getDataBinding().videoIconRight.setVisibility(0);
        }

        // Throws if initCouponList has not run, so the ticket list never reaches a null adapter.
        BaseCouponAdapter adapter = activity.couponAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCouponAdapter");
            adapter = null;
        }

        adapter.setData(bean.getTicketList());
  
        // 【状态分发核心】：根据 joined 状态显示不同 UI
        int joined = bean.getJoined();
        if (joined != 0) {
            if (joined != 1) {
                // Any joined value other than 0, 1 or 2 leaves the button's text and alpha as they
                // were.
                if (joined == 2) {
                    activity.getDataBinding().joinButton.setAlpha(1.0F);
                    activity.getDataBinding().joinButton.setText("做任务，提高中奖率");
                }
            } else {
                activity.getDataBinding().joinButton.setAlpha(1.0F);
                activity.getDataBinding().joinButton.setText("看视频，参与活动");
                // While the draw time is still ahead, the reward ad is offered each time this
                // detail arrives with joined 1; joining is requested once it rewards.
                if (bean.getLotteryTime() > System.currentTimeMillis()) {
                    activity.showRewardAd(() -> {
                        joinAfterRewardAd(activity);
                        return Unit.INSTANCE;
                    });
                }
            }
        } else {
            // joined == 0：活动准备中
            Date date = new Date(bean.getLotteryTime());
            String month = UserPrivilege.INSTANCE.getMonth(date);
            String day = UserPrivilege.INSTANCE.getDay(date);
            // Half opacity marks the not-yet-open state; the text shows the draw date's month and
            // day as returned by UserPrivilege.
            activity.getDataBinding().joinButton.setAlpha(0.5F);
            activity.getDataBinding().joinButton.setText("活动准备中，于" + month + "月" + day + "日 00:00开始");
            activity.getDataBinding().joinHintView.setVisibility(8);
            activity.getDataBinding().participantsText.setText("参与人数：0 | 奖品数量：" + bean.getWinnerNumber());
        }
        // Runs after the joined branches, so a past draw time hides the button whatever its state;
        // a time equal to now still shows it.
        if (bean.getLotteryTime() < System.currentTimeMillis()) {
     
            activity.getDataBinding().joinButton.setVisibility(View.GONE);
        } else {
            activity.getDataBinding().joinButton.setVisibility(View.VISIBLE);
        }
    }

    public static final void onBackClick(
    PrizeDetailActivity activity, 
    View it) {
        activity.finish();
    }

    public static final void onJoinClick(
    PrizeDetailActivity activity
    ,View it) {
        LotteryDetailBean detail = (LotteryDetailBean)activity.getViewModel().getLotteryDetailLiveData().getValue();
        // With no detail loaded yet the state counts as 0. For 0, and for any value other than 1
        // and 2, the click does nothing.
        int joined = detail == null ? 0 : detail.getJoined();
        // State 2 opens the watch-count dialog. State 1 shows a reward ad and joins only after the
        // reward is verified.
        if (joined != 1) {
            if (joined == 2) {
                activity.showWatchDialog();
            }
        } else {
            Function0<Unit> joinAction = () -> {
                joinAfterRewardAd(activity);
                return Unit.INSTANCE;
            };
     
            activity.showRewardAd(joinAction);
        }
    }

    static final void joinAfterRewardAd(
    PrizeDetailActivity activity) {
        viewModelOf(activity).joinLottery(activity.getLotteryId());
    }

    public static final void showReceiveGoldDialogFor(PrizeDetailActivity activity, ReceiveGoldData data) {
        activity.showReceiveGoldDialog(data);
    }

    /**
     * The cast narrows the base class's view model to this screen's type, so its lottery calls
     * become reachable.
     */
    public static final PrizeDetailViewModel viewModelOf(PrizeDetailActivity activity) {
        return (PrizeDetailViewModel) activity.getViewModel();
    }

    public static final void showRewardAdFor(PrizeDetailActivity activity, Function0<Unit> action) {
        activity.showRewardAd(action);
    }

    public final String getLotteryId() {
        return lotteryId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prize_detail;
    }
}
