/*
 * Supplies the ten activity_hardware_optimazation views to ActivityHardwareOptimazationBinding.
 * The public constructor runs mapBindings over the inflated root, which stores each view whose id
 * is in sViewsWithIds at its mapped slot. The private constructor casts slots 1 to 10 into the
 * parent's constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_hardware_optimazation: finds the views ActivityHardwareOptimazationBinding holds by their ids.
 */
public class ActivityHardwareOptimazationBindingImpl extends ActivityHardwareOptimazationBinding {
    /**
     * Static and filled once when the class loads, so every instance shares the same id-to-slot
     * table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.iv_first_load, 2);
        sViewsWithIds.put(R.id.iv_fourth_load, 3);
        sViewsWithIds.put(R.id.iv_second_load, 4);
        sViewsWithIds.put(R.id.iv_third_load, 5);
        sViewsWithIds.put(R.id.tv_first_item, 6);
        sViewsWithIds.put(R.id.tv_fourth_item, 7);
        sViewsWithIds.put(R.id.tv_optimizing, 8);
        sViewsWithIds.put(R.id.tv_second_item, 9);
        sViewsWithIds.put(R.id.tv_third_item, 10);
    }

    public ActivityHardwareOptimazationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the highest index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityHardwareOptimazationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the Lottie view, slots 2 to 5 to ImageViews and slots 6 to 10 to
        // TextViews.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
    }
}
