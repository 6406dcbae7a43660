/*
 * Holds the six views of layout activity_signal_enhance that its screen reads: an ad view, a
 * button, a list, a Lottie animation and two text views. A subclass finds them in the inflated
 * tree and passes them once to the constructor. The fields are final, so the same views stay in
 * place for the binding's life.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of layout activity_signal_enhance that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivitySignalEnhanceBinding extends ViewDataBinding {
    @NonNull
    public final TTNativeAdView adView;
    @NonNull
    public final TextView btnOptimize;
    @NonNull
    public final RecyclerView rvOptimization;
    @NonNull
    public final LottieAnimationView signalView;
    @NonNull
    public final TextView tvOptimizing;
    @NonNull
    public final TextView tvSignalLevel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The views arrive in the fields' order,
     * and a subclass must keep that order because three arguments share the type TextView.
     */
    protected ActivitySignalEnhanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TTNativeAdView adView, TextView btnOptimize, RecyclerView rvOptimization, LottieAnimationView signalView, TextView tvOptimizing, TextView tvSignalLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.btnOptimize = btnOptimize;
        this.rvOptimization = rvOptimization;
        this.signalView = signalView;
        this.tvOptimizing = tvOptimizing;
        this.tvSignalLevel = tvSignalLevel;
    }
}
