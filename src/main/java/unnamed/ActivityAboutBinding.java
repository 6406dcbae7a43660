package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_about, whose screen reads none of its views through it.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
