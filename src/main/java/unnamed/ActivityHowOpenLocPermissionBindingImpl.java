package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_how_open_loc_permission, whose screen reads none of its views through the binding.
 */
public class ActivityHowOpenLocPermissionBindingImpl extends ActivityHowOpenLocPermissionBinding {
    public ActivityHowOpenLocPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
