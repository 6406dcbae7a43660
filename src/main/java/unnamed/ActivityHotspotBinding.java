/*
 * Holds three TextViews of activity_hotspot; the constructor forwards the component, root and
 * local field count to ViewDataBinding and stores the views its subclass found.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_hotspot that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivityHotspotBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvEncryption;
    @NonNull
    public final TextView tvSignalStrength;
    @NonNull
    public final TextView tvWifiName;

    /**
     * All three parameters are TextViews, so their order alone decides which field gets which
     * view.
     */
    protected ActivityHotspotBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEncryption, TextView tvSignalStrength, TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEncryption = tvEncryption;
        this.tvSignalStrength = tvSignalStrength;
        this.tvWifiName = tvWifiName;
    }
}
