/*
 * Holds thirteen views of activity_remove_red as public final fields: seven TextViews, an
 * ImageView and five LinearLayouts. The constructor forwards the component, root and local field
 * count to ViewDataBinding, then stores each view its subclass found. The fields are final, so
 * these assignments are the only ones they get.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_remove_red that its screen reads, in alphabetical order of their ids.
 */
public abstract class ActivityRemoveRedBinding extends ViewDataBinding {
    @NonNull
    public final TextView idiomEntry;
    @NonNull
    public final ImageView ivFinalReward;
    @NonNull
    public final TextView luckyEntry;
    /**
     * stormItem1 to stormItem5 are separate fields, not an array, so code that walks them must
     * name each one.
     */
    @NonNull
    public final LinearLayout stormItem1;
    @NonNull
    public final LinearLayout stormItem2;
    @NonNull
    public final LinearLayout stormItem3;
    @NonNull
    public final LinearLayout stormItem4;
    @NonNull
    public final LinearLayout stormItem5;
    @NonNull
    public final TextView tvFinalReward;
    @NonNull
    public final TextView tvFragmentProgress;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView welfareEntry;

    /**
     * The seven TextView parameters and the five LinearLayout parameters share types, so a caller
     * that swaps two of them compiles and binds the wrong view to the field.
     */
    protected ActivityRemoveRedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idiomEntry, ImageView ivFinalReward, TextView luckyEntry, LinearLayout stormItem1, LinearLayout stormItem2, LinearLayout stormItem3, LinearLayout stormItem4, LinearLayout stormItem5, TextView tvFinalReward, TextView tvFragmentProgress, TextView tvMoney, TextView tvPoint, TextView welfareEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idiomEntry = idiomEntry;
        this.ivFinalReward = ivFinalReward;
        this.luckyEntry = luckyEntry;
        this.stormItem1 = stormItem1;
        this.stormItem2 = stormItem2;
        this.stormItem3 = stormItem3;
        this.stormItem4 = stormItem4;
        this.stormItem5 = stormItem5;
        this.tvFinalReward = tvFinalReward;
        this.tvFragmentProgress = tvFragmentProgress;
        this.tvMoney = tvMoney;
        this.tvPoint = tvPoint;
        this.welfareEntry = welfareEntry;
    }
}
