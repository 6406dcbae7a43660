/*
 * Holds the six fragment_lucky views the wheel screen reads: three TextViews, two LinearLayouts
 * and a ProgressBar. They are final and set once when a subclass calls the constructor after
 * finding the views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout fragment_lucky that its screen reads, in alphabetical order of their ids.
 */
public abstract class LuckWheelBinding extends ViewDataBinding {
    /**
     * Declared as a TextView despite the btn prefix, so the layout view must be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView btnShards;
    @NonNull
    public final LinearLayout llAdContent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvMarquee;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final LinearLayout viewLottery;

    /**
     * Argument order follows the fields, and FragmentLuckyBindingImpl passes its slots 1 to 6 in
     * this order.
     */
    protected LuckWheelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnShards, LinearLayout llAdContent, ProgressBar progressBar, TextView tvMarquee, TextView tvProgress, LinearLayout viewLottery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShards = btnShards;
        this.llAdContent = llAdContent;
        this.progressBar = progressBar;
        this.tvMarquee = tvMarquee;
        this.tvProgress = tvProgress;
        this.viewLottery = viewLottery;
    }
}
