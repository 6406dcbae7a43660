package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout fragment_my, whose screen reads none of its views through the binding.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {
    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
