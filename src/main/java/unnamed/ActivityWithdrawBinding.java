/*
 * Holds the ten views of layout activity_withdraw that its screen reads: a button text, four item
 * rows, a background row and four text views. A subclass finds them and passes them once to the
 * constructor. The constructor stores each in a final field, in alphabetical order of their ids.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_withdraw that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnChangeBg;
    @NonNull
    public final LinearLayout item1;
    @NonNull
    public final LinearLayout item2;
    @NonNull
    public final LinearLayout item3;
    @NonNull
    public final LinearLayout item4;
    @NonNull
    public final LinearLayout layoutBg;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvWithdraw;

    /**
     * Five arguments are LinearLayout and five are TextView. Argument order alone decides which
     * view lands in which field, so a subclass must pass them in exactly this order.
     */
    protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnChangeBg, LinearLayout item1, LinearLayout item2, LinearLayout item3, LinearLayout item4, LinearLayout layoutBg, TextView tvCountdown, TextView tvMoney, TextView tvPoint, TextView tvWithdraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeBg = btnChangeBg;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.layoutBg = layoutBg;
        this.tvCountdown = tvCountdown;
        this.tvMoney = tvMoney;
        this.tvPoint = tvPoint;
        this.tvWithdraw = tvWithdraw;
    }
}
