package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_lucky, whose screen reads none of its views through the binding.
 */
public class ActivityLuckyBindingImpl extends LuckyBinding {
    public ActivityLuckyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
