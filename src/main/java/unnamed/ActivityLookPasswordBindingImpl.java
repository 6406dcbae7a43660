/*
 * Supplies ActivityLookPasswordBinding's views: mapBindings stores the views with ids iv_qrcode,
 * scan_button and tv_wifi_name at slots 1, 2 and 3 of an array. The private constructor casts them
 * to ImageView, TextView and TextView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_look_password: finds the views ActivityLookPasswordBinding holds by their ids.
 */
public class ActivityLookPasswordBindingImpl extends ActivityLookPasswordBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_qrcode, 1);
        sViewsWithIds.put(R.id.scan_button, 2);
        sViewsWithIds.put(R.id.tv_wifi_name, 3);
    }

    public ActivityLookPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 4 is the highest slot, 3, plus one; slot 0 is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityLookPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    }
}
