package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_getgold, whose screen reads none of its views through it.
 */
public abstract class DialogGetgoldBinding extends ViewDataBinding {
    protected DialogGetgoldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
