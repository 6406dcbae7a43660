/*
 * Maps six view ids of layout activity_signal_enhance to slots of a binding array with
 * mapBindings. The private constructor then passes those views, cast, to
 * ActivitySignalEnhanceBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import com.jallenia.wifi.R;
import com.bytedance.msdk.api.format.TTNativeAdView;

/**
 * Binds layout activity_signal_enhance: finds the views ActivitySignalEnhanceBinding holds by their ids.
 */
public class ActivitySignalEnhanceBindingImpl extends ActivitySignalEnhanceBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ad_view takes the last slot, 6, while the other ids take 1 to 5 in alphabetical order.
        // So the private constructor reads bindings[6] first to match the superclass's argument
        // order.
        sViewsWithIds.put(R.id.ad_view, 6);
        sViewsWithIds.put(R.id.btn_optimize, 1);
        sViewsWithIds.put(R.id.rv_optimization, 2);
        sViewsWithIds.put(R.id.signal_view, 3);
        sViewsWithIds.put(R.id.tv_optimizing, 4);
        sViewsWithIds.put(R.id.tv_signal_level, 5);
    }

    public ActivitySignalEnhanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySignalEnhanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnOptimize comes from bindings[1] and tvSignalLevel from bindings[5].
        super(bindingComponent, root, 0, (TTNativeAdView) bindings[6], (TextView) bindings[1], (RecyclerView) bindings[2], (LottieAnimationView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    }
}
