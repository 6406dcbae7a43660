package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_account_security, whose screen reads none of its views through it.
 */
public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
    protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
