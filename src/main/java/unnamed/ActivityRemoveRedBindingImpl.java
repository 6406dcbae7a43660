/*
 * Maps thirteen view ids of layout activity_remove_red to slots of a binding array, then hands
 * those views, cast to their widget types, to the ActivityRemoveRedBinding constructor. The public
 * constructor has ViewDataBinding.mapBindings walk the inflated tree under root once to fill the
 * array. The private constructor only reads the slots.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_remove_red: finds the views ActivityRemoveRedBinding holds by their ids.
 */
public class ActivityRemoveRedBindingImpl extends ActivityRemoveRedBinding {
    /**
     * Key is a view id and value is the slot mapBindings puts that view in. Slots 1 to 13 follow
     * the order the superclass constructor takes its views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idiom_entry, 1);
        sViewsWithIds.put(R.id.iv_final_reward, 2);
        sViewsWithIds.put(R.id.lucky_entry, 3);
        sViewsWithIds.put(R.id.storm_item1, 4);
        sViewsWithIds.put(R.id.storm_item2, 5);
        sViewsWithIds.put(R.id.storm_item3, 6);
        sViewsWithIds.put(R.id.storm_item4, 7);
        sViewsWithIds.put(R.id.storm_item5, 8);
        sViewsWithIds.put(R.id.tv_final_reward, 9);
        sViewsWithIds.put(R.id.tv_fragment_progress, 10);
        sViewsWithIds.put(R.id.tv_money, 11);
        sViewsWithIds.put(R.id.tv_point, 12);
        sViewsWithIds.put(R.id.welfare_entry, 13);
    }

    public ActivityRemoveRedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 14 is one more than the highest slot, 13. The null means this layout
        // has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityRemoveRedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count 0 means the binding observes no variables. Each cast must match the
        // view's class in the layout, or it throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13]);
    }
}
