package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_how_open_loc_permission, whose screen reads none of its views through it.
 */
public abstract class ActivityHowOpenLocPermissionBinding extends ViewDataBinding {
    protected ActivityHowOpenLocPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
