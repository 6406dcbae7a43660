/*
 * Finds the help button and QR code view of activity_capture: mapBindings fills an array by view
 * id, and the private constructor casts slots 1 and 2 into the parent's fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Binds layout activity_capture: finds the views ActivityCaptureBinding holds by their ids.
 */
public class ActivityCaptureBindingImpl extends ActivityCaptureBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.help_button, 1);
        sViewsWithIds.put(R.id.qr_code_view, 2);
    }

    public ActivityCaptureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the highest slot, 2, plus one; slot 0 is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (QRCodeView) bindings[2]);
    }
}
