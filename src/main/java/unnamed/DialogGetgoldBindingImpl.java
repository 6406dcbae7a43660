package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout dialog_getgold, whose screen reads none of its views through the binding.
 */
public class DialogGetgoldBindingImpl extends DialogGetgoldBinding {
    public DialogGetgoldBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
