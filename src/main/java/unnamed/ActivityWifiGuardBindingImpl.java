/*
 * Maps twelve view ids of layout activity_wifi_guard to binding slots with mapBindings. It passes
 * those views, cast, to WifiGuardBinding: a ConstraintLayout, five ImageViews, a Lottie animation
 * and five TextViews.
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
 * Binds layout activity_wifi_guard: finds the views WifiGuardBinding holds by their ids.
 */
public class ActivityWifiGuardBindingImpl extends WifiGuardBinding {
    /**
     * Slots 1 to 12 follow the ids' alphabetical order. So iv_fourth_load sits in slot 3, before
     * iv_guard_bg in slot 4 and iv_second_load in slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_guard, 1);
        sViewsWithIds.put(R.id.iv_first_load, 2);
        sViewsWithIds.put(R.id.iv_fourth_load, 3);
        sViewsWithIds.put(R.id.iv_guard_bg, 4);
        sViewsWithIds.put(R.id.iv_second_load, 5);
        sViewsWithIds.put(R.id.iv_third_load, 6);
        // The Lottie view is mapped by id only. Any animation it plays is set by the code that
        // reads the field.
        sViewsWithIds.put(R.id.lottie_view, 7);
        sViewsWithIds.put(R.id.tv_expire_date, 8);
        sViewsWithIds.put(R.id.tv_intercept_num, 9);
        sViewsWithIds.put(R.id.tv_login_ing, 10);
        sViewsWithIds.put(R.id.tv_open, 11);
        sViewsWithIds.put(R.id.tv_protect_days, 12);
    }

    public ActivityWifiGuardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityWifiGuardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five ImageView arguments come from slots 2 to 6 and the five TextView arguments from
        // slots 8 to 12.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (LottieAnimationView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
    }
}
