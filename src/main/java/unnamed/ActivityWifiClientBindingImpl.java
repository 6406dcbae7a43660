/*
 * Maps six view ids of layout activity_wifi_client to binding slots with mapBindings. It passes
 * those views, cast, to DeviceListBinding: an app bar, a Lottie animation, a device list, a title
 * bar and two text views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_wifi_client: finds the views DeviceListBinding holds by their ids.
 */
public class ActivityWifiClientBindingImpl extends DeviceListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 follow the ids' alphabetical order, and so does the superclass's argument
        // order.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.rv_devices, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_device_num, 5);
        sViewsWithIds.put(R.id.tv_intro, 6);
    }

    public ActivityWifiClientBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityWifiClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // title_bar is cast only to View, so the binding accepts any view class for it.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (LottieAnimationView) bindings[2], (RecyclerView) bindings[3], (View) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    }
}
