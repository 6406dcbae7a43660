/*
 * An abstract ViewDataBinding that exposes two LinearLayouts and a ViewPager2 as non-null final
 * fields, each set once by the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MainTabBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout mainContainer;
   @NonNull
   public final LinearLayout tabLayout;
   @NonNull
   public final ViewPager2 viewPager;

   public MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTab, LinearLayout mainActivityContainer, ViewPager2 viewPager) {
      super(_bindingComponent, _root, _localFieldCount);
      // The arguments come as llTab then mainActivityContainer, both LinearLayout, so swapping
      // them compiles but binds the wrong views.
      this.tabLayout = llTab;
      this.mainContainer = mainActivityContainer;
      this.viewPager = viewPager;
   }
}
