package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_task_center, whose screen reads none of its views through it.
 */
public abstract class FragmentTaskCenterBinding extends ViewDataBinding {
    protected FragmentTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
