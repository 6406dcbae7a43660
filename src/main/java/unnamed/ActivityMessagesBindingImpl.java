package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_messages, whose screen reads none of its views through the binding.
 */
public class ActivityMessagesBindingImpl extends ActivityMessagesBinding {
    public ActivityMessagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
