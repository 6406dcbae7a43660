/*
 * Stand-in for the GroMore/Pangle mediation ad SDK (not served; an ad service is not rebuilt).
 * A reward video: "plays" on the main looper at once, reporting shown, complete, reward verified
 * and closed, in that order.
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardAd {
    private final Activity activity;

    public TTRewardAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void showRewardAd(TTRewardedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) return;
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
            listener.onRewardedAdClosed();
        });
    }
}
