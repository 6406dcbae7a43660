/*
 * Finds the five activity_feedback views that InputFormBinding holds: two EditTexts, a title bar
 * kept as a plain View and two TextViews. It lets mapBindings fill an array by id and casts slots
 * 1 to 5 in the private constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_feedback: finds the views InputFormBinding holds by their ids.
 */
public class ActivityFeedbackBindingImpl extends InputFormBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
    }

    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array of 6: slots 1 to 5 from sViewsWithIds plus slot 0, which this class does not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (View) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    }
}
