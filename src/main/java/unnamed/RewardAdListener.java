package unnamed;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;

public interface RewardAdListener extends TTRewardedAdListener {

    /**
     * Static bodies for the optional listener callbacks. Each one does nothing beyond passing its
     * arguments to Intrinsics.e.
     */
    public final class Callbacks {
        public static void onAdShow(RewardAdListener $receiver) {
            Intrinsics.e($receiver, "this");
        }

        public static void onAdVideoBarClick(RewardAdListener $receiver) {
            Intrinsics.e($receiver, "this");
        }

        public static void onAdClose(RewardAdListener $receiver) {
            Intrinsics.e($receiver, "this");
        }

        public static void onAdShowFail(RewardAdListener $receiver, AdError adError) {
            Intrinsics.e($receiver, "this");
            Intrinsics.e(adError, "adError");
        }

        public static void onSkippedVideo(RewardAdListener $receiver) {
            Intrinsics.e($receiver, "this");
        }

        public static void onVideoComplete(RewardAdListener $receiver) {
            Intrinsics.e($receiver, "this");
        }

        public static void onVideoError(RewardAdListener $receiver) {
            Intrinsics.e($receiver, "this");
        }
    }

    /**
     * This is the one callback that implementers always have to supply themselves, because
     * Callbacks gives it no body.
     */
    @Override
    void onRewardVerify(RewardItem info);
}
