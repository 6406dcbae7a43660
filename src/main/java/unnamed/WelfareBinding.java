/*
 * Gives the welfare screen typed, final references to its marquee text, two tab containers and
 * pager. A subclass passes the root and each view to the protected constructor, which stores them
 * once.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * The views of layout activity_welfare that its screen reads, in alphabetical order of their ids.
 */
public abstract class WelfareBinding extends ViewDataBinding {
    @NonNull
    public final TextView marqueeText;
    @NonNull
    public final LinearLayout tabOneView;
    @NonNull
    public final LinearLayout tabZeroView;
    /**
     * The pager the screen fills; every field here is marked non-null and assigned once in the
     * constructor.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * The view arguments follow the field order.
     */
    protected WelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView marqueeText, LinearLayout tabOneView, LinearLayout tabZeroView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marqueeText = marqueeText;
        this.tabOneView = tabOneView;
        this.tabZeroView = tabZeroView;
        this.viewPager = viewPager;
    }
}
