/*
 * Holds the nine fragment_wifi views the screen reads as final fields, set once by a subclass that
 * has already looked them up. The base ViewDataBinding gets the binding component, the root and
 * the count of observed local fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout fragment_wifi that its screen reads, in alphabetical order of their ids.
 */
public abstract class FragmentWifiBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvWifi;
    @NonNull
    public final TextView tvCheckSecurity;
    @NonNull
    public final TextView tvHardwareOptimazation;
    @NonNull
    public final TextView tvScan;
    @NonNull
    public final TextView tvSignalEnhance;
    @NonNull
    public final TextView tvSpeedTest;
    @NonNull
    public final TextView tvWifiClient;
    @NonNull
    public final TextView tvWifiGuard;
    @NonNull
    public final TextView tvWifiName;

    /**
     * Parameters come in the same alphabetical order as the fields, and FragmentWifiBindingImpl
     * passes its slots 1 to 9 in that order. Swapping two TextView arguments would still compile
     * but would bind the wrong views.
     */
    protected FragmentWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvWifi, TextView tvCheckSecurity, TextView tvHardwareOptimazation, TextView tvScan, TextView tvSignalEnhance, TextView tvSpeedTest, TextView tvWifiClient, TextView tvWifiGuard, TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvWifi = rvWifi;
        this.tvCheckSecurity = tvCheckSecurity;
        this.tvHardwareOptimazation = tvHardwareOptimazation;
        this.tvScan = tvScan;
        this.tvSignalEnhance = tvSignalEnhance;
        this.tvSpeedTest = tvSpeedTest;
        this.tvWifiClient = tvWifiClient;
        this.tvWifiGuard = tvWifiGuard;
        this.tvWifiName = tvWifiName;
    }
}
