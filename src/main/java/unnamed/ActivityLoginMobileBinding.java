package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_login_mobile, whose screen reads none of its views through it.
 */
public abstract class ActivityLoginMobileBinding extends ViewDataBinding {
    protected ActivityLoginMobileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
