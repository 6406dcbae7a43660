/*
 * Maps the three view ids of layout activity_setting to slots 1 to 3 of a binding array, then
 * passes those views to the SettingBinding constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_setting: finds the views SettingBinding holds by their ids.
 */
public class ActivitySettingBindingImpl extends SettingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.about_layout, 1);
        sViewsWithIds.put(R.id.help_layout, 2);
        sViewsWithIds.put(R.id.logout_button, 3);
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 4 covers slots 0 to 3. Slot 0 is not read here, so only slots 1 to 3
        // reach the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]);
    }
}
