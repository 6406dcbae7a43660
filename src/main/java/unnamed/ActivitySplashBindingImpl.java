/*
 * Builds the splash binding. mapBindings finds the ad container by id and also inflates a binding
 * for the included loading layout. The private constructor passes both to ActivitySplashBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_splash: finds the views ActivitySplashBinding holds by their ids.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    /**
     * The size 3 equals the binding array length passed to mapBindings below.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For the view in slot 0, the included layout include_splash_layout_loading gets its own
        // binding, stored in slot 2.
        sIncludes.setIncludes(0, new String[] {"include_splash_layout_loading"}, new int[] {2},
                new int[] {R.layout.include_splash_layout_loading});
        sViewsWithIds.put(R.id.ad_container, 1);
    }

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] holds a binding object, not a view, so it is cast to
        // IncludeSplashLayoutLoadingBinding.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (IncludeSplashLayoutLoadingBinding) bindings[2]);
    }
}
