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
        public static void onRewardedAdShow(RewardAdListener $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "this");
        }

        public static void onRewardClick(RewardAdListener $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "this");
        }

        public static void onRewardedAdClosed(RewardAdListener $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "this");
        }

        public static void onRewardedAdShowFail(RewardAdListener $receiver, AdError adError) {
            Intrinsics.checkNotNullParameter($receiver, "this");
            Intrinsics.checkNotNullParameter(adError, "adError");
        }

        public static void onSkippedVideo(RewardAdListener $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "this");
        }

        public static void onVideoComplete(RewardAdListener $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "this");
        }

        public static void onVideoError(RewardAdListener $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "this");
        }
    }

    /**
     * This is the one callback that implementers always have to supply themselves, because
     * Callbacks gives it no body.
     */
    @Override
    void onRewardVerify(RewardItem info);
}
