package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_account_security, whose screen reads none of its views through the binding.
 */
public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {
    public ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
