/*
 * A popup whose content sits at the bottom of the full-window overlay, centered horizontally, with
 * placement done by BasePopupView.
 */
package com.bravavik.android.base.util.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int contentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
