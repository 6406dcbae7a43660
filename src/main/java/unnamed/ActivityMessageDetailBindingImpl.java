/*
 * Finds the activity_message_detail views that MessageItemBinding holds: mapBindings places
 * title_bar, tv_date, tv_message and tv_message_type at slots 1 to 4. The private constructor
 * passes them on, title_bar as a plain View and the rest as TextViews.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_message_detail: finds the views MessageItemBinding holds by their ids.
 */
public class ActivityMessageDetailBindingImpl extends MessageItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.tv_message_type, 4);
    }

    public ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the highest index, 4, plus one; a slot that no view fills stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    }
}
