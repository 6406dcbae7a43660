package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_capture_intro, whose screen reads none of its views through the binding.
 */
public class ActivityCaptureIntroBindingImpl extends CaptureIntroBinding {
    public ActivityCaptureIntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
