/*
 * Supplies the three activity_hotspot TextViews to ActivityHotspotBinding: mapBindings fills an
 * array by view id from sViewsWithIds, and the private constructor passes slots 1, 2 and 3 as
 * encryption, signal strength and Wi-Fi name.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_hotspot: finds the views ActivityHotspotBinding holds by their ids.
 */
public class ActivityHotspotBindingImpl extends ActivityHotspotBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_encryption, 1);
        sViewsWithIds.put(R.id.tv_signal_strength, 2);
        sViewsWithIds.put(R.id.tv_wifi_name, 3);
    }

    public ActivityHotspotBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array of 4: slots 1 to 3 plus slot 0, which is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityHotspotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    }
}
