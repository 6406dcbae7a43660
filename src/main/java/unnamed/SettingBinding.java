/*
 * Gives the settings screen typed, final references to three of its views. A subclass passes the
 * root and each view to the protected constructor, which stores them once.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_setting that its screen reads, in alphabetical order of their ids.
 */
public abstract class SettingBinding extends ViewDataBinding {
    /**
     * Each field is marked non-null and assigned once in the constructor.
     */
    @NonNull
    public final LinearLayout aboutLayout;
    @NonNull
    public final LinearLayout helpLayout;
    @NonNull
    public final TextView logoutButton;

    /**
     * The view arguments follow the field order.
     */
    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout aboutLayout, LinearLayout helpLayout, TextView logoutButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLayout = aboutLayout;
        this.helpLayout = helpLayout;
        this.logoutButton = logoutButton;
    }
}
