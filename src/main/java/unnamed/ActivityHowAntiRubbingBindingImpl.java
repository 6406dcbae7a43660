package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_how_anti_rubbing, whose screen reads none of its views through the binding.
 */
public class ActivityHowAntiRubbingBindingImpl extends ActivityHowAntiRubbingBinding {
    public ActivityHowAntiRubbingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
