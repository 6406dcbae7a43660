package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout item_message, whose screen reads none of its views through the binding.
 */
public class ItemMessageBindingImpl extends ItemMessageBinding {
    public ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
