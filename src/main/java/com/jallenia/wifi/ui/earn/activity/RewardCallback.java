/*
 * Adapts a rewarded-ad listener to a single callback: only onRewardVerify runs the stored action,
 * and every other event is forwarded to the listener interface's default implementations.
 */
package com.jallenia.wifi.ui.earn.activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

import kotlin.jvm.functions.Function0;
import unnamed.RewardAdListener;
import kotlin.Unit;

public final class RewardCallback implements RewardAdListener {
    /**
     * Runs once per onRewardVerify call, so the granted reward is what triggers it, not a click,
     * close or video completion.
     */
    public final Function0<Unit> action;

    public RewardCallback(final Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onRewardClick() {
        RewardAdListener.DefaultImpls.onRewardClick(this);
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        action.invoke();
    }

    @Override
    public void onRewardedAdClosed() {
        RewardAdListener.DefaultImpls.onRewardedAdClosed(this);
    }

    @Override
    public void onRewardedAdShow() {
        RewardAdListener.DefaultImpls.onRewardedAdShow(this);
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
        RewardAdListener.DefaultImpls.onRewardedAdShowFail(this, adError);
    }

    @Override
    public void onSkippedVideo() {
        RewardAdListener.DefaultImpls.onSkippedVideo(this);
    }

    @Override
    public void onVideoComplete() {
        RewardAdListener.DefaultImpls.onVideoComplete(this);
    }

    @Override
    public void onVideoError() {
        RewardAdListener.DefaultImpls.onVideoError(this);
    }
}
