/*
 * Holds four views of activity_optimazation_completed, including a TTNativeAdView, as public final
 * fields; the constructor forwards to ViewDataBinding and stores the views its subclass found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;

/**
 * The views of layout activity_optimazation_completed that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivityOptimazationCompletedBinding extends ViewDataBinding {
    @NonNull
    public final TTNativeAdView adView;
    @NonNull
    public final ImageView ivCompleted;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvCompleted;

    /**
     * adView comes first here although the subclass maps ad_view to slot 4, so that subclass
     * passes bindings[4] first and then slots 1 to 3.
     */
    protected ActivityOptimazationCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount, TTNativeAdView adView, ImageView ivCompleted, LinearLayout topLayout, TextView tvCompleted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.ivCompleted = ivCompleted;
        this.topLayout = topLayout;
        this.tvCompleted = tvCompleted;
    }
}
