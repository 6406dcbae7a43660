/*
 * Finds the eleven activity_idiom views that IdiomBinding exposes: a Lottie view, a ProgressBar, a
 * RecyclerView and eight TextViews. The public constructor has mapBindings walk the inflated root
 * and store each view whose id appears in sViewsWithIds at its slot. The private constructor casts
 * slots 1 to 11 into the parent constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_idiom: finds the views IdiomBinding holds by their ids.
 */
public class ActivityIdiomBindingImpl extends IdiomBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // iv_extra_reward lands at slot 1, which the private constructor casts to
        // LottieAnimationView; any other view class there throws ClassCastException.
        sViewsWithIds.put(R.id.iv_extra_reward, 1);
        sViewsWithIds.put(R.id.pb_reward, 2);
        sViewsWithIds.put(R.id.rv_idiom, 3);
        sViewsWithIds.put(R.id.tv_correct_count, 4);
        sViewsWithIds.put(R.id.tv_option_four, 5);
        sViewsWithIds.put(R.id.tv_option_one, 6);
        sViewsWithIds.put(R.id.tv_option_three, 7);
        sViewsWithIds.put(R.id.tv_option_two, 8);
        sViewsWithIds.put(R.id.tv_remain_count, 9);
        sViewsWithIds.put(R.id.tv_reward_point, 10);
        sViewsWithIds.put(R.id.tv_reward_tip, 11);
    }

    public ActivityIdiomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the highest index, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityIdiomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (ProgressBar) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
    }
}
