/*
 * Maps ten view ids of layout activity_withdraw to binding slots with mapBindings. It then passes
 * those views, cast, to ActivityWithdrawBinding in its argument order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_withdraw: finds the views ActivityWithdrawBinding holds by their ids.
 */
public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 10 follow the ids' alphabetical order. So slot n is the n-th view argument of
        // the superclass, with item1 to item4 in slots 2 to 5.
        sViewsWithIds.put(R.id.btn_change_bg, 1);
        sViewsWithIds.put(R.id.item1, 2);
        sViewsWithIds.put(R.id.item2, 3);
        sViewsWithIds.put(R.id.item3, 4);
        sViewsWithIds.put(R.id.item4, 5);
        sViewsWithIds.put(R.id.layout_bg, 6);
        sViewsWithIds.put(R.id.tv_countdown, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.tv_point, 9);
        sViewsWithIds.put(R.id.tv_withdraw, 10);
    }

    public ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not read. bindings[1] through bindings[10] map in order to btnChangeBg through
        // tvWithdraw.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
    }
}
