package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_splash that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final IncludeSplashLayoutLoadingBinding loadingLayout;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, IncludeSplashLayoutLoadingBinding loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.loadingLayout = loadingLayout;
    }
}
