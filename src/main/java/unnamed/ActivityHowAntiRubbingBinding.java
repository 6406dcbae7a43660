package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_how_anti_rubbing, whose screen reads none of its views through it.
 */
public abstract class ActivityHowAntiRubbingBinding extends ViewDataBinding {
    protected ActivityHowAntiRubbingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
