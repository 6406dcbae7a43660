/*
 * Creates the fragment_wifi binding with one pass over the inflated tree.
 * ViewDataBinding.mapBindings fills an array using the id-to-slot table, and the private
 * constructor casts slots 1 to 9 and hands them to FragmentWifiBinding in field order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.wifi.R;

/**
 * Binds layout fragment_wifi: finds the views FragmentWifiBinding holds by their ids.
 */
public class FragmentWifiBindingImpl extends FragmentWifiBinding {
    /**
     * Static, so it is filled once when the class loads and shared by every instance; afterwards
     * it is only read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_wifi, 1);
        sViewsWithIds.put(R.id.tv_check_security, 2);
        sViewsWithIds.put(R.id.tv_hardware_optimazation, 3);
        sViewsWithIds.put(R.id.tv_scan, 4);
        sViewsWithIds.put(R.id.tv_signal_enhance, 5);
        sViewsWithIds.put(R.id.tv_speed_test, 6);
        sViewsWithIds.put(R.id.tv_wifi_client, 7);
        sViewsWithIds.put(R.id.tv_wifi_guard, 8);
        sViewsWithIds.put(R.id.tv_wifi_name, 9);
    }

    public FragmentWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, because the highest index used is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold the RecyclerView and slots 2 to 9 must hold TextViews, otherwise the
        // cast throws while the binding is built.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
    }
}
