package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_login_mobile, whose screen reads none of its views through the binding.
 */
public class ActivityLoginMobileBindingImpl extends ActivityLoginMobileBinding {
    public ActivityLoginMobileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
