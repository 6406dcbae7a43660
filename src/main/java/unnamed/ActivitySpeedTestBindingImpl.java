/*
 * Maps seven view ids of layout activity_speed_test to binding slots with mapBindings. The views
 * are then cast and passed to ActivitySpeedTestBinding in its argument order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;
import com.jallenia.wifi.view.dashboard.DashboardView;

/**
 * Binds layout activity_speed_test: finds the views ActivitySpeedTestBinding holds by their ids.
 */
public class ActivitySpeedTestBindingImpl extends ActivitySpeedTestBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ad_view, 1);
        sViewsWithIds.put(R.id.download_speed_tv, 2);
        sViewsWithIds.put(R.id.network_ping_tv, 3);
        // speedo_meter_v sits in slot 7, past the alphabetical slots 1 to 6. The constructor
        // therefore reads it fourth, from bindings[7].
        sViewsWithIds.put(R.id.speedo_meter_v, 7);
        sViewsWithIds.put(R.id.test_status_tv, 4);
        sViewsWithIds.put(R.id.tv_test, 5);
        sViewsWithIds.put(R.id.upload_speed_tv, 6);
    }

    public ActivitySpeedTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivitySpeedTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A ClassCastException here means a layout view no longer has the class cast to.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (DashboardView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    }
}
