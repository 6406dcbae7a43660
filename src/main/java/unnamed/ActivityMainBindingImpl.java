/*
 * Finds the three activity_main views that MainTabBinding holds: mapBindings fills an array by id,
 * and the private constructor casts ll_tab and main_activity_container to LinearLayout and
 * view_pager to ViewPager2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_main: finds the views MainTabBinding holds by their ids.
 */
public class ActivityMainBindingImpl extends MainTabBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_tab, 1);
        sViewsWithIds.put(R.id.main_activity_container, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the highest index, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both LinearLayouts share a type, so slot order alone keeps ll_tab and
        // main_activity_container apart.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (ViewPager2) bindings[3]);
    }
}
