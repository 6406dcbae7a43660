/*
 * Holds three views of activity_look_password, an ImageView and two TextViews, as public final
 * fields; the constructor forwards to ViewDataBinding and stores the views its subclass found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_look_password that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivityLookPasswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final TextView scanButton;
    @NonNull
    public final TextView tvWifiName;

    /**
     * scanButton and tvWifiName are both TextViews, so swapping them in a call compiles and
     * silently mixes them up.
     */
    protected ActivityLookPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivQrcode, TextView scanButton, TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrcode = ivQrcode;
        this.scanButton = scanButton;
        this.tvWifiName = tvWifiName;
    }
}
