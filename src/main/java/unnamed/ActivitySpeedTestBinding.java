/*
 * Holds the seven views of layout activity_speed_test that its screen reads: an ad container, four
 * text views for speeds, ping and status, a DashboardView gauge and a test button text. A subclass
 * finds these views and passes them once to the constructor, which stores each in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenia.wifi.view.dashboard.DashboardView;

/**
 * The views of layout activity_speed_test that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivitySpeedTestBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final TextView downloadSpeedTv;
    @NonNull
    public final TextView networkPingTv;
    /**
     * The gauge, a DashboardView. It is the only field not of a platform widget type.
     */
    @NonNull
    public final DashboardView speedoMeterV;
    @NonNull
    public final TextView testStatusTv;
    @NonNull
    public final TextView tvTest;
    @NonNull
    public final TextView uploadSpeedTv;

    /**
     * The views arrive in the fields' order. Five of the arguments are TextView, so a subclass
     * that swaps two of them compiles but binds the wrong views.
     */
    protected ActivitySpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adView, TextView downloadSpeedTv, TextView networkPingTv, DashboardView speedoMeterV, TextView testStatusTv, TextView tvTest, TextView uploadSpeedTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.downloadSpeedTv = downloadSpeedTv;
        this.networkPingTv = networkPingTv;
        this.speedoMeterV = speedoMeterV;
        this.testStatusTv = testStatusTv;
        this.tvTest = tvTest;
        this.uploadSpeedTv = uploadSpeedTv;
    }
}
