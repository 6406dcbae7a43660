package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout fragment_wifi, whose screen reads none of its views through the binding.
 */
public class FragmentWifiBindingImpl extends FragmentWifiBinding {
    public FragmentWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
