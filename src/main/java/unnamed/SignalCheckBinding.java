/*
 * An abstract ViewDataBinding that holds twenty-eight views as non-null final fields, each
 * assigned exactly once from the matching constructor argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SignalCheckBinding extends ViewDataBinding {
   /**
    * The four containers are passed first, in the order clRubNet, clSignalEnhance, clSpeedTest,
    * clWifiGuard.
    */
   @NonNull
   public final ConstraintLayout rubNetLayout;
   @NonNull
   public final ConstraintLayout signalEnhanceLayout;
   @NonNull
   public final ConstraintLayout speedTestLayout;
   @NonNull
   public final ConstraintLayout wifiGuardLayout;
   /**
    * The load images are declared and passed alphabetically by name (fifth, first, fourth, then
    * the icons, second, third), not in numeric order.
    */
   @NonNull
   public final ImageView fifthLoadImage;
   @NonNull
   public final ImageView firstLoadImage;
   @NonNull
   public final ImageView fourthLoadImage;
   @NonNull
   public final ImageView icon1Image;
   @NonNull
   public final ImageView icon2Image;
   @NonNull
   public final ImageView icon3Image;
   @NonNull
   public final ImageView icon4Image;
   @NonNull
   public final ImageView icon5Image;
   @NonNull
   public final ImageView secondLoadImage;
   @NonNull
   public final ImageView thirdLoadImage;
   /**
    * animationView is filled from the lottieView argument, the only LottieAnimationView passed.
    */
   @NonNull
   public final LottieAnimationView animationView;
   @NonNull
   public final View titleBar;
   /**
    * Twelve TextViews follow, in alphabetical order of their tv parameter names.
    */
   @NonNull
   public final TextView checkClientText;
   @NonNull
   public final TextView checkResultText;
   @NonNull
   public final TextView guardStateText;
   /**
    * Like the other text fields, this one is named after its tv parameter with the prefix dropped
    * and Text appended.
    */
   @NonNull
   public final TextView hardwareOptimazationText;
   @NonNull
   public final TextView hardwareStateText;
   @NonNull
   public final TextView netSpeedText;
   @NonNull
   public final TextView openGuardText;
   @NonNull
   public final TextView rubNetStateText;
   @NonNull
   public final TextView scoreText;
   @NonNull
   public final TextView signalEnhanceText;
   @NonNull
   public final TextView signalStateText;
   @NonNull
   public final TextView speedTestText;

   /**
    * Twenty-eight view arguments follow the first three, sorted alphabetically by parameter name:
    * cl, then iv, lottieView, titleBar, tv.
    */
   public SignalCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRubNet, ConstraintLayout clSignalEnhance, ConstraintLayout clSpeedTest, ConstraintLayout clWifiGuard, ImageView ivFifthLoad, ImageView ivFirstLoad, ImageView ivFourthLoad, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4, ImageView ivIcon5, ImageView ivSecondLoad, ImageView ivThirdLoad, LottieAnimationView lottieView, View titleBar, TextView tvCheckClient, TextView tvCheckResult, TextView tvGuardState, TextView tvHardwareOptimazation, TextView tvHardwareState, TextView tvNetSpeed, TextView tvOpenGuard, TextView tvRubNetState, TextView tvScore, TextView tvSignalEnhance, TextView tvSignalState, TextView tvSpeedTest) {
      super(_bindingComponent, _root, _localFieldCount);
      // The assignment order mirrors the field declaration order, which follows the parameter
      // order exactly.
      this.rubNetLayout = clRubNet;
      this.signalEnhanceLayout = clSignalEnhance;
      this.speedTestLayout = clSpeedTest;
      this.wifiGuardLayout = clWifiGuard;
      // The ten ImageView arguments share one type, so a positional swap compiles silently and
      // shows the wrong image.
      this.fifthLoadImage = ivFifthLoad;
      this.firstLoadImage = ivFirstLoad;
      this.fourthLoadImage = ivFourthLoad;
      this.icon1Image = ivIcon1;
      this.icon2Image = ivIcon2;
      this.icon3Image = ivIcon3;
      this.icon4Image = ivIcon4;
      this.icon5Image = ivIcon5;
      this.secondLoadImage = ivSecondLoad;
      this.thirdLoadImage = ivThirdLoad;
      this.animationView = lottieView;
      // titleBar is typed as a plain View, so any view argument placed here would compile.
      this.titleBar = titleBar;
      // Likewise, any swap among the twelve TextView arguments compiles but routes text to the
      // wrong view.
      this.checkClientText = tvCheckClient;
      this.checkResultText = tvCheckResult;
      this.guardStateText = tvGuardState;
      this.hardwareOptimazationText = tvHardwareOptimazation;
      this.hardwareStateText = tvHardwareState;
      this.netSpeedText = tvNetSpeed;
      this.openGuardText = tvOpenGuard;
      this.rubNetStateText = tvRubNetState;
      this.scoreText = tvScore;
      this.signalEnhanceText = tvSignalEnhance;
      this.signalStateText = tvSignalState;
      this.speedTestText = tvSpeedTest;
   }
}
