package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_capture_intro, whose screen reads none of its views through it.
 */
public abstract class CaptureIntroBinding extends ViewDataBinding {
    protected CaptureIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
