package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_my, whose screen reads none of its views through it.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
