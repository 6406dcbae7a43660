package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_web_view, whose screen reads none of its views through it.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
