/*
 * Maps four view ids of layout activity_welfare to slots 1 to 4 with mapBindings. It passes those
 * views, a marquee text, two tab rows and a ViewPager, to WelfareBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_welfare: finds the views WelfareBinding holds by their ids.
 */
public class ActivityWelfareBindingImpl extends WelfareBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.marquee_text, 1);
        sViewsWithIds.put(R.id.tab_one_view, 2);
        sViewsWithIds.put(R.id.tab_zero_view, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public ActivityWelfareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the superclass's arguments: the text, tab one, tab zero, then the
        // pager.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (ViewPager) bindings[4]);
    }
}
