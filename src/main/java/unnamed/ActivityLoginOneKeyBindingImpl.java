package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_login_one_key, whose screen reads none of its views through the binding.
 */
public class ActivityLoginOneKeyBindingImpl extends ActivityLoginOneKeyBinding {
    public ActivityLoginOneKeyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
