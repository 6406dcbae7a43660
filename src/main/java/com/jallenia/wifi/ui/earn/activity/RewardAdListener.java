/*
 * Adapts the ad SDK's reward callback interface to two Kotlin actions: onRewardVerify runs
 * onRewarded and onRewardedAdClosed runs onClosed. Every other event goes to the interface's
 * DefaultImpls.
 */
package com.jallenia.wifi.ui.earn.activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

import kotlin.jvm.functions.Function0;
import unnamed.RewardAdCallback;
import kotlin.Unit;

public final class RewardAdListener implements RewardAdCallback {
    public final Function0<Unit> onRewarded;
    public final Function0<Unit> onClosed;

    public RewardAdListener(Function0<Unit> onRewarded, Function0<Unit> onClosed) {
        this.onRewarded = onRewarded;
        this.onClosed = onClosed;
    }

    @Override
    public void onRewardClick() {
        RewardAdCallback.DefaultImpls.onRewardClick(this);
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // Grants depend on reward verification, not on video completion, so skipped or
        // completed-video events do not call onRewarded from this class.
        onRewarded.invoke();
    }

    @Override
    public void onRewardedAdClosed() {
        // Runs on every close, whether or not a reward was granted; IdiomActivity passes
        // EmptyAction here.
        onClosed.invoke();
    }

    @Override
    public void onRewardedAdShow() {
        RewardAdCallback.DefaultImpls.onRewardedAdShow(this);
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
        RewardAdCallback.DefaultImpls.onRewardedAdShowFail(this, adError);
    }

    @Override
    public void onSkippedVideo() {
        RewardAdCallback.DefaultImpls.onSkippedVideo(this);
    }

    @Override
    public void onVideoComplete() {
        RewardAdCallback.DefaultImpls.onVideoComplete(this);
    }

    @Override
    public void onVideoError() {
        RewardAdCallback.DefaultImpls.onVideoError(this);
    }
}
