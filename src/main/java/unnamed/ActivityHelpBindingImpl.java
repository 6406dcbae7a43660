package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_help, whose screen reads none of its views through the binding.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {
    public ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
