/*
 * Finds the fourteen activity_prize_detail views that PrizeDetailBinding exposes: four ImageViews,
 * one RecyclerView and nine TextViews. The public constructor lets mapBindings walk the inflated
 * root and store each view whose id is in sViewsWithIds at its slot. The private constructor casts
 * slots 1 to 14, in order, into the parent constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.wifi.R;

/**
 * Binds layout activity_prize_detail: finds the views PrizeDetailBinding holds by their ids.
 */
public class ActivityPrizeDetailBindingImpl extends PrizeDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // back_button is cast to ImageView and join_button to TextView, so the layout must use
        // those view classes for these ids.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.coupon_recycler, 2);
        sViewsWithIds.put(R.id.join_button, 3);
        sViewsWithIds.put(R.id.join_hint_view, 4);
        sViewsWithIds.put(R.id.lottery_image, 5);
        sViewsWithIds.put(R.id.participants_text, 6);
        sViewsWithIds.put(R.id.phase_text, 7);
        sViewsWithIds.put(R.id.price_text, 8);
        sViewsWithIds.put(R.id.prize_count_text, 9);
        sViewsWithIds.put(R.id.time_desc_text, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.video_count_text, 12);
        sViewsWithIds.put(R.id.video_icon_left, 13);
        sViewsWithIds.put(R.id.video_icon_right, 14);
    }

    public ActivityPrizeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the highest index, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityPrizeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose class does not match its cast throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14]);
    }
}
