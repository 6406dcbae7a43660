/*
 * Listener for rewarded ads built on TTRewardedAdListener. It redeclares only onRewardVerify, and
 * DefaultImpls holds static bodies that implementing classes can forward the other callbacks to.
 */
package unnamed;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;

import kotlin.jvm.internal.Intrinsics;

public interface RewardAdListener extends TTRewardedAdListener {

    /**
     * Static bodies for the optional listener callbacks. Each one does nothing beyond checking its
     * arguments are not null.
     */
    public final class DefaultImpls {
        /**
         * The listener argument stands for the receiver, hence the name this in the null check.
         */
        public static void onRewardedAdShow(RewardAdListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }

        public static void onRewardClick(RewardAdListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }

        public static void onRewardedAdClosed(RewardAdListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }

        /**
         * adError is checked too, so a null error throws even though nothing else uses it.
         */
        public static void onRewardedAdShowFail(RewardAdListener listener, AdError adError) {
            Intrinsics.checkNotNullParameter(listener, "this");
            Intrinsics.checkNotNullParameter(adError, "adError");
        }

        public static void onSkippedVideo(RewardAdListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }

        public static void onVideoComplete(RewardAdListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }

        public static void onVideoError(RewardAdListener listener) {
            Intrinsics.checkNotNullParameter(listener, "this");
        }
    }

    /**
     * Redeclared without a default, so every implementation must handle the reward check result
     * itself.
     */
    @Override
    void onRewardVerify(RewardItem info);
}
