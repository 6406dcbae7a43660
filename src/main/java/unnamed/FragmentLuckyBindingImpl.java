/*
 * Builds the fragment_lucky binding in one pass: the public constructor has
 * ViewDataBinding.mapBindings walk the inflated view tree and fill an array by the id-to-slot
 * table below. The private constructor then casts slots 1 to 6 into the views LuckWheelBinding
 * holds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout fragment_lucky: finds the views LuckWheelBinding holds by their ids.
 */
public class FragmentLuckyBindingImpl extends LuckWheelBinding {
    /**
     * Maps each view id to its slot in the bindings array; each slot must agree with the cast and
     * argument position in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_shards, 1);
        sViewsWithIds.put(R.id.ll_ad_content, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_marquee, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
        sViewsWithIds.put(R.id.view_lottery, 6);
    }

    public FragmentLuckyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 7 is one more than the highest slot, so indices 1 to 6 fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentLuckyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LuckWheelBinding's constructor order. If a layout view's type no longer
        // matches its cast, the cast throws ClassCastException when the binding is created.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6]);
    }
}
