/*
 * Supplies ActivityOptimazationCompletedBinding's four views: mapBindings stores each view whose
 * id is in sViewsWithIds at its slot, and the private constructor casts the slots into the
 * parent's fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;
import com.bytedance.msdk.api.format.TTNativeAdView;

/**
 * Binds layout activity_optimazation_completed: finds the views ActivityOptimazationCompletedBinding holds by their ids.
 */
public class ActivityOptimazationCompletedBindingImpl extends ActivityOptimazationCompletedBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ad_view takes slot 4 rather than 1, so the slot numbers here do not follow the order of
        // the id names.
        sViewsWithIds.put(R.id.ad_view, 4);
        sViewsWithIds.put(R.id.iv_completed, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.tv_completed, 3);
    }

    public ActivityOptimazationCompletedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityOptimazationCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slot 4 first to match the parent's adView parameter; the array size of 5 is what
        // makes index 4 valid.
        super(bindingComponent, root, 0, (TTNativeAdView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]);
    }
}
