package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the device list layout's views, each set once by the constructor.
 */
public abstract class DeviceListBinding extends ViewDataBinding {
   @NonNull
   public final AppBarLayout appBar;
   @NonNull
   public final LottieAnimationView animationView;
   @NonNull
   public final RecyclerView rvClients;
   @NonNull
   public final View titleBar;
   @NonNull
   public final TextView tvDeviceCount;
   @NonNull
   public final TextView tvHowAntiRubbing;

   /**
    * Views arrive in alphabetical order of layout ids. lottieView becomes animationView,
    * rvDevices becomes rvClients, tvDeviceNum tvDeviceCount and tvIntro tvHowAntiRubbing. The two
    * TextViews are adjacent, so swapping them still compiles.
    */
   public DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, LottieAnimationView lottieView, RecyclerView rvDevices, View titleBar, TextView tvDeviceNum, TextView tvIntro) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBarLayout;
      this.animationView = lottieView;
      this.rvClients = rvDevices;
      this.titleBar = titleBar;
      this.tvDeviceCount = tvDeviceNum;
      this.tvHowAntiRubbing = tvIntro;
   }
}
