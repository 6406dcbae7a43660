/*
 * Looks up the 28 views of activity_check_security that SignalCheckBinding exposes: four
 * ConstraintLayout cards, ten ImageViews, a Lottie view, a title bar kept as a plain View and
 * twelve TextViews. The public constructor lets mapBindings walk the inflated tree and store each
 * view whose id appears in sViewsWithIds at its mapped slot. The private constructor then casts
 * slots 1 to 28, in order, into the parent's constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_check_security: finds the views SignalCheckBinding holds by their ids.
 */
public class ActivityCheckSecurityBindingImpl extends SignalCheckBinding {
    /**
     * Maps each R.id to its slot in the bindings array; slots run 1 to 28 in the alphabetical
     * order of the id names, and the private constructor passes them on in that same order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_rub_net, 1);
        sViewsWithIds.put(R.id.cl_signal_enhance, 2);
        sViewsWithIds.put(R.id.cl_speed_test, 3);
        sViewsWithIds.put(R.id.cl_wifi_guard, 4);
        sViewsWithIds.put(R.id.iv_fifth_load, 5);
        sViewsWithIds.put(R.id.iv_first_load, 6);
        sViewsWithIds.put(R.id.iv_fourth_load, 7);
        sViewsWithIds.put(R.id.iv_icon1, 8);
        sViewsWithIds.put(R.id.iv_icon2, 9);
        sViewsWithIds.put(R.id.iv_icon3, 10);
        sViewsWithIds.put(R.id.iv_icon4, 11);
        sViewsWithIds.put(R.id.iv_icon5, 12);
        sViewsWithIds.put(R.id.iv_second_load, 13);
        sViewsWithIds.put(R.id.iv_third_load, 14);
        sViewsWithIds.put(R.id.lottie_view, 15);
        sViewsWithIds.put(R.id.title_bar, 16);
        sViewsWithIds.put(R.id.tv_check_client, 17);
        sViewsWithIds.put(R.id.tv_check_result, 18);
        sViewsWithIds.put(R.id.tv_guard_state, 19);
        sViewsWithIds.put(R.id.tv_hardware_optimazation, 20);
        sViewsWithIds.put(R.id.tv_hardware_state, 21);
        sViewsWithIds.put(R.id.tv_net_speed, 22);
        sViewsWithIds.put(R.id.tv_open_guard, 23);
        sViewsWithIds.put(R.id.tv_rub_net_state, 24);
        sViewsWithIds.put(R.id.tv_score, 25);
        sViewsWithIds.put(R.id.tv_signal_enhance, 26);
        sViewsWithIds.put(R.id.tv_signal_state, 27);
        sViewsWithIds.put(R.id.tv_speed_test, 28);
    }

    public ActivityCheckSecurityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 slots: the highest index, 28, plus one, so every mapped view fits; a slot that no
        // view fills stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private ActivityCheckSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or a ClassCastException is
        // thrown; title_bar at slot 16 is passed as a plain View, so any view type works there.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (LottieAnimationView) bindings[15], (View) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28]);
    }
}
