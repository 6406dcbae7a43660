/*
 * Supplies ActivityQrcodeResultBinding's one TextView: mapBindings stores the view with id
 * tv_content at slot 1, and the private constructor casts it into the parent's tvContent.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_qrcode_result: finds the views ActivityQrcodeResultBinding holds by their ids.
 */
public class ActivityQrcodeResultBindingImpl extends ActivityQrcodeResultBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    public ActivityQrcodeResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots so that index 1 exists; if the layout has no tv_content, slot 1
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityQrcodeResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
    }
}
