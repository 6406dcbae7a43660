/*
 * Creates the include_splash_layout_loading binding: mapBindings scans the inflated tree into a
 * two-slot array using the one-entry id table. The private constructor then casts slot 1 to the
 * ProgressBar the base class holds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout include_splash_layout_loading: finds the views IncludeSplashLayoutLoadingBinding holds by their ids.
 */
public class IncludeSplashLayoutLoadingBindingImpl extends IncludeSplashLayoutLoadingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id must match the layout's progress bar and its view must be a ProgressBar for the
        // cast below.
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public IncludeSplashLayoutLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2 makes room for slot index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private IncludeSplashLayoutLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
    }
}
