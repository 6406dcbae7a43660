package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout fragment_task_center, whose screen reads none of its views through the binding.
 */
public class FragmentTaskCenterBindingImpl extends FragmentTaskCenterBinding {
    public FragmentTaskCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
