/*
 * Gives the prize detail screen typed, final references to its views, so it reads them without
 * lookups. A subclass passes the root and each view to the protected constructor, which stores
 * them once; the fields never change afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout activity_prize_detail that its screen reads, in alphabetical order of their ids.
 */
public abstract class PrizeDetailBinding extends ViewDataBinding {
    /**
     * Each field here is marked non-null and is assigned exactly once in the constructor, so
     * readers need no null checks.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView couponRecycler;
    @NonNull
    public final TextView joinButton;
    @NonNull
    public final TextView joinHintView;
    @NonNull
    public final ImageView lotteryImage;
    @NonNull
    public final TextView participantsText;
    @NonNull
    public final TextView phaseText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView prizeCountText;
    @NonNull
    public final TextView timeDescText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView videoCountText;
    @NonNull
    public final ImageView videoIconLeft;
    @NonNull
    public final ImageView videoIconRight;

    /**
     * The view arguments come in the same order as the fields; a subclass that swaps two of the
     * same type would wire the wrong view silently.
     */
    protected PrizeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, RecyclerView couponRecycler, TextView joinButton, TextView joinHintView, ImageView lotteryImage, TextView participantsText, TextView phaseText, TextView priceText, TextView prizeCountText, TextView timeDescText, TextView titleText, TextView videoCountText, ImageView videoIconLeft, ImageView videoIconRight) {
        // The base class takes the binding component, root and local field count before any view
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.couponRecycler = couponRecycler;
        this.joinButton = joinButton;
        this.joinHintView = joinHintView;
        this.lotteryImage = lotteryImage;
        this.participantsText = participantsText;
        this.phaseText = phaseText;
        this.priceText = priceText;
        this.prizeCountText = prizeCountText;
        this.timeDescText = timeDescText;
        this.titleText = titleText;
        this.videoCountText = videoCountText;
        this.videoIconLeft = videoIconLeft;
        this.videoIconRight = videoIconRight;
    }
}
