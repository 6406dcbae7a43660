/*
 * Holds the eleven activity_idiom views the idiom screen reads: a Lottie animation, a progress
 * bar, the grid RecyclerView and eight TextViews. They are final and assigned once in the
 * constructor, which a subclass calls after finding the views; the base ViewDataBinding takes the
 * component, the root and the observed-field count.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of layout activity_idiom that its screen reads, in alphabetical order of their ids.
 */
public abstract class IdiomBinding extends ViewDataBinding {
    /**
     * A LottieAnimationView from the Lottie library, so the layout must use that widget under this
     * id.
     */
    @NonNull
    public final LottieAnimationView ivExtraReward;
    @NonNull
    public final ProgressBar pbReward;
    @NonNull
    public final RecyclerView rvIdiom;
    @NonNull
    public final TextView tvCorrectCount;
    /**
     * The option fields sort alphabetically (Four, One, Three, Two), not by number, and the
     * constructor takes them in that same order.
     */
    @NonNull
    public final TextView tvOptionFour;
    @NonNull
    public final TextView tvOptionOne;
    @NonNull
    public final TextView tvOptionThree;
    @NonNull
    public final TextView tvOptionTwo;
    @NonNull
    public final TextView tvRemainCount;
    @NonNull
    public final TextView tvRewardPoint;
    @NonNull
    public final TextView tvRewardTip;

    /**
     * Argument order matches the field order. The eight TextViews share one type, so mixing two of
     * them up still compiles and binds the wrong views.
     */
    protected IdiomBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView ivExtraReward, ProgressBar pbReward, RecyclerView rvIdiom, TextView tvCorrectCount, TextView tvOptionFour, TextView tvOptionOne, TextView tvOptionThree, TextView tvOptionTwo, TextView tvRemainCount, TextView tvRewardPoint, TextView tvRewardTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExtraReward = ivExtraReward;
        this.pbReward = pbReward;
        this.rvIdiom = rvIdiom;
        this.tvCorrectCount = tvCorrectCount;
        this.tvOptionFour = tvOptionFour;
        this.tvOptionOne = tvOptionOne;
        this.tvOptionThree = tvOptionThree;
        this.tvOptionTwo = tvOptionTwo;
        this.tvRemainCount = tvRemainCount;
        this.tvRewardPoint = tvRewardPoint;
        this.tvRewardTip = tvRewardTip;
    }
}
