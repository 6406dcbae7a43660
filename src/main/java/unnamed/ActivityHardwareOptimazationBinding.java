/*
 * Holds ten views of activity_hardware_optimazation as final public fields: a Lottie animation
 * view, four ImageViews and five TextViews. The constructor only forwards the component, root and
 * local field count to ViewDataBinding and stores each view. The subclass looks the views up and
 * supplies them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of layout activity_hardware_optimazation that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivityHardwareOptimazationBinding extends ViewDataBinding {
    /**
     * Found under R.id.animation_view, which is slot 1 in the subclass's lookup.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView ivFirstLoad;
    @NonNull
    public final ImageView ivFourthLoad;
    @NonNull
    public final ImageView ivSecondLoad;
    @NonNull
    public final ImageView ivThirdLoad;
    @NonNull
    public final TextView tvFirstItem;
    @NonNull
    public final TextView tvFourthItem;
    @NonNull
    public final TextView tvOptimizing;
    @NonNull
    public final TextView tvSecondItem;
    @NonNull
    public final TextView tvThirdItem;

    /**
     * Arguments follow the field order; a subclass that passes two same-typed views swapped, such
     * as ivFirstLoad and ivFourthLoad, compiles but binds the wrong view.
     */
    protected ActivityHardwareOptimazationBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ImageView ivFirstLoad, ImageView ivFourthLoad, ImageView ivSecondLoad, ImageView ivThirdLoad, TextView tvFirstItem, TextView tvFourthItem, TextView tvOptimizing, TextView tvSecondItem, TextView tvThirdItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.ivFirstLoad = ivFirstLoad;
        this.ivFourthLoad = ivFourthLoad;
        this.ivSecondLoad = ivSecondLoad;
        this.ivThirdLoad = ivThirdLoad;
        this.tvFirstItem = tvFirstItem;
        this.tvFourthItem = tvFourthItem;
        this.tvOptimizing = tvOptimizing;
        this.tvSecondItem = tvSecondItem;
        this.tvThirdItem = tvThirdItem;
    }
}
