/*
 * Holds the views of activity_wifi_guard for data binding. A subclass passes each view to the
 * constructor, which stores it in a final field that stays fixed for the binding's life.
 * ViewDataBinding receives the binding component, the root view and the count of observed local
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of layout activity_wifi_guard that its screen reads, in alphabetical order of their ids.
 */
public abstract class WifiGuardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clGuard;
    @NonNull
    public final ImageView ivFirstLoad;
    @NonNull
    public final ImageView ivFourthLoad;
    @NonNull
    public final ImageView ivGuardBg;
    @NonNull
    public final ImageView ivSecondLoad;
    @NonNull
    public final ImageView ivThirdLoad;
    /**
     * The Lottie animation view of the screen, the only field not typed as a platform view or
     * layout.
     */
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView tvExpireDate;
    @NonNull
    public final TextView tvInterceptNum;
    @NonNull
    public final TextView tvLoginIng;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvProtectDays;

    /**
     * The twelve views arrive in the same alphabetical order as the fields. Several neighbours
     * share a type, for example the five ImageViews, so two swapped arguments still compile but
     * wire the wrong views.
     */
    protected WifiGuardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGuard, ImageView ivFirstLoad, ImageView ivFourthLoad, ImageView ivGuardBg, ImageView ivSecondLoad, ImageView ivThirdLoad, LottieAnimationView lottieView, TextView tvExpireDate, TextView tvInterceptNum, TextView tvLoginIng, TextView tvOpen, TextView tvProtectDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGuard = clGuard;
        this.ivFirstLoad = ivFirstLoad;
        this.ivFourthLoad = ivFourthLoad;
        this.ivGuardBg = ivGuardBg;
        this.ivSecondLoad = ivSecondLoad;
        this.ivThirdLoad = ivThirdLoad;
        this.lottieView = lottieView;
        this.tvExpireDate = tvExpireDate;
        this.tvInterceptNum = tvInterceptNum;
        this.tvLoginIng = tvLoginIng;
        this.tvOpen = tvOpen;
        this.tvProtectDays = tvProtectDays;
    }
}
